/*
 * Robolectric tests that build the main activity TalnolorApp and check its menus: the tabs of the
 * bottom navigation bar, the toolbar menu built from the menu actions of the top screen, and a
 * bottom sheet menu that must come back after the activity is recreated. Each test builds its own
 * activity. The main looper is idled before asserting, so that work posted while menus and
 * fragments are set up has run.
 */
package de.talnolor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import app.core.screen.ScreenState;
import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.app.menu.actions.ShowTripPlannerMenuAction;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menus of the main activity: the bottom navigation bar and the actions of the screen on top. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void bottomNavigationShowsTheStacksAndReopensTheSelectedOne() {
        // Set before the activity is built, so the bottom bar is in place when the activity is set
        // up.
        MainConfig.instance.settings.values.put("USE_BOTTOM_NAVIGATION", "true");
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BottomNavigationBar bar = (BottomNavigationBar) app.bottomBar;
        // Only one tab is expected, tagged "home", and it starts out selected.
        assertEquals(1, bar.tabs.size());
        assertEquals("home", bar.selectedTag);
        assertTrue(bar.tabs.get(0).selected);

        // Clicking the tab that is already selected still starts an activity with
        // ACTION_SHOW_STACK and stack "home". Robolectric records started activities instead of
        // launching them, and getNextStartedActivity takes the oldest recorded one.
        bar.tabs.get(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainNavigationHandler.ACTION_SHOW_STACK, next.getAction());
        assertEquals("home", next.getStringExtra(MainNavigationHandler.EXTRA_STACK));
    }

    @Test
    public void screenActionsStandInTheActionBarByPriority() {
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        ScreenState home = app.screenStack.getTopScreen();
        // A one-element array, because the lambda may only capture effectively final locals but
        // must still set the flag.
        boolean[] refreshed = {false};
        // The 10 given here is the id clicked further down, so the first argument becomes the menu
        // item id.
        home.addMenuAction(new RefreshMenuAction(10, () -> refreshed[0] = true));
        home.addMenuAction(new ShowTripPlannerMenuAction(() -> app));
        shadowOf(Looper.getMainLooper()).idle();

        Menu menu = ((Toolbar) app.findViewById(de.talnolor.common.R.id.toolbar)).getMenu();
        // The trip planner action is added after refresh but is listed first, so the order comes
        // from the actions themselves and not from the order they were added in.
        assertEquals(2, menu.size());
        assertEquals("Journey planner", menu.getItem(0).getTitle().toString());
        assertEquals("Refresh", menu.getItem(1).getTitle().toString());

        // clickMenuItem returns true only when an item with id 10 was found and its click was
        // dispatched.
        assertTrue(shadowOf(app).clickMenuItem(10));
        assertTrue(refreshed[0]);
    }

    @Test
    public void theBottomSheetMenuShowsItsMenuAgainWhenTheActivityIsRecreated() {
        ActivityController<TalnolorApp> controller = Robolectric.buildActivity(TalnolorApp.class).setup();
        // The tag "menu" is how the restored fragment is found again after recreation.
        new TalnolorBottomSheetMenu(R.menu.haf_connection_favorite_button_menu, null).show(controller.get().getSupportFragmentManager(), "menu");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one, as a configuration change does.
        // It returns the new instance, whose fragment manager has restored the sheet.
        TalnolorApp app = controller.recreate().get(); // e.g. turned
        shadowOf(Looper.getMainLooper()).idle();
        TalnolorBottomSheetMenu sheet = (TalnolorBottomSheetMenu) app.getSupportFragmentManager().findFragmentByTag("menu");
        // requireDialog throws if the restored sheet has no dialog, so the test fails unless the
        // sheet came back as a shown dialog.
        NavigationView navigation = sheet.requireDialog().findViewById(R.id.navigation_view);
        assertEquals("Save search as favourite", navigation.getMenu().getItem(0).getTitle().toString());
    }
}
