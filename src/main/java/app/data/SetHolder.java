/*
 * Final class with no fields, implementing the two interfaces it declares.
 */
package app.data;

import java.util.HashSet;

public final class SetHolder implements oa.a_2, oa.b_2 {

    public SetHolder() {
        new HashSet<>();
    }
}
