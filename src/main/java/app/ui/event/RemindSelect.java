/*
 * Route event carrying one boolean select flag, with equality and hash based on it.
 */
package app.ui.event;

import format.AppendHelper;

final public class RemindSelect implements RouteEvent {
    public final boolean select;

    public RemindSelect(boolean select) {
        this.select = select;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RemindSelect)) {
            return false;
        } else {
            RemindSelect other = (RemindSelect) object;
            if (this.select != other.select) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // The hash is 1231 when select is true and 1237 when it is false.
        return Boolean.hashCode(this.select);
    }

    public String toString() {
        // Formatting of the flag is delegated to AppendHelper.appendBoolean, along with the prefix
        // builder and the closing parenthesis.
        return AppendHelper.appendBoolean(new StringBuilder("Remind(select="), this.select, ")");
    }
}
