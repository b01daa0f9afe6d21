/*
 * Supplies an ActivityRetainedViewModel that is wired to the app's Hilt component.
 */
package app.viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.startup.ComponentImpl
import app.startup.AppComponent
import dagger.hilt.EntryPoints

class ViewModelFactory(activity: ComponentActivity) : ViewModelProvider.Factory {

    private val context: Context = activity

    /**
     * modelClass is not consulted: every call builds an ActivityRetainedViewModel over the
     * AppComponent entry point taken from the application context and casts it unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = EntryPoints.get(context.applicationContext, AppComponent::class.java)
        return ActivityRetainedViewModel(
            ComponentImpl(component)
        ) as T
    }
}
