/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked with no arguments,
 * returned as an untyped value.
 */
package app.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(val activity: ComponentActivity) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val factory: ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
        return factory
    }
}
