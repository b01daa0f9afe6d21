/*
 * Shows the route options that have a category, sorted, inside a BoxWithConstraints whose content
 * RouteOptionsRow builds from the local density, four fixed dp sizes, the option count, the label
 * and both callbacks. Unlike its neighbours it computes no change mask and never skips, so the
 * filtering and sorting run on every composition.
 */
package ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.aida.detail.ScreenContentLambda;
import functions.NoArgLambda;
import functions.SingleArgLambda;
import app.routeoptions.RouteOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SelectedRouteOptionsKt {
    public static final void selectedRouteOptions(Modifier modifier, Set routeOptions, SingleArgLambda onToggle, String onToggleRouteOptionsSettingsLabel, NoArgLambda onToggleRouteOptionsSettings, Composer composer, int i, int i2) {
        SingleArgLambda function1;
        NoArgLambda function0;
        Intrinsics.checkNotNullParameter(routeOptions, "routeOptions");
        Intrinsics.checkNotNullParameter(onToggleRouteOptionsSettingsLabel, "onToggleRouteOptionsSettingsLabel");
        Composer composerStartRestartGroup = composer.startRestartGroup(-833656307);
        // i2 bit 0 omits the modifier, bit 2 onToggle and bit 4 the settings callback;
        // routeOptions and the label have no defaults and are checked for null first.
        Modifier modifier2 = (i2 & 1) != 0 ? Modifier.Companion : modifier;
        if ((i2 & 4) != 0) {
            function1 = EmptyItemConsumer.INSTANCE;
        } else {
            function1 = onToggle;
        }
        if ((i2 & 16) != 0) {
            function0 = NoopCallback.INSTANCE;
        } else {
            function0 = onToggleRouteOptionsSettings;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-833656307, i, -1, "de.zenbetro.info.ui.component.SelectedRouteOptions (SelectedRouteOptions.kt:77)");
        }
        // Density is read here, outside the content lambda, and passed in together with the four
        // dp sizes.
        Density density2 = (Density) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        float fConstructor_impl = Dp.constructor_impl(24);
        float fConstructor_impl2 = Dp.constructor_impl(36);
        float fConstructor_impl3 = Dp.constructor_impl(32);
        float fConstructor_impl4 = Dp.constructor_impl(6);
        // Only options that belong to a category are shown
        Iterable iterable = (Iterable) routeOptions;
        Collection collection = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((RouteOption) next).getCategory() != null) {
                collection.add(next);
            }
        }
        SharedLambdas sortKeySelector = SharedLambdas.sortKeySelector;
        // Sorting works on the filtered copy, so the caller's set is left as it is; sortedWith is
        // stable, so equal keys keep their filtered order.
        List list = CollectionsKt.sortedWith(collection, new androidx.compose.foundation.text.selection.b_2(sortKeySelector, 2));
        // The count covers only categorized options. Example: five options, two of them without a
        // category, give a size of 3.
        int size = list.size();
        // 3072 is 6 shifted into the fourth argument's slot, marking the content lambda static,
        // and the default mask 6 flags arguments 1 and 2 as omitted.
        BoxWithConstraintsKt.BoxWithConstraints(modifier2, null, false, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 2125341105, true, new RouteOptionsRow(density2, list, fConstructor_impl3, fConstructor_impl4, size, fConstructor_impl2, fConstructor_impl, onToggleRouteOptionsSettingsLabel, function0, function1)), composerStartRestartGroup, (i & 14) | 3072, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart scope receives the resolved modifier and callbacks along with the
            // original masks.
            scopeUpdateScopeEndRestartGroup.updateScope(new ScreenContentLambda(modifier2, routeOptions, function1, onToggleRouteOptionsSettingsLabel, function0, i, i2));
        }
    }
}
