package de.zenbetro.info.feature.web.screen

import androidx.lifecycle.ViewModel
import app.clock.TimestampSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewViewModel(
    private val ntpTimeRepository: TimestampSource,
) : ViewModel() {

    /**
     * Public and mutable so the screen can set the address; it stays null until then.
     */
    val urlState = MutableStateFlow<String?>(null)
    val url = urlState.asStateFlow()
}
