/*
 * Turns content changes at a URI into Unit signals on a producer channel. The observer is
 * registered once, and the channel stays open until it is closed or cancelled. The observer is
 * unregistered only at that point.
 */
package cursor

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import logcat.LogPriority as LogLevel
import logcat.logcat
import cursor.ContentObserverAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logcat.asLog

internal class ContentObserverCollector(
    private val resolver: ContentResolver,
    private val uri: Uri,
) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) = with(scope) {
        val handler = Handler(Looper.getMainLooper())
        val observer = ContentObserverAdapter(this, handler)

        // The first signal lets consumers load once before any change is observed.
        trySend(Unit)

        try {
            // With `true`, changes to descendant URIs also trigger a signal. If registration
            // fails, only the initial signal is ever sent.
            resolver.registerContentObserver(uri, true, observer)
        } catch (error: Throwable) {
            // The tag is derived from the producer scope.
            logcat(LogLevel.DEBUG) { error.asLog() }
        }

        awaitClose {
            resolver.unregisterContentObserver(observer)
        }
    }
}
