package app.home.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.util.applyIfWithDefaults
import app.linecolor.DefaultConfigSingleton
import app.linecolor.FallbackConfigSingleton
import app.linecolor.MoinTheme
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlin.random.Random
import ui.component.AutoResizeText
import ui.component.ExpandableSheetState
import ui.component.HomeSearchButton

/**
 * The home sheet's top bar (the Kotlin form of its compiled content, HomeHeaderContent): the title,
 * or for the seasonal theme one of its logos, above the connection search button. As the header
 * collapses ([partialBottomCutoutFraction] from 1 to 0) the title fades out and the button loses
 * its side padding and round corners; the button is [sheetHeaderMinHeight] (dp) high at least.
 */
@Composable
internal fun FahrenTopBar(
    modifier: Modifier = Modifier,
    partialBottomCutoutFraction: Float,
    sheetHeaderMinHeight: Float,
    bottomSheetState: ExpandableSheetState,
    moinTheme: MoinTheme,
    onSearchConnectionClick: () -> Unit,
) {
    ConstraintLayout(modifier) {
        val (titleRef, searchRef) = createRefs()
        val titleModifier = Modifier
            .constrainAs(titleRef) {
                centerHorizontallyTo(parent)
                bottom.linkTo(searchRef.top)
            }
            .applyIfWithDefaults()
            .alpha(partialBottomCutoutFraction)
        when (moinTheme) {
            is DefaultConfigSingleton -> AutoResizeText(
                modifier = titleModifier,
                text = stringResource(R.string.home_title),
                color = HvvTheme.colors.title,
                style = HvvTheme.typographies.title,
            )
            is FallbackConfigSingleton -> {
                // One of the seasonal logos is picked at random and kept while the bar stays.
                val logo = remember {
                    when (Random.nextInt(3)) {
                        0 -> R.drawable.ic_moin_special_xmas_1
                        1 -> R.drawable.ic_moin_special_xmas_2
                        else -> R.drawable.ic_moin_special_xmas_3
                    }
                }
                Image(
                    painter = painterResource(logo),
                    contentDescription = stringResource(R.string.home_title),
                    modifier = titleModifier.padding(bottom = 16.dp),
                )
            }
            else -> {}
        }
        HomeSearchButton(
            modifier = Modifier
                .constrainAs(searchRef) {
                    centerHorizontallyTo(parent)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .applyIfWithDefaults(bottomSheetState.isExpanded)
                .padding(horizontal = 16.dp * partialBottomCutoutFraction),
            text = stringResource(R.string.home_search_hint),
            icon = painterResource(R.drawable.ic_search),
            minHeight = sheetHeaderMinHeight.dp,
            radiusScale = partialBottomCutoutFraction,
            onClick = onSearchConnectionClick,
        )
    }
}
