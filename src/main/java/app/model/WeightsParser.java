package app.model;

/** Reads model weights from a file (MultiCallbackHandler.onFileReady does the reading). */
public final class WeightsParser {
    private WeightsParser() {
    }
}
