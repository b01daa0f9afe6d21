package app.core.screen;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import app.core.menu.ScreenMenuItem;
import de.talnolor.app.menu.actions.SimpleMenuAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of the main activity: a fragment on the activity's screen stack, shown in the content
 * area or, as a dialog, over it. The actions it adds stand in the action bar while it is on top.
 */
public class ScreenState extends DialogFragment {

    public final List<ScreenMenuItem> menuActions = new ArrayList<>();

    /** The title for the action bar while this screen is on top; null keeps the stack's title. */
    public CharSequence getTitle() {
        return null;
    }

    /** Adds an action (one with the same item id is replaced) and has the action bar show it. */
    public <T extends ScreenMenuItem> T addMenuAction(T action) {
        menuActions.removeIf(a -> a.getItemId() == action.getItemId());
        menuActions.add(action);
        menuActions.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        return action;
    }

    /** Adds an action with this title (also its item id), icon and priority that runs the callback. */
    public SimpleMenuAction addMenuAction(@StringRes int titleResId, @DrawableRes int iconResId, int priority, Runnable callback) {
        SimpleMenuAction action = new SimpleMenuAction(callback, titleResId);
        action.priority = priority;
        action.setTitleResId(titleResId);
        action.setIconResId(iconResId);
        return addMenuAction(action);
    }
}
