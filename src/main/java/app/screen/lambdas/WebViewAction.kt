/*
 * Wraps a shared Compose state holder in a no-argument callback whose behaviour is picked by an
 * integer id. invoke handles id 6 itself, setting the state to true and returning false. Every
 * other id goes to invokeWebAction, which sets a fixed value, flips a Boolean, or clears the state
 * to an empty list or string.
 */
package app.screen.lambdas

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class WebViewAction(
    private val webViewRef: MutableState<Any?>,
    private val id: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        if (id == 6) {
            (webViewRef as MutableState<Boolean>).value = true
            return false
        }

        invokeWebAction()
        return Unit
    }

    fun invokeWebAction() {
        when (id) {
            0 -> webViewRef.value = true
            2 -> webViewRef.value = false
            3 -> webViewRef.value = false
            4 -> webViewRef.value = false
            5 -> webViewRef.value = false
            // Toggle branches assume the state already holds a Boolean, so a null or other value
            // makes the cast throw.
            7 -> webViewRef.value = !(webViewRef.value as Boolean)
            8 -> webViewRef.value = emptyList<Nothing>()
            9 -> webViewRef.value = !(webViewRef.value as Boolean)
            10 -> webViewRef.value = !(webViewRef.value as Boolean)
            11 -> webViewRef.value = !(webViewRef.value as Boolean)
            12 -> webViewRef.value = !(webViewRef.value as Boolean)
            13 -> webViewRef.value = !(webViewRef.value as Boolean)
            14 -> webViewRef.value = !(webViewRef.value as Boolean)
            15 -> webViewRef.value = !(webViewRef.value as Boolean)
            16 -> webViewRef.value = !(webViewRef.value as Boolean)
            17 -> webViewRef.value = true
            18 -> webViewRef.value = false
            19 -> webViewRef.value = ""
            20 -> webViewRef.value = ""
            21 -> webViewRef.value = false
            22 -> webViewRef.value = emptyList<Nothing>()
            23 -> webViewRef.value = true
            else -> {
                // Reached for id 1, for ids outside 0 to 23, and for 6 if this method is called
                // directly. Here the state is treated as a WebView, and a null one is skipped.
                val action = webViewRef.value as WebView?
                action?.goBack()
            }
        }
    }
}
