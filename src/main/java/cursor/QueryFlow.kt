/*
 * Runs one content query per upstream Unit signal and emits the transformed result downstream. The
 * cursor is closed after the transform. If the query returns null, or the transform returns null,
 * the result is `defaultValue`.
 */
package cursor

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class QueryFlow(
    private val upstream: FlowCollector<Any?>,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?,
    private val defaultValue: Any?,
    private val transform: suspend (Cursor) -> Any?,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val result = resolver.query(uri, projection, selection, selectionArgs, sortOrder)
            ?.use { transform(it) }
            ?: defaultValue

        upstream.emit(result)
    }
}
