/*
 * Appends a graphics-layer modifier, configured by the shared ComposeLambda.graphicsLayerAlpha
 * block, to the end of the given chain. The layer is built on Modifier.Companion and joined with
 * then.
 */
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.jvm.internal.Intrinsics;
import ui.component.ComposeLambda;

public abstract class GraphicsLayerModifiers {

    public static final Modifier withGraphicsLayer(Modifier self) {
        Intrinsics.checkNotNullParameter(self, "<this>");
        return self.then(
            GraphicsLayerModifierKt.graphicsLayer(
                Modifier.Companion,
                ComposeLambda.graphicsLayerAlpha
            )
        );
    }
}
