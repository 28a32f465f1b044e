package app.images;

/** Settings of an image request; prepare() readies them before a load. */
public final class RequestSettings {
    public boolean prepared;

    public RequestSettings prepare() {
        prepared = true;
        return this;
    }
}
