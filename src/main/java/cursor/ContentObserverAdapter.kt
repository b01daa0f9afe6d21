package cursor

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.ProducerScope

/** Sends one signal into [scope] for each change that the observed content reports. */
internal class ContentObserverAdapter(
    private val scope: ProducerScope<Unit>,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        scope.trySend(Unit)
    }
}
