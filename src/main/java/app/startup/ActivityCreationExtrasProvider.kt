package app.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the default view model creation extras of [activity].
 */
class ActivityCreationExtrasProvider(
    private val activity: ComponentActivity,
    private val caseIndex: Int,
) : () -> CreationExtras {

    /**
     * Every caseIndex, including unknown ones, yields the activity's default extras.
     */
    override fun invoke(): CreationExtras = when (caseIndex) {
        else -> activity.defaultViewModelCreationExtras
    }
}
