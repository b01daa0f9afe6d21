/*
 * Kind 0 needs a Throwable and publishes it as an ErrorState. Kind 1 clears the secondary content.
 * Any other kind ignores the value and launches a reload, and failures of that reload come back
 * through kind 0.
 */
package dashboard

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import kotlinx.coroutines.launch
import app.util.exceptionHandler

internal class DashboardErrorHandler(
  private val model: DashboardViewModel,
  private val kind: Int,
) : (Any) -> Unit {

  override fun invoke(value: Any) {
    when (kind) {
      0 -> {
        val errorState = ErrorState(value as Throwable)
        model.mutableContentState.value = errorState
      }
      1 -> model.secondaryContentState.value = null
      // Reloads the content; failures are reported through kind 0
      else -> model.viewModelScope.launch(model.exceptionHandler(DashboardErrorHandler(model, 0))) {
        model.loadContent()
      }
    }
  }
}
