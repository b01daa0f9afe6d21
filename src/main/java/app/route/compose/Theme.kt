/*
 * Gathers the values the app theme hands to composables and builds its colours, opacities, shapes
 * and text styles. The getters on HvvTheme read composition locals, so each returns what the
 * nearest provider set and works only during composition; the HvvSpacing values are plain
 * constants readable anywhere. hvvColors picks one of two palettes by isDark, and hvvOpacities
 * picks one of three rows, checking isAmoled before isDark. HvvColors keeps fifteen base colours
 * and derives every role name from them through getters, so changing a base colour moves every
 * role that reads it. The AppTypography extension getters give Material-style styles the headline,
 * copy and caption names that the HvvTypographies factory uses as defaults.
 */
package app.route.compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.colors.AppTypography
import app.ui.colors.ColorPalette

/*
 * The app theme's values as the screens read them: HvvTheme.colors, .typographies, .shapes and
 * .opacities come from the locals that the HvvTheme composable provides. The tree's data classes
 * AppTypographies, AppShapes and AppOpacities are the theme's typographies, shapes and opacities;
 * the screens also name them HvvTypographies, HvvShapes and HvvOpacities, and the theme AppTheme.
 */
typealias HvvTypographies = AppTypographies
/**
 * These are aliases, not new types, so a value of either name passes where the other is expected
 * with no conversion.
 */
typealias HvvShapes = AppShapes
typealias HvvOpacities = AppOpacities
/**
 * AppTheme names the HvvTheme object below. A call written as HvvTheme(isDark = ..., content =
 * ...), as in ProvideTheme, goes to a composable function of the same name in this package,
 * because this object declares no invoke.
 */
typealias AppTheme = HvvTheme
typealias AppColors = HvvColors

object HvvTheme {
    val colors: HvvColors @Composable @ReadOnlyComposable get() = LocalColors.current
    /**
     * styles is the same value as colors.
     */
    val styles: HvvColors @Composable @ReadOnlyComposable get() = LocalColors.current
    val typographies: HvvTypographies @Composable @ReadOnlyComposable get() = LocalTypography.current
    val typography: HvvTypographies @Composable @ReadOnlyComposable get() = LocalTypography.current
    /**
     * typographies, typography and typographySet all return the same LocalTypography value.
     */
    val typographySet: HvvTypographies @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shapes: HvvShapes @Composable @ReadOnlyComposable get() = LocalShapes.current
    val opacities: HvvOpacities @Composable @ReadOnlyComposable get() = LocalOpacities.current
    /**
     * alpha is the same value as opacities.
     */
    val alpha: HvvOpacities @Composable @ReadOnlyComposable get() = LocalOpacities.current
    /**
     * This getter is not composable because it returns the HvvSpacing object itself rather than a
     * local's value; offsetSizes is its synonym.
     */
    val espaces: HvvSpacing get() = HvvSpacing
    val offsetSizes: HvvSpacing get() = HvvSpacing
    val isInDarkMode: Boolean @Composable @ReadOnlyComposable get() = LocalDarkTheme.current
    /**
     * Reads LocalAmoled, the flag that hvvColors and hvvOpacities take as isAmoled.
     */
    val isHighContrastMode: Boolean @Composable @ReadOnlyComposable get() = LocalAmoled.current
    /**
     * The package qualifier is required. Unqualified, LocalColors inside this object names this
     * same property, so the getter would call itself without end. The same holds for the lines
     * below.
     */
    val LocalColors get() = app.route.compose.LocalColors
    val LocalTypography get() = app.route.compose.LocalTypography
    /**
     * A second name for LocalTypography.
     */
    val LocalTypographies get() = app.route.compose.LocalTypography
    val LocalShapes get() = app.route.compose.LocalShapes
    val LocalOpacities get() = app.route.compose.LocalOpacities
    val LocalDarkTheme get() = app.route.compose.LocalDarkTheme
    val LocalAmoled get() = app.route.compose.LocalAmoled

    /** The theme in the given mode, dark or light, around [content]. */
    @Composable
    fun ProvideTheme(dark: Boolean, content: @Composable () -> Unit) =
        app.route.compose.HvvTheme(isDark = dark, content = content)
}

/** Paddings between the parts of a row or card. */
object HvvSpacing {
    val xxs: Dp = 2.dp
    val xs: Dp = 4.dp
    val s: Dp = 8.dp
    /**
     * sm repeats the 8.dp of s. They are separate values, so changing one does not change the
     * other.
     */
    val sm: Dp = 8.dp
    val m: Dp = 16.dp
    val l: Dp = 24.dp
}

/**
 * The theme's colours. A few base colours make each of the light, dark and high-contrast schemes;
 * the many names the screens use are the roles these base colours play.
 */
class HvvColors(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val foreground: Color,
    val textSecondary: Color,
    val divider: Color,
    val headerBackground: Color,
    val onHeaderBackground: Color,
    val warning: Color,
    val error: Color,
    val success: Color,
    val realtime: Color,
    val highlight: Color,
) {
    // text on the screen's and the cards' backgrounds
    val text get() = foreground; val textPrimary get() = foreground; val textColor get() = foreground
    /**
     * Each of these getters returns foreground. Giving a role its own colour means changing its
     * getter, not the constructor.
     */
    val primaryText get() = foreground; val bodyText get() = foreground; val titleText get() = foreground
    val content get() = foreground; val onBackground get() = foreground; val onSurface get() = foreground
    val inputText get() = foreground; val pickerText get() = foreground; val tabText get() = foreground
    val icon get() = foreground; val iconTint get() = foreground; val tint get() = foreground
    val navigationIcon get() = foreground; val stop get() = foreground; val categoryHeadline get() = foreground
    val sectionHeaderText get() = foreground; val priceText get() = foreground; val message get() = foreground
    val rippleColor get() = foreground; val ripple get() = foreground; val title get() = foreground
    /**
     * snackbarText alone in this group returns onPrimary instead of foreground.
     */
    val snackbarText get() = onPrimary; val labelText get() = foreground
    // secondary and inactive text and icons
    val secondaryText get() = textSecondary; val secondaryContent get() = textSecondary
    val inputHint get() = textSecondary; val hint get() = textSecondary; val subline get() = textSecondary
    val unselectedForeground get() = textSecondary; val indicatorInactive get() = textSecondary
    val iconCollapsed get() = textSecondary; val placeholderEnabled get() = textSecondary
    /**
     * These three disabled or inactive roles return divider rather than textSecondary, so they are
     * fainter than the other inactive roles here.
     */
    val placeholderDisabled get() = divider; val sliderInactive get() = divider; val sliderDisabled get() = divider
    val alarmOff get() = textSecondary; val bookmarkedConnectionUnavailable get() = textSecondary
    val dragHandle get() = textSecondary; val scrollbar get() = textSecondary; val tabContent get() = textSecondary
    // the brand colour on controls that are on, selected or active
    val secondary get() = accent; val indicatorActive get() = primary; val indicator get() = primary
    val switchChecked get() = primary; val sliderActive get() = primary; val sliderThumb get() = primary
    val progressIndicator get() = primary; val loadingIndicator get() = primary; val marker get() = accent
    val mapAccent get() = accent; val alarmOn get() = primary; val iconExpanded get() = primary
    val pickerHighlight get() = primary; val favoriteAddIcon get() = primary; val tooltipButton get() = onPrimary
    val badge get() = accent; val onBadge get() = onPrimary; val fabBackground get() = primary; val dot get() = accent
    /**
     * badgeBackground and labelBackground are divider, not a brand colour. A badge itself takes
     * accent.
     */
    val badgeBackground get() = divider; val link get() = primary; val labelBackground get() = divider
    val priceIndication get() = accent; val selectedBackground get() = primary; val selectedForeground get() = onPrimary
    val onTooltip get() = onPrimary; val iconInverted get() = onPrimary; val tooltipBackground get() = primary
    val tooltipBorder get() = primary; val bubble get() = accent; val reload get() = primary
    // backgrounds of screens, sheets, cards and inputs
    val screenBackground get() = background; val loadingBackground get() = background
    /**
     * The status bar takes headerBackground, not background, so it matches the coloured toolbar.
     */
    val statusBarBackground get() = headerBackground; val skeletonHighlight get() = background
    val sheetBackground get() = surface; val cardBackground get() = surface
    val card get() = surface; val itemBackground get() = surface; val inputBackground get() = surface
    val tabBackground get() = surface; val unselectedBackground get() = surface; val scrolledBackground get() = surface
    /**
     * Dragged items, the timetable header and prices stand out from the surface by using divider.
     */
    val draggedItemBackground get() = divider; val timetableHeader get() = divider; val priceBackground get() = divider
    val overlayBackground get() = surface; val skeletonBase get() = divider; val outline get() = divider
    val borderColor get() = divider
    val sliderTick get() = divider; val highlightedCardBackground get() = highlight
    /**
     * fadingEdgeEnd keeps background's RGB at zero alpha. A gradient between the two edges
     * therefore changes only alpha, instead of passing through the black of Color.Transparent.
     */
    val fadingEdgeStart get() = background; val fadingEdgeEnd get() = background.copy(alpha = 0f)
    // the coloured header and toolbar
    val toolbarBackground get() = headerBackground; val primaryVariant get() = headerBackground
    // the search headers hold a field without a background of its own: a surface with the brand colour's title
    val stationSearchHeaderBackground get() = surface; val lantaTroHeaderBackground get() = surface
    val ticketGradientStart get() = headerBackground; val gradientStart get() = headerBackground; val ticketBackground get() = headerBackground
    val ticketGradientEnd get() = primary; val gradientEnd get() = primary
    /**
     * Example: in the light scheme this is the Navy header colour over the White surface. In the
     * dark scheme it is the OffWhite foreground over the Olive surface, since the dark header
     * colour would be hard to read there.
     */
    val stationSearchHeaderContent get() = if (isDark) foreground else headerBackground
    val lantaTroHeaderContent get() = stationSearchHeaderContent
    /**
     * Text on tickets, toolbars and headers uses onHeaderBackground, which pairs with the header
     * and ticket gradient colours.
     */
    val onTicket get() = onHeaderBackground; val ticketText get() = onHeaderBackground; val toolbarTitle get() = onHeaderBackground
    val errorContent get() = error; val warningContent get() = warning; val warningIcon get() = warning
    val cardText get() = foreground; val cardContent get() = foreground; val favoriteCardContent get() = foreground; val favoriteCardBackground get() = surface; val favoriteAddBackground get() = surface
    // the route detail's platform-change banner: a card ringed in the warning colour
    val bannerBackground get() = surface; val bannerBorder get() = warning; val bannerContent get() = foreground
    /**
     * textInverse is onHeaderBackground, not onPrimary, so it suits header backgrounds.
     */
    val headerContent get() = onHeaderBackground; val textInverse get() = onHeaderBackground
    val tooltipContent get() = onPrimary; val textOnButton get() = onPrimary
    val actionText get() = primary; val selectionBorder get() = primary
    val placeholder get() = divider; val onboardingBackground get() = background
    val contentColor get() = foreground; val indicatorText get() = onPrimary; val textLink get() = primary
    val overlayContent get() = foreground; val announcementBackground get() = highlight
    val readIndicator get() = divider; val reachableColor get() = foreground; val requirementBorder get() = warning
    // scrims over content while it loads or a sheet or dialog is open; the text of a dialog's panel, which has the header colour
    val scrim get() = Color.Black.copy(alpha = 0.32f); val loadingScrimVisible get() = scrim
    /**
     * Animating between loadingScrimVisible and loadingScrimHidden fades only alpha, because both
     * are black.
     */
    val loadingScrimHidden get() = Color.Transparent; val dialogBackground get() = scrim
    /**
     * dialogContent is onHeaderBackground, while dialogBackground is the scrim.
     */
    val dialogContent get() = onHeaderBackground

    /**
     * This is built once when the object is constructed, not on each read. It stays consistent
     * only because every colour it reads is a val. isLight is the inverse of isDark, and both
     * secondary slots take accent.
     */
    val materialColors = Colors(
        primary = primary, primaryVariant = headerBackground, secondary = accent, secondaryVariant = accent,
        background = background, surface = surface, error = error, onPrimary = onPrimary, onSecondary = onPrimary,
        onBackground = foreground, onSurface = foreground, onError = onPrimary, isLight = !isDark,
    )

    val buttonColors: ButtonColors @Composable get() = ButtonDefaults.buttonColors(
        backgroundColor = primary, contentColor = onPrimary,
        disabledBackgroundColor = divider, disabledContentColor = textSecondary,
    )
    /**
     * These three share the filled style, so changing buttonColors changes them all.
     */
    val primaryButtonColors: ButtonColors @Composable get() = buttonColors
    val floatingButtonColors: ButtonColors @Composable get() = buttonColors
    val floatingActionButtonColors: ButtonColors @Composable get() = buttonColors
    /**
     * An outlined style that paints surface with primary content. Its disabled background falls
     * back to the library's default.
     */
    val secondaryButtonColors: ButtonColors @Composable get() = ButtonDefaults.outlinedButtonColors(
        backgroundColor = surface, contentColor = primary, disabledContentColor = textSecondary,
    )
    val textButtonColors: ButtonColors @Composable get() = ButtonDefaults.textButtonColors(
        contentColor = primary, disabledContentColor = textSecondary,
    )
    /**
     * textButton is the same value as textButtonColors.
     */
    val textButton: ButtonColors @Composable get() = textButtonColors
}

/** The colours of the light or dark scheme; high contrast (AMOLED setting) sharpens the light one. */
fun hvvColors(isDark: Boolean, isAmoled: Boolean): HvvColors = when {
    // The dark branch ignores isAmoled, so hvvColors(true, true) and hvvColors(true, false) hold
    // the same colours. In the light branch, isAmoled changes only foreground, textSecondary and
    // divider.
    isDark -> HvvColors(
        isDark = true, primary = Color(ColorPalette.Lavender.toULong()), onPrimary = Color(ColorPalette.Black.toULong()),
        accent = Color(ColorPalette.Pink.toULong()), background = Color(ColorPalette.DarkGreen.toULong()),
        surface = Color(ColorPalette.Olive.toULong()), foreground = Color(ColorPalette.OffWhite.toULong()),
        textSecondary = Color(ColorPalette.Taupe.toULong()), divider = Color(ColorPalette.Ash.toULong()),
        headerBackground = Color(ColorPalette.SlateGrey.toULong()), onHeaderBackground = Color(ColorPalette.OffWhite.toULong()),
        warning = Color(ColorPalette.Apricot.toULong()), error = Color(ColorPalette.Cream.toULong()),
        success = Color(ColorPalette.LightGreen.toULong()), realtime = Color(ColorPalette.LightGreen.toULong()),
        highlight = Color(ColorPalette.Charcoal.toULong()),
    )
    else -> HvvColors(
        isDark = false, primary = Color(ColorPalette.DeepGreen.toULong()), onPrimary = Color(ColorPalette.White.toULong()),
        accent = Color(ColorPalette.Rose.toULong()), background = Color(ColorPalette.OffWhite.toULong()),
        surface = Color(ColorPalette.White.toULong()),
        foreground = Color((if (isAmoled) ColorPalette.Black else ColorPalette.DarkGrey).toULong()),
        textSecondary = Color((if (isAmoled) ColorPalette.Indigo else ColorPalette.Grey).toULong()),
        divider = Color((if (isAmoled) ColorPalette.Taupe else ColorPalette.Seashell).toULong()),
        headerBackground = Color(ColorPalette.Navy.toULong()), onHeaderBackground = Color(ColorPalette.White.toULong()),
        warning = Color(ColorPalette.Blush.toULong()), error = Color(ColorPalette.Steel.toULong()),
        success = Color(ColorPalette.Green.toULong()), realtime = Color(ColorPalette.Green.toULong()),
        highlight = Color(ColorPalette.Silver.toULong()),
    )
}

/** Emphasis levels; high contrast keeps secondary content nearly opaque. */
fun hvvOpacities(isDark: Boolean, isAmoled: Boolean): HvvOpacities = when {
    // isAmoled is tested first, so a dark high-contrast theme gets this row too. Example:
    // hvvOpacities(isDark = true, isAmoled = true) starts at 1f rather than 0.87f.
    isAmoled -> AppOpacities(1f, 0.87f, 0.74f, 0.6f, 0.5f, 0.38f, 0.24f, 0.5f, 0.24f)
    // Dark and light differ only in the fifth to seventh values: 0.3, 0.2 and 0.1 against 0.24,
    // 0.16 and 0.08.
    isDark -> AppOpacities(0.87f, 0.6f, 0.5f, 0.38f, 0.3f, 0.2f, 0.1f, 0.38f, 0.12f)
    else -> AppOpacities(0.87f, 0.6f, 0.5f, 0.38f, 0.24f, 0.16f, 0.08f, 0.38f, 0.12f)
}

/**
 * Fixed light, non-high-contrast values that need no composition locals.
 */
fun lightColorScheme(): HvvColors = hvvColors(isDark = false, isAmoled = false)

fun defaultOpacities(): HvvOpacities = hvvOpacities(isDark = false, isAmoled = false)

/**
 * This function and defaultHvvShapes both return ShapeDefaults.shapes.
 */
fun defaultShapes(): HvvShapes = ShapeDefaults.shapes

val defaultHvvShapes: HvvShapes get() = ShapeDefaults.shapes


/** The theme's text styles, by default at the sizes the design gives them, before any font-scale capping. */
fun HvvTypographies(
    // first, so that this differs from AppTypographies' constructor, whose styles come first
    materialTypography: Typography = Typography(button = AppTypography.button),
    headline1: TextStyle = AppTypography.headline1, headline2: TextStyle = AppTypography.headline2,
    headline3: TextStyle = AppTypography.headline3, headline4: TextStyle = AppTypography.headline4,
    copy1: TextStyle = AppTypography.copy1, copy2: TextStyle = AppTypography.copy2, copy3: TextStyle = AppTypography.copy3,
    copy4: TextStyle = AppTypography.copy4, copy5: TextStyle = AppTypography.copy5,
    caption1: TextStyle = AppTypography.caption1, caption2: TextStyle = AppTypography.caption2,
    caption3: TextStyle = AppTypography.caption3, caption4: TextStyle = AppTypography.caption4,
    caption5: TextStyle = AppTypography.caption5, subline1: TextStyle = AppTypography.subline1,
    subline2: TextStyle = AppTypography.subline2, subline3: TextStyle = AppTypography.subline3,
    overline1: TextStyle = AppTypography.overline1, overline2: TextStyle = AppTypography.overline2,
    button: TextStyle = AppTypography.button, info: TextStyle = AppTypography.info,
): HvvTypographies = AppTypographies(
    headline1, headline2, headline3, headline4, copy1, copy2, copy3, copy4, copy5, caption1, caption2, caption3,
    caption4, caption5, subline1, subline2, subline3, overline1, overline2, button, info, materialTypography,
)

// AppTypography's styles under the names createTypography and the theme give them.
val AppTypography.headline1 get() = displayMedium
val AppTypography.headline2 get() = displaySmall
val AppTypography.headline3 get() = headlineLarge
val AppTypography.headline4 get() = titleBoldMedium
val AppTypography.copy1 get() = bodyLarge
val AppTypography.copy2 get() = bodyMedium
val AppTypography.copy3 get() = bodySmall
val AppTypography.copy4 get() = bodySmallRegular
/**
 * copy5 and caption3 are the same labelSmall style.
 */
val AppTypography.copy5 get() = labelSmall
val AppTypography.caption1 get() = labelLarge
val AppTypography.caption2 get() = labelMedium
val AppTypography.caption3 get() = labelSmall
val AppTypography.caption4 get() = labelSmallBold
/**
 * caption5 repeats copy4's bodySmallRegular.
 */
val AppTypography.caption5 get() = bodySmallRegular
val AppTypography.subline1 get() = titleMedium
val AppTypography.subline2 get() = titleSmall
val AppTypography.subline3 get() = titleMediumMedium
val AppTypography.overline1 get() = labelLargeBlack
/**
 * overline2 repeats caption4's labelSmallBold.
 */
val AppTypography.overline2 get() = labelSmallBold
/**
 * button is labelLarge, the same style as caption1. It also sets the button style of the
 * HvvTypographies factory's default materialTypography.
 */
val AppTypography.button get() = labelLarge
/**
 * info repeats caption2's labelMedium.
 */
val AppTypography.info get() = labelMedium

/** The caption in bold, for a highlighted caption such as the calendar's marked weekday. */
val HvvTypographies.captionBold: TextStyle get() = caption.copy(fontWeight = FontWeight.Bold)
