package app.startup

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.error.ErrorState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.locality.attention.emitState
import app.places.LocationSource

class SwitchLambda(
    private val caseId: Int,
    private val capture: Any?,
    private val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Kind 1, the AIDA subscription detail's retry: the stored subscriptions are synced again and this one reloaded. */
    constructor(viewModel: AidaSubscriptionDetailViewModel, argument: AidaSubscriptionDetailArgument) :
        this(1, viewModel, argument)

    private fun onEvent(event: Any?) {
        when (caseId) {
            1 -> {
                val viewModel = capture as AidaSubscriptionDetailViewModel
                viewModel.subscriptionRepository.syncSubscriptions()
                viewModel.load((extra as AidaSubscriptionDetailArgument).subscriptionId)
            }
            else -> {
                // Retrying re-runs the search with the text of whichever field currently has
                // focus.
                (capture as RouteSearchViewModel).reload()
            }
        }
    }

    private fun invoke(throwable: Throwable) {
        val viewModel = capture as LocalityAttentionDialogViewModel
        // A failed update hands the location back unchanged, so the dialog still closes.
        viewModel.viewModelScope.launch { emitState(viewModel, extra as LocationSource) }
    }

    /** The route search's header reports whether the destination field is the active one ([flag]). */
    private fun invoke(flag: Boolean) {
        // A focus change between the fields cancels the pending automatic search from the
        // current location before the new focus is stored.
        if ((extra as State<Boolean>).value != !flag) {
            (capture as RouteSearchViewModel).startUnset = false
        }
        (capture as RouteSearchViewModel).focusStartState.value = !flag
    }

    /**
     * Dispatches on caseId; each case casts capture, extra and the argument to the types that case
     * was created with, so a mismatch fails with a ClassCastException at call time.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val announcement = p1 as AnnouncementInfo
            val favoriteLines = extra as List<FavoriteLine>
            // True when the announcement mentions any favourite line, matched by name only.
            favoriteLines.any { line -> announcement.lines.any { it.name == line.name } }
        }
        1 -> onEvent(p1)
        8 -> invoke(p1 as Throwable)
        12 -> {
            val section = p1 as Section
            val collapsedKeys = capture as Set<*>
            val name = section.start.place.name
            // A section's key combines its length with the hash of its start's name, as the
            // dismissed platform-change banners are keyed
            !collapsedKeys.contains(section.lengthInMeter + (name?.hashCode() ?: 0))
        }
        18 -> invoke(p1 as Boolean)
        19 -> onEvent(p1 as ErrorState)
        else -> {
            val place = p1 as Place
            val viewModel = capture as RouteSearchViewModel
            // The address tooltip is hidden once a place is picked.
            viewModel.tooltipState.value = false
            // The trailing space lets the user type on after the place name without adding one.
            viewModel.updateInputText(place.name.orEmpty() + " ")

            (extra as SoftwareKeyboardController?)?.show()
            Unit
        }
    }
}
