package app.viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.startup.ComponentImpl
import app.startup.RetainedComponentImpl
import kotlin.jvm.internal.p_2

/**
 * Builds the view model from the application-level component, so the view model never holds on to
 * the activity.
 */
class ViewModelFactory(activity: ComponentActivity) : ViewModelProvider.Factory {

    private val context: Context = activity

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = p_2.C(context, AppComponent::class.java) as ComponentImpl
        val builder = com.google.android.gms.common.internal.e_2(component.singletonComponent)
        // Whatever class is requested, this factory always returns an ActivityRetainedViewModel.
        return ActivityRetainedViewModel(
            component = RetainedComponentImpl(builder.b_4 as ComponentImpl)
        ) as T
    }
}
