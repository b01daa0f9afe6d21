/*
 * Abstract home card hosting a tab bar whose tabs are built from tabDefinitions once a
 * FragmentManager is attached. tabDefinitions should be assigned before attachFragmentManager
 * runs, since that call triggers the setup.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentManager;

import de.talnolor.android.R;
import de.talnolor.ui.view.TabHostView;

import app.core.home.module.FragmentManagerAware;
import app.core.main.MenuHolder;
import app.core.ui.TabDefinition;

import java.util.List;

public abstract class HomeModuleTabsView extends HomeModuleView implements FragmentManagerAware {

    public enum TabIndex {
        TAB_0,
        TAB_1,
        TAB_2,
        TAB_3,
        TAB_4
    }

    public FragmentManager fragmentManager;
    public TabHostView tabHost;
    public MenuHolder navigationHandler;

    public List<TabDefinition> tabDefinitions;

    public HomeModuleTabsView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_tabs);

        tabHost = contentView.findViewById(de.talnolor.common.R.id.home_module_tabHost_view);
    }

    @Override
    public void attachFragmentManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        setupTabHost();
    }

    @UiThread
    public void setupTabHost() {
        // If fragmentManager, tabHost or tabDefinitions is missing, this does nothing. Calling it
        // again once all three are set completes the setup.
        if (fragmentManager != null && tabHost != null && tabDefinitions != null) {
            tabHost.setup(TabHostView.IndicatorType.HOME_MODULE, fragmentManager);
            tabHost.setTabDefinitions(tabDefinitions);
        }
    }

}
