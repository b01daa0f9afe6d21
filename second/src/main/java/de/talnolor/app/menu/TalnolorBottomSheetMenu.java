/*
 * Shows a menu resource as a NavigationView inside a bottom sheet dialog. The menu id travels in
 * the fragment arguments, so onCreateView can inflate it again after the system recreates the
 * fragment. The selection listener lives only in a field and is lost on recreation. Picking any
 * item dismisses the sheet first and then forwards the item to the listener; with no listener the
 * result is false.
 */
package de.talnolor.app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;

import de.talnolor.android.R;

import app.core.utils.SharedLock;

public class TalnolorBottomSheetMenu extends BottomSheetDialogFragment {
    @MenuRes
    public int menuResId;

    @Nullable
    public NavigationView.OnNavigationItemSelectedListener navigationListener;

    /**
     * The constructor the system recreates the fragment with: the menu comes back from the
     * arguments, the listener, kept only in its field, stays unset.
     */
    public TalnolorBottomSheetMenu() {
    }

    public TalnolorBottomSheetMenu(@MenuRes final int menuResId, final NavigationView.OnNavigationItemSelectedListener navigationListener) {
        this.menuResId = menuResId;
        this.navigationListener = navigationListener;
        Bundle arguments = new Bundle();
        // onCreateView reads the menu from the arguments under this key, not from menuResId.
        arguments.putInt("menuResId", menuResId);
        setArguments(arguments);
        synchronized (SharedLock.getInstance()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_bottom_sheet_menu, container);

        NavigationView navigationView = view.findViewById(R.id.navigation_view);
        if (navigationView != null) {
            // A null tint list keeps each icon's own colors.
            navigationView.setItemIconTintList(null);
            // requireArguments throws IllegalStateException when no arguments were set, which is
            // the case for a sheet made with the no-argument constructor and never given any.
            navigationView.inflateMenu(requireArguments().getInt("menuResId"));

            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    // The sheet closes before the listener runs, even if the listener then reports
                    // the item as unhandled.
                    dismiss();

                    return navigationListener != null && navigationListener.onNavigationItemSelected(menuItem);
                }
            });
        }

        return view;
    }
}
