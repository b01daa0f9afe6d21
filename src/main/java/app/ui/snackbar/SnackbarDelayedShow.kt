/*
 * Makes a snackbar visible after a fixed delay once a non-null message arrives, by writing true
 * into state the caller owns from an effect scoped to composition.
 */
package app.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

 @Composable
            fun SnackbarDelayedShow(
                message: String?, visibleState: MutableState<Boolean>) {
                // Keyed on message, so a new message cancels any pending delay and starts over.
                // Null leaves visibility untouched, and nothing here sets it back to false.
                LaunchedEffect(message) {
                    // Shows the snackbar half a second after a message arrives
                    if (message != null) {
                        delay(500L)
                        visibleState.value = true
                    }
                }
            }
