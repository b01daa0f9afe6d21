package app.argument2

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.starProjectedType

/** Navigation arguments too big for a route, stored as JSON under a key (RoomArgumentStore). */
interface ArgumentRepository {
    /** The argument stored under [key], read as [kType]; null when absent or unreadable. */
    suspend fun getArgument(key: String, kType: KType): Any?

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> getArgument(key: String, clazz: KClass<T>): T? =
        getArgument(key, clazz.starProjectedType) as T?

    /** Stores [argument] as JSON of [clazz] under [key]; a null key stores nothing. */
    suspend fun saveArgument(key: String?, argument: Any?, clazz: KClass<*>)
}
