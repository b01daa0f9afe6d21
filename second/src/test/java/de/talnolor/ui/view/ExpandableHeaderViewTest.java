package de.talnolor.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The expandable header above a list: hidden by its headline, it follows the list's scrolling again. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableHeaderViewTest {

    @Test
    public void afterAClickedHideTheHeaderFollowsTheScrollingAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableHeaderView header = new ExpandableHeaderView(activity, null);
        header.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        header.onFinishInflate();
        activity.setContentView(header);
        shadowOf(Looper.getMainLooper()).idle();

        header.getChildAt(0).performClick(); // the headline hides the header
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the list is scrolled back to its top: the header comes back with it
        header.setHeaderOffset(header.getExpandedBottom());
        assertEquals(0f, header.headerContent.getTranslationY(), 0f);
    }
}
