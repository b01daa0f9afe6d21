/*
 * Holds one fragment operation that FragmentNavigator records while transactions are deferred and
 * replays in applyPendingAction; all fields are set once in the constructor.
 */
package de.rendavia.mticket;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PendingFragmentAction {

    /**
     * SHOW_FRAGMENT uses fragment, tag, arguments and the back-stack flag; POP_TO_FRAGMENT uses
     * the tag and a flags value in arguments; POP_TO_ROOT uses none of them.
     */
    public static final int SHOW_FRAGMENT = 0;
    public static final int POP_TO_FRAGMENT = 1;
    public static final int POP_TO_ROOT = 2;
    private Fragment fragment;
    private boolean addToBackStack;
    private String tag;
    private Bundle arguments;
    private int actionType;

    public PendingFragmentAction(Fragment fragment, boolean addToBackStack, String tag, Bundle arguments, int action){
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
        this.tag = tag;
        this.arguments = arguments;
        this.actionType = action;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public int getActionType(){
        return actionType;
    }
}
