package app.shortcut;

import android.content.Context;

import app.lifecycle3.LifecycleScope;
import app.manipulation.PlaceLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the context, favorites loader and activity lifecycle scope that FavoriteShortcutCollector
 * reads from.
 */
public final class FavoriteShortcutSource implements ApiKey {

    public final Context context;

    public final PlaceLoader favorites;

    public final LifecycleScope lifecycleScope;

    public FavoriteShortcutSource(Context context, PlaceLoader placeLoader, LifecycleScope lifecycleScope) {
        // Loader and scope are rejected if null; context is stored unchecked.
        Intrinsics.checkNotNullParameter(placeLoader, "favoriteRepository");
        Intrinsics.checkNotNullParameter(lifecycleScope, "activityLifecycleScope");
        this.context = context;
        this.favorites = placeLoader;
        this.lifecycleScope = lifecycleScope;
    }
}
