/*
 * On dialog dismissal, picks one of two callbacks from the wrapped update's type: "recommended"
 * runs recommendedAction, and anything else runs closeAction.
 */
package app.linecolor;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.startup.ActivityAction;


import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ConfigAppUpdate owner;
    public final Function0 recommendedAction;
    public final Function0 closeAction;

    public DialogDismissListener(ConfigAppUpdate configAppUpdate, Function0 recommendedAction, ActivityAction activityAction) {
        this.owner = configAppUpdate;
        this.recommendedAction = recommendedAction;
        this.closeAction = activityAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ConfigAppUpdate configAppUpdate = owner;
        // Each captured value is checked for null first, so a null one throws before either action
        // runs.
        Intrinsics.checkNotNullParameter(configAppUpdate, "this$0");
        Function0 function0 = recommendedAction;
        Intrinsics.checkNotNullParameter(function0, "$recommendedAction");
        Function0 function02 = closeAction;
        Intrinsics.checkNotNullParameter(function02, "$closeAction");
        // areEqual treats a null type as unequal, so a null type or any other value, e.g.
        // "forced", falls through to closeAction.
        if (Intrinsics.areEqual(configAppUpdate.appUpdate.getType(), "recommended")) {
            function0.invoke();
        } else {
            function02.invoke();
        }
    }
}
