package announcements.overview.relevantforyou;

import java.time.LocalDateTime;
import java.util.List;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;


import kotlin.jvm.internal.Intrinsics;

/**
 * Fully loaded content. Of the shown states, only this one has its lists counted by
 * AnnouncementCountTracker.
 */
public final class SuccessState extends AnnouncementsState implements AnnouncementsContent {
    public final List<AnnouncementInfo> currentAnnouncements;
    public final List<AnnouncementInfo> upcomingAnnouncements;
    public final List<FavoriteLine> favoriteLinesWithoutAnnouncements;
    public final LocalDateTime now;

    public SuccessState(List<AnnouncementInfo> currentAnnouncements, List<AnnouncementInfo> upcomingAnnouncements, List<FavoriteLine> favoriteLinesWithoutAnnouncements, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(currentAnnouncements, "currentAnnouncements");
        Intrinsics.checkNotNullParameter(upcomingAnnouncements, "upcomingAnnouncements");
        // now is not null-checked, yet hashCode dereferences it, so a SuccessState with a null now
        // throws when hashed.
        Intrinsics.checkNotNullParameter(favoriteLinesWithoutAnnouncements, "favoriteLinesWithoutAnnouncements");
        this.currentAnnouncements = currentAnnouncements;
        this.upcomingAnnouncements = upcomingAnnouncements;
        this.favoriteLinesWithoutAnnouncements = favoriteLinesWithoutAnnouncements;
        this.now = localDateTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (!Intrinsics.areEqual(this.currentAnnouncements, successState.currentAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upcomingAnnouncements, successState.upcomingAnnouncements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favoriteLinesWithoutAnnouncements, successState.favoriteLinesWithoutAnnouncements)) {
            return false;
        }
        return Intrinsics.areEqual(this.now, successState.now);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.currentAnnouncements.hashCode() * 31;
        List list = this.upcomingAnnouncements;
        // Chain: current times 31, combined with upcoming, then with favorites, each step using
        // multiplier 31. now is added last with no further multiply, unlike PartialSuccessState.
        int c = ((((hashCode) + java.util.Objects.hashCode(list)) * 31) + java.util.Objects.hashCode(this.favoriteLinesWithoutAnnouncements)) * 31;
        return this.now.hashCode() + c;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(currentAnnouncements=");
        builder.append(this.currentAnnouncements);
        builder.append(", upcomingAnnouncements=");
        builder.append(this.upcomingAnnouncements);
        builder.append(", favoriteLinesWithoutAnnouncements=");
        builder.append(this.favoriteLinesWithoutAnnouncements);
        builder.append(", now=");
        builder.append(this.now);
        builder.append(")");
        return builder.toString();
    }
}
