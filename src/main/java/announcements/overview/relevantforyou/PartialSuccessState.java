package announcements.overview.relevantforyou;

import java.time.LocalDateTime;
import java.util.List;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;


import kotlin.jvm.internal.Intrinsics;

/**
 * Announcements are loaded together with an error. Unlike SuccessState it is a ResultState, so
 * AnnouncementCountTracker reports it as 0 read and 0 unread.
 */
public final class PartialSuccessState extends ResultState implements AnnouncementsContent {
    public final List<AnnouncementInfo> currentAnnouncements;
    public final List<AnnouncementInfo> upcomingAnnouncements;
    public final List<FavoriteLine> favoriteLinesWithoutAnnouncements;
    public final LocalDateTime now;
    public final Throwable throwable;

    public PartialSuccessState(List<AnnouncementInfo> currentAnnouncements, List<AnnouncementInfo> upcomingAnnouncements, List<FavoriteLine> favoriteLinesWithoutAnnouncements, LocalDateTime localDateTime, Throwable throwable) {
        super(0);
        Intrinsics.checkNotNullParameter(currentAnnouncements, "currentAnnouncements");
        Intrinsics.checkNotNullParameter(upcomingAnnouncements, "upcomingAnnouncements");
        Intrinsics.checkNotNullParameter(favoriteLinesWithoutAnnouncements, "favoriteLinesWithoutAnnouncements");
        // The three lists and the throwable must be non-null. now is not checked, yet hashCode
        // dereferences it, so a null now throws when hashed.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.currentAnnouncements = currentAnnouncements;
        this.upcomingAnnouncements = upcomingAnnouncements;
        this.favoriteLinesWithoutAnnouncements = favoriteLinesWithoutAnnouncements;
        this.now = localDateTime;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialSuccessState)) {
            return false;
        }
        PartialSuccessState partialSuccessState = (PartialSuccessState) obj;
        if (!Intrinsics.areEqual(this.currentAnnouncements, partialSuccessState.currentAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upcomingAnnouncements, partialSuccessState.upcomingAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteLinesWithoutAnnouncements, partialSuccessState.favoriteLinesWithoutAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.now, partialSuccessState.now)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, partialSuccessState.throwable);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.currentAnnouncements.hashCode() * 31;
        List list = this.upcomingAnnouncements;
        // Folds current, upcoming and favorites with multiplier 31, adds now, multiplies by 31
        // once more, then adds the throwable. Keep it consistent with the fields compared in
        // equals.
        return this.throwable.hashCode() + ((this.now.hashCode() + ((((hashCode) + java.util.Objects.hashCode(list)) * 31) + java.util.Objects.hashCode(this.favoriteLinesWithoutAnnouncements)) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Printed under the label WithAnnouncements rather than the class name, so search logs for
        // that label.
        StringBuilder builder = new StringBuilder("WithAnnouncements(currentAnnouncements=");
        builder.append(this.currentAnnouncements);
        builder.append(", upcomingAnnouncements=");
        builder.append(this.upcomingAnnouncements);
        builder.append(", favoriteLinesWithoutAnnouncements=");
        builder.append(this.favoriteLinesWithoutAnnouncements);
        builder.append(", now=");
        builder.append(this.now);
        builder.append(", throwable=");
        builder.append(this.throwable);
        builder.append(")");
        return builder.toString();
    }
}
