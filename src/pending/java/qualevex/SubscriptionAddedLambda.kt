/*
 * Calls QualeVexScaffold again with the arguments captured from its last call, using the composer
 * it is invoked with.
 */
package qualevex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.datetime.Instant as Timestamp
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import aida.AidaSubscription

class SubscriptionAddedLambda(
    @JvmField val subscription: AidaSubscription?,
    @JvmField val time: OffsetDateTime,
    @JvmField val text: String,
    @JvmField val isAdded: Boolean,
    @JvmField val subscriptionData: Timestamp?,
    @JvmField val onBack: () -> Unit,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get bit 1 set before updateChangedFlags adjusts them, and the incoming
        // changed value is not used.
        QualeVexScaffold(
            subscription, time, text, isAdded, subscriptionData, onBack,
            composer, updateChangedFlags(changedFlags or 1)
        )
    }
}
