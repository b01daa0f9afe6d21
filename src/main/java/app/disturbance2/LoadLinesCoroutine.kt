/*
 * Loads lines for the configured suggestions once, caches them in the view model's lineList and
 * publishes the cached list as LinesSuccess.
 */
package app.disturbance2

import app.helpers.awaitLine
import app.linecolor.ConfigProviders
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel

suspend fun loadLinesCoroutine(model: LantaTroLineSelectionViewModel) {
    if (model.lineList == null) {
        val lineRepository = model.lineRepository
        // The config must be a ConfigProviders and each suggestion a String, or the casts throw.
        val values = (model.config as ConfigProviders).suggestionConfig.suggestions
        // Load the line for each configured value, skipping values without a line
        val lines = values.mapNotNull { lineNumber ->
            lineRepository.awaitLine(lineNumber as String)
        }
        model.lineList = lines
    }
    model.linesState.value = LinesSuccess(model.lineList ?: emptyList<Any>())
}
