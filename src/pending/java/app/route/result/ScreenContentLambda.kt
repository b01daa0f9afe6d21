/*
 * Captures the arguments of one of two screen content calls so the composer can run the call again
 * later. Each public constructor packs its arguments into shared untyped fields under a fixed type
 * value. invoke casts the fields back and forwards them with the composer. Only those two
 * constructors call the private one, so each field's runtime type matches the cast applied in its
 * branch.
 */
package app.route.result

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ticket.availability.ChangeState
import routesearch.RouteSearchScreenKt
import search.state.RouteSearchFormState
import search.state.RouteSearchInputState
import java.time.LocalDateTime

/**
 * Re-runs a screen content call with its captured arguments.
 * [type] 0 is the route result content, any other value the route search content;
 * the shared fields hold the arguments of whichever call was captured.
 */
class ScreenContentLambda private constructor(
    private val type: Int,
    private val modifierOrFormState: Any?,
    private val listState: LazyListState,
    private val refreshOrChangeState: Any?,
    private val resultOrSheetState: Any?,
    private val fromValue: Any?,
    private val toValue: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val setOrCallback: Any?,
    private val paddingOrCallback: Any?,
    private val firstCallback: Function1<*, *>,
    private val secondCallback: Function1<*, *>,
    private val thirdCallback: Function1<*, *>,
    private val content: Function4<*, *, *, *, *>,
    private val firstFunction: Function<*>,
    private val secondFunction: Function<*>,
    private val action: Function0<*>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * Stores type 0; the modifier, pull refresh state, result state, both times, set and padding
     * fill the shared slots, and the two Function3 values go into firstFunction and
     * secondFunction.
     */
    constructor(
        modifier: Modifier,
        state: LazyListState,
        pullRefreshState: PullRefreshState,
        resultState: RouteResultState,
        time: LocalDateTime,
        time1: LocalDateTime,
        firstFlag: Boolean,
        secondFlag: Boolean,
        set: Set<*>,
        values: PaddingValues,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        firstFunction: Function3<*, *, *, *>,
        secondFunction: Function3<*, *, *, *>,
        action: Function0<*>,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) : this(
        0, modifier, state, pullRefreshState, resultState, time, time1, firstFlag, secondFlag, set, values,
        firstCallback, secondCallback, thirdCallback, content, firstFunction, secondFunction, action,
        changed, changed1, defaults
    )

    /**
     * Stores type 1 and reroutes arguments: formState, changeState and sheetState fill the first
     * three shared slots, and from and to fill the value slots. fourthCallback and secondAction
     * fill the set and padding slots, and fifthCallback and thirdAction fill the two function
     * slots.
     */
    constructor(
        formState: RouteSearchFormState,
        changeState: ChangeState,
        sheetState: AnchoredDraggableState<*>,
        state: LazyListState,
        from: RouteSearchInputState,
        to: RouteSearchInputState,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        action: Function0<*>,
        content: Function4<*, *, *, *, *>,
        fourthCallback: Function1<*, *>,
        secondAction: Function0<*>,
        fifthCallback: Function1<*, *>,
        thirdAction: Function0<*>,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) : this(
        1, formState, state, changeState, sheetState, from, to, firstFlag, secondFlag, fourthCallback,
        secondAction, firstCallback, secondCallback, thirdCallback, content, fifthCallback, thirdAction, action,
        changed, changed1, defaults
    )

    /**
     * Each branch passes the stored changed masks, setting the lowest bit of changed before
     * updateChangedFlags and passing changed1 as stored; defaults goes through unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Any type other than 0 takes the route search branch, which moves listState to fourth
        // place, casts setOrCallback and firstFunction to Function1, and casts paddingOrCallback
        // and secondFunction to Function0.
        when (type) {
            // The route result call receives the arguments in constructor order, with the set,
            // padding and both Function3 values cast back from their shared slots.
            0 -> RouteResultContentHelper.RouteResultScreenContent(
                modifierOrFormState as Modifier,
                listState,
                refreshOrChangeState as PullRefreshState,
                resultOrSheetState as RouteResultState,
                fromValue as LocalDateTime,
                toValue as LocalDateTime,
                firstFlag,
                secondFlag,
                setOrCallback as Set<*>,
                paddingOrCallback as PaddingValues,
                firstCallback,
                secondCallback,
                thirdCallback,
                content,
                firstFunction as Function3<*, *, *, *>,
                secondFunction as Function3<*, *, *, *>,
                action,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults
            )

            else -> RouteSearchScreenKt.RouteSearchContent(
                modifierOrFormState as RouteSearchFormState,
                refreshOrChangeState as ChangeState,
                resultOrSheetState as AnchoredDraggableState<*>,
                listState,
                fromValue as RouteSearchInputState,
                toValue as RouteSearchInputState,
                firstFlag,
                secondFlag,
                firstCallback,
                secondCallback,
                thirdCallback,
                action,
                content,
                setOrCallback as Function1<*, *>,
                paddingOrCallback as Function0<*>,
                firstFunction as Function1<*, *>,
                secondFunction as Function0<*>,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                defaults
            )
        }
    }
}
