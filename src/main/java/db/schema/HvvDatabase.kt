package db.schema

import app.argument.ArgumentSource
import app.bookmark.db.BookmarkDao
import app.bookmark.db.ListQuery
import app.bookmark.db.ReminderDao
import app.database.favorites.FavoriteLineDao
import app.helpers.SmexContactDao
import app.helpers.SmexPlaceDao
import app.penalty.PenaltyDaoImpl
import app.places.ContactDao
import app.places.PlaceDao
import app.tooltip.BookmarkedConnectionsTooltipDaoBase
import app.tooltip.FavoriteTooltipDaoBase
import app.tooltip.PermissionTooltipDaoBase
import app.tooltip.ReleaseNotesTooltipDaoBase

/** The app's Room database as the repositories see it: one getter per DAO. HvvDatabaseImpl_Impl implements it. */
interface HvvDatabase {
    /** The argument table's DAO (RoomArgumentStore reads it under this name). */
    val database: ArgumentSource

    fun placeDao(): PlaceDao

    fun contactDao(): ContactDao

    fun smexPlaceDao(): SmexPlaceDao

    fun smexContactDao(): SmexContactDao

    fun lineDao(): FavoriteLineDao

    fun penaltyDao(): PenaltyDaoImpl

    fun tooltipDao(): FavoriteTooltipDaoBase

    fun permissionTooltipDao(): PermissionTooltipDaoBase

    fun releaseNotesTooltipDao(): ReleaseNotesTooltipDaoBase

    fun bookmarkedConnectionsTooltipDao(): BookmarkedConnectionsTooltipDaoBase

    fun bookmarkDao(): BookmarkDao

    fun reminderDao(): ReminderDao

    fun alarmInfoDao(): ListQuery
}
