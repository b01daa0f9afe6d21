/*
 * An interface through which the host app supplies the drawer view and its toggle for the shop's
 * TickeosFragmentActivity screens, set with TickeosLibrary.setNavigationDrawerHandler.
 */
package de.rendavia.mticket;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The host app's navigation drawer, shown in the shop's screens.
 */
public interface TickeosLibraryNavigationDrawerHandler {

    View getNavigationDrawerLayout(TickeosFragmentActivity activity, ViewGroup container, DrawerLayout drawerLayout);

    ActionBarDrawerToggle getActionBarDrawerToggle(TickeosFragmentActivity activity, DrawerLayout drawerLayout);
}
