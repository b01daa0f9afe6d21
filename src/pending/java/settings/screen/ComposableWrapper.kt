/*
 * Holds the arguments for one of two composables and picks which to render when invoked: the
 * settings content or the route section content. Each constructor records its choice in
 * toggleValue and stores its differently typed arguments in shared untyped slots, which invoke
 * casts back.
 */
package settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import ui.component.Content

internal class ComposableWrapper {
    constructor(
        modifier: Modifier,
        loadState: Boolean,
        updateState: Boolean,
        onCheck: (Boolean) -> Unit,
        onTermsChecked: (Boolean) -> Unit,
        onThemeChecked: () -> Unit,
    ) {
        // 0 selects the settings variant; the two Any fields then hold a (Boolean) -> Unit and a
        // () -> Unit.
        this.toggleValue = 0
        this.modifier = modifier
        this.loadState = loadState
        this.updateState = updateState
        this.onCheck = onCheck
        this.onTermsChecked = onTermsChecked
        this.onThemeChecked = onThemeChecked
    }

    constructor(
        modifier: Modifier,
        section: Section,
        loadState: Boolean,
        updateState: Boolean,
        onBackClick: (Any?, Any?, Any?, Any?) -> Unit,
        selectedSections: (Boolean) -> Unit,
    ) {
        // 1 selects the section variant: the Section goes into onTermsChecked and the
        // four-argument back handler into onThemeChecked, matching the casts in the else branch.
        this.toggleValue = 1
        this.modifier = modifier
        this.loadState = loadState
        this.updateState = updateState
        this.onCheck = selectedSections
        this.onTermsChecked = section
        this.onThemeChecked = onBackClick
    }

    // 0 shows the settings content, any other value the route section content
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (this.toggleValue) {
            0 -> SettingsContent(
                modifier = this.modifier,
                loadState = this.loadState,
                updateState = this.updateState,
                onCheck = this.onCheck,
                onTermsChecked = this.onTermsChecked as (Boolean) -> Unit,
                onThemeChecked = this.onThemeChecked as () -> Unit,
            )
            else -> Content(
                modifier = this.modifier,
                tickets = this.onTermsChecked as Section,
                loadState = this.loadState,
                updateState = this.updateState,
                onBackClick = this.onThemeChecked as (Any?, Any?, Any?, Any?) -> Unit,
                sections = this.onCheck,
            )
        }
    }

    private val toggleValue: Int
    private val modifier: Modifier
    private val loadState: Boolean
    private val updateState: Boolean
    private val onCheck: (Boolean) -> Unit
    /**
     * Typed Any because it holds a callback in one variant and a Section in the other; only the
     * casts in invoke restore the type.
     */
    private val onTermsChecked: Any
    private val onThemeChecked: Any
}
