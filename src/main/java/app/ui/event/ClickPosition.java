/*
 * Reminder event holding a position and a recommendation flag. Two instances are equal only when
 * both fields match.
 */
package app.ui.event;

final public class ClickPosition implements ReminderEvent2 {
    public final int position;

    public final boolean isRecommendation;

    public ClickPosition(int position, boolean isRecommendation) {
        this.position = position;
        this.isRecommendation = isRecommendation;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ClickPosition)) {
            return false;
        } else {
            ClickPosition other = (ClickPosition) object;
            if (this.position != other.position) {
                return false;
            } else if (this.isRecommendation != other.isRecommendation) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So position 2 with true hashes
        // to 2 * 31 + 1231 = 1293, and with false to 1299.
        return Boolean.hashCode(this.isRecommendation) + Integer.hashCode(this.position) * 31;
    }

    public String toString() {
        return "Click(position=" + this.position + ", isRecommendation=" + this.isRecommendation + ")";
    }
}
