/*
 * Packs a call to one of fourteen composable functions, with six arguments stored as Any? and two
 * Int flag masks, into a (Composer, Int) -> Unit that can be run later. kind picks the target: 0
 * through 12 each name one function, and any other value, negative ones included, runs
 * AppNavigation. invoke casts each stored field to the parameter type of the chosen target, so a
 * wrong value or a kind that does not match the arguments fails only when the call runs, with a
 * cast exception.
 */
package app.aida.detail

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Transition
import app.navigation.AppNavigationKt
import app.navigation.AppNavigationModel
import favorites.setplace.SetFavoritePlaceScreenKt
import app.places.FavoriteBase
import app.favorites2.SetSpecialFavoritesScreenKt
import app.favorites2.SetSpecialFavoritesState
import java.time.LocalDateTime
import bravitor.ContentScaffold
import bravitor.ModifierConfig
import app.alarm3.SetFavoritePlaceState
import tooltip.AnchorSide
import app.disturbance2.LantaTroLineSelectionScreenKt
import app.disturbance2.LantaTroLineSelectionState
import app.route.detail.RouteDetailScreenKt
import app.ui2.AppContentKt
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import ui.component.CollapsableHeaderMotionLayoutKt
import ui.component.CollapsableHeaderState
import ui.component.DepartureClusterKt
import ui.component.MultiLineSettingKt
import ui.component.SelectionDialogKt
import ui.component.TooltipKt
import analytics.AddFavoriteLineScaffoldState
import analytics.AddFavoriteLineScreenKt
import app.model.departure.DepartureCluster

class DeferredComposable : (Composer, Int) -> Unit {
    val kind: Int
    /**
     * What the six slots hold depends on kind; for kind 0 they are a Modifier, a String, two
     * ByteArrays, a nullable LocalDateTime and PaddingValues.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val changed: Int
    /**
     * Passed to the target unchanged, while changed is adjusted in invoke first.
     */
    val defaults: Int

    /**
     * Stores each argument in the field of the same name without checks; a value of the wrong type
     * fails only when invoke casts it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Same fields, but for kinds 1 and 8 the first two parameters are swapped, and sixth must be a function. Callers
     * list arguments in the target's own order; both constructors then store them in the same
     * fields.
     */
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) {
        this.kind = kind
        // Example for kind 8: arguments (state, modifier, ...) are stored as second = state and
        // first = modifier, and invoke passes second before first, so the target gets state, then
        // modifier; for kind 2 the first argument stays in first.
        this.second = if (kind == 1 || kind == 8) second else first
        this.first = if (kind == 1 || kind == 8) first else second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changed = changed
        this.defaults = defaults
    }

    // The stored flags are used; the flags passed here are ignored
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set before updateChangedFlags adjusts the value, e.g. a stored changed of 0
        // becomes 1 and one of 6 becomes 7; every branch receives the same result.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> DetailContent(first as Modifier, second as String, third as ByteArray, fourth as ByteArray, fifth as LocalDateTime?, sixth as PaddingValues, composer, updateChangedFlags, defaults)
            // Like kind 8, this kind passes second before first; these are the two kinds the
            // swapping constructor treats specially.
            1 -> ContentScaffold(second as String, first as String, third as ModifierConfig, fourth as Function0<*>, fifth as Function0<*>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            // Casts to FunctionN check only the arity because type arguments are erased, so a
            // lambda with the wrong parameter types gets through here and fails later inside the
            // target.
            2 -> LantaTroLineSelectionScreenKt.Scaffold(first as Modifier, second as LantaTroLineSelectionState, third as Function0<*>, fourth as Function1<*, *>, fifth as Function1<*, *>, sixth as Function1<*, *>, composer, updateChangedFlags, defaults)
            3 -> AddFavoriteLineScreenKt.AddFavoriteLineScaffold(first as AddFavoriteLineScaffoldState, second as Function0<*>, third as Function3<*, *, *, *>, fourth as Function1<*, *>, fifth as Function1<*, *>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            4 -> SetFavoritePlaceScreenKt.SetFavoritePlaceScreen(first as SetFavoritePlaceState, second as FavoriteBase, third as Function0<*>, fourth as Function1<*, *>, fifth as Function0<*>, sixth as Function2<*, *, *>, composer, updateChangedFlags, defaults)
            5 -> SetSpecialFavoritesScreenKt.SetSpecialFavoritesScaffold(first as Modifier, second as SetSpecialFavoritesState, third as Function0<*>, fourth as Function1<*, *>, fifth as Function1<*, *>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            6 -> RouteDetailScreenKt.routeDetailScreen(first as Modifier, second as Function0<*>, third as Function3<*, *, *, *>, fourth as Function1<*, *>, fifth as Function2<*, *, *>, sixth as Function2<*, *, *>, composer, updateChangedFlags, defaults)
            7 -> AppContentKt.AppContent(first as Intent, second as Function1<*, *>, third as Function0<*>, fourth as Function0<*>, fifth as Function0<*>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            8 -> CollapsableHeaderMotionLayoutKt.CollapsableHeaderMotionLayout(second as CollapsableHeaderState, first as Modifier, third as ConstraintSet, fourth as ConstraintSet, fifth as Transition, sixth as Function3<*, *, *, *>, composer, updateChangedFlags, defaults)
            9 -> DepartureClusterKt.DepartureCluster(first as Modifier, second as DepartureCluster, third as Function1<*, *>, fourth as Function1<*, *>, fifth as Function1<*, *>, sixth as Function1<*, *>, composer, updateChangedFlags, defaults)
            // fifth may be null here because of the Boolean? cast; a non-null value of another
            // type throws ClassCastException.
            10 -> MultiLineSettingKt.multiLineSetting(first as Modifier, second as String, third as String, fourth as String, fifth as Boolean?, sixth as Function1<*, *>, composer, updateChangedFlags, defaults)
            11 -> SelectionDialogKt.SelectionDialog(first as Modifier, second as AnnouncementList<String>, third as AnnouncementList<String>, fourth as Function2<*, *, *>, fifth as Function0<*>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            // second may be null for Tooltip because of the Int? cast; kinds above 12 fall through
            // to AppNavigation below.
            12 -> TooltipKt.Tooltip(first as Modifier, second as Int?, third as Function1<*, *>, fourth as Map<*, *>, fifth as AnchorSide, sixth as Function0<*>, composer, updateChangedFlags, defaults)
            else -> AppNavigationKt.AppNavigation(first as AppNavigationModel, second as Function1<*, *>, third as Function1<*, *>, fourth as Function0<*>, fifth as Function0<*>, sixth as Function0<*>, composer, updateChangedFlags, defaults)
        }
    }
}
