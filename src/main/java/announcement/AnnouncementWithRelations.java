/*
 * Holds one announcement entity together with its locations, validity time ranges and links, and
 * turns it into AnnouncementInfo rows for display, one per time range. toAnnouncementInfos derives
 * the distinct service lines once and, when given a line filter, counts the services outside it.
 * It then builds one info per validity, with date flags and a read state matched against stored
 * read records. The class also gives value equality over all four fields and writes them to a
 * Parcel in a fixed order.
 */
package announcement;

import android.os.Parcel;
import android.os.Parcelable;

import api.endpoint.ClientConfigBlocks;
import deeplink.DeeplinkParcelCreator;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

/**
 * Announcement
 */
public final class AnnouncementWithRelations implements Parcelable {
    /**
     * The creator must read back the entity and the three size-prefixed lists in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AnnouncementWithRelations> CREATOR = new DeeplinkParcelCreator(4);
    @NotNull
    public final AnnouncementEntity announcementEntity;
    /**
     * Raw location rows; toAnnouncementInfos maps and deduplicates them into service lines.
     */
    @NotNull
    public final List locations;
    /**
     * One AnnouncementTimeRange per validity period, and each one yields its own AnnouncementInfo.
     */
    @NotNull
    public final List validities;
    /**
     * Passed unchanged into every AnnouncementInfo and written last to the parcel.
     */
    @NotNull
    public final List links;

    /**
     * Lists are stored by reference, so later changes to them by a caller also change this
     * object's equals and hashCode.
     */
    public AnnouncementWithRelations(AnnouncementEntity announcementEntity, List locations, List validities, List links) {
        this.announcementEntity = announcementEntity;
        this.locations = locations;
        this.validities = validities;
        this.links = links;
    }

    /**
     * Returns a new instance with the given locations; the entity, validities and links are the
     * same references as in the source.
     */
    public static AnnouncementWithRelations copyWithLocations(AnnouncementWithRelations announcement, List locations) {
        return new AnnouncementWithRelations(announcement.announcementEntity, locations, announcement.validities, announcement.links);
    }

    /**
     * Applies defaults chosen by bits of i: bit value 4 replaces readAnnouncements with an empty
     * list, and bit value 8 marks every info as read. lines is always null here, so no not-listed
     * count is computed. For example, i = 12 gives an empty read list with all infos read, while i
     * = 0 keeps the given list and matches against it.
     */
    public static List toAnnouncementInfosWithDefaults(AnnouncementWithRelations announcement, LocalDate date, List readAnnouncements, int i) {
        if ((i & 4) != 0) {
            readAnnouncements = EmptyList.INSTANCE;
        }
        return announcement.toAnnouncementInfos(date, null, readAnnouncements, (i & 8) != 0);
    }

    /**
     * Returns one AnnouncementInfo per validity, in validities order, so empty validities give an
     * empty list. A non-null lines is the caller's line filter and is used here only to count the
     * services outside it.
     */
    @NotNull
    public final List toAnnouncementInfos(@NotNull LocalDate date, @Nullable List lines, @NotNull List readAnnouncements, boolean isInitiallyRead) {
        Intrinsics.checkNotNullParameter(readAnnouncements, "readAnnouncements");
        // A non-null but empty filter short-circuits to no infos at all, whereas null means no
        // filter.
        if (lines != null && lines.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // Maps each location through locationGetter, then keeps the first element for each
        // serviceGetter key, preserving order; every info built below shares this one list.
        List serviceLines = SequencesKt.toList(SequencesKt.distinctBy(SequencesKt.map(CollectionsKt.asSequence((Iterable) locations), ClientConfigBlocks.locationGetter), ClientConfigBlocks.serviceGetter));
        Integer numberOfServicesNotListed = null;
        // Counts service lines not contained in lines; for example, services [a, b, c] with lines
        // [b] give 2. The count stays null when lines is null.
        if (lines != null) {
            Iterable iterable = serviceLines;
            boolean isCollection = iterable instanceof Collection;
            int count = 0;
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // The negative check catches int overflow of the counter and throws instead of
                    // wrapping around.
                    if (!lines.contains(it.next()) && (count = count + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            numberOfServicesNotListed = count;
        }
        List<AnnouncementTimeRange> list = validities;
        // Presized to the number of validities, since exactly one info is added per time range.
        ArrayList arrayList = new ArrayList<AnnouncementInfo>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AnnouncementTimeRange timeRange : list) {
            String privarelId = announcementEntity.getPrivarelId();
            Integer version = announcementEntity.getVersion();
            AnnouncementReason reason = announcementEntity.getReason();
            String description = announcementEntity.getDescription();
            String summary = announcementEntity.getSummary();
            OffsetDateTime timeRangeBegin = timeRange.getBegin();
            LocalDate beginDate;
            // Each date flag is false when its bound is null. toLocalDate keeps the bound's own
            // offset, so a begin at 00:30 on the given day at +02:00 matches date even though in
            // UTC it falls on the previous day.
            boolean beginsOnDate = timeRangeBegin != null && (beginDate = timeRangeBegin.toLocalDate()) != null && beginDate.isEqual(date);
            OffsetDateTime timeRangeBeginDate = timeRange.getBegin();
            LocalDate beginYearDate;
            // Only the year is compared, so a begin anywhere in the same calendar year as date
            // sets this flag.
            boolean beginsInYear = timeRangeBeginDate != null && (beginYearDate = timeRangeBeginDate.toLocalDate()) != null && beginYearDate.getYear() == date.getYear();
            OffsetDateTime timeRangeEnd = timeRange.getEnd();
            LocalDate endDate;
            boolean endsOnDate = timeRangeEnd != null && (endDate = timeRangeEnd.toLocalDate()) != null && endDate.isEqual(date);
            LocalDate endYearDate;
            // Set when the end falls in the same year as date; it is passed to AnnouncementInfo
            // right after endsOnDate.
            boolean timeRangeEndDate = timeRangeEnd != null && (endYearDate = timeRangeEnd.toLocalDate()) != null && endYearDate.getYear() == date.getYear();
            boolean isRead;
            // With isInitiallyRead set, the read records are not consulted at all.
            if (isInitiallyRead) {
                isRead = true;
            } else {
                Iterable iterable = readAnnouncements;
                boolean isCollection = iterable instanceof Collection;
                boolean fieldsEqual = false;
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    Iterator it2 = iterable.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        AnnouncementRead announcementRead = (AnnouncementRead) it2.next();
                        // A read record matches only when privarelId, version, both time-range
                        // bounds and lastModified all equal this entity's values, with null equal
                        // to null. A new version or lastModified therefore makes the range unread
                        // again. OffsetDateTime equality also compares offsets, so the same
                        // instant stored with another offset does not match.
                        boolean matches = Intrinsics.areEqual(announcementRead.getPrivarelId(), announcementEntity.getPrivarelId()) && Intrinsics.areEqual(announcementRead.getVersion(), announcementEntity.getVersion()) && Intrinsics.areEqual(announcementRead.getBegin(), timeRange.getBegin()) && Intrinsics.areEqual(announcementRead.getEnd(), timeRange.getEnd()) && Intrinsics.areEqual(announcementRead.getLastModified(), announcementEntity.getLastModified());
                        if (matches) {
                            fieldsEqual = true;
                            break;
                        }
                    }
                }
                // False when the read list is empty or when no record matches.
                isRead = fieldsEqual;
            }
            OffsetDateTime announcementLastModified = announcementEntity.getLastModified();
            // serviceLines, lines, the not-listed count and links are the same objects in every
            // info built by one call.
            AnnouncementInfo info = new AnnouncementInfo(privarelId, version, reason, description, summary, serviceLines, lines, numberOfServicesNotListed, timeRange, beginsOnDate, beginsInYear, endsOnDate, timeRangeEndDate, isRead, announcementLastModified, links);
            arrayList.add(info);
        }
        return arrayList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no special-content flags are reported.
        return 0;
    }

    /**
     * Value equality over the entity and the three lists, relying on each element type's own
     * equals.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementWithRelations announcement2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.announcementEntity, announcement2.announcementEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locations, announcement2.locations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validities, announcement2.validities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, announcement2.links)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal to ((entity * 31 + locations) * 31 + validities) * 31 + links, and consistent with
        // equals over the same four fields.
        return this.links.hashCode() + (this.validities.hashCode() + (this.locations.hashCode() + this.announcementEntity.hashCode() * 31) * 31) * 31;
    }

    @NotNull
    public String toString() {
        return "Announcement(announcementEntity=" + this.announcementEntity + ", locations=" + this.locations + ", validities=" + this.validities + ", links=" + this.links + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the wire format: the entity first, then locations, validities and links,
        // each written as its size followed by its elements.
        this.announcementEntity.writeToParcel(out, flags);
        // Elements are cast to their concrete types, so a list holding anything else throws
        // ClassCastException while writing.
        out.writeInt(this.locations.size());
        Iterator it = this.locations.iterator();
        while (it.hasNext()) {
            ((AnnouncementLocation) it.next()).writeToParcel(out, flags);
        }
        out.writeInt(this.validities.size());
        Iterator it2 = this.validities.iterator();
        while (it2.hasNext()) {
            ((AnnouncementTimeRange) it2.next()).writeToParcel(out, flags);
        }
        out.writeInt(this.links.size());
        Iterator it3 = this.links.iterator();
        while (it3.hasNext()) {
            ((AnnouncementLink) it3.next()).writeToParcel(out, flags);
        }
    }

    /**
     * Builds the entity from loose fields, passing 0L as its first argument. The single timeRange
     * goes into the entity, while validities form the separate list.
     */
    public AnnouncementWithRelations(List locations, String description, AnnouncementTimeRange timeRange, ArrayList validities, OffsetDateTime lastModified, String privarelId, Integer version, String summary, List links, boolean isSevere, AnnouncementReason reason, boolean isRelevantItemSenior) {
        this(new AnnouncementEntity(0L, checkDescription(description), timeRange, lastModified, privarelId, version, summary, isSevere, reason, isRelevantItemSenior), locations, validities, links);
    }

    /**
     * Throws when description is null, before the entity is constructed.
     */
    private static String checkDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        return description;
    }
}
