package app.helpers

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import cursor.ContentObserverCollector as ContentObserverProducer
import cursor.CursorFlow as ContentQueryFlow
import kotlinx.coroutines.flow.callbackFlow

// A content query as a flow that queries again on each change of the uri (moved out of the merged
// AppUtils.kt).
fun <T> ContentResolver.queryCursorFlow(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    sortOrder: String? = null,
    transform: (suspend (Cursor) -> T?)? = null,
) = ContentQueryFlow<T>(
    callbackFlow(
        ContentObserverProducer(this, uri)
    ),
    this,
    uri,
    projection,
    selection,
    null,
    sortOrder,
    // a suspending transform is a Function2 (cursor, continuation) to the Java flow
    @Suppress("UNCHECKED_CAST") (transform as Function2<Any?, Any?, Any?>?)
)
