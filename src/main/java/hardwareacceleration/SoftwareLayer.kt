package hardwareacceleration

import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

/**
 * SoftwareLayer as Kotlin (the compiled form stays in SoftwareLayerKt.java): [content] is shown
 * straight as Compose only when [minSdk] is given and the device is at or above it; otherwise it
 * is hosted in a view drawn on a software layer.
 */
@Composable
fun SoftwareLayer(modifier: Modifier = Modifier, minSdk: Int? = null, content: @Composable (Modifier) -> Unit) {
    if (minSdk != null && Build.VERSION.SDK_INT >= minSdk) {
        content(modifier)
    } else {
        AndroidView(
            factory = { ComposeView(it).apply { setLayerType(View.LAYER_TYPE_SOFTWARE, null) } },
            modifier = modifier,
            update = { it.setContent { content(Modifier) } },
        )
    }
}
