/*
 * Empty callback that takes a Dp value and discards it.
 */
package app.home.dashboard

import androidx.compose.ui.unit.Dp

internal object UnboxDpLambda : (Dp) -> Unit { override fun invoke(p1: Dp) {} }
