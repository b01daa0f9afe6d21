/*
 * Derives one value from a single state, with id choosing the derivation, and returns it untyped.
 */
package lantatro.stationselection

import androidx.compose.runtime.State
import app.favorites2.SpecialFavoritesSuccessState

internal class SelectionStateLambda(private val id: Int, private val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // The range starts at zero and ends one below the count. A count of 5 gives 0f..4f.
        0 -> 0f..(countFromState(state) - 1).toFloat()
        // Null when the state is not a success state or no favorite lacks a coordinate.
        1 -> (state.value as? SpecialFavoritesSuccessState)?.specialFavorites?.firstOrNull { it.lacksCoordinate() }?.favoriteType
        2 -> (state.value as Number).toInt()
        3 -> state.value as Boolean
        else -> !(state.value as Boolean)
    }
}
