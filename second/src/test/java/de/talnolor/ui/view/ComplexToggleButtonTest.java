package de.talnolor.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toggle button of icon and text. */
@RunWith(RobolectricTestRunner.class)
public class ComplexToggleButtonTest {

    @Test
    public void resourceIdZeroIsNoText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComplexToggleButton button = new ComplexToggleButton(activity, null);
        button.setText("Bus");

        button.setText(0); // as a shortcut without a text of its own

        assertEquals("", button.textView.getText().toString());
    }
}
