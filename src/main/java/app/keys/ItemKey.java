/*
 * Key made of two Route values and an IndexValue in final fields. equals and hashCode both work
 * field by field, so equal keys always hash alike.
 */
package app.keys;

import java.util.Objects;

import app.routing.IndexValue;
import app.routing.Route;

public final class ItemKey {
    public final Route first;
    public final Route second;
    public final IndexValue index;

    public ItemKey(Route first, Route second, IndexValue index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        // Objects.equals treats two null fields as equal; the class is final, so the instanceof
        // test also rules out subclasses.
        return Objects.equals(this.first, itemKey.first) && Objects.equals(this.second, itemKey.second) && Objects.equals(this.index, itemKey.index);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        IndexValue indexValue = this.index;
        // Prints the index's int value, or "null" when the index is absent, e.g. "[ a , b : 3 ]".
        sb.append(indexValue == null ? "null" : Integer.valueOf(indexValue.value));
        sb.append(" ]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Null fields add 0 to the XOR. Swapping first and second gives the same hash, but equals
        // still tells the two keys apart.
        return Objects.hashCode(this.first) ^ (Objects.hashCode(this.second) ^ Objects.hashCode(this.index));
    }
}
