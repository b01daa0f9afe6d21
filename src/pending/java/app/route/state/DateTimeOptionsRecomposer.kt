/*
 * Passes the departure flag and its callback unchanged to DepartureArrivalSwitch.
 */
package app.route.state

import androidx.compose.runtime.Composable

@Composable
fun DateTimeOptionsRecomposer(
  departure: Boolean,
  departureCallback: (Boolean) -> Unit
) {
  DepartureArrivalSwitch(departure, departureCallback)
}
