/*
 * Binds the six parameters of a subscription row insert. The two public constructors differ only
 * in argument order: type before tags selects variant 1, and tags before type selects variant 0.
 * The variant decides where type and the encoded tags go. Variant 0 binds key, tags, timestamp,
 * type, origin, destination. Variant 1 binds key, type, tags, timestamp, origin, destination.
 */
package app.database3

import com.squareup.sqldelight.db.SqlPreparedStatement as StatementBinder
import kotlin.jvm.internal.Lambda

class RecordInsertBinder private constructor(
    val variant: Int,
    val key: String,
    val type: String?,
    val tags: List<*>?,
    val timestamp: Long,
    val origin: String?,
    val destination: String?,
    val owner: SubscriptionQueries,
) : Lambda<Unit>(1), (StatementBinder) -> Unit {

    /**
     * Selects variant 1, so type is bound at position 2 and tags at position 3.
     */
    constructor(
        key: String,
        type: String?,
        tags: List<*>?,
        timestamp: Long,
        origin: String?,
        destination: String?,
        owner: SubscriptionQueries,
    ) : this(1, key, type, tags, timestamp, origin, destination, owner)

    /**
     * Selects variant 0, so tags are bound at position 2 and type at position 4.
     */
    constructor(
        key: String,
        tags: List<*>?,
        timestamp: Long,
        type: String?,
        origin: String?,
        destination: String?,
        owner: SubscriptionQueries,
    ) : this(0, key, type, tags, timestamp, origin, destination, owner)

    fun bindInsert(binder: StatementBinder) {
        when (variant) {
            0 -> {
                binder.bindString(1, key)
                var encodedTags: String? = null
                // Tags are encoded through the subscription adapter only when present; null tags
                // bind a null string.
                if (tags != null) {
                    encodedTags = owner.database.lantaTroSubscriptionAdapter.entity.encode(tags) as String
                }
                binder.bindString(2, encodedTags)
                binder.bindLong(3, timestamp)
                binder.bindString(4, type)
                binder.bindString(5, origin)
                binder.bindString(6, destination)
            }

            else -> {
                // Same values as variant 0, but type moves ahead of the tags and timestamp,
                // shifting those two one position later.
                binder.bindString(1, key)
                binder.bindString(2, type)
                var encodedTags: String? = null
                if (tags != null) {
                    encodedTags = owner.database.lantaTroSubscriptionAdapter.entity.encode(tags) as String
                }
                binder.bindString(3, encodedTags)
                binder.bindLong(4, timestamp)
                binder.bindString(5, origin)
                binder.bindString(6, destination)
            }
        }
    }

    override fun invoke(binder: StatementBinder) {
        bindInsert(binder)
    }
}
