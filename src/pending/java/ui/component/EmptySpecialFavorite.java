/*
 * Composable that shows a card for a Place inside ThemedCard.Card, using the theme's surface color
 * and favorites shape. The card's content lambda is built from EmptySpecialFavoriteContent with a
 * tablet check, the click callback and the place. Change bits for the modifier, place and callback
 * are collected into dirty so the body can be skipped. A ComposeScopeUpdateUnit is registered so
 * the call can be repeated on recomposition.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.common.util.ComposeUtilKt;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import device.ResourceStrings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import scope.ComposeScopeUpdateUnit;
import app.route.compose.HvvColors;
import app.route.compose.HvvShapes;
import app.route.compose.HvvTheme;

public abstract class EmptySpecialFavorite {
	public static final void EmptySpecialFavorite(Modifier modifier, Place place, Function1 function1, Composer composer, int changed, int defaultMask) {
		// A null place throws here, before any composition group is opened.
		Intrinsics.checkNotNullParameter(place, "place");

		Composer startRestartGroup = composer.startRestartGroup(-1205694455);

		int modifierDefault = defaultMask & 1;
		int dirty;
		Modifier modifier2;
		if (modifierDefault != 0) {
			dirty = changed | 6;
			modifier2 = modifier;
		} else if ((changed & 14) == 0) {
			modifier2 = modifier;
			dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
		} else {
			modifier2 = modifier;
			dirty = changed;
		}

		if ((defaultMask & 2) != 0) {
			dirty |= 48;
		} else if ((changed & 112) == 0) {
			// place is compared with changed(), while the callback is compared as an instance with
			// changedInstance().
			dirty |= startRestartGroup.changed(place) ? 32 : 16;
		}

		int onClickDefault = defaultMask & 4;
		Function1 function12;
		if (onClickDefault != 0) {
			dirty |= 384;
			function12 = function1;
		} else if ((changed & 896) == 0) {
			function12 = function1;
			dirty |= startRestartGroup.changedInstance(function1) ? 256 : 128;
		} else {
			function12 = function1;
		}

		// 731 keeps bit 0 and two bits of each of the three slots, and 146 is 2 in each slot
		// (2+16+128). The body is skipped only when all three arguments read same and the composer
		// allows skipping.
		if ((dirty & 731) == 146 && startRestartGroup.getSkipping()) {
			startRestartGroup.skipToGroupEnd();
		} else {
			if (modifierDefault != 0) {
				modifier2 = Modifier.Companion;
			}
			if (onClickDefault != 0) {
				// A defaulted callback becomes PlaceNoOpAction.INSTANCE.
				function12 = PlaceNoOpAction.INSTANCE;
			}

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1205694455, dirty, -1, "de.zenbetro.info.ui.component.EmptySpecialFavorite (EmptySpecialFavorite.kt:44)");
			}

			boolean isTablet = ResourceStrings.isTablet(ComposeUtilKt.getContext(startRestartGroup));

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
			}
			HvvColors hvvColors = (HvvColors) startRestartGroup.consume(HvvTheme.LocalColors);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			long surface = hvvColors.surface;

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
			}
			HvvShapes shapes = (HvvShapes) startRestartGroup.consume(HvvTheme.LocalShapes);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}

			// Only the modifier's change bits are forwarded to the card. The content lambda is
			// remembered under key 919380835 and captures the tablet flag, the callback and the
			// place.
			ThemedCard.Card(modifier2, false, surface, shapes.favorites, false, false, 0.0f, 0L, 0.0f, ComposableLambdaKt.composableLambda(startRestartGroup, 919380835, true, new EmptySpecialFavoriteContent(isTablet, function12, place)), startRestartGroup, dirty & 14 | 0x30006000, 482);

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// After a skip, modifier2 and function12 still hold the passed values rather than the
			// defaults. Both are handed to the restart together with place and the caller's flags.
			endRestartGroup.updateScope(new ComposeScopeUpdateUnit(changed, modifier2, defaultMask, place, 17, function12));
		}
	}
}
