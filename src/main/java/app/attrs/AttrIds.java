/*
 * Holds two shared static arrays of integer attribute IDs, a pair and a list of eleven. The class
 * is abstract and declares no other members.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] attrIdsPair = {2130968870, 2130969211};

    public static final int[] attrIdsList =
            {
                    2130968655,
                    2130969108,
                    2130969110,
                    2130969226,
                    2130969855,
                    2130969858,
                    2130969861,
                    2130969862,
                    2130969863,
                    2130970130,
                    2130970134
            };
}
