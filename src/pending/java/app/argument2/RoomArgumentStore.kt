package app.argument2

import com.squareup.moshi.Moshi
import db.schema.HvvDatabase
import kotlin.reflect.KType
import kotlin.reflect.javaType
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

@OptIn(ExperimentalStdlibApi::class)
class RoomArgumentStore(hvvDatabase: HvvDatabase, private val moshi: Moshi) : ArgumentRepository {

    private val dao = hvvDatabase.database
    private val cache = mutableMapOf<String, Any?>()

    override suspend fun getArgument(key: String, kType: KType): Any? {
        val cached = cache[key]

        // Null results are never cached, so a missing or unparsable entry is read from the
        // database again on each call.
        if (cached != null) return cached

        val json = dao.getArgument(key)?.json ?: return null

        return runCatching {
            // The adapter is built from the reified KType, so the stored JSON must match that
            // type.
            val jsonAdapter = moshi.adapter<Any?>(kType.javaType)
            jsonAdapter.fromJson(json)
        }.onFailure {
            // A parse failure is logged and reported as null instead of being thrown.
            logcat(LogPriority.ERROR) { it.asLog() }
        }.getOrNull().also { cache[key] = it }
    }
}
