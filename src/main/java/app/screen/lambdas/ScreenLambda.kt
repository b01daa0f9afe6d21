package app.screen.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import app.ui.event.SearchClick
import app.util.withBlock
import app.parcel.Line
import analytics.AddLineErrorHandler
import analytics.ToggleFavoriteCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Compiled composable lambda shared by several screens; [selector] picks the body that runs.
 */
class ScreenLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in both typed invoke overloads and in the generic invoke. Values 0, 4, 6
     * and any value above 7 go to the AnimatedVisibilityScope body, 1 and 2 go to the
     * PaddingValues body, and 3, 5 and 7 are handled inline in the generic invoke.
     */
    val selector: Int
    val first: Any?
    val third: Any?
    val second: Any?

    // The state passed second ends up in [third].
    constructor(first: Any?, state: MutableState<*>, second: Any?, selector: Int) : super(3) {
        this.selector = selector
        this.first = first
        // The MutableState is stored in third, not second. Case 0 reads third as the dismiss state
        // and second as the content lambda, so swapping these fields would break the casts.
        this.third = state
        this.second = second
    }

    /**
     * The fields keep the argument order here. Each selector case decides what types first, second
     * and third must hold.
     */
    constructor(first: Any?, second: Any?, third: Any?, selector: Int) : super(3) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 3, the one that is created (by the add-favourite-line screen): p1 is the chosen line, p2
     * its position in the results and p3 the number of results. The other kinds of the bag are
     * created by no built code; they stand in the file beside this one.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val line = p1 as Line
        val position = (p2 as Number).toInt()
        val resultCount = (p3 as Number).toInt()
        val analytics = first as AnalyticsViewModel
        val viewModel = second as AddFavoriteLineViewModel
        analytics.analytics.trackEvent(
            SearchClick(
                line.transportationType.key ?: "",
                position,
                line.name,
                viewModel.query ?: "",
                resultCount
            )
        )
        (third as SoftwareKeyboardController?)?.hide()
        // The toggle runs in the view model's scope, so it outlives this call. Failures go
        // to AddLineErrorHandler through the context built by withBlock.
        viewModel.viewModelScope.launch(viewModel.withBlock(AddLineErrorHandler(viewModel, 2))) {
            ToggleFavoriteCoroutine(viewModel, line).execute()
        }
        return Unit
    }
}
