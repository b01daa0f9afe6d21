package ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compose.util.applyIf
import app.route.detail.RouteOffsetModifiers
import app.route.compose.HvvTheme
import colors.ColorResolver
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    tabTitles: ImmutableList<String>,
    selectedIndex: Int,
    indicatorOffset: Float? = null,
    backgroundColor: Color = HvvTheme.colors.tabBackground,
    onTabSelected: (Int) -> Unit
) {
    val density = LocalDensity.current
    val previousTab = remember { mutableIntStateOf(selectedIndex) }

    val shiftPercentage = remember { Animatable(0f) }

    // Restarts whenever the selection changes, cancelling any shift animation still running.
    LaunchedEffect(selectedIndex) {
        IndicatorAnimationCoroutine(selectedIndex, shiftPercentage, previousTab)
    }

    // Without a pending switch or external offset the indicator rests at zero shift; an external
    // offset always takes priority over the animated shift, and only its magnitude is used.
    val relativeShift = if (previousTab.intValue == selectedIndex && indicatorOffset == null) {
        0f
    } else if (indicatorOffset != null) {
        abs(indicatorOffset)
    } else shiftPercentage.value

    // A single tab gets a zero-height indicator, animated so it shrinks rather than vanishes.
    val indicatorWidth = animateDpAsState(if (tabTitles.size > 1) 4.dp else 0.dp)

    // Three or more tabs scroll horizontally; fewer share the row's full width.
    if (tabTitles.size >= 3) {
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = HvvTheme.colors.tabContent,
            edgePadding = 0.dp,
            indicator = {
                TabIndicatorPlacer(
                    selectedIndex = selectedIndex,
                    indicatorOffset = indicatorOffset,
                    indicatorWidth = relativeShift,
                    offsetState = indicatorWidth,
                    widthState = previousTab,
                    mode = 0,
                )(it)
            },
            divider = { TabDivider() },
            tabs = {
                Tabs(tabTitles = tabTitles, selectedIndex = selectedIndex, onTabSelected = onTabSelected)
            }
        )
    } else {
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = HvvTheme.colors.tabContent,
            indicator = {
                TabIndicatorPlacer(
                    selectedIndex = selectedIndex,
                    indicatorOffset = indicatorOffset,
                    indicatorWidth = relativeShift,
                    offsetState = indicatorWidth,
                    widthState = previousTab,
                    mode = 1,
                )(it)
            },
            divider = { TabDivider() },
            tabs = {
                Tabs(tabTitles = tabTitles, selectedIndex = selectedIndex, onTabSelected = onTabSelected)
            }
        )
    }

    // Shift animation finished: remember the new tab and reset the shift
    if (relativeShift == 1f) {
        // Only once the shift has reached 1 does the selected tab become the new start point, so a
        // later selection animates from here.
        previousTab.intValue = selectedIndex
        // Keyed on Unit, this runs once per entry into this branch; the shift must drop below 1
        // before it can run again.
        LaunchedEffect(Unit) {
            ResetOffsetAction(shiftPercentage)
        }
    }
}

@Composable
fun TabDivider() = TabRowDefaults.Divider(thickness = 0.dp)

@Composable
fun TabIndicator(
    tabPositions: List<TabPosition>,
    height: Dp,
    selectedIndex: Int,
    index: Int,
    indicatorOffset: Float?,
    relativeOffset: Float
) {
    val width = tabPositions[index].width
    val left = tabPositions[index].left

    // With an external offset the indicator sits that many tab widths right of the tab's left
    // edge, e.g. 0.5 on a 100dp tab at 20dp gives 70dp; otherwise it starts one distance (index
    // minus selected) left and closes that gap as the shift rises to 1.
    val indicatorOffsetXDp = indicatorOffset?.let {
        width * it + left
    } ?: left - width * (index - selectedIndex) + width * relativeOffset * (index - selectedIndex)

    // Rebuilt only when the computed x position changes, so the offset lambda stays stable between
    // recompositions.
    val lambda = remember(indicatorOffsetXDp) { RouteOffsetModifiers(indicatorOffsetXDp.value, 8) as Density.() -> IntOffset }
    TabRowDefaults.Indicator(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(lambda)
            // Indicator stretches while moving, widest halfway between tabs
            .width(width * (-2f * (relativeOffset - 0.5f).pow(2) + 1.5f)),
        height = height
    )
}

@Composable
fun TabText(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean
) {
    val textColor = if (selected) ColorResolver.selected(HvvTheme.colors.tabText) else ColorResolver.unselected(HvvTheme.colors.tabText)

    val tabTextColorAnimated by animateColorAsState(targetValue = textColor)

    Text(
        text = text,
        modifier = modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 12.dp),
        color = tabTextColorAnimated,
        style = HvvTheme.typographies.headline2,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun Tabs(tabTitles: List<String>, selectedIndex: Int, values: PaddingValues = PaddingValues(0.dp), onTabSelected: (Int) -> Unit) {
    val density = LocalDensity.current
    var tabWidth by remember { mutableStateOf(0.dp) }

    tabTitles.forEachIndexed { index, title ->
        val selected = selectedIndex == index
        Tab(
            selected = selected,
            onClick = remember(index, selectedIndex, onTabSelected) {
                ValueChangeAction(index, selectedIndex, onTabSelected)
            },
            // Once a tab width has been measured, it is applied to the tab
            modifier = Modifier
                .applyIf(tabWidth > 0.dp, remember<Modifier.() -> Modifier> { { width(tabWidth) } })
                .onGloballyPositioned(remember(density) {
                    SizeMeasureCallback(density, mutableState = { tabWidth }) { tabWidth = it }
                }),
            // called here: the class's composable invoke isn't the Function3 that Tab calls
            content = { TabItemContent(
                    selectedIndex = selectedIndex,
                    index = index,
                    padding = values,
                    title = title
                )(this) }
        )
    }
}
