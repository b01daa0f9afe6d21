package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.core.home.HomeScreen;
import de.talnolor.app.menu.MainNavigationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app starts at its main activity with the home screen and the navigation drawer. */
@RunWith(RobolectricTestRunner.class)
public class TalnolorAppTest {

    @Test
    public void startShowsHomeScreenAndDrawer() {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        assertNotNull(launch);
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(app.screenStack.getTopScreen() instanceof HomeScreen);
        assertEquals("Home", ((Toolbar) app.findViewById(de.talnolor.common.R.id.toolbar)).getTitle().toString());
        RecyclerView drawer = app.findViewById(de.talnolor.android.R.id.drawer_list);
        assertEquals("drawer header and the home entry", 2, drawer.getAdapter().getItemCount());
        drawer.getLayoutManager().findViewByPosition(1).performClick(); // the drawer's "Home"
        assertEquals("the home stack, by its tag", "home",
                shadowOf(app).getNextStartedActivity().getStringExtra(MainNavigationHandler.EXTRA_STACK));
        assertNull("no ticket links without a ticket library", app.findViewById(de.talnolor.common.R.id.home_module_ticketlink_list));
        assertEquals("Customer service", ((TextView) app.findViewById(de.talnolor.common.R.id.home_module_customerlink_view)).getText().toString());
    }

    @Test
    public void unknownStackFallsBackToTheFirstStack() {
        Intent intent = new Intent(MainNavigationHandler.ACTION_SHOW_STACK).putExtra(MainNavigationHandler.EXTRA_STACK, "nowhere");
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class, intent).setup().get();
        assertEquals("home", app.screenStack.getStackName());
    }
}
