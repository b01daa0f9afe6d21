/*
 * Screen event holding two minute offsets. They are compared field by field and hashed in the
 * usual multiply-by-31 form.
 */
package app.ui.event;


final public class ChangeTiming implements ScreenEvent {
    public final int minutesPriorChange;

    public final int minutesPriorStart;

    public ChangeTiming(int minutesPriorChange, int minutesPriorStart) {
        this.minutesPriorChange = minutesPriorChange;
        this.minutesPriorStart = minutesPriorStart;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ChangeTiming)) {
            return false;
        } else {
            ChangeTiming other = (ChangeTiming) object;
            // Fields are checked in declaration order, and both must match for equality.
            if (this.minutesPriorChange != other.minutesPriorChange) {
                return false;
            } else if (this.minutesPriorStart != other.minutesPriorStart) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // With minutesPriorChange 5 and minutesPriorStart 10 this gives 5 * 31 + 10 = 165.
        // Swapping the two values gives 10 * 31 + 5 = 315, so field order matters.
        return Integer.hashCode(this.minutesPriorStart) + Integer.hashCode(this.minutesPriorChange) * 31;
    }

    public String toString() {
        return new StringBuilder("Click(minutesPriorChange=").append(this.minutesPriorChange).append(", minutesPriorStart=").append(this.minutesPriorStart).append(")").toString();
    }
}
