package ui.component

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDateTime
import androidx.compose.runtime.derivedStateOf

/**
 * State of an expandable sheet.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param positionalThreshold Threshold used to determine the target state while a drag is in progress.
 * @param velocityThreshold Velocity the end of a drag has to exceed to move to the next state.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 * @param isAllowedToConsumeScroll Whether the sheet may currently consume scroll events.
 */
@OptIn(ExperimentalFoundationApi::class)
class ExpandableSheetState(
	initialValue: SheetValue,
	internal val animationSpec: AnimationSpec<Float>,
	positionalThreshold: (Float) -> Float,
	velocityThreshold: () -> Float,
	confirmValueChange: (SheetValue) -> Boolean,
	internal val isAllowedToConsumeScroll: () -> Boolean,
) {

	/**
	 * The sheet's drag and animation state; every derived value below reads from it.
	 */
	internal val anchoredDraggableState = AnchoredDraggableState(
		initialValue = initialValue,
		positionalThreshold = positionalThreshold,
		velocityThreshold = velocityThreshold,
		snapAnimationSpec = animationSpec, decayAnimationSpec = exponentialDecay(),
		confirmValueChange = confirmValueChange
	)

	/**
	 * Whether an animation is currently in progress.
	 */
	val animatingState = derivedStateOf { anchoredDraggableState.isAnimationRunning }

	/** Whether the sheet is animating now (the sheets' and home screen's callers read this). */
	val isAnimating: Boolean
		get() = animatingState.value

	/**
	 * Visible means any value except Collapsed, so HalfExpanded counts as visible.
	 */
	private val visibleState = derivedStateOf {
		anchoredDraggableState.currentValue != SheetValue.Collapsed
	}

	/**
	 * The current state value of the sheet.
	 */
	val currentValue = derivedStateOf { anchoredDraggableState.currentValue }

	/**
	 * True only for Expanded; HalfExpanded is false.
	 */
	private val expandedState = derivedStateOf {
		anchoredDraggableState.currentValue == SheetValue.Expanded
	}

	/**
	 * Derived states recompute only when the value read inside them changes, so readers recompose
	 * only on real changes.
	 */
	internal val offsetValue: State<Float> = derivedStateOf { anchoredDraggableState.offset }

	private val progress: State<Float> = derivedStateOf { anchoredDraggableState.progress }

	/**
	 * Current progress of the sheet between its anchors.
	 */
	val currentProgress: Float
		get() = progress.value

	/**
	 * Current offset of the sheet.
	 */
	val offset: Float
		get() = offsetValue.value

	/**
	 * Whether the sheet is expanded.
	 */
	val isExpanded: Boolean
		get() = expandedState.value

	/**
	 * Whether the sheet is visible.
	 */
	val isVisible: Boolean
		get() = visibleState.value

	/**
	 * Expand the sheet.
	 */
	suspend fun expand() = anchoredDraggableState
		.animateTo(
			targetValue = when (anchoredDraggableState.anchors.hasAnchorFor(SheetValue.Expanded)) {
				// Used when the anchors include an Expanded position.
				true -> SheetValue.Expanded
				// With no Expanded anchor, expand falls back to half expansion, so animateTo never
				// targets a missing anchor.
				false -> SheetValue.HalfExpanded
			}
		)

	/**
	 * Half expand the sheet.
	 */
	suspend fun halfExpand() = anchoredDraggableState.animateTo(targetValue = SheetValue.HalfExpanded)

	/**
	 * Collapse the sheet.
	 */
	suspend fun collapse() = anchoredDraggableState.animateTo(targetValue = SheetValue.Collapsed)

	/** The time the sheet's content shows, as last handed to [update]. */
	var shownTime by mutableStateOf<LocalDateTime?>(null)
		private set

	/** The note shown under the content (the route detail's tariff information), as last handed to [update]. */
	var shownNote by mutableStateOf<Any?>(null)
		private set

	/** The section the content is opened at, as last handed to [update]. */
	var shownSection by mutableStateOf<Any?>(null)
		private set

	/** The index of the content's selected item (-1: none), the one its list scrolls to. */
	var selectedIndex: MutableIntState = mutableIntStateOf(-1)
		private set

	/**
	 * Keeps what the sheet's content shows after each composition: its [time], [note], [section]
	 * and the holder of its [selected] item's index.
	 */
	fun update(time: LocalDateTime?, note: Any?, section: Any?, selected: MutableIntState) {
		shownTime = time
		shownNote = note
		shownSection = section
		selectedIndex = selected
	}
}
