/*
 * Handles a long press on a line by playing long-press haptic feedback, toggling the line in the
 * view model with the given flag, and then recording a LineSelectClick event with the same line
 * and flag.
 */
package station.detail

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.ui.event.LineSelectClick
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import app.parcel.Line

private class LineLongPressHandler(
	private val haptics: HapticFeedback,
	private val viewModel: StationDetailViewModel,
	private val analytics: AnalyticsViewModel
) {
	operator fun invoke(line: Line, value: Boolean) {
		haptics.performHapticFeedback(HapticFeedbackType.LongPress)
		viewModel.toggleLine(line, value)
		analytics.trackEvent(LineSelectClick(line, value))
	}
}
