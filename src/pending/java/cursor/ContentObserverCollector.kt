package cursor

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.logging.LogLevel
import app.logging.Logger2
import com.google.android.gms.internal.measurement.ContentObserverAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ContentObserverCollector(
    private val resolver: ContentResolver,
    private val uri: Uri,
) : suspend ProducerScope<Unit>.() -> Unit {

    override suspend fun ProducerScope<Unit>.invoke() {
        val handler = Handler(Looper.getMainLooper())
        val observer = ContentObserverAdapter(this, handler)

        // An initial signal is sent before registering, so collectors run a first query without
        // waiting for a content change.
        trySend(Unit)

        try {
            // Registration failures are logged at debug level and swallowed, so the flow still
            // delivers the initial signal but may never emit again.
            resolver.registerContentObserver(uri, true, observer)
        } catch (error: Throwable) {
            val logger = Logger2.defaultLogger
            if (logger.isLoggable(LogLevel.DEBUG)) {
                // The tag is derived from the producer scope.
                logger.log(LogLevel.DEBUG, this.tagOf(), error.throwableInfo())
            }
        }

        // Unregistering on close ties the observer's lifetime to the collector; without it the
        // observer would outlive cancellation.
        awaitClose {
            resolver.unregisterContentObserver(observer)
        }
    }
}
