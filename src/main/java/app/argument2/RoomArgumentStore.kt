/*
 * Stores arguments as JSON rows through the database DAO, with an in-memory map in front: saving
 * writes both, and reading tries the map before decoding the stored JSON with Moshi for the
 * requested type.
 */
package app.argument2

import com.squareup.moshi.Moshi
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.entity.argument.Argument
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

@OptIn(ExperimentalStdlibApi::class)
class RoomArgumentStore(hvvDatabase: HvvDatabase, internal val moshi: Moshi) : ArgumentRepository {

    internal val dao = hvvDatabase.database
    internal val cache = mutableMapOf<String, Any?>()

    override suspend fun getArgument(key: String, kType: KType): Any? {
        val cached = cache[key]

        // A cached null counts as a miss, so null values go back to the database on every read.
        if (cached != null) return cached

        val json = dao.getArgument(key)?.json ?: return null

        // Decoding failures are logged and give null.
        return runCatching {
            val jsonAdapter = moshi.adapter<Any?>(kType.javaType)
            jsonAdapter.fromJson(json)
        }.onFailure {
            logcat(LogPriority.ERROR) { it.asLog() }
        }.getOrNull().also { cache[key] = it }
    }

    override suspend fun saveArgument(key: String?, argument: Any?, clazz: KClass<*>) {
        // A null key saves nothing.
        if (key == null) return
        cache[key] = argument
        dao.save(Argument(key, moshi.adapter<Any?>(clazz.java).toJson(argument)))
    }
}
