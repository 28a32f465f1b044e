/*
 * Single-method callback that hands an int position to the implementer.
 */
package app.adapter;

public interface SelectionCallback {
    void onPositionSelected(int i);
}
