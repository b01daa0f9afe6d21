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
     * Menu and listener are kept only in fields, not arguments, so they are lost when the fragment
     * is recreated by the system.
     */
    public TalnolorBottomSheetMenu(@MenuRes final int menuResId, final NavigationView.OnNavigationItemSelectedListener navigationListener) {
        this.menuResId = menuResId;
        this.navigationListener = navigationListener;
        synchronized (SharedLock.getInstance()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_bottom_sheet_menu, container);

        NavigationView navigationView = view.findViewById(R.id.navigation_view);
        if (navigationView != null) {
            // Null tint keeps the icons' own colors.
            navigationView.setItemIconTintList(null);
            navigationView.inflateMenu(menuResId);

            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                    // The sheet closes before the listener runs; a missing listener reports the
                    // item as not handled.
                    dismiss();

                    return navigationListener != null && navigationListener.onNavigationItemSelected(menuItem);
                }
            });
        }

        return view;
    }
}
