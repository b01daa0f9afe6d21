package app.core.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import shared.core.app.ScreenStack;

/**
 * The screen a home module sits on, as far as the module needs it: the activity, its screen stack
 * (to open further screens) and the fragment manager for the module's own dialogs.
 */
public interface MenuHolder {

    FragmentActivity getActivity();

    Context getContext();

    FragmentManager getFragmentManager();

    ScreenStack getStack();
}
