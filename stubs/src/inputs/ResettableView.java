package inputs;

/**
 * Stand-in for a Material view that an end-icon click resets (R8-merged under the name the app's code
 * uses).
 */
public interface ResettableView {
    void reset();
}
