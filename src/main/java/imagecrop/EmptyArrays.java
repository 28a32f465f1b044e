/*
 * A shared zero-length int array, reusable wherever an empty array is needed.
 */
package imagecrop;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];
}
