package content

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Queries the content provider each time [changes] emits and hands the cursor to [transform];
 * the cursor is closed afterwards. Without a transform the open cursor itself is emitted, and
 * the collector closes it. A provider that answers no cursor, or a null result, emits nothing.
 */
class ContentQueryFlow<T>(
    private val changes: Flow<Unit>,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?,
    private val transform: (suspend (Cursor) -> T?)?,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        changes.collect {
            val cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder) ?: return@collect
            val value = if (transform == null) cursor as T else cursor.use { transform.invoke(it) }
            if (value != null) collector.emit(value)
        }
    }
}
