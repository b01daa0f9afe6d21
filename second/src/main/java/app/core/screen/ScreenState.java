package app.core.screen;

import androidx.fragment.app.DialogFragment;

/**
 * A screen of the main activity: a fragment on the activity's screen stack, shown in the content
 * area or, as a dialog, over it.
 */
public class ScreenState extends DialogFragment {

    /** The title for the action bar while this screen is on top; null keeps the stack's title. */
    public CharSequence getTitle() {
        return null;
    }
}
