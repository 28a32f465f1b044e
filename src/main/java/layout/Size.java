/*
 * Immutable width and height pair with value equality: equals compares both fields, and hashCode
 * mixes them so equal sizes hash alike.
 */
package layout;

import app.util.StringUtils;

public final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        Size size = (Size) o;
        return this.width == size.width && this.height == size.height;
    }

    public final int hashCode() {
        // Example: Size(2, 3) hashes to 2*31+3 = 65; large widths wrap around as int
        // multiplication overflows.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(width=");
        sb.append(this.width);
        sb.append(", height=");
        return StringUtils.appendAndToString(sb, this.height, ")");
    }
}
