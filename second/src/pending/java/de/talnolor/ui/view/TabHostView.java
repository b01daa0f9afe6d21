/*
 * Extends TabHost so each tab's content is a Screen shown through a TabPagerAdapter and ViewPager,
 * with one indicator per TabDefinition. setup must come first, since it creates the adapter that
 * setTabDefinitions and rebuildTabs write into. setTabDefinitions rebuilds every tab, restores the
 * tab last selected for the same tag list from the "tabhost" key-value store, and can hide the tab
 * bar for a single tab. onDetachedFromWindow writes the current tag back to that store.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import de.talnolor.common.R;

import app.core.screen.Screen;
import app.core.storage.KeyValueStore;
import app.core.storage.KeyValueStoreImpl;
import app.core.storage.StoreFactory;
import app.core.ui.TabDefinition;
import app.core.ui.view.TabPagerAdapter;
import core.app.util.ViewUtils;

import java.util.List;

@SuppressWarnings("deprecation")
public class TabHostView extends TabHost {

    public List<TabDefinition> tabDefinitions;
    public TabPagerAdapter adapter;
    public IndicatorType indicatorType;
    /**
     * With the default true, the tab widget is hidden when only one tab exists.
     */
    public boolean hideWhenSingleTab = true;
    public boolean saveLastTab = true;
    public OnTabChangeListener tabChangeListener;
    public ViewPager viewPager;

    public TabHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerVisible(boolean visible) {
    }

    /**
     * Setup the TabHostView.
     * @param indicatorType Type to use for the indicators (TEXT, ICON, CUSTOM, HOME_MODULE)
     * @param fm FragmentManager to use for displaying the contents
     */
    public void setup(IndicatorType indicatorType, FragmentManager fm) {
        super.setup();
        this.indicatorType = indicatorType;
        setupAdapter(fm);
    }

    public final void setupAdapter(FragmentManager fm) {
        // The pager is looked up only once, and its R.id.tabpager id is then replaced by a
        // generated one.
        if (viewPager == null) {
            viewPager = findViewById(R.id.tabpager);
            if (viewPager != null) {
                viewPager.setId(ViewUtils.generateViewId());
            }
        }
        // A new adapter replaces any earlier one, so all tabs are cleared and the stored listener
        // is handed to it again through the override below.
        adapter = new TabPagerAdapter(fm, this, viewPager);
        clearAllTabs();

        setOnTabChangeListener(tabChangeListener);
    }

    /**
     * Save the selected tab for this setup
     * @param saveLastTab whether the selected tab is saved and restored
     */
    public void setSaveLastTab(boolean saveLastTab) {
        this.saveLastTab = saveLastTab;
    }

    public void setTabDefinitions(List<TabDefinition> definitions) {
        if(definitions == null) return;
        tabDefinitions = definitions;
        rebuildTabs();
        if (saveLastTab) {
            KeyValueStore stateStore = StoreFactory.getStore(
                    "tabhost");
            // The saved tag is only applied when an entry exists for exactly this tag list.
            if (((KeyValueStoreImpl) stateStore).contains(buildStateKey())) {
                setCurrentTabByTag(((KeyValueStoreImpl) stateStore).get(buildStateKey()));
            }
        }
        // Visible when more than one tab exists or hiding is off; one tab with hideWhenSingleTab
        // true hides the widget.
        ViewUtils.setVisible(getTabWidget(), adapter.getCount() > 1 || !hideWhenSingleTab);
    }

    public final void rebuildTabs() {
        // Indicator views, adapter entries and TabHost tabs are all cleared before rebuilding, so
        // the adapter list and the tabs are rebuilt in the same order.
        getTabWidget().removeAllViews();
        adapter.tabs.clear();
        clearAllTabs();
        adapter.notifyDataSetChanged();
        // Numbering starts at 1 and goes, with tabDefinitions.size(), into each indicator's
        // content description.
        int tabNumber = 1;
        for(TabDefinition definition : tabDefinitions) {
            TabSpec tabSpec = null;
            if (indicatorType == IndicatorType.TEXT) {
                tabSpec = newTabSpec(definition.tag).setIndicator(createIndicatorView(definition.titleResId, 0, de.talnolor.android.R.layout.haf_tabhost_indicator_text, tabNumber));
            } else if (indicatorType == IndicatorType.ICON) {
                TabSpec iconTabSpec = newTabSpec(definition.tag);
                ImageView iv = (ImageView) LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_tabhost_indicator_icon, (ViewGroup) findViewById(android.R.id.tabs), false);
                iv.setImageResource(definition.iconResId);
                iv.setContentDescription(getResources().getString(R.string.haf_descr_tabhostview_tabdescription, getContext().getString(definition.titleResId), tabNumber, tabDefinitions.size()));
                tabSpec = iconTabSpec.setIndicator(iv);
            } else if (indicatorType == IndicatorType.HOME_MODULE) {
                tabSpec = newTabSpec(definition.tag).setIndicator(createIndicatorView(definition.titleResId, definition.iconResId, de.talnolor.android.R.layout.haf_tabhost_indicator_home_module, tabNumber));
            } else {
                // CUSTOM, and also a null indicatorType, fall through to the text layout with the
                // definition's icon.
                tabSpec = newTabSpec(definition.tag).setIndicator(createIndicatorView(definition.titleResId, definition.iconResId, de.talnolor.android.R.layout.haf_tabhost_indicator_text, tabNumber));
            }
            // register the tab with the pager adapter
            Screen screen = definition.screen;
            Bundle args = new Bundle();
            // TabHost needs content for every TabSpec, so a DummyTabFactory is set; the real
            // Screen is held in the TabInfo for the adapter.
            tabSpec.setContent(new TabPagerAdapter.DummyTabFactory(adapter.tabHost.getContext()));
            // TabInfo records the screen's class, or null when the definition has no screen, plus
            // an empty argument bundle.
            TabPagerAdapter.TabInfo info = new TabPagerAdapter.TabInfo(tabSpec.getTag(), screen != null ? screen.getClass() : null, args);
            info.screen = screen;
            // The TabInfo is appended before addTab, so the adapter already holds the entry at the
            // index the new tab gets.
            adapter.tabs.add(info);
            adapter.tabHost.addTab(tabSpec);
            adapter.notifyDataSetChanged();
            tabNumber++;

        }
    }

    public View createIndicatorView(int text, int icon, @LayoutRes int layout, int tabNumber) {
        // Inflated with the tabs container as parent for layout params but not attached;
        // tabDefinitions must already be set for the description's total, and icon 0 means no left
        // drawable.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(layout, (ViewGroup) findViewById(android.R.id.tabs), false);
        tv.setText(text);
        tv.setContentDescription(getResources().getString(R.string.haf_descr_tabhostview_tabdescription, getContext().getString(text), tabNumber, tabDefinitions.size()));
        if(icon != 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), icon), null, null, null);
        }

        return tv;
    }

    public Screen getCurrentTabDefinition() {
        for(int i = 0; i < tabDefinitions.size(); i++) {
            // Returns the Screen of the definition whose tag equals the current tag, or null when
            // none matches.
            if(tabDefinitions.get(i).tag.equals(getCurrentTabTag())) {
                return tabDefinitions.get(i).screen;
            }
        }
        return null;
    }


    public final String buildStateKey() {
        // Tags map and list give "tab|map|list", so a saved selection is only restored for the
        // same tags in the same order.
        String stateKey = "tab";
        for(int i = 0; i < tabDefinitions.size(); i++) {
            stateKey += "|" + tabDefinitions.get(i).tag;
        }
        return stateKey;
    }

    public void saveTabState() {
        KeyValueStore stateStore = StoreFactory.getStore("tabhost");
        // Nothing is written without saveLastTab or while no tab is selected.
        if (saveLastTab && getCurrentTabTag() != null) {
            ((KeyValueStoreImpl) stateStore).put(buildStateKey(), getCurrentTabTag());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        saveTabState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        // super is not called: the listener is kept here and given to the adapter, and
        // setupAdapter reapplies it to each new adapter.
        this.tabChangeListener = tabChangeListener;
        if(adapter != null) {
            adapter.onTabChangeListener = tabChangeListener;
        }
    }

    public enum IndicatorType {
        TEXT, ICON, CUSTOM, HOME_MODULE
    }

    @FunctionalInterface
    public interface TabLabelProvider {
        String getLabel();
    }
}
