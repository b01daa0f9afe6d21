/*
 * Holds every argument for DrawerInBack so the call can be made later from a composable context.
 * Invoking it copies the fields into locals and passes them through unchanged, in constructor
 * order, with drawerContent ahead of contentColor.
 */
package drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DrawerInBackLambda(
    private val modifier: Modifier,
    private val drawerState: DrawerState,
    private val gesturesEnabled: Boolean,
    private val containerColor: Color,
    private val drawerContent: @Composable (ColumnScope.() -> Unit),
    private val contentColor: Color,
    private val screenContent: @Composable (() -> Unit),
) {

    @Composable
    operator fun invoke() {
        val modifier = this.modifier
        val drawerState = this.drawerState
        val gesturesEnabled = this.gesturesEnabled
        val containerColor = this.containerColor
        val drawerContent = this.drawerContent
        val contentColor = this.contentColor
        val screenContent = this.screenContent
        // All values are fixed at construction, so a changed drawerState or colour needs a new
        // instance.
        DrawerInBack(modifier, drawerState, gesturesEnabled, containerColor, drawerContent, contentColor, screenContent)
    }
}
