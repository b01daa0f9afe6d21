package de.rendavia.mticket.fragment.web.interaction;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.fragment.web.OnDialogDismissListener;

import java.lang.ref.WeakReference;
import java.net.URI;

/**
 * The web client of a browser interaction with a partner service (T-Connect login): the first of
 * the done, dismiss and cancel pages that the browser reaches ends the interaction and is reported
 * to the callback, but only while the attached fragment is still added.
 */
public class InteractionWebViewClient extends BrowserInteractionWebViewClient {

    private WeakReference<Fragment> fragment = new WeakReference<>(null);

    public InteractionWebViewClient(Context context, String doneUrl, String dismissUrl, String cancelUrl,
                                    InteractionCallback callback, OnDialogDismissListener onDialogDismissListener) {
        this(context, doneUrl, dismissUrl, cancelUrl, new Relay(callback), onDialogDismissListener);
    }

    private InteractionWebViewClient(Context context, String doneUrl, String dismissUrl, String cancelUrl,
                                     Relay relay, OnDialogDismissListener onDialogDismissListener) {
        // The dismiss page takes the place the base client keeps for a finished registration.
        super(context, doneUrl, cancelUrl, dismissUrl, relay, onDialogDismissListener);
        relay.client = this;
    }

    /** The fragment showing the browser; after it is removed nothing is reported. */
    public void attachFragment(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    boolean isAttached() {
        Fragment f = fragment.get();
        return f != null && f.isAdded();
    }

    public interface InteractionCallback {
        void onBrowserInteractionDone(URI doneUri);

        void onBrowserInteractionDismissed(URI dismissUri);

        void onBrowserInteractionCancelled(URI cancelUri);
    }

    private static final class Relay implements BrowserInteractionListener {
        private final InteractionCallback callback;
        InteractionWebViewClient client;

        Relay(InteractionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDone(URI currentUri) {
            if (client.isAttached()) {
                callback.onBrowserInteractionDone(currentUri);
            }
        }

        @Override
        public void onCancel2(URI currentUri) {
            if (client.isAttached()) {
                callback.onBrowserInteractionCancelled(currentUri);
            }
        }

        @Override
        public void onRegistrationDone(URI currentUrl) {
            if (client.isAttached()) {
                callback.onBrowserInteractionDismissed(currentUrl);
            }
        }
    }
}
