/*
 * Saves one navigation argument under its key, both in the store's in-memory cache and as JSON in
 * the database.
 */
package app.argument

import app.argument2.RoomArgumentStore
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.repositories.database.entity.argument.Argument
import kotlin.reflect.KClass

internal class ArgumentSaver(
    private val viewModel: ArgumentViewModel,
    private val key: String,
    private val value: Any?,
    private val type: KClass<*>
) {

  suspend fun save() {
    (viewModel.argumentRepository as RoomArgumentStore).run {
      cache.put(key, value)
      // The Moshi adapter comes from type, so the value is written as that class.
      dao.save(Argument(key, moshi.adapter(type.java).toJson(this@ArgumentSaver.value)))
    }
  }
}
