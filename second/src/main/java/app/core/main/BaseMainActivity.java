package app.core.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.home.HomeScreen;
import app.core.menu.ScreenMenuItem;
import app.core.screen.ScreenState;
import de.talnolor.android.R;
import de.talnolor.app.TalnolorApplication;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.app.menu.NavigationDrawerManager;
import de.talnolor.app.menu.NavigationMenuProvider;
import de.talnolor.app.menu.TalnolorMenuProvider;
import de.talnolor.app.menu.factory.XmlBasedMenuFactory;
import shared.core.app.ScreenStack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The main activity: action bar, navigation drawer and the screens of the current stack (a part of
 * the app such as "home"). It opens the stack an intent names (ACTION_SHOW_STACK with EXTRA_STACK),
 * else the first stack of the menu; a subclass can take over the start intent in
 * {@link #handleStartIntent()}. With USE_BOTTOM_NAVIGATION the stacks are also tabs of a bottom bar.
 * The action bar shows the actions of the screen on top.
 */
public class BaseMainActivity extends AppCompatActivity implements ViewNavigation {

    /** The root screens of the stacks, by stack name. */
    public static final Map<String, Supplier<ScreenState>> STACKS = new HashMap<>();

    static {
        STACKS.put("home", HomeScreen::new);
    }

    /** whether opened masks show the user's history entries */
    public boolean displayHistoryEntries = true;
    /** whether links from other apps are handled by the opened mask */
    public boolean handleInterApp = true;

    public ScreenStack screenStack;
    public NavigationDrawerManager drawerManager;
    /** the bottom bar's menu and view, null without USE_BOTTOM_NAVIGATION */
    public NavigationMenuProvider bottomMenuProvider;
    public View bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haf_activity_main);
        Toolbar toolbar = findViewById(de.talnolor.common.R.id.toolbar);
        setSupportActionBar(toolbar);

        screenStack = new ScreenStack(getSupportFragmentManager(), R.id.main_screen_container);
        NavigationMenuProvider menuProvider = TalnolorApplication.getExternalMenuProvider();
        if (menuProvider == null) {
            menuProvider = new XmlBasedMenuFactory(this, XmlBasedMenuFactory.TYPE_DRAWER).createNavigationMenuProvider();
        }
        drawerManager = new NavigationDrawerManager(this, screenStack, R.array.haf_nav_stacknames, R.array.haf_nav_titles, menuProvider);
        bottomMenuProvider = TalnolorApplication.createBottomMenuProvider(this);
        bottomBar = bottomMenuProvider != null ? bottomMenuProvider.getNavigationMenu(this, drawerManager) : null;
        if (bottomBar != null) {
            ((ViewGroup) findViewById(R.id.main_container)).addView(bottomBar);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(this::invalidateOptionsMenu);

        if (savedInstanceState == null && !handleStartIntent()) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Lets a subclass handle the intent the activity was started with (e.g. open a mask for a
     * special action); true when it did.
     */
    public boolean handleStartIntent() {
        return false;
    }

    public void handleIntent(Intent intent) {
        String stack = intent != null && MainNavigationHandler.ACTION_SHOW_STACK.equals(intent.getAction())
                ? intent.getStringExtra(MainNavigationHandler.EXTRA_STACK) : null;
        openMainMask(stack != null ? stack : drawerManager.stackNames[0], handleInterApp);
    }

    /**
     * Shows the stack with this name from its root screen; a name the app has no screens for
     * shows the first stack of the menu.
     */
    public void openMainMask(String stackName, boolean handleInterApp) {
        this.handleInterApp = handleInterApp;
        Supplier<ScreenState> root = STACKS.get(stackName);
        if (root == null) {
            Log.w("BaseMainActivity", "No screens for stack " + stackName);
            stackName = drawerManager.stackNames[0];
            root = STACKS.get(stackName);
        }
        screenStack.resetTo(stackName, root.get());
        drawerManager.setActiveItem(stackName);
        if (bottomBar != null && bottomMenuProvider instanceof TalnolorMenuProvider) {
            // after the bar has its entries, which it gets on the main thread
            String selected = stackName;
            bottomBar.post(() -> ((TalnolorMenuProvider) bottomMenuProvider).updateSelectedItem(selected));
        }
        invalidateOptionsMenu();
    }

    /** Opens the stack of this name (as the menu actions that show a part of the app do). */
    @Override
    public void navigateTo(String target) {
        openMainMask(target, handleInterApp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ScreenState top = screenStack.getTopScreen();
        if (top != null) {
            for (ScreenMenuItem action : top.menuActions) {
                MenuItem item = menu.add(Menu.NONE, action.getItemId(), Menu.NONE, action.getTitleResId());
                if (action.getIconResId() != 0) {
                    item.setIcon(action.getIconResId());
                }
                item.setShowAsAction(action.getShowAsActionIfRoom() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerManager.onOptionsItemSelected(item)) {
            return true;
        }
        ScreenState top = screenStack.getTopScreen();
        if (top != null) {
            for (ScreenMenuItem action : top.menuActions) {
                if (action.getItemId() == item.getItemId()) {
                    action.execute();
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (drawerManager.isDrawerOpen()) {
            drawerManager.closeDrawer();
        } else if (!screenStack.pop()) {
            super.onBackPressed();
        }
    }
}
