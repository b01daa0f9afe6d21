package de.rendavia.mticket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.FragmentFactory;
import androidx.test.core.app.ApplicationProvider;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop's dialogs and fragments can be made as Android makes them, a fragment again from its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestoredInstancesTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.ThemeDefault);

    @Test
    public void anErrorDialogShowsAndItsButtonClosesIt() {
        ErrorDialogBuilder dialog = new ErrorDialogBuilder(context);
        dialog.show();
        dialog.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
    }

    /** The fragment manager makes a fragment again from its class when the activity is recreated. */
    @Test
    public void theInformationPageIsMadeAgainFromItsClass() {
        assertTrue(new FragmentFactory().instantiate(getClass().getClassLoader(), ViewInformationFragment.class.getName())
                instanceof ViewInformationFragment);
    }
}
