/*
 * Composable content lambda that draws the navigate-up drawable, tinted with the given colour and
 * labelled with the close accessibility string, filling its bounds and handing onBackClick and a
 * fixed tag to By.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.By
import de.eos.uptrade.android.fahrinfo.hamburg.R

class SearchBackIcon(
    private val tint: Color,
    private val onBackClick: () -> Unit
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val painter = painterResource(id = R.drawable.ic_navigate_up)
        val contentDescription = stringResource(id = R.string.a11y_close)
        val colorFilter = ColorFilter.tint(tint)
        // Padding comes last in the chain, so the 5dp inset shrinks the drawn image inside the
        // full-size area that fillMaxSize and By receive.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize().By(
                tagStatic = "SearchInput.back",
                onClick = onBackClick
            ).padding(5.dp),
            colorFilter = colorFilter
        )
    }
}
