/*
 * Composable that shows an AM/PM switch inside a ThemedCard and passes isAm and onChange to
 * AmPmSwitchContent as the card body. It follows the usual Compose restart-group pattern. It works
 * out a dirty mask per parameter, skips when nothing changed, fills in defaults, draws, and
 * registers itself so it can be recomposed with the same arguments.
 */
package app.ui.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import ui.component.ThemedCard;

import kotlin.jvm.functions.Function1;

import app.favorites.ui2.ComposableWrapper;

public abstract class AmPmSwitchComponent {

    public static final void AmPmSwitch(Modifier modifier, boolean isAm, Function1 onChange, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(902520031);
        // Bits of defaults mark omitted arguments: 1 for modifier, 2 for isAm and 4 for onChange.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier actualModifier;
        if(modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if((changed & 14) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }

        int isAmDefault = defaults & 2;
        if(isAmDefault != 0) {
            dirty |= 48;
        } else if((changed & 112) == 0) {
            dirty |= (restartComposer.changed(isAm) ? 32 : 16);
        }

        int onChangeDefault = defaults & 4;
        Function1 actualOnChange;
        if(onChangeDefault != 0) {
            dirty |= 384;
            actualOnChange = onChange;
        } else if((changed & 896) == 0) {
            actualOnChange = onChange;
            dirty |= (restartComposer.changedInstance(onChange) ? 256 : 128);
        } else {
            actualOnChange = onChange;
        }

        // Skipping needs each parameter's slot in the masked value to read as unchanged. With
        // modifier defaulted (6), isAm unchanged (16) and onChange unchanged (128), dirty is 150,
        // and 150 & 731 = 146.
        if((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are filled in only when the body runs: Modifier.Companion, isAm true and
            // IgnoreBooleanLambda.
            if(modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if(isAmDefault != 0) {
                isAm = true;
            }
            if(onChangeDefault != 0) {
                actualOnChange = IgnoreBooleanLambda.INSTANCE;
            }
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(902520031, dirty, -1, "de.zenbetro.info.ui.component.timepicker.AmPmSwitch (AmPmSwitch.kt:26)");
            }

            ThemedCard.Card(actualModifier, false, 0L, null, false, false, 0.0F, 0L, 0.0F, ComposableLambdaKt.composableLambda(restartComposer, 2010446533, true, new AmPmSwitchContent(isAm, actualOnChange)), restartComposer, dirty & 14 | 0x30000000, 510);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if(scope != null) {
            // The restart lambda gets the original changed and defaults values, so a recomposition
            // works out the defaults again.
            scope.updateScope(new ComposableWrapper(actualModifier, isAm, actualOnChange, changed, defaults, 1));
        }

    }
}
