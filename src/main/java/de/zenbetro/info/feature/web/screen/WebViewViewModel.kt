package de.zenbetro.info.feature.web.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.TimestampSource
import app.web.LoadWebViewCoroutine
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewViewModel(
    val ntpTimeRepository: TimestampSource,
) : ViewModel() {

    /**
     * When the page last finished loading, by the app's clock; it stays null until then.
     */
    val urlState = MutableStateFlow<LocalDateTime?>(null)
    val url = urlState.asStateFlow()

    /** Called when the page has finished loading: stamps the time shown in the header. */
    @Suppress("UNCHECKED_CAST")
    fun tick() {
        viewModelScope.launch(block = LoadWebViewCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
