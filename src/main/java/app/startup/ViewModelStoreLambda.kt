/*
 * Returns the activity's ViewModelStore when invoked. Both case values take the same path, so
 * caseIndex does not change the result.
 */
package app.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(val activity: ComponentActivity, val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Index 0 and every other index read the same activity.viewModelStore property.
     */
    fun invokeForStore(): ViewModelStore {
        when (caseIndex) {
            0 -> {
                val viewModelStore: ViewModelStore = activity.viewModelStore
                return viewModelStore
            }
            else -> {
                val viewModelStore: ViewModelStore = activity.viewModelStore
                return viewModelStore
            }
        }
    }

    /**
     * This returns the store as an untyped value to satisfy the function type.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return invokeForStore()
            else -> return invokeForStore()
        }
    }
}
