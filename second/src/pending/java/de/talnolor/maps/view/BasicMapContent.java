package de.talnolor.maps.view;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.map.viewmodel.MapViewModel;

import app.core.screen.map.controller.MapScreenController;

/**
 * Base for views laid over the map. Subclasses supply the content layout and the overlay height,
 * and may react to show, hide and mode changes.
 */
public abstract class BasicMapContent extends RelativeLayout {

    /**
     * Whether live map buttons are available for this content.
     */
    public boolean hasLiveMapButtons;

    /**
     * Construct a map content on the given {@link Context}.
     *
     * @param context The current {@link Context}
     */
    public BasicMapContent(Context context) {
        super(context);
    }

    /**
     * Only stores the flag. Subclasses that derive visibility from it override this and refresh
     * after calling super.
     */
    public void setHasLiveMapButtons(boolean hasLiveMapButtons) {
        this.hasLiveMapButtons = hasLiveMapButtons;
    }

    /**
     * Binds this content to the given map and view model.
     *
     * @param lifecycleOwner  The {@link LifecycleOwner} used for observing
     * @param fragmentManager A {@link FragmentManager}
     * @param map             The current underlying map controller
     * @param model           The main {@link MapViewModel}
     */
    abstract public void bindViewModel(@NonNull LifecycleOwner lifecycleOwner,
                                       @NonNull FragmentManager fragmentManager,
                                       @NonNull MapScreenController map,
                                       @NonNull MapViewModel model);

    /**
     * The layout that holds this content's views. It may be this view itself.
     */
    public abstract RelativeLayout getContentLayout();

    /**
     * Hook called when the map content is shown.
     */
    public void onShow() {
    }

    /**
     * Hook called when the map content is hidden.
     */
    public void onHide() {
    }

    /**
     * Set a specific mode for the view. Implementations may adapt their content to the mode.
     *
     * @param mode The mode, e.g. "MAP" or "LIST"
     */
    public void setMode(@NonNull String mode) {
    }

    /**
     * @return The height the {@code MapContent} renders on top of the map.
     */
    public abstract int getOverlayHeight();
}
