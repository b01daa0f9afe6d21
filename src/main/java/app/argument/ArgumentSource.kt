package app.argument

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.argument.Argument

/** Room's DAO for the argument table; database.DatabaseAccess is its generated implementation. */
@Dao
interface ArgumentSource {
    /** The row stored under [key], or null. */
    suspend fun getArgument(key: String): Argument?

    /** Stores [argument], replacing any row with the same key. */
    suspend fun save(argument: Argument)
}
