package shared.core.app;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.screen.ScreenState;

/**
 * The screens of the main activity: the root screen of the current stack (home, planner, ...) and
 * the screens opened on it, shown in one container; back closes the top one.
 */
public class ScreenStack {

    public final FragmentManager fragmentManager;
    @IdRes
    public final int containerId;
    private String stackName;

    public ScreenStack(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** The name of the shown stack, or null before the first one is shown. */
    @Nullable
    public String getStackName() {
        return stackName;
    }

    /** Shows the stack with this root screen, dropping the screens of the stack shown before. */
    public void resetTo(String stackName, ScreenState root) {
        this.stackName = stackName;
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(containerId, root, stackName).commitNow();
    }

    /** Opens a screen on top of the current one. */
    public void push(String name, ScreenState screen) {
        fragmentManager.beginTransaction().replace(containerId, screen, name).addToBackStack(name).commit();
        fragmentManager.executePendingTransactions();
    }

    /** Closes the top screen; false when only the root screen is left. */
    public boolean pop() {
        return fragmentManager.popBackStackImmediate();
    }

    @Nullable
    public ScreenState getTopScreen() {
        Fragment top = fragmentManager.findFragmentById(containerId);
        return top instanceof ScreenState ? (ScreenState) top : null;
    }

    @Nullable
    public ScreenState findScreen(String name) {
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        return fragment instanceof ScreenState ? (ScreenState) fragment : null;
    }
}
