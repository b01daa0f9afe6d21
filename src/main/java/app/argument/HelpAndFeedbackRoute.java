/*
 * Argument-less destination for "settings/helpAndFeedback" with Bundle.EMPTY, exposed as INSTANCE.
 * EMPTY is null-checked after super.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class HelpAndFeedbackRoute extends Destination {
    public static final HelpAndFeedbackRoute INSTANCE = new HelpAndFeedbackRoute();

    public HelpAndFeedbackRoute() {
        super("settings/helpAndFeedback", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
