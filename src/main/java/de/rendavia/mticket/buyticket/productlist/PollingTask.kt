package de.rendavia.mticket.buyticket.productlist

import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

/**
 * Timer task which will be executed with a timer.
 * It has several termination conditions:
 * 1. [condition] is no longer active.
 * 2. if [counter] reaches the value of [maxTimeout].
 *
 * It will poll a progress condition per timer task will be run and increase the counter [counter]
 * it will increase it if the timer task has to be executed again.
 *
 * @param condition a callback to ask where a long running operation is done or not.
 * @param counter an incrementing counter to measure the poll time.
 * @param maxTimeout max execution counts where the timer task will be terminated.
 * @param callback a callback which will be called on termination.
 * @param timer will be canceled on termination of the task.
 */
class PollingTask(
    private val condition: ProgressCondition,
    private val counter: Ref.IntRef,
    private val maxTimeout: Int,
    private val callback: ResultCallback,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        // The check runs before the increment, so a timeout is reported only on the run after the
        // counter has reached maxTimeout. With maxTimeout 50 and a 100 ms period that is about 5
        // s.
        if (!condition.isActive() || counter.element >= maxTimeout) {
            //loading is done OR the maximum counts are reached, so stop polling.
            callback.onResult(counter.element >= maxTimeout)
            //finish this timer
            timer.cancel()
        } else {
            // The counter is shared through an IntRef, so whoever created it can observe how many
            // polls have elapsed.
            counter.element++
        }
    }
}
