/*
 * Keeps an ArgumentRepository and saves navigation arguments through it inside viewModelScope, so
 * a pending save is cancelled when the view model is cleared. A private reader wraps getArgument
 * in runCatching, and on any failure it logs the throwable, reports it, and returns null.
 */
package de.zenbetro.info.navigation

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.argument2.ArgumentRepository
import app.util.exceptionHandler
import app.storage.CrashReporter
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlin.reflect.KClass

internal class ArgumentViewModel(
    internal val argumentRepository: ArgumentRepository
) : ViewModel() {

    private suspend fun <T : Parcelable> loadArgument(key: String, clazz: KClass<T>): T? {
        return runCatching {
            argumentRepository.getArgument(key, clazz)
        }.onFailure {
            logcat(LogPriority.ERROR) { it.asLog() }
            CrashReporter.report(it)
        }.getOrNull()
    }

    fun <T : Parcelable> launchArgumentJob(
        key: String?,
        argument: T?,
        clazz: KClass<T>
    ) {
        // The save runs in a launched coroutine, so this method returns before the repository
        // write finishes. A null key or argument is passed on unchanged.
        viewModelScope.launch(exceptionHandler()) {
            argumentRepository.saveArgument(key, argument, clazz)
        }
    }

}
