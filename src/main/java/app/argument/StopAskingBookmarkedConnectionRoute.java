/*
 * Argument-less dialog destination for "dialog/bookmarkedConnection/stopAsking", built on
 * Bundle.EMPTY and reached through INSTANCE. EMPTY is null-checked after super receives it.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StopAskingBookmarkedConnectionRoute extends Destination {
    public static final StopAskingBookmarkedConnectionRoute INSTANCE = new StopAskingBookmarkedConnectionRoute();

    public StopAskingBookmarkedConnectionRoute() {
        super("dialog/bookmarkedConnection/stopAsking", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
