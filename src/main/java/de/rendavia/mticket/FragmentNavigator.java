/*
 * Wraps a FragmentManager to show, add, replace and pop fragments in one container. While
 * transactions are deferred, showing a fragment, popping to the root or popping to a tag are
 * recorded as a single PendingFragmentAction, each new one replacing the last. applyPendingAction
 * clears the flag and replays that action, while plain popBackStack and tryPopBackStack are
 * skipped during deferral. The first fragment added becomes the root that saveState writes into
 * the saved bundle and restoreState reads back.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FragmentNavigator {

    /**
     * Bundle key under which the root fragment is saved.
     */
    private static final String initFragmentKey = FragmentNavigator.class.getName() + ".INIT_FRAGMENT";
    private boolean transactionDeferred = false;
    /**
     * True once a root fragment has been added or restored; it switches addFragment from a plain
     * add to commitFragment.
     */
    private boolean hasFragment = false;
    private FragmentManager fragmentManager;
    private PendingFragmentAction pendingAction;
    private Fragment currentFragment;
    private int containerId;
    /**
     * When true, saveState stores nothing.
     */
    private boolean saveDisabled;

    public FragmentNavigator(Context context, FragmentManager manager, int containerId) {
        fragmentManager = manager;
        this.containerId = containerId;
    }

    /**
     * A containerId of -1 replaces whatever is in the navigator's container; any other id adds the
     * fragment to that container on top of the fragments already there.
     */
    public void commitFragment(Fragment fragment, Fragment targetFragment, int requestCode, Bundle args, boolean backstack, String tag, int containerId) {
        fragment.getTargetFragment();
        if (!transactionDeferred) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            // New args are merged into existing arguments, overwriting equal keys, rather than
            // replacing the bundle.
            if (args != null) {
                if (fragment.getArguments()!=null)
                    fragment.getArguments().putAll(args);
                else
                    fragment.setArguments(args);
            }
            // Turns on setAllowOptimization by reflection when the transaction's own class
            // declares it; any lookup or call failure is only reported, so the commit still
            // happens.
            try {
                Class<?> cFragmentTransaction = Class.forName(transaction.getClass().getName());
                Method mOptimization = cFragmentTransaction.getDeclaredMethod("setAllowOptimization", boolean.class);
                mOptimization.invoke(transaction, true);
            } catch (ClassNotFoundException e) {
                LogCat.v("EosFragmentManager", "setAllowOptimization " + e.getMessage());
            } catch (NoSuchMethodException e) {
                LogCat.v("EosFragmentManager", "setAllowOptimization " + e.getMessage());
            } catch (IllegalAccessException e) {
                LogCat.v("EosFragmentManager", "setAllowOptimization " + e.getMessage());
            } catch (IllegalArgumentException e) {
                LogCat.v("EosFragmentManager", "setAllowOptimization " + e.getMessage());
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if (containerId != -1)
                transaction.add(containerId, fragment, tag);
            else
                transaction.replace(this.containerId, fragment, tag);
            if (backstack) {
                transaction.addToBackStack(tag);
            }

            transaction.commit();
        } else {
            // The record keeps no container id, so the replay through showFragment always replaces
            // content in the navigator's container.
            pendingAction = new PendingFragmentAction(fragment, backstack, tag, args, PendingFragmentAction.SHOW_FRAGMENT);
        }
    }

    /**
     * The first call adds the fragment directly and remembers it as the root, without animation or
     * back-stack entry and even while deferred. Later calls go through commitFragment and replace
     * the container's content.
     */
    public void addFragment(Fragment fragment, Bundle args, boolean backstack, String tag) {
        if (hasFragment)
            commitFragment(fragment, null, 0, args, backstack, tag, -1);
        else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (args != null) {
                if (fragment.getArguments()!=null)
                    fragment.getArguments().putAll(args);
                else
                    fragment.setArguments(args);
            }
            transaction.add(containerId, fragment, tag);
            transaction.commit();
            currentFragment = fragment;
            hasFragment = true;
        }

    }

    /**
     * Pops every entry up to and including the first, leaving an empty back stack; while deferred,
     * the pop is recorded and replayed later.
     */
    public void popToRoot() {
        if (transactionDeferred) {
            pendingAction = new PendingFragmentAction(null, false, null, null, PendingFragmentAction.POP_TO_ROOT);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            int id = fragmentManager.getBackStackEntryAt(0).getId();
            fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void popBackStack() {
        if (!transactionDeferred)
            fragmentManager.popBackStack();
    }

    /**
     * Clears the whole back stack. The result is true whenever the call was not deferred, even if
     * the stack was already empty; a deferred call is dropped rather than recorded.
     */
    public boolean tryPopBackStack() {
        boolean result = false;
        if (!transactionDeferred) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            result = true;
        }
        return result;
    }

    public void setSaveDisabled(boolean disableSave){
        saveDisabled = disableSave;
    }

    public void showFragment(Fragment fragment, Bundle args, boolean backstack, String tag) {
        commitFragment(fragment, null, 0, args, backstack, tag, -1);
    }

    /**
     * Bypasses deferral and animations and always adds a back-stack entry, so the returned commit
     * value is that entry's identifier.
     */
    public int replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        return transaction.commit();
    }

    @Nullable
    public Fragment findFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public Fragment restoreFragment(Bundle savedInstanceState, String key) {
        return fragmentManager.getFragment(savedInstanceState, key);
    }

    public void saveFragment(Bundle outBundle, String key, Fragment fragment) {
        fragmentManager.putFragment(outBundle, key, fragment);
    }

    public void setTransactionDeferred(boolean deferred) {
        transactionDeferred = deferred;
    }

    /**
     * Clears the flag first so the replayed calls run at once instead of being recorded again. A
     * pop to a tag happens only if a fragment with that tag still exists; its flags come back from
     * the "popBackStack_Flags" argument, defaulting to 0.
     */
    public void applyPendingAction() {
        transactionDeferred = false;
        if (pendingAction != null) {
            int action = pendingAction.getActionType();
            switch (action) {
                case PendingFragmentAction.POP_TO_FRAGMENT:
                    String entryTag = pendingAction.getTag();
                    Fragment foundFragment = fragmentManager.findFragmentByTag(entryTag);
                    if (foundFragment != null) {
                        int inclusive = 0;
                        if (pendingAction.getArguments() != null)
                            inclusive = pendingAction.getArguments().getInt("popBackStack_Flags");
                        fragmentManager.popBackStack(pendingAction.getTag(), inclusive);
                    }
                    break;

                case PendingFragmentAction.POP_TO_ROOT:
                    popToRoot();
                    break;

                case PendingFragmentAction.SHOW_FRAGMENT:
                    showFragment(pendingAction.getFragment(), pendingAction.getArguments(), pendingAction.isAddToBackStack(), pendingAction.getTag());
                    break;
            }
        }
        pendingAction = null;
    }

    /**
     * flags are FragmentManager pop flags such as POP_BACK_STACK_INCLUSIVE; while deferred, they
     * travel in the pending action's arguments.
     */
    public void popBackStackTo(String tag, int flags) {
        if (!transactionDeferred)
            fragmentManager.popBackStack(tag, flags);
        else {
            Bundle args = new Bundle();
            args.putInt("popBackStack_Flags", flags);
            pendingAction = new PendingFragmentAction(null, false, tag, args, PendingFragmentAction.POP_TO_FRAGMENT);
        }

    }

    public int getBackStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * savedInstanceState must not be null. A saved root is kept only if its tag is the expected
     * start screen: "DashboardFragment" when the backend has a dashboard, or
     * "TicketListPagerFragment" otherwise. For any other tag, the back stack is cleared and the
     * method returns false.
     */
    public boolean restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(initFragmentKey)) {
            currentFragment = fragmentManager.getFragment(savedInstanceState, initFragmentKey);
            hasFragment = true;
            if (BackendManager.getInstance().hasDashboard()) {
                if (!"DashboardFragment".equals(currentFragment.getTag())) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    hasFragment = false;
                }
            } else if (!"TicketListPagerFragment".equals(currentFragment.getTag())) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                hasFragment = false;
            }

        }
        return hasFragment;
    }

    /**
     * Writes the root only when one exists and saving is enabled, so restoreState finds nothing
     * after setSaveDisabled(true).
     */
    public void saveState(Bundle outState) {
        if (hasFragment && !saveDisabled)
            fragmentManager.putFragment(outState, initFragmentKey, currentFragment);
    }

    public boolean isSaveDisabled() {
        return saveDisabled;
    }
}
