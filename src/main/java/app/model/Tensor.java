/*
 * Holds a zero-filled float array sized by the product of shape, so {2, 3} gives six elements.
 */
package app.model;

/** Floats of a given shape. */
public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        data = new float[size];
    }
}
