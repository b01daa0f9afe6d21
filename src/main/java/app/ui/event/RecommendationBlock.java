/*
 * ReminderEvent2 holding a recommendation count and a result count in final fields; two events are
 * equal only when both counts match.
 */
package app.ui.event;

public final class RecommendationBlock implements ReminderEvent2 {
    public final int recommendationCount;
    public final int resultCount;

    public RecommendationBlock(int recommendationCount, int resultCount) {
        this.recommendationCount = recommendationCount;
        this.resultCount = resultCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecommendationBlock)) return false;
        RecommendationBlock that = (RecommendationBlock) o;
        if (this.recommendationCount != that.recommendationCount) {
            return false;
        }
        return this.resultCount == that.resultCount;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(recommendationCount);
        // Field order matters here: counts 2 and 5 hash to 31*2+5 = 67, while counts 5 and 2 give
        // 31*5+2 = 157.
        result = 31 * result + Integer.hashCode(resultCount);
        return result;
    }

    @Override
    public String toString() {
        return "Block(recommendationCount=" + recommendationCount +
                ", resultCount=" + resultCount + ")";
    }
}
