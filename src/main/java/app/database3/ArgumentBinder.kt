/*
 * Wraps a collection as a one-argument function. Variant 0 binds every element as a string
 * statement parameter, in order. Any other variant reports whether the argument is in the
 * collection.
 */
package app.database3

import com.squareup.sqldelight.db.SqlPreparedStatement as StatementBinder
import kotlin.jvm.internal.Lambda

class ArgumentBinder(
    val values: Collection<*>,
    val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val binder = o as StatementBinder
                var index = 0
                for (item in values) {
                    // Statement positions start at 1, so three items bind positions 1, 2 and 3; a
                    // non-String element fails the cast below with ClassCastException.
                    val pos = index + 1
                    val value = item as String
                    binder.bindString(pos, value)
                    index = pos
                }
                return Unit
            }

            else -> return values.contains(o)
        }
    }
}
