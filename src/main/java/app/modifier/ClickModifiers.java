/*
 * Builds Compose click modifiers whose arguments have mask-driven defaults. clickableDebounce and
 * semanticsClickable first replace each argument whose mask bit is set with its default. They then
 * wrap self in a composed modifier, and its inspector info is built only when debug inspection is
 * enabled. The click behaviour itself comes from ClickModifierSupport. preventClickThrough runs
 * clickableDebounce on an empty Modifier with a fixed mask and appends the result to self.
 */
package app.modifier;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.Role;

import app.departure.CombinedLambda;
import kotlin.jvm.internal.Intrinsics;
import app.startup.MultiCaseLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import location.UnitResultLambda;
import ui.component.ScheduleInfoAction;

public abstract class ClickModifiers {

    // Set bits of mask mark the arguments that take their default values.
    public static Modifier clickableDebounce(
        Modifier self,
        String contentDescription,
        boolean enabled,
        boolean isEnabledForTalkback,
        int role,
        Color rippleColor,
        Function2 rippleIndication,
        String clickExplanation,
        String longClickExplanation,
        Function0 onClick,
        Function0 onLongClick,
        int mask
    ) {
        if ((mask & 2) != 0) enabled = true;
        if ((mask & 4) != 0) isEnabledForTalkback = true;
        if ((mask & 8) != 0) role = ClickModifierSupport.buttonRole();

        // Bit 16 gives 100 and a clear bit gives 0. The value is passed to the inspector info
        // only.
        long debounceMillis = (mask & 16) != 0 ? 100L : 0L;

        if ((mask & 64) != 0) {
            rippleColor = null;
        }
        Function2 indication;
        // rippleColor has already been cleared by bit 64 at this point, so with bits 64 and 128
        // both set the MultiCaseLambda is built from null and 13.
        if ((mask & 128) != 0) {
            indication = new MultiCaseLambda(rippleColor, 13);
        } else {
            indication = rippleIndication;
        }

        if ((mask & 256) != 0) {
            clickExplanation = null;
        }
        if ((mask & 512) != 0) {
            longClickExplanation = null;
        }
        if ((mask & 1024) != 0) {
            onClick = null;
        }
        if ((mask & 2048) != 0) {
            onLongClick = null;
        }

        Intrinsics.checkNotNullParameter(self, "$this$clickableDebounce");
        // The check runs after defaults are applied, so a null rippleIndication passes only when
        // bit 128 replaces it.
        Intrinsics.checkNotNullParameter(indication, "rippleIndication");

        // The parameters were reassigned above and so cannot be captured by the lambda. These
        // final copies hold the values after defaults.
        final Function0 click = onClick;
        final Function0 longClick = onLongClick;
        final String clickLabel = clickExplanation;
        final String longClickLabel = longClickExplanation;
        final boolean clickEnabled = enabled;
        final int clickRole = role;
        return ComposedModifierKt.composed(
            self,
            InspectableValueKt.isDebugInspectorInfoEnabled()
            ? ClickModifierSupport.combinedClickableInspector(enabled, isEnabledForTalkback, role, debounceMillis, null, rippleColor, clickExplanation, longClickExplanation, onClick, onLongClick)
            : InspectableValueKt.getNoInspectorInfo(),
            // DebouncedClickable's work: the app's debounced click (TaggedClickable.kt), tagged with the description
            (Modifier modifier, Object composer, Object changed) -> ClickModifierSupport.debouncedClickable(modifier, contentDescription, clickEnabled, clickLabel, clickRole, longClick, longClickLabel, click)
        );
    }

    public static final Modifier preventClickThrough(Modifier self) {
        Intrinsics.checkNotNullParameter(self, "<this>");
        // Mask 1982 sets bits 2, 4, 8, 16, 32, 128, 256, 512 and 1024. So both false literals
        // become true, role becomes the button role and the debounce becomes 100. The indication
        // is built from the transparent color, which bit 64 being clear keeps. Both labels and
        // onClick become null, and UnitResultLambda.INSTANCE stays as the long-click handler.
        return self.then(
            clickableDebounce(
                Modifier.Companion,
                "preventClickThrough",
                false,
                false,
                0,
                ClickModifierSupport.transparentColor(),
                null,
                null,
                null,
                null,
                UnitResultLambda.INSTANCE,
                1982
            )
        );
    }

    // Set bits of mask mark the arguments that take their default values.
    public static Modifier semanticsClickable(
        Modifier self,
        String contentDescription,
        boolean enabled,
        String clickExplanation,
        String longClickExplanation,
        ScheduleInfoAction onLongClick,
        Function0 onClick,
        int mask
    ) {
        if ((mask & 2) != 0) enabled = true;
        // There is no role argument, so role is the button role under bit 4 and 0 otherwise.
        int role = (mask & 4) != 0 ? ClickModifierSupport.buttonRole() : 0;
        if ((mask & 8) != 0) clickExplanation = null;
        if ((mask & 16) != 0) longClickExplanation = null;
        if ((mask & 32) != 0) onLongClick = null;
        if ((mask & 64) != 0) onClick = null;

        Intrinsics.checkNotNullParameter(self, "$this$semanticsClickable");

        // Unlike clickableDebounce, the factory is made eagerly from the defaulted values, and
        // CombinedLambda describes the same values to the inspector.
        return ComposedModifierKt.composed(
            self,
            InspectableValueKt.isDebugInspectorInfoEnabled()
            ? new CombinedLambda(enabled, role, clickExplanation, longClickExplanation, onLongClick, onClick)
            : InspectableValueKt.getNoInspectorInfo(),
            ClickModifierSupport.semanticsClickable(
                onClick,
                onLongClick,
                enabled,
                longClickExplanation,
                role,
                clickExplanation,
                contentDescription
            )
        );
    }
}
