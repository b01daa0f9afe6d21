/*
 * Argument-less destination for "favorite/set/special", built on Bundle.EMPTY and shared through
 * INSTANCE. EMPTY is checked after super.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SetFavoriteSpecialRoute extends Destination {
    public static final SetFavoriteSpecialRoute INSTANCE = new SetFavoriteSpecialRoute();

    public SetFavoriteSpecialRoute() {
        super("favorite/set/special", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
