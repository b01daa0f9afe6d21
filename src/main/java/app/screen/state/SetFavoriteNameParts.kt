package app.screen.state

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.address.showCommonErrorSnackbar
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.component.PrimaryButton

/**
 * Reacts to the name screen's state once per change: idle and loading do nothing, an error shows
 * the common error snackbar (in its own coroutine, so this does not wait for it), success goes on
 * through [onSuccess].
 */
internal fun resolveUiState(
    scope: CoroutineScope,
    onSuccess: () -> Unit,
    uiState: UiState,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    when (uiState) {
        is ErrorState -> scope.launch { showCommonErrorSnackbar(snackbarHostState, context) }
        is SuccessState -> onSuccess()
        else -> Unit
    }
}

/**
 * The name input under its [label], focused through [focusRequester]; the keyboard's done action
 * and the save button both confirm. While the name is saved a progress bar shows and the button
 * can't be pressed again.
 */
@Composable
internal fun BottomContent(
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onConfirm: () -> Unit,
    focusRequester: FocusRequester,
    uiState: UiState,
) {
    val saving = uiState is LoadingState
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = label, style = HvvTheme.typographies.body, color = HvvTheme.colors.textPrimary)
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).focusRequester(focusRequester),
            placeholder = {
                Text(stringResource(R.string.favorites_editname_hint), style = HvvTheme.typographies.body, color = HvvTheme.colors.hint)
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onConfirm() }),
        )
        if (saving) LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            text = stringResource(R.string.common_save),
            testTag = "SetFavoriteName.save",
            enabled = !saving,
            onClick = onConfirm,
        )
    }
}
