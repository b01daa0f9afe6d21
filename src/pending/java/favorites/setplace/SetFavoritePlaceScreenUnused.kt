package favorites.setplace

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.alarm3.EditLocationArgument
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import app.places.FavoriteBase

// The entry check of another version of SetFavoritePlaceScreen, which nothing calls: the built
// screen runs the first commit's SetFavoritePlaceCoroutine when it enters composition. The code
// stands as the first commit's file held it.

/**
 * This validates the entry into the screen. When an error message applies, it shows a snackbar and
 * navigates back.
 */
private suspend fun validateParams(
    viewModel: SetFavoritePlaceViewModel,
    favorite: FavoriteBase?,
    onSetOtherSpecial: () -> Unit,
    onNavigationClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    val specialArgument = viewModel.specialArgument
    val errorMsgRes = when {
        // The OtherSpecialFavorite branches must stay above the general non-null check, which
        // would otherwise swallow them.
        favorite is OtherSpecialFavorite && favorite.key == FavoriteKey.OTHER_SPECIAL -> {
            return onSetOtherSpecial()
        }
        favorite is OtherSpecialFavorite && favorite.key == FavoriteKey.STUDY_HOME -> {
            return onSetOtherSpecial()
        }
        // Any non-null favorite returns here, so the error checks below only run when favorite is
        // null.
        favorite != null -> {
            viewModel.setFavoriteUnknown()
            return
        }
        // Past this branch, specialArgument is smart-cast to EditLocationArgument. The id checks
        // take priority in order: set, then home, then work.
        specialArgument !is EditLocationArgument -> null
        specialArgument.isSetId != null -> {
            R.string.generic_error
        }
        specialArgument.isHomeId != null -> {
            R.string.favorites_set_place_home_no_longer_special
        }
        specialArgument.isWorkId != null -> {
            R.string.favorites_set_place_work_no_longer_special
        }
        else -> null
    }

    if (errorMsgRes == null) return

    // showSnackbar suspends until the snackbar is dismissed or times out, so navigation back
    // happens only afterwards.
    viewModel.retry()

    snackbarHostState.showSnackbar(context.getString(errorMsgRes))

    onNavigationClick()
}
