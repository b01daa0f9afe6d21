/*
 * Holds the suspended state of a lifecycle-bound call: the lifecycle, a shared scope reference and
 * the last result; resuming stores the result, flags resultState and re-enters
 * CrashReporter.execute with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import app.storage.CrashReporter

internal class LifecycleContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
  @JvmField
  var lifecycle: Lifecycle? = null

  @JvmField
  var scope: Ref.ObjectRef<Any?>? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var resultState: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the top bit and keeps the lower bits.
    this.resultState = this.resultState or 0x80000000.toInt()
    return CrashReporter.execute(null, this)
  }
}
