/*
 * Shows the wallet as a full-screen dialog backed by a Hilt-provided WalletViewModel. Tickets,
 * history state and a has-subscription flag are collected from it with lifecycle awareness and
 * passed, with the caller's callbacks, into Wallet. Actions that need the view model (reload,
 * primary action, dismiss) are wrapped here, so Wallet only receives plain lambdas. Suspending
 * work from those lambdas runs in the composition's coroutine scope.
 */
package app.wallet

import aida.AidaSubscription
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.clock.toZonedDateTime
import app.modifier.clickable as taggedClickable
import app.route.compose.HvvTheme
import app.route.compose.LocalSnackbarHostState
import app.ticket.purchase.PurchasedTicket
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
public fun WalletDialog(
  modifier: Modifier = Modifier,
  onBackgroundClick: () -> Unit = {},
  onDismiss: () -> Unit = {},
  onClose: () -> Unit = {},
  onSummaryClick: (AidaSubscription) -> Unit = {},
  onSheetClick: (PurchasedTicket) -> Unit = {},
  onPrimaryAction: (List<String>) -> Unit = {},
  onSecondaryAction: () -> Unit = {}
) {
  // Coroutines launched from the click lambdas below belong to this composition and are cancelled
  // when the dialog leaves it.
  val coroutineScope = rememberCoroutineScope()
  val walletViewModel = hiltViewModel<WalletViewModel>()
  // Tickets start as an empty list until ticketManager emits. Each emission is copied into a List,
  // then made immutable when passed to Wallet.
  val tickets by
      with(walletViewModel) {
            ticketManager.ticketsFlow
          }
          .map { it.toList() }
          .collectAsStateWithLifecycle(emptyList())
  // Called without an initial value, which the library only allows for a StateFlow, so history is
  // always the flow's current value.
  val history by walletViewModel.uiState.collectAsStateWithLifecycle()
  // Only whether a D-ticket exists matters here. No subscription maps to false, and false is also
  // the value shown until the first emission.
  val summary by
      walletViewModel
          .walletFlow()
          .map { it.isNotEmpty() }
          .collectAsStateWithLifecycle(false)
  // Both locals are read here because the click lambdas run outside composition, where
  // CompositionLocals cannot be read.
  val localContext = LocalContext.current
  val snackbarHostState = LocalSnackbarHostState.current
  // Insets are applied before fillMaxSize and background, so the dialog background is drawn inside
  // the system bar and keyboard padding. Taps on it go to onBackgroundClick.
  Box(
      contentAlignment = Alignment.BottomCenter,
      modifier =
          modifier
              .statusBarsPadding()
              .navigationBarsPadding()
              .imePadding()
              .fillMaxSize()
              .background(HvvTheme.colors.dialogBackground)
              .taggedClickable(
                  tag = "WalletDialog.background",
                  onClick = onBackgroundClick
              )
  ) {
    // Arguments are positional, so their order must follow Wallet's parameter list. The timestamp
    // is converted again on every recomposition.
    Wallet(
        Modifier,
        history,
        persistentListOf(),
        tickets.toImmutableList(),
        summary,
        walletViewModel.timestamp.toZonedDateTime().toOffsetDateTime(),
        onSummaryClick,
        onSheetClick,
        onBackgroundClick,
        {
          // The reload's error snackbar waits for the reload's end, so it is launched in the
          // composition scope rather than blocking the click.
          walletViewModel.ticketManager.restartTicketLoad()
          coroutineScope.launch { showReloadError(walletViewModel, localContext, snackbarHostState) }
        },
        onDismiss,
        onClose,
        {
          // The D-ticket's subscription ids are read once, then handed to the caller's callback.
          @Suppress("UNCHECKED_CAST")
          coroutineScope.launch { collectFlow({ onPrimaryAction(this as List<String>) }, walletViewModel) }
        },
        onSecondaryAction,
        {
          // The view model is dismissed first, then the background callback runs, so this path
          // ends the same way as a background tap.
          walletViewModel.dismiss()
          onBackgroundClick()
        }
    )
  }
}
