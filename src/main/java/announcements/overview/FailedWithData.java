/*
 * Result state that pairs a required throwable with the same three announcement maps and timestamp
 * that AllAnnouncements holds. It defines no equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package announcements.overview;

import java.time.LocalDateTime;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FailedWithData extends ResultState implements AnnouncementsDataState {
    public final Map currentAnnouncements;
    public final Map upcomingAnnouncements;
    public final Map linesWithoutAnnouncement;
    public final LocalDateTime now;

    /**
     * super stores the throwable before the null checks run; of all the arguments, only now may be
     * null.
     */
    public FailedWithData(Map currentAnnouncements, Map upcomingAnnouncements, Map linesWithoutAnnouncement, LocalDateTime now, Throwable throwable) {
        super(throwable);
        Intrinsics.checkNotNullParameter(currentAnnouncements, "currentAnnouncements");
        Intrinsics.checkNotNullParameter(upcomingAnnouncements, "upcomingAnnouncements");
        Intrinsics.checkNotNullParameter(linesWithoutAnnouncement, "linesWithoutAnnouncement");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.currentAnnouncements = currentAnnouncements;
        this.upcomingAnnouncements = upcomingAnnouncements;
        this.linesWithoutAnnouncement = linesWithoutAnnouncement;
        this.now = now;
    }
}
