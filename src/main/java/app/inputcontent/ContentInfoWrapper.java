package app.inputcontent;

/** Wraps the content a keyboard committed. */
public final class ContentInfoWrapper {
    public final Object impl;

    public ContentInfoWrapper(Object impl) {
        this.impl = impl;
    }
}
