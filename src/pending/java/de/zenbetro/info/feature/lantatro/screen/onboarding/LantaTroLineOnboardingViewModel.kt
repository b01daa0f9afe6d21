package de.zenbetro.info.feature.lantatro.screen.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.flow.LineRepository

/**
 * Exposes only an event stream; nothing in this class emits into it.
 */
class LantaTroLineOnboardingViewModel(
    private val lineRepository: LineRepository,
) : ViewModel() {

    private val events = MutableSharedFlow<LantaTroLineOnboardingEvent>()
    val eventFlow = events.asSharedFlow()
}
