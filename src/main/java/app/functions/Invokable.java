package app.functions;

/** A function of one argument with no result. */
public interface Invokable {
    void invoke(Object value);
}
