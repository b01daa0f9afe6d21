/*
 * Makes the bottom navigation provider act as the tab bar handler of TickeosLibrary. The public
 * constructor registers the instance with the library and names "ticket_shop" as the external
 * stack. When the library asks for a tab bar through getTabBarLayout, a second instance is built
 * with createdByEosCall true. That instance does not register, marks its bar as external in
 * prepareMenu, turns off stack resets in its navigation handler and skips selection-update
 * registration.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryTabBarHandler;

public class TalnolorBottomNavigationProviderTickeos extends TalnolorBottomNavigationProvider implements TickeosLibraryTabBarHandler {

    public TalnolorBottomNavigationProviderTickeos(Integer tagsRes, Integer titlesRes, Integer iconsRes) {
        this(tagsRes, titlesRes, iconsRes, false);
    }

    private TalnolorBottomNavigationProviderTickeos(Integer tagsRes, Integer titlesRes, Integer iconsRes, boolean calledByEosCall) {
        super(tagsRes, titlesRes, iconsRes);
        // Set before the check below, and read later by prepareMenu, the handler and
        // registerForSelectedItemUpdates.
        createdByEosCall = calledByEosCall;
        externalStack = "ticket_shop";
        if (!createdByEosCall) {
            // Only instances not created for the library register, so bars built in
            // getTabBarLayout never replace the registered handler.
            registerStackForLib(externalStack);
        }
    }

    private void registerStackForLib(String stack) {
        TickeosLibrary.setTabBarHandler(this);
        externalStack = stack;
    }

    @NonNull
    @Override
    public MainNavigationHandler createNavigationHandler(Activity context) {
        return new MainNavigationHandler(context) {
            @Override
            public boolean isStackResetDisabled() {
                return createdByEosCall;
            }
        };
    }

    @Override
    public void registerForSelectedItemUpdates() {
        if (!createdByEosCall) {
            super.registerForSelectedItemUpdates();
        }
    }

    @Override
    public View getTabBarLayout(Context context, View tabBarLayout) {
        // Each call builds a fresh library-side provider for the given context, which must be an
        // Activity. It returns null when bottom navigation is turned off in the config.
        return new TalnolorBottomNavigationProviderTickeos(tagsRes, titlesRes, iconsRes, true).getNavigationMenu((Activity) context, null);
    }

    public static Parcelable.Creator<TalnolorBottomNavigationProvider> CREATOR = new Parcelable.Creator<TalnolorBottomNavigationProvider>() {
        @Override
        public TalnolorBottomNavigationProvider createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public TalnolorBottomNavigationProvider[] newArray(int size) {
            return new TalnolorBottomNavigationProvider[0];
        }
    };
}
