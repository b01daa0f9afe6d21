/*
 * Captures the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer. Id 0 renders OnboardingLocationPage with a page number, pager state, action bar
 * state and a finish callback. Any other id renders MenuPrimary with two labels, an integer and a
 * click callback. The shared slots first and second are untyped and are cast back in invoke.
 */
package app.onboarding

import app.ui.actionbar.ActionBarState

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

import ui.component.MenuPrimary

/**
 * Compose-Lambda-Klasse: `id` 0 zeichnet die Onboarding-Seite, sonst den primären Menüeintrag.
 */
class PagerOrSnackbarContentLambda private constructor(
    private val id: Int,
    private val modifier: Modifier,
    private val value: Int,
    private val first: Any?,
    private val second: Any?,
    private val action: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Id 1: value is passed first here, but MenuPrimary receives it fourth, after both labels.
     */
    constructor(
        value: Int,
        changed: Int,
        default: Int,
        modifier: Modifier,
        primaryLabel: String,
        secondaryLabel: String,
        onClick: () -> Unit
    ) : this(1, modifier, value, primaryLabel, secondaryLabel, onClick, changed, default)

    /**
     * Id 0 stores the page in value, and the pager and action bar states in first and second.
     */
    constructor(
        modifier: Modifier,
        page: Int,
        pagerState: PagerState,
        actionBarState: ActionBarState,
        onFinishOnboarding: () -> Unit,
        changed: Int,
        default: Int
    ) : this(0, modifier, page, pagerState, actionBarState, onFinishOnboarding, changed, default)

    override operator fun invoke(composer: Composer, flags: Int) {
        // Both branches set bit 0 of changed before calling updateChangedFlags, so 4 becomes 5.
        // Defaults are passed unchanged.
        when (this.id) {
            0 -> OnboardingLocationPage(
                this.modifier,
                this.value,
                this.first as PagerState,
                this.second as ActionBarState,
                this.action,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )

            else -> MenuPrimary(
                this.modifier,
                this.first as String,
                this.second as String,
                this.value,
                this.action,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )
        }
    }

}
