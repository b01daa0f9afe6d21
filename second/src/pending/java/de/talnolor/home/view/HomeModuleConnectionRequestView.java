/*
 * Hosts a ConnectionRequestFragment on the home screen. The fragment is created once, on the main
 * thread, after the first FragmentManager arrives, and showFragment puts it into the module's
 * container. Requests passed to setConnection before the fragment exists are stored and replayed
 * by showFragment, and only the latest stored request is kept.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import de.talnolor.android.R;

import app.core.util.AppFlags;
import app.core.home.model.ConnectionRequestConfig;
import app.core.home.module.FragmentAttachable;
import app.core.data.request.connection.ConnectionRequest;
import app.core.data.request.connection.RequestHolder;
import app.core.ui.screen.connection.ConnectionRequestFragment;

public class HomeModuleConnectionRequestView extends HomeModuleView implements FragmentAttachable {


    public ConnectionRequestFragment connectionFragment;
    public FragmentManager fragmentManager;
    public ConnectionRequestConfig requestData;

    /**
     * Pending request state: written by setConnection while connectionFragment is null, and read
     * once by showFragment.
     */
    public boolean hasPendingRequest;
    public ConnectionRequest pendingConnection;
    public boolean pendingShowFlag;
    public boolean pendingDetailsFlag;

    public HomeModuleConnectionRequestView(Context context) {
        super(context);

        inflateLayout(R.layout.haf_view_home_module_connectionrequest);
    }

    @Override
    public void attachFragmentManager(@NonNull FragmentManager fragmentManager) {
        // The manager is stored first because showFragment needs it, whether it is called now or
        // later from FragmentInitializer.
        this.fragmentManager = fragmentManager;
        //still initializing
        if (connectionFragment == null) {
            //create the fragment via a background thread
            new Thread(new FragmentInitializer()).start();
        } else {
            //connection fragment is fully initialized, just show it
            showFragment();
        }
    }

    @Override
    public void onHidden() {
        // Pausing happens only when the fragment has been created; a module hidden before that is
        // left alone.
        if (connectionFragment != null) {
            connectionFragment.pause();
        }
    }

    /**
     * Creates the connection request fragment on the UI thread and shows it.
     */
    public class FragmentInitializer implements Runnable {

        public FragmentInitializer() {
        }

        @Override
        public void run() {
            // The background thread only posts to the main thread, so the fragment is created and
            // committed there. Its config is whatever requestData holds when this runnable runs.
            AppFlags.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ConnectionRequestFragment fragment = new ConnectionRequestFragment();
                    fragment.config = requestData;
                    fragment.startImmediately = true;
                    connectionFragment = fragment;
                    showFragment();
                }
            });
        }
    }

    /**
     * Shows the previously initialized fragment on the FragmentManager, if there is one.
     */
    public final void showFragment() {
        //the fragment is fully initialized
        if (connectionFragment != null && fragmentManager != null) {
            // Nothing is shown until content is inflated; a later attachFragmentManager call tries
            // again, since the fragment then exists.
            if (contentView != null) {
                fragmentManager.beginTransaction()
                        .disallowAddToBackStack()
                        .replace(de.talnolor.common.R.id.home_module_connectionrequest_fragment, connectionFragment)
                        .commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                hideProgress();
                //check for pending request
                if (hasPendingRequest) {
                    // The flag is cleared before the replay. Because the fragment now exists,
                    // setConnection applies the request instead of storing it again.
                    hasPendingRequest = false;
                    setConnection(pendingConnection, pendingShowFlag, pendingDetailsFlag);
                }
            }
        }
    }

    public void setConnection(ConnectionRequest connection, boolean show, boolean showDetails) {
        if (connectionFragment != null) {
            //set request
            RequestHolder.setRequest(connection);
            // The request is set in any case; showDetails is called, with the flag passed through,
            // only when show is true.
            if (show) {
                connectionFragment.showDetails(showDetails);
            }
        } else {
            //save request for later, when fragment is ready
            hasPendingRequest = true;
            // A later call made before the fragment exists overwrites these values, so only the
            // last request is replayed.
            pendingConnection = connection;
            pendingShowFlag = show;
            pendingDetailsFlag = showDetails;
        }

    }
}
