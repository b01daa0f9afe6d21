/*
 * Composes a search bar row: a leading InputIcon followed by an Input field, measured by a row
 * policy that starts children at the start edge and centres them vertically. The constructor
 * supplies the captured properties. The body reads the two color states and the text field value
 * during composition. Three callbacks are stored in the composer's remembered slots and rebuilt
 * only when the values they depend on change, so the children get stable instances across
 * recompositions. Every group and node started here is ended in reverse order before the trace
 * section closes.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import app.places.LocationSource
import callbacks.IndexedCallback
import keyboard.KeyboardControllerSupport
import layoutnode.LayoutNodeUpdates

class SearchInputLambda(
    private val searchQuery: LocationSource,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val onSearchClick: () -> Unit,
    private val onQueryChange: Function3<Any?, Any?, Any?, Unit>,
    private val hint: String,
    private val readOnly: Boolean,
    private val label: String,
    private val value: String,
    private val onFocusChange: (FocusState) -> Unit,
    private val onClear: () -> Unit,
    private val backgroundColor: State<Color>,
    private val textColor: State<Color>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val focusRequester: MutableState<FocusRequester>,
) : Function2<Composer, Int, Unit> {

    /**
     * changed and 11 keeps selected low bits of the flags. For example, changed = 2 gives 2, and
     * with skipping on the body jumps to skipToGroupEnd; changed = 3 gives 3, so the body runs.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            // Tracing starts only while a trace is running, and the matching end below sits behind
            // the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2096524021,
                    changed,
                    -1,
                    "de.zenbetro.info.ui.component.SearchInput.<anonymous> (SearchInput.kt:161)"
                )
            }
            // The keyboard controller is read once per pass and is only captured by the search
            // action remembered below.
            val keyboardController: SoftwareKeyboardController? =
                KeyboardControllerSupport.getKeyboardController(composer)
            val centerVertically: Alignment.Vertical = Alignment.CenterVertically
            val searchQuery: LocationSource = this.searchQuery
            val enabled: Boolean = this.enabled
            val focused: Boolean = this.focused
            val onQueryChange: Function3<Any?, Any?, Any?, Unit> = this.onQueryChange
            val hint: String = this.hint
            val readOnly: Boolean = this.readOnly
            val label: String = this.label
            val value: String = this.value
            val onFocusChange: (FocusState) -> Unit = this.onFocusChange
            val onClear: () -> Unit = this.onClear
            val focusRequester: MutableState<FocusRequester> = this.focusRequester
            // Opens the row's outer group. Each start from here on must be matched by an end in
            // the closing sequence after Input, or the slot table goes out of step.
            composer.startReplaceableGroup(693286680)
            // The bare Modifier serves both as the row node's modifier and as the base of the
            // field's modifier.
            val rememberedConstraints: Modifier = Modifier
            val rememberRows: MeasurePolicy =
                rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            // This position's key hash is compared against the value remembered with the node to
            // decide whether the node's state must be applied again.
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val nodeComposition: ComposeUiNode.Companion = ComposeUiNode.Companion
            val constructor: () -> ComposeUiNode = nodeComposition.Constructor
            val rememberedSize = modifierMaterializerOf(rememberedConstraints)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the node already at this
            // slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updateNodeState: Function2<ComposeUiNode, Int, Unit> =
                LayoutNodeUpdates.updateNodeState(nodeComposition, composer, rememberRows, composer, localMap)
            // rememberAndApply runs only for a new node or when the remembered value no longer
            // equals compositeKeyHash; otherwise the existing node keeps its state.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutNodeUpdates.rememberAndApply(compositeKeyHash, composer, compositeKeyHash, updateNodeState)
            }
            LayoutNodeUpdates.invokeSkippableUpdater(
                0,
                rememberedSize,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            val rowScopeInstance: RowScopeInstance = RowScopeInstance
            // Reading both color states here makes a change in either one recompose this body;
            // their values go to InputIcon.
            val inputIcon: Color = backgroundColor.value
            val searchInputIcon: Color = textColor.value
            // Remembered search action: on the first pass the slot holds Composer.Empty, so it is
            // built; later it is rebuilt only if the keyboard controller or the onSearchClick
            // instance changes.
            composer.startReplaceableGroup(1080671198)
            val keyboardController2: Boolean = composer.changed(keyboardController)
            val onSearchClick: () -> Unit = this.onSearchClick
            // The non-short-circuit or runs both checks, so each records its current value in the
            // composer even when the first one already reports a change.
            val resolve: Boolean = keyboardController2 or composer.changedInstance(onSearchClick)
            var search: Any? = composer.rememberedValue()
            if ((resolve || search === Composer.Empty)) {
                search = KeyboardHideAction(keyboardController, onSearchClick, 0)
                composer.updateRememberedValue(search)
            }
            val searchAction = search as () -> Unit
            composer.endReplaceableGroup()
            InputIcon(null, inputIcon, searchInputIcon, searchQuery, enabled, focused, searchAction, composer, 0, 1)
            // textColor is read a second time here, as the color passed to Input.
            val fieldColor: Color = textColor.value
            val searchFieldValue: State<TextFieldValue> = textFieldValue
            val fieldValue: TextFieldValue = searchFieldValue.value
            // Second remembered callback, keyed on onQueryChange, searchQuery and hint; it becomes
            // the focus-change handler on the field's modifier.
            composer.startReplaceableGroup(1080672020)
            val onFocusChange2: Boolean = composer.changedInstance(onQueryChange)
            val onQueryChange2: Boolean =
                onFocusChange2 or composer.changed(searchQuery) or composer.changed(hint)
            var onSearchClick2: Any? = composer.rememberedValue()
            if ((onQueryChange2 || onSearchClick2 === Composer.Empty)) {
                onSearchClick2 = IndexedCallback(onQueryChange, searchQuery, hint, focusRequester, 7)
                composer.updateRememberedValue(onSearchClick2)
            }
            val focusChangeCallback = onSearchClick2 as (FocusState) -> Unit
            composer.endReplaceableGroup()
            // The focus handler is attached before semantics, and searchInputTag supplies the
            // semantics properties without merging descendants.
            val inputModifier: Modifier = rememberedConstraints.onFocusChanged(focusChangeCallback).semantics(
                mergeDescendants = false,
                properties = ComposeLambda.searchInputTag
            )
            // Third remembered callback, keyed on hint and onFocusChange; it also captures the
            // focus requester and the text field state, and is handed to Input.
            composer.startReplaceableGroup(1080671640)
            val completedGroup: Boolean = composer.changed(hint)
            val resolve2: Boolean = completedGroup or composer.changedInstance(onFocusChange)
            var rowScope: Any? = composer.rememberedValue()
            if ((resolve2 || rowScope === Composer.Empty)) {
                rowScope = IndexedCallback(hint, onFocusChange, focusRequester, searchFieldValue, 8)
                composer.updateRememberedValue(rowScope)
            }
            val valueChangeCallback = rowScope as (FocusState) -> Unit
            composer.endReplaceableGroup()
            // onClear and the label and value strings pass through unchanged; only the modifier
            // and the callback come from remembered values.
            Input(
                inputModifier,
                fieldColor,
                focused,
                readOnly,
                fieldValue,
                label,
                value,
                valueChangeCallback,
                onClear,
                composer,
                0,
                0
            )
            // Closes the row (its groups and node), then the trace section opened above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the previously composed row, icon and field stay as they are.
            composer.skipToGroupEnd()
        }
    }
}
