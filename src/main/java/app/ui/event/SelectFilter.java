/*
 * Filter event holding one boolean select flag, with equality and hash derived from it.
 */
package app.ui.event;

import format.AppendHelper;

final public class SelectFilter implements FilterEvent {
    public final boolean select;

    public SelectFilter(boolean select) {
        this.select = select;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SelectFilter)) {
            return false;
        } else {
            SelectFilter other = (SelectFilter) object;
            if (this.select != other.select) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Only two hash values exist: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.select);
    }

    public String toString() {
        // Prints Click(select=...), the same text SelectAlert produces for the same flag.
        return AppendHelper.appendBoolean(new StringBuilder("Click(select="), this.select, ")");
    }
}
