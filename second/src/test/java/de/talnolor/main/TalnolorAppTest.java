/*
 * Tests of the app's start. The main activity is built from the launcher intent that the package
 * manager resolves from the manifest, and the tests check the home screen, the toolbar title, the
 * drawer entries and the intent a drawer entry starts, plus the fallback to the home stack for an
 * unknown stack name. walkFromTheStartByTouch fixes the screen size and uses native graphics, then
 * drives the interface only by touch events dispatched through the decor view. Its helpers depend
 * on one another: frames advances the clock and draws, shown calls frames and then asserts where a
 * view lies, and touch calls shown and then touches the view's centre.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

/** The app starts at its main activity with the home screen and the navigation drawer. */
@RunWith(RobolectricTestRunner.class)
public class TalnolorAppTest {

    @Test
    public void startShowsHomeScreenAndDrawer() {
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // which the next line turns into a failure.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        assertNotNull(launch);
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(app.screenStack.getTopScreen() instanceof HomeScreen);
        assertEquals("Home", ((Toolbar) app.findViewById(de.talnolor.common.R.id.toolbar)).getTitle().toString());
        RecyclerView drawer = app.findViewById(de.talnolor.android.R.id.drawer_list);
        // Position 0 is the header, so the home entry is at position 1.
        assertEquals("drawer header and the home entry", 2, drawer.getAdapter().getItemCount());
        // findViewByPosition returns null for a row that is not laid out, and the click would then
        // fail with a NullPointerException.
        drawer.getLayoutManager().findViewByPosition(1).performClick(); // the drawer's "Home"
        assertEquals("the home stack, by its tag", "home",
                shadowOf(app).getNextStartedActivity().getStringExtra(MainNavigationHandler.EXTRA_STACK));
        // A null result means the ticket link list is not in the view hierarchy at all.
        assertNull("no ticket links without a ticket library", app.findViewById(de.talnolor.common.R.id.home_module_ticketlink_list));
        assertEquals("Customer service", ((TextView) app.findViewById(de.talnolor.common.R.id.home_module_customerlink_view)).getText().toString());
    }

    @Test
    public void unknownStackFallsBackToTheFirstStack() {
        // "nowhere" names no stack, so the activity must open the first stack, "home".
        Intent intent = new Intent(MainNavigationHandler.ACTION_SHOW_STACK).putExtra(MainNavigationHandler.EXTRA_STACK, "nowhere");
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class, intent).setup().get();
        assertEquals("home", app.screenStack.getStackName());
    }

    /**
     * On a 360x740 dp phone, from the start by touch: the drawer's button, the drawer's entry and
     * the home module's link are shown with a size, inside the window and below the toolbar, and
     * a touch at their centre reaches them (a view covering one takes the touch).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void walkFromTheStartByTouch() {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class, launch).setup().get();
        Toolbar toolbar = app.findViewById(de.talnolor.common.R.id.toolbar);
        ArrayList<View> menuButton = new ArrayList<>();
        // The navigation button is found by its content description. get(0) below throws if no
        // view has it.
        toolbar.findViewsWithText(menuButton, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // No bar is passed, because this button lies inside the toolbar itself.
        touch(app, menuButton.get(0), null); // "Open menu"
        assertTrue("the drawer opens", app.drawerManager.isDrawerOpen());

        View entry = ((RecyclerView) app.findViewById(de.talnolor.android.R.id.drawer_list)).getLayoutManager().findViewByPosition(1);
        assertNotNull("the drawer shows its entry", entry);
        // The entry's icon and its text must each be shown below the toolbar too, not only the row
        // that holds them.
        shown(app, entry.findViewById(android.R.id.icon), toolbar);
        shown(app, entry.findViewById(android.R.id.text1), toolbar);
        touch(app, entry, toolbar);
        Intent stack = shadowOf(app).getNextStartedActivity();
        assertNotNull("the touch reaches the drawer's entry", stack);
        assertEquals("home", stack.getStringExtra(MainNavigationHandler.EXTRA_STACK));

        // Robolectric does not start the recorded activity, so the test builds it from the
        // recorded intent, as Android would.
        TalnolorApp home = Robolectric.buildActivity(TalnolorApp.class, stack).setup().get();
        touch(home, home.findViewById(de.talnolor.common.R.id.home_module_customerlink_view), home.findViewById(de.talnolor.common.R.id.toolbar));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertNotNull("the touch reaches the customer link", page);
        // The customer link hands off an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
    }

    /** Touches the view's centre (down, up) through the window, once it is shown where the user can reach it. */
    private static void touch(Activity activity, View view, View bar) {
        int[] at = shown(activity, view, bar);
        // The centre is the window position plus half the size. For example, a view at (0, 168)
        // sized 720×96 is touched at (360, 216).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Down and up share one down time, and up comes 50 ms later. Dispatching through the decor
        // view runs hit testing, so a view covering the target would take the touch instead.
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Frames are drawn afterwards, so the click's posted work and any animation it starts can
        // run.
        frames(activity);
    }

    /** Asserts the view is shown with a size, inside the window and not under the bar; its place in the window. */
    private static int[] shown(Activity activity, View view, View bar) {
        // Frames are drawn first, so layout has finished and the drawer has stopped moving before
        // the view is measured.
        frames(activity);
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String what = view + " at " + at[0] + "," + at[1];
        assertTrue(what + " is shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Inside the window means the left and top edges are at least 0, and the right and bottom
        // edges are no further than the window's width and height.
        assertTrue(what + " lies inside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        if (bar != null) {
            int[] barAt = new int[2];
            bar.getLocationInWindow(barAt);
            // The view's top must be at or below the toolbar's bottom edge.
            assertTrue(what + " lies below the toolbar", at[1] >= barAt[1] + bar.getHeight());
        }
        return at;
    }

    /** Lets half a second pass, drawing the window's frames (a drawer moves as it is drawn). */
    private static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The bitmap has the window's size. createBitmap throws for a width or height of 0, so the
        // window must already be laid out.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            // Each round moves the Robolectric clock 50 ms, runs the tasks now due, and draws a
            // frame, 10 × 50 ms = 500 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(frame);
        }
    }
}
