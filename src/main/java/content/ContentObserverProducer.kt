package content

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The producer of a content-change flow: it sends once at the start, so the first query runs at
 * once, then once for each change under [uri] (and its descendants) until the flow is cancelled.
 */
class ContentObserverProducer(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val handler: Handler?,
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                scope.trySend(Unit)
            }
        }
        scope.trySend(Unit)
        resolver.registerContentObserver(uri, true, observer)
        scope.awaitClose { resolver.unregisterContentObserver(observer) }
    }
}
