/*
 * With flag 0 it launches LoadFavoritesJob in the view model's scope; with any other flag it casts
 * its argument to Throwable and stores it in the view model as a SpecialFavoritesErrorState.
 */
package app.favorites2

import androidx.lifecycle.viewModelScope
import app.util.withBlock
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel
import kotlinx.coroutines.launch

class ViewModelActionLambda(private val viewModel: SetSpecialFavoritesViewModel, private val isLoad: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(isLoad) {
            // The context from withBlock receives a flag-1 instance of this class, which stores
            // its argument as the error state.
            0 -> viewModel.viewModelScope.launch(viewModel.withBlock(ViewModelActionLambda(viewModel = viewModel, isLoad = 1)), block = LoadFavoritesJob(viewModel))
            else -> viewModel.specialFavoritesState.value = SpecialFavoritesErrorState(value as Throwable)
        }
    }
}
