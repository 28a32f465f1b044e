package app.transport;

import java.io.IOException;
import java.io.Writer;

/** The event transport: its read time-out and the encoder of request bodies. */
public final class TransportBackend {
    /** Writes a request body as JSON. */
    public interface Encoder {
        void encode(Object body, Writer writer) throws IOException;
    }

    public final int readTimeout;
    public final Encoder encoder;

    public TransportBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
