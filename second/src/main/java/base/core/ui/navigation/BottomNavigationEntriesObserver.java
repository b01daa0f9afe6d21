package base.core.ui.navigation;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.ui.bottomnavigation.BottomNavigationBar;
import de.talnolor.ui.bottomnavigation.BottomNavigationTab;

import java.util.List;

/**
 * Rebuilds the tabs of a bottom navigation bar whenever its entries change: one tab per entry, in
 * the entries' order, the selected tag selected again.
 */
public class BottomNavigationEntriesObserver implements Observer<List<NavigationMenuEntry>> {

    public final BottomNavigationBar bar;

    public BottomNavigationEntriesObserver(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(@Nullable List<NavigationMenuEntry> entries) {
        bar.removeAllViews();
        bar.tabs.clear();
        if (entries == null) {
            return;
        }
        for (NavigationMenuEntry entry : entries) {
            BottomNavigationTab tab = new BottomNavigationTab(bar, entry);
            bar.tabs.add(tab);
            bar.addView(tab, new BottomNavigationBar.LayoutParams(0, BottomNavigationBar.LayoutParams.MATCH_PARENT, 1f));
        }
        String selected = bar.selectedTag;
        bar.selectedTag = null;
        bar.selectTab(selected, false, false);
    }
}
