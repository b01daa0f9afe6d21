/*
 * Supplies the alarm-station delete-listener list of the owner's database. Every variant returns
 * that same list object itself, not a copy.
 */
package app.database3

import kotlin.jvm.internal.Lambda
import java.util.concurrent.CopyOnWriteArrayList

class ListFieldGetter(
    val owner: LantaTroStationQueries,
    val variant: Int,
) : Lambda<CopyOnWriteArrayList<*>>(0), () -> CopyOnWriteArrayList<*> {

    override fun invoke(): CopyOnWriteArrayList<*> {
        val queries = owner
        return when (variant) {
                0 -> queries.database.alarmStations.deleteListeners
                else -> queries.database.alarmStations.deleteListeners
            }
    }
}
