/*
 * ClickAction naming an option and whether it was selected, held in final fields, with equality
 * and hashing over both.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ClickOption implements ClickAction {
    public final String optionName;
    public final boolean select;

    /**
     * optionName is not null-checked here; hashCode treats a null name as 0.
     */
    public ClickOption(String optionName, boolean select) {
        this.optionName = optionName;
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClickOption)) return false;
        ClickOption that = (ClickOption) o;
        // The name is compared null-safely first, then the flag, and both must match for equality.
        return Intrinsics.areEqual(this.optionName, that.optionName) &&
                this.select == that.select;
    }

    @Override
    public int hashCode() {
        int result = optionName == null ? 0 : optionName.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a null name with select true
        // hashes to 0*31+1231 = 1231.
        result = 31 * result + Boolean.hashCode(select);
        return result;
    }

    @Override
    public String toString() {
        return "Click(optionName=" + optionName + ", select=" + select + ")";
    }
}
