/*
 * Holds the context, place loader and lifecycle scope used for favourite shortcuts.
 * publishShortcuts starts a coroutine in that scope that runs a ShortcutPublisher given this
 * object, and the collector later reads its context from here.
 */
package app.shortcut;

import android.content.Context;

import app.lifecycle3.LifecycleScope;
import app.manipulation.PlaceLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class FavoriteShortcutSource implements ShortcutRepository {

    public final Context context;

    public final PlaceLoader favorites;

    public final LifecycleScope lifecycleScope;

    public FavoriteShortcutSource(Context context, PlaceLoader placeLoader, LifecycleScope lifecycleScope) {
        // Only the loader and the scope are null-checked; context is stored unchecked.
        Intrinsics.checkNotNullParameter(placeLoader, "favoriteRepository");
        Intrinsics.checkNotNullParameter(lifecycleScope, "activityLifecycleScope");
        this.context = context;
        this.favorites = placeLoader;
        this.lifecycleScope = lifecycleScope;
    }

    /** Pushes the shortcuts in the activity lifecycle scope; the favourites are followed from then on. */
    @Override
    public final void publishShortcuts() {
        BuildersKt.launch(this.lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShortcutPublisher(this));
    }
}
