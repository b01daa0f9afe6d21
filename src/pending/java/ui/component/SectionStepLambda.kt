/*
 * Chooses how a route section is drawn from an integer variant.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

@Composable
private fun SectionStepLambda(
    modifier: Modifier,
    section: Section,
    variant: Int
) {
    // Variants 0 and 1 use BetweenSection; any other value, negatives included, falls to
    // VehicleSection.
    when (variant) {
        0, 1 -> BetweenSection(
            section = section,
            modifier = modifier
        )

        else -> VehicleSection(
            section = section,
            modifier = modifier
        )
    }
}
