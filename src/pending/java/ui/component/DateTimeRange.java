/*
 * Composables that turn an optional from/to pair of OffsetDateTime values into text. DateTimeRange
 * resolves its defaults and checks whether both ends share a UTC date. If they do, SingleDay draws
 * a column with the long date, marked as today when asked, above a time line. Otherwise
 * MultipleDays joins a formatted from and to with a range string resource. isFullDayRange, used by
 * both, decides from the clock fields whether times are shown. Each composable registers a scope
 * update with its arguments so it can be restarted on recomposition.
 */
package ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import colors.ColorResolver;
import app.common.util.ComposeUtilKt;
import app.compose.util.DateTimeFormatting;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.ComposeHelpers;
import restart.ComposableRestartLambda;
import app.util.SupportKt;
import app.route.compose.HvvColors;
import app.route.compose.HvvTheme;
import app.route.compose.HvvTypographies;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.FormatStyle;

public abstract class DateTimeRange {
    public static final void DateTimeRange(int changed, int defaultMask, Composer composer, Modifier modifier, TextStyle textStyle, OffsetDateTime from, OffsetDateTime to, boolean isFromToday, boolean isFromDay, boolean isToToday, boolean isToDay) {
        Composer startRestartGroup = composer.startRestartGroup(-162538595);
        Modifier modifier3;
        // defaultMask bit 1 selects an empty Modifier, and bit 0x80 selects the theme's caption1
        // style read from the typography composition local.
        if ((defaultMask & 1) != 0) {
            modifier3 = Modifier.Companion;
        } else {
            modifier3 = modifier;
        }
        boolean sameDay = false;
        int changedFlags;
        TextStyle textStyle2;
        if ((defaultMask & 0x80) != 0) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1634006299, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)");
            }
            HvvTypographies hvvTypographies = (HvvTypographies) startRestartGroup.consume(HvvTheme.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            textStyle2 = hvvTypographies.caption1;
            // The defaulted text style drops its change bits.
            changedFlags = changed & 0xfe3fffff;
        } else {
            changedFlags = changed;
            textStyle2 = textStyle;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-162538595, changedFlags, -1, "de.zenbetro.info.ui.component.DateTimeRange (DateTimeRange.kt:61)");
        }
        // sameDay needs both ends and compares their dates after shifting them to UTC. So 00:30 at
        // +02:00 (22:30 UTC on the previous day) and 10:00 at +02:00 on the same local day do not
        // count as one day. A null from always goes to MultipleDays.
        if (from != null) {
            LocalDate localDate = from.withOffsetSameInstant(ZoneOffset.UTC).toLocalDate();
            OffsetDateTime offsetDateTime = to;
            LocalDate localDate2 = offsetDateTime != null ? offsetDateTime.withOffsetSameInstant(ZoneOffset.UTC).toLocalDate() : null;
            if (localDate2 != null && localDate.isEqual(localDate2)) {
                sameDay = true;
            }
        }
        if (sameDay) {
            startRestartGroup.startReplaceableGroup(-455560047);
            // Repacks the flags for SingleDay. The modifier slot stays, bits 10 to 12 move to 7 to
            // 9, and bits 22 to 24 (the text style's slot) move to 13 to 15. 0x1040 sets bits 6
            // and 12.
            SingleDay(modifier3, from, isFromToday, to, textStyle2, startRestartGroup, changedFlags & 0xe | 0x1040 | changedFlags >> 3 & 0x380 | changedFlags >> 9 & 0xe000, 0);
            startRestartGroup.endReplaceableGroup();
        } else {
            startRestartGroup.startReplaceableGroup(-455559826);
            int shiftedFlags = changedFlags >> 3;
            // For MultipleDays the modifier slot and bits 16 to 24 pass through in place, bits 10
            // to 15 move down three bits to 7 to 12, and 0x8040 sets bits 6 and 15.
            MultipleDays(changedFlags & 0xe | 0x8040 | shiftedFlags & 0x380 | shiftedFlags & 0x1c00 | 0x70000 & changedFlags | 0x380000 & changedFlags | 0x1c00000 & changedFlags, 0, startRestartGroup, modifier3, textStyle2, from, to, isFromToday, isFromDay, isToToday, isToDay);
            startRestartGroup.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the resolved style with the caller's original changed and defaultMask, so
            // a restart repeats this call.
            endRestartGroup.updateScope(new DateTimeRangeScopeUpdate(modifier3, from, to, isFromToday, isFromDay, isToToday, isToDay, textStyle2, changed, defaultMask));
        }
    }

    public static final void MultipleDays(int changed, int defaultMask, Composer composer, Modifier modifier, TextStyle textStyle, OffsetDateTime from, OffsetDateTime to, boolean isFromToday, boolean isFromDay, boolean isToToday, boolean isToDay) {
        Composer startRestartGroup = composer.startRestartGroup(-423821684);
        Modifier modifier3;
        if ((defaultMask & 1) != 0) {
            modifier3 = Modifier.Companion;
        } else {
            modifier3 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-423821684, changed, -1, "de.zenbetro.info.ui.component.MultipleDays (DateTimeRange.kt:138)");
        }
        // Times are shown unless isFullDayRange holds. A range from 00:00 to 23:59 yields dates
        // only, while a null end always shows times.
        boolean showTime = !isFullDayRange(from, to);
        // Each conditional composable call sits in its own replaceable group, so the slot table
        // lines up whichever branch runs.
        startRestartGroup.startReplaceableGroup(-339937079);
        String toText = null;
        String fromText;
        if (from == null) {
            fromText = null;
        } else {
            // Formats a LONG date plus, when shown, a SHORT time. The sixth argument is false only
            // when both isFromDay and isToDay are true, while the to side always passes true
            // there.
            fromText = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(from, ComposeUtilKt.getContext(startRestartGroup), FormatStyle.LONG, showTime ? FormatStyle.SHORT : null, false, !isFromDay || !isToDay, false, 104);
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-339936865);
        if (fromText != null) {
            startRestartGroup.startReplaceableGroup(-339936825);
            if (showTime) {
                // The clock wrapper is applied before the today wrapper, so a today date that
                // shows a time reads as the today string around the clock string.
                fromText = StringResources_androidKt.stringResource(R.string.common_time_clock, new Object[]{fromText}, startRestartGroup, 64);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-339936734);
            if (isFromToday) {
                fromText = StringResources_androidKt.stringResource(R.string.announcements_today_date, new Object[]{fromText}, startRestartGroup, 64);
            }
            startRestartGroup.endReplaceableGroup();
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-339936599);
        String toFormatted;
        if (to == null) {
            toFormatted = null;
        } else {
            toFormatted = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(to, ComposeUtilKt.getContext(startRestartGroup), FormatStyle.LONG, showTime ? FormatStyle.SHORT : null, false, true, false, 104);
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(-339936425);
        if (toFormatted != null) {
            startRestartGroup.startReplaceableGroup(-339936389);
            if (showTime) {
                toFormatted = StringResources_androidKt.stringResource(R.string.common_time_clock, new Object[]{toFormatted}, startRestartGroup, 64);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-339936307);
            if (isToToday) {
                toText = StringResources_androidKt.stringResource(R.string.announcements_today_date, new Object[]{toFormatted}, startRestartGroup, 64);
            } else {
                toText = toFormatted;
            }
            startRestartGroup.endReplaceableGroup();
        }
        startRestartGroup.endReplaceableGroup();
        // Nothing is drawn without a from text, even when to is set. Without a to text the from
        // text stands alone; otherwise both fill the range string.
        if (fromText != null) {
            startRestartGroup.startReplaceableGroup(-339936149);
            String rangeText;
            if (toText != null) {
                rangeText = StringResources_androidKt.stringResource(R.string.announcements_date_range, new Object[]{fromText, toText}, startRestartGroup, 64);
            } else {
                rangeText = fromText;
            }
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            HvvColors hvvColors = (HvvColors) startRestartGroup.consume(HvvTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // changed << 3 & 0x70 moves the modifier bits into Text's modifier slot. changed >> 3
            // & 0x380000 moves the text style's bits 22 to 24 into bits 19 to 21 of Text's second
            // flag word.
            TextKt.Text__4IGK_g(rangeText, modifier3, ColorResolver.resolve(hvvColors.text, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, changed << 3 & 0x70, changed >> 3 & 0x380000, 65528);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DateTimeRangeScopeUpdate(modifier3, from, isFromToday, isFromDay, to, isToToday, isToDay, textStyle, changed, defaultMask));
        }
    }

    public static final void SingleDay(Modifier modifier, OffsetDateTime from, boolean isToday, OffsetDateTime to, TextStyle textStyle, Composer composer, int changed, int defaultMask) {
        Composer startRestartGroup = composer.startRestartGroup(-710457409);
        Modifier modifier4;
        if ((defaultMask & 1) != 0) {
            modifier4 = Modifier.Companion;
        } else {
            modifier4 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-710457409, changed, -1, "de.zenbetro.info.ui.component.SingleDay (DateTimeRange.kt:99)");
        }
        // from must be non-null here, and DateTimeRange calls this only once both ends share a UTC
        // date. The first line is the LONG date with no time.
        String dateText = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(from, ComposeUtilKt.getContext(startRestartGroup), FormatStyle.LONG, null, false, true, false, 108);
        int modifierFlags = changed & 0xe;
        startRestartGroup.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        // modifierFlags is at most 0xe, so columnFlags is 0 or 1 and both masks leave 0 for the
        // measure policy.
        int columnFlags = modifierFlags >> 3;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, startRestartGroup, columnFlags & 0x70 | columnFlags & 0xe);
        startRestartGroup.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        Function3 materializer = LayoutKt.modifierMaterializerOf(modifier4);
        // Whatever modifierFlags holds, the shifted bits land outside 0x1c00. nodeFlags is
        // therefore always 6, and the modifier step below receives 0.
        int nodeFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        // A new layout node is created on first composition, and the existing one is reused
        // afterwards.
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(constructor);
        } else {
            startRestartGroup.useNode();
        }
        Composer updater = Updater.constructor_impl(startRestartGroup);
        Function2 setCompositeKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
        // The composite key hash is written only on insertion or when the remembered hash differs.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            ComposeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ComposeHelpers.materializeModifier(nodeFlags >> 3 & 0x70, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(startRestartGroup)), startRestartGroup, 2058660585);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        startRestartGroup.startReplaceableGroup(-837728816);
        // The today string wraps only the date; the time line below is never wrapped.
        String dayText = isToday
                ? StringResources_androidKt.stringResource(R.string.announcements_today_date, new Object[]{dateText}, startRestartGroup, 64) : dateText;
        startRestartGroup.endReplaceableGroup();
        long textColor = ColorResolver.resolve(SupportKt.getColors(startRestartGroup).text, startRestartGroup, 0);
        // Moves the text style's slot, bits 13 to 15, to bits 19 to 21 for Text's second flag
        // word.
        int styleFlags = changed << 6 & 0x380000;
        TextKt.Text__4IGK_g(dayText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, 0, styleFlags, 65530);
        // When to is set and the range is not a full day, the second line is the span from from's
        // SHORT time to to's SHORT time. Otherwise, including a 00:00 to 23:59 range or a null to,
        // it shows from's time alone.
        if (to != null && !isFullDayRange(from, to)) {
            startRestartGroup.startReplaceableGroup(-837728532);
            Object[] times = new Object[2];
            times[0] = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(from, ComposeUtilKt.getContext(startRestartGroup), null, FormatStyle.SHORT, false, false, false, 122);
            times[1] = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(to, ComposeUtilKt.getContext(startRestartGroup), null, FormatStyle.SHORT, false, false, false, 122);
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.announcements_time_span, times, startRestartGroup, 64), null, ColorResolver.resolve(SupportKt.getColors(startRestartGroup).text, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, 0, styleFlags, 65530);
            startRestartGroup.endReplaceableGroup();
        } else {
            startRestartGroup.startReplaceableGroup(-837728093);
            TextKt.Text__4IGK_g(DateTimeFormatting.formatLocalizedDateTimeWithDefaults(from, ComposeUtilKt.getContext(startRestartGroup), null, FormatStyle.SHORT, false, false, false, 122), null, ColorResolver.resolve(SupportKt.getColors(startRestartGroup).text, startRestartGroup, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, 0, styleFlags, 65530);
            startRestartGroup.endReplaceableGroup();
        }
        // Closes the column and reports whether a trace is in progress.
        if (androidx.compose.animation.b_2.C(startRestartGroup)) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart with the same arguments and the caller's flags.
            endRestartGroup.updateScope(new ComposableRestartLambda(modifier4, from, isToday, to, textStyle, changed, defaultMask, 5));
        }
    }

    /**
     * True only when both values are non-null, from reads 00:00 and to reads 23:59 in their own
     * offsets. Seconds are ignored, so 23:59:30 also counts, and unlike the same-day test no UTC
     * shift is applied.
     */
    public static final boolean isFullDayRange(OffsetDateTime offsetDateTime, OffsetDateTime offsetDateTime2) {
        return (offsetDateTime != null && offsetDateTime.getHour() == 0) && offsetDateTime.getMinute() == 0 && (offsetDateTime2 != null && offsetDateTime2.getHour() == 23) && offsetDateTime2.getMinute() == 59;
    }
}
