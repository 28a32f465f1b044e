package app.routing;

/** Stand-in for a library's index value (the name the app's library copy keys on; no served library has it): the index. */
public class IndexValue {
    public final int value;

    public IndexValue(int value) {
        this.value = value;
    }
}
