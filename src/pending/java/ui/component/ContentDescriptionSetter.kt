/*
 * Semantics block that sets an IndividualRoute's accessibility content description to either its
 * formatted duration or its formatted length. The order of the constructor arguments alone picks
 * which.
 */
package ui.component

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.route.mode.IndividualRoute
import app.feature.support.formatDistance
import app.feature.support.formatDuration

internal class ContentDescriptionSetter : (SemanticsPropertyReceiver) -> Unit {
	// 0 describes the duration, any other value the length
	private val mode: Int
	private val context: Context
	private val item: IndividualRoute

	constructor(context: Context, item: IndividualRoute) {
		this.mode = 1
		this.context = context
		this.item = item
	}

	constructor(item: IndividualRoute, context: Context) {
		this.mode = 0
		this.context = context
		this.item = item
	}

	override fun invoke(receiver: SemanticsPropertyReceiver) {
		// Mode 0 comes only from the (item, context) constructor; the (context, item) constructor
		// sets 1, which gives the distance.
		when (mode) {
			0 -> receiver.contentDescription = formatDuration(item.duration, context, true)
			else -> receiver.contentDescription = formatDistance(item.lengthInMeter, context)
		}
	}
}
