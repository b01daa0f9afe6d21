/*
 * Home module that shows RSS feeds as tabs, one HomeModuleRssView per tab, chosen by the config
 * entries RSS_0 to RSS_3. buildTabs creates a view and a RssTabFragment for each recognized entry
 * and keeps the tab only when the view's pageIndex is positive. refresh and refreshIfNeeded pass
 * through to each tab's RSS view, so every feed keeps its own refresh timing.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.base.home.factory.HomeModuleFactory;
import app.base.home.module.AutoRefreshableModule;
import app.base.home.module.RefreshableModule;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.screen.ScreenState;
import app.base.ui.TabDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeModuleRssTabsView extends HomeModuleTabsView implements RefreshableModule, AutoRefreshableModule {

    public HomeModuleRssTabsView(Context context) {
        super(context);
    }

    public List<TabDefinition> buildTabs() {
        TabIndex.values();

        ArrayList<TabDefinition> tabItems = new ArrayList<>(5);

        // Entries are handled in configured order; unknown ones are skipped, and a repeated entry
        // adds another tab.
        for (String tabString : AppConfig.instance.getStringList("HOME_MODULE_RSS_TABS", "")) {
            switch (tabString) {
                case "RSS_0":
                    addRssTab(tabItems, TabIndex.TAB_0.name(), 0);
                    break;
                case "RSS_1":
                    addRssTab(tabItems, TabIndex.TAB_1.name(), 1);
                    break;
                case "RSS_2":
                    addRssTab(tabItems, TabIndex.TAB_2.name(), 2);
                    break;
                case "RSS_3":
                    addRssTab(tabItems, TabIndex.TAB_3.name(), 3);
                    break;
                default:
                    break;
            }
        }

        return tabItems;
    }

    public final void addRssTab(ArrayList<TabDefinition> list, String tabName, int rssIndex) {
        HomeModuleRssView rssView = HomeModuleFactory.createRssView(navigationHandler, rssIndex, false);
        RssTabFragment tabFragment = new RssTabFragment(navigationHandler, rssView);
        int pageIndex = rssView.pageIndex;
        // Views with pageIndex 0 or less get no tab; the index is passed to TabDefinition along
        // with the name.
        if (pageIndex > 0) {
            list.add(new TabDefinition(tabName, pageIndex, tabFragment));
        }
    }

    @Override
    public void refresh() {
        // Only tabs backed by RssTabFragment are refreshed.
        for (TabDefinition tabDef : tabDefinitions) {
            if (tabDef.fragment instanceof RssTabFragment) {
                ((RssTabFragment) tabDef.fragment).rssView.refresh();
            }
        }
    }

    @Override
    public void refreshIfNeeded() {
        for (TabDefinition tabDef : tabDefinitions) {
            if (tabDef.fragment instanceof RssTabFragment) {
                ((RssTabFragment) tabDef.fragment).rssView.refreshIfNeeded();
            }
        }
    }

    public static class RssTabFragment extends ScreenState {

        public HomeModuleRssView rssView;

        public RssTabFragment(MenuHolder productBase, HomeModuleRssView rssView) {
            super(productBase);
            this.rssView = rssView;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The same view instance is returned each time, so it is first removed from any
            // earlier parent, as Android allows a view only one parent.
            if (rssView.getParent() != null) {
                ((ViewGroup) rssView.getParent()).removeView(rssView);
            }
            return rssView;
        }

        @Override
        public void onScreenShown() {
            super.onScreenShown();
            Objects.requireNonNull(rssView);
        }

        @Override
        public void onScreenHidden() {
            super.onScreenHidden();
            Objects.requireNonNull(rssView);
        }
    }
}
