/*
 * Argument-less destination for "licenses", built on Bundle.EMPTY and available as INSTANCE.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LicensesRoute extends Destination {
    public static final LicensesRoute INSTANCE = new LicensesRoute();

    public LicensesRoute() {
        super("licenses", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
