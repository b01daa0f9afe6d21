/*
 * Value object for a route search result whose equals, hashCode and toString all walk the five
 * fields in the same order. Only the three @Nullable fields are handled as possibly null: hashCode
 * dereferences schedules and dateTime directly.
 */
package app.route.mode;

import androidx.annotation.Nullable;

import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch;
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Result of a route search.
 *
 * @property schedules the found schedules.
 * @property [recommendedSchedule] recommended schedule.
 * @property [dateTime] date and time of the search.
 * @property [continuousSearchBefore] search parameters for earlier connections.
 * @property [continuousSearchAfter] search parameters for later connections.
 */
public final class Route {

    /**
     * List equality is element-wise and order-sensitive, so the same schedules in a different
     * order make two routes unequal.
     */
    public final List<Schedule> schedules;

    @Nullable
    public final Schedule recommendedSchedule;

    public final LocalDateTime dateTime;

    @Nullable
    public final ContinuousSearch continuousSearchBefore;

    @Nullable
    public final ContinuousSearch continuousSearchAfter;

    /**
     * Assigns each argument directly with no checks; schedules and dateTime must be non-null for
     * hashCode to work.
     */
    public Route(List<Schedule> schedules, @Nullable Schedule recommendedSchedule, LocalDateTime dateTime, @Nullable ContinuousSearch continuousSearchBefore, @Nullable ContinuousSearch continuousSearchAfter) {
        this.schedules = schedules;
        this.recommendedSchedule = recommendedSchedule;
        this.dateTime = dateTime;
        this.continuousSearchBefore = continuousSearchBefore;
        this.continuousSearchAfter = continuousSearchAfter;
    }

    /**
     * Uses Objects.equals for every field, so nulls on both sides count as equal; because Route is
     * final, the instanceof check admits only Route objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Route)) return false;

        Route route = (Route) o;

        if (!Objects.equals(this.schedules, route.schedules))
            return false;
        if (!Objects.equals(recommendedSchedule, route.recommendedSchedule))
            return false;
        if (!Objects.equals(dateTime, route.dateTime)) return false;
        if (!Objects.equals(continuousSearchBefore, route.continuousSearchBefore))
            return false;
        if (!Objects.equals(continuousSearchAfter, route.continuousSearchAfter))
            return false;

        return true;
    }

    /**
     * Null nullable fields add 0, consistent with equals treating two nulls as equal. Example:
     * schedules hash 5 and a null recommendedSchedule give 5, then 31*5+0 = 155, then 31*155 plus
     * the dateTime hash.
     */
    @Override
    public int hashCode() {
        int result = schedules.hashCode();
        result = 31 * result + (recommendedSchedule == null ? 0 : recommendedSchedule.hashCode());
        result = 31 * result + dateTime.hashCode();
        result = 31 * result + (continuousSearchBefore == null ? 0 : continuousSearchBefore.hashCode());
        result = 31 * result + (continuousSearchAfter == null ? 0 : continuousSearchAfter.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Route(schedules=" + schedules + ", recommendedSchedule=" + recommendedSchedule + ", dateTime=" + dateTime + ", continuousSearchBefore=" + continuousSearchBefore + ", continuousSearchAfter=" + continuousSearchAfter + ')';
    }

}
