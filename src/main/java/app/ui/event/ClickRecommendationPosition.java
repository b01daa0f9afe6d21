/*
 * Reminder event with a position and a recommendation flag. Equality requires the same class and
 * both fields equal.
 */
package app.ui.event;

final public class ClickRecommendationPosition implements ReminderEvent2 {
    public final int position;

    public final boolean isRecommendation;

    public ClickRecommendationPosition(int position, boolean isRecommendation) {
        this.position = position;
        this.isRecommendation = isRecommendation;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ClickRecommendationPosition)) {
            return false;
        } else {
            ClickRecommendationPosition other = (ClickRecommendationPosition) object;
            if (this.position != other.position) {
                return false;
            } else if (this.isRecommendation != other.isRecommendation) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Position 1 with true gives 31 + 1231 = 1262.
        return Boolean.hashCode(this.isRecommendation) + Integer.hashCode(this.position) * 31;
    }

    public String toString() {
        // Prints Click(position=..., isRecommendation=...), the same text as its sibling click
        // events, so toString alone does not tell them apart.
        return "Click(position=" + this.position + ", isRecommendation=" + this.isRecommendation + ")";
    }
}
