/*
 * Stacks an optional centred title above an optional centred description, both in one colour that
 * defaults to the theme's text colour. A null argument leaves that text out entirely. The
 * description keeps its 20 dp top padding even when no title is shown above it.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * The modifier applies to the enclosing column only; each text gets its own typography, headline2
 * for the title and body for the description.
 */
@Composable
internal fun TitleWithDescription(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    color: Color = HvvTheme.colors.text
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let {
            Text(
                text = it,
                color = color,
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.headline2
            )
        }
        description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        top = 20.dp
                    ),
                color = color,
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.body
            )
        }
    }
}
