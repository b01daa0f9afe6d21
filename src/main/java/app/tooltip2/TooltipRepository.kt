package app.tooltip2

import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import tooltip.StationId
import tooltip.TooltipConfig

/** Which tooltips the app shows and when (TooltipRepositoryImpl keeps them in the database). */
interface TooltipRepository {
    suspend fun deleteExpiredBookmarkedTooltips()

    suspend fun syncReleaseNotesTooltips()

    fun markTooltipShown(tooltip: TooltipConfig)

    suspend fun updatePermissionTooltip()

    fun recordPlaceUsage(place: Place)

    suspend fun shouldShowFavoriteLineTooltip(tooltip: TooltipConfig): Boolean

    suspend fun handleBookmarkedConnectionTooltip(tooltip: StationId): Boolean

    suspend fun shouldShowNearbyTooltip(): Boolean

    suspend fun shouldShowTooltip(tooltip: TooltipConfig): Boolean

    /** Stores the tooltip as acknowledged, so it is not offered again. */
    fun dismissPermissionTooltip(tooltip: PermissionTooltip)

    fun dismissReleaseNotesTooltip(tooltip: ReleaseNotesTooltip)

    fun dismissFavoriteTooltip(tooltip: FavoriteTooltip)
}
