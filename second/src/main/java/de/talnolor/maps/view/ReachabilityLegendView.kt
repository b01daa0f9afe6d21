/*
 * Shows a reachability legend: a header, a row of five coloured minute ranges between prefix and
 * suffix texts, a divider and a loading spinner. Property initialisers and init blocks run in
 * declaration order, so the layout is inflated first, then the child views are looked up, then the
 * legend is built. setMaxDuration rebuilds the row for a new upper bound, and setLoading swaps the
 * spinner for the header and row. onMeasure sums the natural heights of divider, row and header
 * and gives the LinearLayout that total as an exact height.
 */
package de.talnolor.maps.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.TextViewCompat
import app.core.utils.setVisible
import com.google.android.flexbox.FlexboxLayout
import de.talnolor.common.R
import kotlin.math.max
import kotlin.math.min

internal class ReachabilityLegendView(
	context: Context,
	attrs: AttributeSet?
) : LinearLayout(context, attrs) {

	/**
	 * Returns the height a child needs, vertical margins included, and 0 for a null child. Width
	 * is the parent's size minus the start and end margins, in the parent's mode, and height is
	 * UNSPECIFIED so the child reports its natural height. For example, a 400 px parent and 16 px
	 * margins on each side measure the child at 368 px.
	 */
	fun measureChildHeight(child: View?, parentMeasureWidth: Int): Int =
		if (child == null) {
			0
		} else {
			val parentWidth = View.MeasureSpec.getSize(parentMeasureWidth)
				.minus(child.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0 })
				.minus(child.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(it) else 0 })
			val parentMode = View.MeasureSpec.getMode(parentMeasureWidth)

			child.measure(
				View.MeasureSpec.makeMeasureSpec(parentWidth, parentMode),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			)
			child.measuredHeight +
					((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
					((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
		}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The loading spinner is not included, so showing it does not add to the desired height.
		val desiredContainerHeight = measureChildHeight(divider, widthMeasureSpec) +
				measureChildHeight(contentLayout, widthMeasureSpec) +
				measureChildHeight(legendHeader, widthMeasureSpec)

		// At least minimumHeight, at most the size the parent offers. With no height limit the
		// desired height is used as is.
		val layoutHeightSpec =
			if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) max(minimumHeight, desiredContainerHeight)
			else min(View.MeasureSpec.getSize(heightMeasureSpec), max(minimumHeight, desiredContainerHeight))

		// An EXACTLY spec makes LinearLayout take this height instead of its own.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(layoutHeightSpec, View.MeasureSpec.EXACTLY))
	}

	/**
	 * One colour per cell, indexed by cell position, so it needs at least cellCount entries.
	 */
	private val cellColors = intArrayOf(
		Color.parseColor("#FF8BFD8C"),
		Color.parseColor("#FF8DFBFB"),
		Color.parseColor("#FFFDFE8F"),
		Color.parseColor("#FFFCCE87"),
		Color.parseColor("#FFFB9F8F"),
	)

	private val cellRadius = resources.getDimension(R.dimen.haf_reachability_cell_radius)

	/**
	 * GradientDrawable reads x/y pairs for top-left, top-right, bottom-right and bottom-left. The
	 * first cell rounds its left corners and the last its right ones, while middle cells stay
	 * square, so the row reads as one bar with rounded ends.
	 */
	private val firstCellCornerRadii = floatArrayOf(
		cellRadius, cellRadius, 0f, 0f, 0f, 0f, cellRadius, cellRadius
	)

	private val lastCellCornerRadii = floatArrayOf(
		0f, 0f, cellRadius, cellRadius, cellRadius, cellRadius, 0f, 0f
	)

	/**
	 * Upper bound in minutes shown by the last cell.
	 */
	private var maxDuration = 20
	private val cellCount = 5

	init {
		LayoutInflater.from(context).inflate(de.talnolor.android.R.layout.haf_view_reachability_legend, this, true)
		orientation = VERTICAL
	}

	private val loadingProgress =
		findViewById<ProgressBar>(R.id.progress_map_reachability_loading)

	private val legendHeader =
		findViewById<TextView>(R.id.text_map_reachability_legend_header)
	private val contentLayout =
		findViewById<FlexboxLayout>(R.id.text_map_reachability_legend_content)

	private val divider =
		findViewById<View>(de.talnolor.android.R.id.divider)

	/**
	 * Must stay below the view lookups, or contentLayout would not yet be assigned when the legend
	 * is built.
	 */
	init {
		populateLegend()
	}

	fun setLoading(isLoading: Boolean) {
		loadingProgress.setVisible(isLoading)

		// The divider is not touched and stays visible while loading.
		legendHeader.setVisible(!isLoading)
		contentLayout.setVisible(!isLoading)
	}

	fun setMaxDuration(duration: Int) {
		maxDuration = duration
		populateLegend()
	}

	private fun populateLegend() {
		// Clears the previous prefix, cells and suffix so repeated calls do not stack copies.
		contentLayout?.removeAllViews()

		if (contentLayout != null) {
			contentLayout.addView(
				TextView(context).apply {
					setText(R.string.haf_map_reachable_minutes_prefix)

					val defaultTextViewParams = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					)

					layoutParams = defaultTextViewParams.apply {
						marginEnd = resources.getDimension(de.talnolor.style.R.dimen.haf_tiny).toInt()
					}

					TextViewCompat.setTextAppearance(
						/* textView = */ this,
						/* resId = */ de.talnolor.android.R.style.HaCon_Text_Flyout_Reachability_SubText
					)
				}
			)
		}

		for (i in 0 until cellCount) {
			// Inflating against contentLayout without attaching gives the cell matching layout
			// params, yet leaves the code free to add it directly or inside the wrapper row.
			val cellView = LayoutInflater.from(context).inflate(
				/* resource = */ de.talnolor.android.R.layout.haf_view_reachability_legend_cell,
				/* root = */ contentLayout,
				/* attachToRoot = */ false
			) as TextView
			// Integer division: with maxDuration 20 each cell covers 4 minutes (0-4 ... 16-20).
			// Other values round each bound down, and the last cell always ends at maxDuration.
			val cellMinValue = i * maxDuration / cellCount
			val cellMaxValue = (i + 1) * maxDuration / cellCount
			cellView.text = context.getString(
				R.string.haf_reachability_cell_text_placeholder,
				cellMinValue,
				cellMaxValue
			)

			// Each cell gets its own drawable because colour and corners differ per cell.
			val bg = GradientDrawable()
			if (i == 0) {
				bg.cornerRadii = firstCellCornerRadii
			} else if (i == cellCount - 1) {
				bg.cornerRadii = lastCellCornerRadii
			}

			bg.setColor(cellColors[i])

			cellView.background = bg

			// The last cell and the suffix share a horizontal wrapper, which is a single flex
			// item, so wrapping cannot split them onto separate lines.
			if (i == cellCount - 1) {
				contentLayout?.let { contentLayout ->
					contentLayout.addView(LinearLayout(context).apply {
						orientation = HORIZONTAL

						addView(cellView)

						addView(TextView(context).apply {
							setText(R.string.haf_map_reachable_minutes_suffix)

							val defaultTextViewParams = LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT
							)

							layoutParams = defaultTextViewParams.apply {
								// Mirrors the prefix's end margin on the other side.
								marginStart = resources.getDimension(de.talnolor.style.R.dimen.haf_tiny).toInt()
							}

							TextViewCompat.setTextAppearance(
								/* textView = */ this,
								/* resId = */ de.talnolor.android.R.style.HaCon_Text_Flyout_Reachability_SubText
							)
						})
					})
				}
			} else {
				contentLayout?.addView(cellView)
			}
		}
	}
}
