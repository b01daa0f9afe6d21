package summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.routeoptions.RouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** How an expandable route options section sums up its selected value in its collapsed header. */
enum class SummaryStyle {
    /** The labels of the chosen options, in the set's order. */
    Labels,

    /**
     * The transport types the search keeps to: none gives "all means of transport", one its own
     * label, more their count.
     */
    Transport;

    @Composable
    fun summary(selected: Set<*>): String {
        val options = selected.filterIsInstance<RouteOption>()
        return when (this) {
            Labels -> options.map { stringResource(it.labelRes) }.joinToString(", ")
            Transport -> when (options.size) {
                0 -> stringResource(R.string.route_options_category_journey_means_of_transport_all)
                1 -> stringResource(options.first().labelRes)
                else -> stringResource(R.string.route_options_category_journey_means_of_transport_multiple, options.size)
            }
        }
    }
}
