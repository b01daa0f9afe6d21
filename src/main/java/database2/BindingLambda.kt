package database2

import androidx.sqlite.db.SupportSQLiteProgram

import app.model.departure.DepartureCluster

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose body is chosen by [kind]: 0 and 1 bind a Long or String argument at [position],
 * 2 and 3 forward a departure cluster to the callback in [payload]. The merged class's I/O-failure kind
 * is left out: nothing creates it, and the connection session it locked exists nowhere in the tree.
 */
@Suppress("UNCHECKED_CAST")
class BindingLambda(val payload: Any?, val position: Int, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 0 and 1 reach this through invoke; a null payload binds SQL NULL instead of failing
     * the cast to a non-null type.
     */
    fun bindArguments(program: SupportSQLiteProgram) {
        when (kind) {
            0 -> {
                val value = payload as Long?
                if (value == null) {
                    program.bindNull(position)
                } else {
                    program.bindLong(position, value)
                }
            }
            else -> {
                val value = payload as String?
                if (value == null) {
                    program.bindNull(position)
                } else {
                    program.bindString(position, value)
                }
            }
        }
    }

    /**
     * Kind 2 passes station, line and position; every other kind passes line, announcements,
     * station and position, in that order.
     */
    fun dispatch(cluster: DepartureCluster) {
        when (kind) {
            2 -> (payload as (Any?, Any?, Int) -> Any?).invoke(cluster.departureStation, cluster.line, position)
            else -> {
                val callback = payload as (Any?, Any?, Any?, Int) -> Any?
                callback.invoke(cluster.line, cluster.announcements, cluster.departureStation, position)
            }
        }
    }

    /**
     * The argument type must match the kind: a program for 0 and 1, a cluster for 2 and 3, or the
     * cast throws.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0, 1 -> bindArguments(p as SupportSQLiteProgram)
            else -> dispatch(p as DepartureCluster)
        }
        // Always returns Unit, whatever the kind.
        return Unit
    }
}
