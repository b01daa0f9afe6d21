package de.rendavia.mticket;

import android.view.View;
import android.view.ViewGroup;

/**
 * The host app's tab bar, shown in the shop's screens.
 */
public interface TickeosLibraryTabBarHandler {

    View getTabBarLayout(TickeosFragmentActivity activity, ViewGroup container);
}
