/*
 * Fills a ConstraintLayout scope with the app menu: a login section pinned to the parent's top,
 * with the menu items and a bubble both anchored below it. Each composition resets the scope,
 * creates three references and attaches constraint lambdas to them. The shared progress state goes
 * to the menu's measure updater and is read as the bubble's alpha. onComposed fires after a
 * composition that changed the helper constraints.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.home.dashboard.ToggleAction
import app.startup.AnnouncementCountState
import ui.component.Bubble

@Composable
fun ConstraintLayoutContent(
    contentReady: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onComposed: ToggleAction,
    label: String,
    item: AnnouncementCountState,
    menuAction1: () -> Unit,
    menuAction2: () -> Unit,
    menuAction3: () -> Unit,
    menuAction4: () -> Unit,
    menuAction5: () -> Unit,
    menuAction6: () -> Unit,
    menuAction7: () -> Unit,
    menuAction8: () -> Unit,
    menuAction9: () -> Unit,
    menuAction10: () -> Unit,
    menuAction11: () -> Unit,
    textRes: Int,
    iconRes: Int,
    loginLabel: String,
    onLogin: () -> Unit,
    progress: MutableFloatState
) {
    // Touches contentReady on every composition; whether readers are notified depends on that
    // state's equality policy.
    contentReady.value = Unit

    // The hash is captured before reset so the check at the end can detect helper changes made in
    // this composition.
    val generationBefore = layoutScope.helpersHashCode
    layoutScope.reset()

    // The references are destructured in the order bubble, menu column, login area; renaming or
    // reordering them here rewires every constraint below.
    val (bubble, menuColumn, loginArea) = layoutScope.createRefs()

    // Keyed on loginArea, so the lambda is rebuilt only when that reference changes.
    val topAnchor = remember(loginArea) { ConstrainFillBelowLambda(loginArea) }
    val menuModifier = with(layoutScope) {
        Modifier.constrainAs(menuColumn, topAnchor)
    }

    // Remembered without keys with tag 0, so a later, different progress argument does not reach
    // this instance.
    val measureUpdater = remember {
        LayoutMeasureUpdater(progress, 0)
    }
    AppMenuItems(
        modifier = menuModifier,
        label = label,
        item = item,
        measureUpdater = measureUpdater,
        menuAction1,
        menuAction2,
        menuAction3,
        menuAction4,
        menuAction5,
        menuAction6,
        menuAction7,
        menuAction8,
        menuAction9,
        menuAction10,
        menuAction11
    )

    val bubbleAnchor = remember(loginArea) { ConstrainBelowReferenceLambda(loginArea) }
    Bubble(
        modifier = with(layoutScope) {
            // Reading progress.floatValue during composition subscribes this content, so each
            // progress change recomposes it.
            Modifier.constrainAs(bubble, bubbleAnchor)
        },
        alpha = progress.floatValue
    )

    val loginSectionModifier = with(layoutScope) {
        // The padding follows constrainAs, so it insets the login section 24 dp inside its
        // constrained top edge.
        Modifier.constrainAs(loginArea, ConstrainTopToParentLambda)
    }.padding(top = 24.dp)
    LoginSection(
        modifier = loginSectionModifier,
        textRes = textRes,
        iconRes = iconRes,
        loginLabel = loginLabel,
        onLogin = onLogin
    )

    // Helper constraints changed during this composition: let the layout know.
    if (generationBefore != layoutScope.helpersHashCode) {
        // SideEffect runs onComposed only after the composition is applied, never for a discarded
        // one.
        SideEffect {
            onComposed()
        }
    }
}
