/*
 * Argument-less destination for "settings/app/info" built with Bundle.EMPTY. The EMPTY check runs
 * only after super has received it.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoRoute extends Destination {
    public static final AppInfoRoute INSTANCE = new AppInfoRoute();

    public AppInfoRoute() {
        super("settings/app/info", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
