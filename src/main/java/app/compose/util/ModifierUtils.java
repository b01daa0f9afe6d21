/*
 * Helpers for building Compose modifiers. One chains a modifier only when a condition holds, and
 * another builds a border modifier whose default width and shape are chosen by a bit mask.
 */
package app.compose.util;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ModifierUtils {
	/**
	 * When condition is true, block is applied to the empty Modifier and the result is chained
	 * after modifier. Otherwise modifier is returned unchanged.
	 */
	public static final Modifier applyIf(Modifier modifier, final boolean condition, final Function1 block) {
		Intrinsics.checkNotNullParameter(modifier, "<this>");
		Intrinsics.checkNotNullParameter(block, "modifier");
		return condition ? modifier.then((Modifier) block.invoke(Modifier.Companion)) : modifier;
	}

	/**
	 * Mask bit 1 selects the default width of 1 dp and bit 2 the circle shape. Without bit 1 the
	 * passed width is kept.
	 */
	public static Modifier darkModeBorder$default(Modifier modifier, float width, Shape shape, int mask) {
		if ((mask & 1) != 0) {
			width = 1.0F; // 1 dp
		}
		if ((mask & 2) != 0) {
			shape = RoundedCornerShapeKt.getCircleShape();
		}
		Intrinsics.checkNotNullParameter(modifier, "$this$darkModeBorder");
		Intrinsics.checkNotNullParameter(shape, "shape");
		// Inspector info is attached only while debug inspection is enabled. The composed lambda
		// receives the resolved width and shape.
		return ComposedModifierKt.composed(modifier, InspectableValueKt.isDebugInspectorInfoEnabled() ? (Function1) new BorderOrBrightnessLambda(width, shape, 1) : InspectableValueKt.getNoInspectorInfo(), (Function3) new SheetComposableLambda(width, shape));
	}

	public static Modifier applyIfWithDefaults(Modifier modifier, boolean condition, Function1 properties, int mask) {
		if ((mask & 1) != 0) {
			condition = true;
		}
		if ((mask & 2) != 0) {
			// This default does nothing, so the chained modifier adds nothing when no properties
			// are given.
			properties = receiver -> Unit.INSTANCE;
		}
		Intrinsics.checkNotNullParameter(modifier, "<this>");
		Intrinsics.checkNotNullParameter(properties, "properties");
		// Chaining the empty Modifier with then leaves the receiver as it is, which is what
		// happens when condition is false.
		return modifier.then(applyIf(Modifier.Companion, condition, new CallbackForwarder(properties, 0)));
	}
}
