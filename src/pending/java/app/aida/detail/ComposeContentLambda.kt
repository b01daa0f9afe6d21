/*
 * Stores up to four untyped values plus a variant number. When invoked, it casts them to the types
 * that one of 24 target composables expects and calls it. The field names only loosely match what
 * they hold: depending on the variant, modifier may hold a state object, and callback or extra may
 * hold plain data. The two constructors fill the same fields from differently typed parameters, so
 * the constructor must suit the variant's types. A variant whose stored values are not of the
 * expected types fails at the cast the first time invoke runs.
 */
package app.aida.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import announcements.AnnouncementsOverviewScreen
import app.address.AddressResolution
import app.announcement.AnnouncementDetailContent
import app.announcement.AnnouncementDetailScaffold
import app.announcement.AnnouncementDetailScreen
import app.bookmark.db.ConnectionItem
import app.contact.ContactData
import app.locality.attention.LocalityAttentionDialog
import app.route.RouteSheet
import app.route.result.DateTimeSelection
import app.route.state.RouteState
import app.route.state.SheetVisibility
import app.screen.state.SetFavoriteNameScreen
import app.ui.ScreenContent
import app.ui.announcement.AnnouncementsPager
import app.ui.announcement.GeneralAnnouncementsDialog
import app.ui.dialog.InfoDialog
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.FilterSet
import ui.component.Announcement
import ui.component.BookmarkedConnectionReminder
import app.places.Contact
import ui.component.FavoritePlace
import ui.component.FavoriteTooltipView
import ui.component.KeyValueView
import ui.component.PermissionTooltipView
import ui.component.ReleaseNotesTooltipView
import ui.component.RouteOptionsFlowRow
import ui.component.StationAnnouncement
import ui.component.TimeFrame

/**
 * Calls one of several composables with the stored arguments; [variant] selects which one and
 * how the stored values are passed on.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda {
    /**
     * Selects the branch in invoke. Values 0 to 22 each map to one composable, and any other value
     * maps to InfoDialog.
     */
    val variant: Int
    /**
     * This and the next three fields are untyped so that one class can hold the arguments of every
     * variant. For example, variant 0 keeps an AidaSubscriptionDetailState here, and variant 10
     * keeps a LocalDateTime in extra.
     */
    val modifier: Any?
    val argument: Any?
    val callback: Any?
    val extra: Any?
    val changed: Int
    val defaults: Int

    /**
     * Fits variants whose modifier is a Modifier and whose extra is a no-argument function, such
     * as 8. In variant 8, callback carries a SheetVisibility, which the other constructor's
     * Function<*> parameter would not accept.
     */
    constructor(
        modifier: Modifier,
        argument: Any?,
        callback: Any?,
        extra: () -> Unit,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) {
        // Assignments go by name, so the different parameter order of the two constructors does
        // not change which field each value lands in.
        this.variant = variant
        this.modifier = modifier
        this.argument = argument
        this.callback = callback
        this.extra = extra
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Needed when modifier is not a Modifier, as in variant 0, or when extra is anything other
     * than a no-argument function, as in variants 3 and 9 to 19. Here callback must be a function
     * of some arity, and extra comes before callback in the parameter list.
     */
    constructor(
        modifier: Any?,
        argument: Any?,
        extra: Any?,
        callback: Function<*>,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.modifier = modifier
        this.argument = argument
        this.extra = extra
        this.callback = callback
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Most branches pass the values as modifier, argument, extra, callback. Variants 4, 7, 8 and
     * 21 pass callback before extra, so the stored slots must follow each target's order, not the
     * field names.
     */
    @Composable
    operator fun invoke() {
        val modifier = this.modifier
        val argument = this.argument
        val extra = this.extra
        val callback = this.callback
        // Function-type casts check only that the value is a function of the right arity, because
        // parameter types are erased; this is what the UNCHECKED_CAST suppression covers. A lambda
        // with mismatched parameter types therefore fails later inside the call, not here.
        when (variant) {
            // TopBar also takes a String argument and two no-argument functions, with extra before
            // callback.
            0 ->
                TopBar(
                    modifier as AidaSubscriptionDetailState,
                    argument as String,
                    extra as () -> Unit,
                    callback as () -> Unit,
                )

            1 ->
                AnnouncementDetailScreen(
                    modifier as Modifier,
                    argument as AnnouncementDetailArgument,
                    extra as () -> Unit,
                    callback as (Any?) -> Unit,
                )

            2 ->
                AnnouncementDetailScaffold(
                    modifier as Modifier,
                    argument as AnnouncementInfo,
                    extra as () -> Unit,
                    callback as (Any?) -> Unit,
                )

            // Here extra is a ScrollState, so this variant can only be built with the second
            // constructor.
            3 ->
                AnnouncementDetailContent(
                    modifier as Modifier,
                    argument as AnnouncementInfo,
                    extra as ScrollState,
                    callback as (Any?) -> Unit,
                )

            4 ->
                AnnouncementsOverviewScreen(
                    modifier as Modifier,
                    argument as AnnouncementOverviewArgument,
                    callback as (Any?) -> Unit,
                    extra as () -> Unit,
                )

            5 ->
                ScreenContent(
                    modifier as Modifier,
                    argument as ViewModelStoreOwner,
                    extra as () -> Unit,
                    callback as () -> Unit,
                )

            6 ->
                SetFavoriteNameScreen(
                    modifier as Modifier,
                    argument as SetFavoriteNameArgument,
                    extra as () -> Unit,
                    callback as () -> Unit,
                )

            7 ->
                LocalityAttentionDialog(
                    modifier as Modifier,
                    argument as LocalityAttentionDialogArgument,
                    callback as (Any?) -> Unit,
                    extra as () -> Unit,
                )

            // RouteSheet takes callback before extra, and the SheetVisibility in callback is data,
            // not a handler.
            8 ->
                RouteSheet(
                    modifier as Modifier,
                    argument as RouteState,
                    callback as SheetVisibility,
                    extra as () -> Unit,
                )

            // AddressResolution takes a one-argument extra and a two-argument callback.
            9 ->
                AddressResolution(
                    modifier as Modifier,
                    argument as AddressResolutionViewModel,
                    extra as (Any?) -> Unit,
                    callback as (Any?, Any?) -> Unit,
                )

            10 ->
                StationAnnouncement(
                    modifier as Modifier,
                    argument as AnnouncementInfo,
                    extra as LocalDateTime,
                    callback as (Any?) -> Unit,
                )

            11 ->
                BookmarkedConnectionReminder(
                    modifier as Modifier,
                    argument as ConnectionItem,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            12 ->
                TimeFrame(
                    modifier as Modifier,
                    argument as DateTimeSelection,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            13 ->
                FavoritePlace(
                    modifier as Modifier,
                    argument as Place,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            14 ->
                FavoriteTooltipView(
                    modifier as Modifier,
                    argument as FavoriteTooltip,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            // Two Strings are passed, argument first and then extra, together with a two-argument
            // callback.
            15 ->
                KeyValueView(
                    modifier as Modifier,
                    argument as String,
                    extra as String,
                    callback as (Any?, Any?) -> Unit,
                )

            16 ->
                PermissionTooltipView(
                    modifier as Modifier,
                    argument as PermissionTooltip,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            17 ->
                ReleaseNotesTooltipView(
                    modifier as Modifier,
                    argument as ReleaseNotesTooltip,
                    extra as (Any?) -> Unit,
                    callback as (Any?) -> Unit,
                )

            // Set<Nothing> checks only that each value is a Set; element types are erased, so they
            // are not checked at this point.
            18 ->
                RouteOptionsFlowRow(
                    modifier as Modifier,
                    argument as Set<Nothing>,
                    extra as Set<Nothing>,
                    callback as (Any?) -> Unit,
                )

            19 ->
                Announcement(
                    modifier as Modifier,
                    argument as AnnouncementInfo,
                    extra as FilterSet,
                    callback as (Any?) -> Unit,
                )

            20 ->
                Contact(
                    modifier as Modifier,
                    argument as ContactData,
                    extra as () -> Unit,
                    callback as () -> Unit,
                )

            21 ->
                GeneralAnnouncementsDialog(
                    modifier as Modifier,
                    argument as GeneralAnnouncementsDialogArgument,
                    callback as (Any?) -> Unit,
                    extra as () -> Unit,
                )

            // As with the sets above, only the ImmutableList type is checked here, not that its
            // elements are AnnouncementInfo.
            22 ->
                AnnouncementsPager(
                    modifier as Modifier,
                    argument as AnnouncementList<AnnouncementInfo>,
                    extra as () -> Unit,
                    callback as (Any?) -> Unit,
                )

            else ->
                InfoDialog(
                    modifier as Modifier,
                    argument as InfoDialogArgument,
                    extra as () -> Unit,
                    callback as () -> Unit,
                )
        }
    }
}
