package base.core.ui.navigation;

import androidx.lifecycle.LiveData;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.ui.bottomnavigation.BottomNavigationBar;

import java.util.List;

/**
 * Hands a bottom navigation bar its entries on the main thread: it stops observing the former
 * entries and observes the new ones, which builds its tabs.
 */
public class BottomNavigationEntriesTask implements Runnable {

    public final BottomNavigationBar bar;
    public final LiveData<List<NavigationMenuEntry>> entries;

    public BottomNavigationEntriesTask(BottomNavigationBar bar, LiveData<List<NavigationMenuEntry>> entries) {
        this.bar = bar;
        this.entries = entries;
    }

    @Override
    public void run() {
        if (bar.entries != null) {
            bar.entries.removeObserver(bar.entriesObserver);
        }
        bar.entries = entries;
        entries.observeForever(bar.entriesObserver);
    }
}
