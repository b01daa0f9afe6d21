/*
 * Declares the Room database for this app. The @Database annotation lists every table class and
 * the schema version, and @TypeConverters lists the classes Room uses to turn column values such
 * as OffsetDateTime, Uri or Duration into storable values and back. Room writes the concrete
 * subclass of this abstract class at build time, so the class holds no code of its own. It also
 * implements HvvDatabase, so other code can depend on that type rather than on Room's class. The
 * converter classes that follow in this document are among those listed.
 */
package de.zenbetro.info.repositories.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.zenbetro.info.repositories.database.converter.CoordinateConverter
import datetime.DateTimeConverter
import de.zenbetro.info.common.line.TransportationTypeConverter
import de.zenbetro.info.common.line.VehicleListConverter
import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter
import de.zenbetro.info.repositories.database.converter.UriTypeConverter
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead
import de.zenbetro.info.repositories.database.entity.argument.Argument
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity
import de.zenbetro.info.repositories.database.entity.locality.FavoriteType
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.locality.PlaceType
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import de.zenbetro.info.repositories.database.converter.DurationConverter
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.converter.CurrencyConverter

/**
 * Each class in entities becomes one table; AnnouncementEntity and AnnouncementLink below are two
 * of them, and the link table refers to announcement rows by foreign key. Room stores version in
 * the database file and runs migrations up to it when an installed database carries a lower
 * number. Changing an entity without raising version makes Room fail on open, because the stored
 * schema hash no longer matches.
 */
@Database(
    entities = [
        Argument::class,
        ContactEntity::class,
        Place::class,
        FavoriteLine::class,
        SmexContact::class,
        SmexPlace::class,
        DatabasePenalty::class,
        AnnouncementEntity::class,
        AnnouncementLocation::class,
        AnnouncementTimeRange::class,
        AnnouncementLink::class,
        AnnouncementRead::class,
        FavoriteTooltip::class,
        ReleaseNotesTooltip::class,
        BookmarkedConnectionEntity::class,
        BookmarkedConnectionReminder::class,
        BookmarkedConnectionsTooltip::class,
        PermissionTooltip::class,
        BookmarkedConnectionNotificationAlarmInfo::class
    ],
    version = 5090101
)
/**
 * Room picks a converter by the parameter and return types of its methods. Each type stored in a
 * column needs a matching pair in one of these classes.
 * Duration and Currency head the list with the other platform types (Uri, LocalDateTime,
 * OffsetDateTime); no entity column stores them, which Room allows.
 */
@TypeConverters(
    DurationConverter::class,
    CurrencyConverter::class,
    UriTypeConverter::class,
    DateTimeConverter::class,
    OffsetDateTimeConverter::class,
    CoordinateConverter::class,
    PlaceType.Converter::class,
    TransportationTypeConverter::class,
    VehicleListConverter::class,
    FavoriteType.Converter::class,
    CoordinateConverter::class,
    Penalty.Converter::class,
    DateTimeConverter::class,
    AnnouncementReason.Converter::class,
    CoordinateConverter::class
)
/**
 * It has no members of its own. Room's processor writes the subclass that opens the database, so
 * instances come from Room's database builder rather than from a constructor call.
 */
abstract class HvvDatabaseImpl() : RoomDatabase(), HvvDatabase
{
    // VERSION repeats the number given to @Database above as a separate literal, so raising the
    // schema version means changing both to keep code that reads VERSION in step with what Room
    // stores.
    companion object {
        /** The schema version Migration28, the last of the chain, ends at (the @Database version). */
        const val VERSION = 5090101
    }
}
