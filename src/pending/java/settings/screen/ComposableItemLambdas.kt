package settings.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose2.FullscreenLoadingHost
import app.compose2.LoadingHostState
import app.lantatro.LantaTroSubscriptionTimeFrame
import app.route.compose.HvvTheme
import host.AppSelectionDialogHost
import app.screen.lambdas.SelectionDialogState
import app.snapper.SnapperLayoutInfo
import app.ticket.ui.Headline
import app.ui.snackbar.AppSnackbarHost
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import kotlin.jvm.internal.Lambda
import kotlinx.datetime.LocalTime
import ui.component.SettingDivider
import ui.fullscreen.FullscreenLoading

/**
 * Lambdas of the settings, ticket, station and app screens, selected by [index].
 */
class ComposableItemLambdas(
    @JvmField val index: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * The item body shared by indices 0 to 8 and 12 to 14: the settings screens' dividers (0 to
     * 8), the ticket overview's fullscreen loader (13) and its headline (12 and 14).
     */
    @Composable
    private fun ItemContent() {
        when (index) {
            in 0..8 -> SettingDivider()
            13 -> FullscreenLoading()
            else -> Headline()
        }
    }

    /**
     * Dispatches on index; the three arguments mean different things per branch, so each branch
     * casts them to its own types, and a wrong type throws ClassCastException. The composable
     * branches get the composer as their second argument and run their content with it.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (index) {
            // The item scope (p1) is not read.
            in 0..8, 12, 13, 14 -> compose(p2 as Composer) { ItemContent() }
            // The station detail sheet's divider, in the theme's divider colour.
            9 -> compose(p2 as Composer) { Divider(color = HvvTheme.colors.divider) }
            // Index 10 builds a time frame from an id and its start and end; it is not composable
            // and takes no composer.
            10 -> {
                LantaTroSubscriptionTimeFrame(
                    p1 as String,
                    p2 as LocalTime,
                    p3 as LocalTime,
                )
            }
            // Index 11 copies the section, taking the entrance from the arrival and the exit from
            // the last stop only when those are platform type; otherwise, or when null, the field
            // becomes null.
            11 -> {
                val current = p1 as Section
                val arrival = p2 as Section?
                val lastStop = p3 as Section?
                current.copy(
                    entrance = arrival?.takeIf(Section::isPlatformType)?.entrance,
                    exit = lastStop?.takeIf(Section::isPlatformType)?.exit,
                )
            }
            // Indices 15 to 17 are the app content's hosts: the fullscreen loading host, the
            // selection dialog host and the snackbar host, each over the state it is handed.
            15 -> {
                val loadingState = p1 as LoadingHostState
                compose(p2 as Composer) { FullscreenLoadingHost(hostState = loadingState) }
            }
            16 -> {
                val dialogState = p1 as SelectionDialogState
                compose(p2 as Composer) { AppSelectionDialogHost(dialogState) }
            }
            17 -> {
                val snackbarHostState = p1 as SnackbarHostState
                compose(p2 as Composer) { AppSnackbarHost(snackbarHostState) }
            }
            // Indices 18 and 19 emit no content: the half expanded scaffold's empty body (its
            // padding is not read) and the toolbar's empty action row.
            18 -> {
                p1 as PaddingValues
                Unit
            }
            19 -> {
                p1 as RowScope
                Unit
            }
            // Index 20 is the snapper's default snap index: it returns the target index (p3)
            // unchanged; the start index (p2) is only checked for its type.
            20 -> {
                p1 as SnapperLayoutInfo
                (p2 as Number).toInt()
                (p3 as Number).toInt()
            }
            else -> {
                // Any index outside 0 to 20 returns null.
                null
            }
        }

    /** Runs [content] in the composition that [composer] belongs to. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Shared instances, one per index; the index passed here is what selects the branch, so
     * renaming a field does not change behaviour.
     */
    companion object {
        @JvmField val languageSettingsItem = ComposableItemLambdas(0)
        @JvmField val privacySettingsItem4 = ComposableItemLambdas(1)
        @JvmField val privacySettingsItem5 = ComposableItemLambdas(2)
        @JvmField val privacySettingsItem6 = ComposableItemLambdas(3)
        @JvmField val privacySettingsItem7 = ComposableItemLambdas(4)
        @JvmField val settingsItem3 = ComposableItemLambdas(5)
        @JvmField val settingsItem4 = ComposableItemLambdas(6)
        @JvmField val settingsItem5 = ComposableItemLambdas(7)
        @JvmField val settingsItem6 = ComposableItemLambdas(8)
        @JvmField val stationDetailDividerItem = ComposableItemLambdas(9)
        @JvmField val lantaTroSubscriptionFactory = ComposableItemLambdas(10)
        @JvmField val sectionCopier = ComposableItemLambdas(11)
        @JvmField val ticketOverviewItem4 = ComposableItemLambdas(12)
        @JvmField val ticketOverviewItem6 = ComposableItemLambdas(13)
        @JvmField val ticketOverviewItem7 = ComposableItemLambdas(14)
        @JvmField val appContentSnackbarHost1 = ComposableItemLambdas(15)
        @JvmField val appContentSnackbarHost2 = ComposableItemLambdas(16)
        @JvmField val appContentSnackbarHost3 = ComposableItemLambdas(17)
        @JvmField val halfExpandedScaffoldPadding = ComposableItemLambdas(18)
        @JvmField val toolbarRowItem = ComposableItemLambdas(19)
        @JvmField val alarmIndexReader = ComposableItemLambdas(20)
        @JvmField val noResult = ComposableItemLambdas(21)
    }
}
