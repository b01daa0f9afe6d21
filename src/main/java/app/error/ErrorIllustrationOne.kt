package app.error

import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.parcelize.Parcelize

/**
 * The error shown without an internet connection: its message and a retry action; from Android Q
 * on the error view adds a link to the connection settings panel.
 */
@Parcelize
object ErrorIllustrationOne : ErrorState(
    R.drawable.ic_error_general, null, R.string.error_loading_data_no_internet, R.string.common_try_again, R.drawable.ic_reload, 2,
)
