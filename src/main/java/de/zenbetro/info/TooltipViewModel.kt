/*
 * Wraps a TooltipRepository in a ViewModel, exposing it as a public property.
 */
package de.zenbetro.info

import androidx.lifecycle.ViewModel
import app.tooltip2.TooltipRepository

class TooltipViewModel(
    val tooltipRepository: TooltipRepository,
) : ViewModel()
