package app.announcements.list

import androidx.compose.runtime.State
import app.places.LocationSource as Locality
import event.LocalityEvent
import event.MarkedLocalityEvent
import app.ui.event.UiEvent
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlin.jvm.internal.Lambda

/**
 * Shared composable lambda; [variant] selects which body runs with the captured values.
 */
class ScreenContentLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * This picks the body that runs. Each value gives first, second and third a different meaning,
     * so a caller must pass values of the types that the chosen branch casts them to.
     */
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?, third: Function1<*, *>) : super(4) {
        this.variant = variant
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * This constructor takes variant last. Unlike the first constructor, it places no type
     * restriction on third.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) : super(4) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 5, the one that is created (by the route search): a place or contact picked from the
     * search suggestions is tracked and then resolved. The other kinds of the bag are created by
     * nothing; they stand in the file beside this one.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val locality = p1 as Locality
        val position = (p2 as Number).toInt()
        val count = (p3 as Number).toInt()
        val marked = p4 as Boolean
        // A marked locality is reported as a MarkedLocalityEvent and any other locality as
        // a LocalityEvent. Both events carry the same position, count and current state
        // value.
        val event: UiEvent = if (marked) {
            // The state is read at click time, so the event records the value current when
            // the event fires, not when this lambda was created.
            MarkedLocalityEvent(locality, position, count, (third as State<*>).value)
        } else {
            LocalityEvent(locality, position, count, (third as State<*>).value)
        }
        (first as AnalyticsViewModel).analytics.trackEvent(event)
        (second as AddressResolutionViewModel).resolveAddressResults(locality)
        return Unit
    }
}
