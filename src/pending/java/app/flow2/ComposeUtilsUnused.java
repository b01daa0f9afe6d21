package app.flow2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import announcements.overview.relevantforyou.ComposableSlotLambda;

import app.announcement.ComposableSwitch;

/**
 * The members of ComposeUtils that nothing calls: the restart-scope updates of two compiled lambda
 * bags (ComposableSlotLambda, ComposableSwitch) whose compiled callers are not in the tree.
 */
public abstract class ComposeUtilsUnused {

    public static void updateScopeWithModifier(int first, int second, int third, Modifier modifier, ScopeUpdateScope scope) {
        scope.updateScope(new ComposableSlotLambda(first, second, third, modifier));
    }

    public static void updateScopeWithInts(int first, int second, ScopeUpdateScope scope) {
        scope.updateScope(new ComposableSwitch(first, second));
    }
}
