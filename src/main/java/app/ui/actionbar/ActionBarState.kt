/*
 * Holds the action bar's visibility, two click actions and their texts and labels, with each
 * visible value kept as Compose state so readers recompose on change. Callers set everything at
 * once through update, and the list saver lets the state survive recreation.
 */
package app.ui.actionbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class ActionBarState() {
	companion object {
		/**
		 * Restore reads by index, so the save list order must stay visible, primary text, primary
		 * label, secondary text, secondary label; the two actions are not saved and come back as
		 * the `{ false }` defaults.
		 */
		val saver = listSaver<ActionBarState, Any>(
			save = { listOf(it.visible.value, it.primaryActionText.value, it.primaryActionLabel.value, it.secondaryActionText.value, it.secondaryActionLabel.value) },
			restore = {
				ActionBarState().apply {
					visible.value = it[0] as Boolean
					primaryActionText.value = it[1] as String
					primaryActionLabel.value = it[2] as String
					secondaryActionText.value = it[3] as String
					secondaryActionLabel.value = it[4] as String
				}
			}
		)
	}

	var visible: MutableState<Boolean> = mutableStateOf(true)
		private set
	/**
	 * The actions answer whether they handled the click (ConditionalInvoker runs its own action
	 * otherwise); the defaults handle nothing.
	 */
	var primaryAction: () -> Boolean = { false }
		private set
	var primaryActionText: MutableState<String> = mutableStateOf("")
		private set
	var primaryActionLabel: MutableState<String> = mutableStateOf("")
		private set
	var secondaryAction: () -> Boolean = { false }
		private set
	var secondaryActionText: MutableState<String> = mutableStateOf("")
		private set
	var secondaryActionLabel: MutableState<String> = mutableStateOf("")
		private set

	/**
	 * Every omitted argument resets its field rather than keeping the old value:
	 * update(primaryActionText = "Save") leaves the bar visible, sets label "Save", clears the
	 * secondary text and label to "" and gives the secondary action `{ false }`.
	 */
	fun update(
		visible: Boolean = true,
		primaryAction: () -> Boolean = { false },
		primaryActionText: String,
		primaryActionLabel: String = primaryActionText,
		secondaryAction: () -> Boolean = { false },
		secondaryActionText: String = "",
		secondaryActionLabel: String = secondaryActionText,
	) {
		this.visible.value = visible

		this.primaryAction = primaryAction
		this.primaryActionText.value = primaryActionText
		this.primaryActionLabel.value = primaryActionLabel

		this.secondaryAction = secondaryAction
		this.secondaryActionText.value = secondaryActionText
		this.secondaryActionLabel.value = secondaryActionLabel
	}
}
