/*
 * Shows a TConnect server's web page in a WebView and watches for the server's done and cancel
 * URIs through an InteractionWebViewClient. The two-argument constructor stores the server
 * description in the fragment arguments, and onCreate reads it back, so every later callback
 * depends on onCreate having run first. On the done URI the fragment reads the request code and
 * the optional error fields from the query string and packs them into an Intent. It then exchanges
 * the request code through TConnectAuthenticator, and only when an access token arrives does it
 * deliver that result and leave. Cancel, dismiss and back all pop the back stack, or finish the
 * activity when the stack is empty.
 */
package de.rendavia.mticket.fragment.web.tconnect;

import de.rendavia.mticket.ErrorDialogBuilder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.login.connect.TConnectAuthenticator;
import de.rendavia.mticket.fragment.login.connect.TConnectResultListener;
import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.interaction.InteractionWebViewClient;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.ErrorListener;

import java.net.URI;

public class TConnectBrowserFragment extends BaseWebFragment implements InteractionWebViewClient.InteractionCallback {
    /**
     * Key under which the TConnectServer is parcelled into the arguments bundle; only this class
     * reads it back, in onCreate.
     */
    private static final String EXTRA_SERVER = TConnectBrowserFragment.class.getName() + ".SERVER";
    /**
     * Public result keys for the Intent built in onBrowserInteractionDone, so the receiver can
     * read the server id, the request code and the error fields.
     */
    public static final String EXTRA_SERVER_ID = TConnectBrowserFragment.class.getName() + ".SERVER_ID";
    public static final String EXTRA_REQUEST_CODE = TConnectBrowserFragment.class.getName() + ".REQUEST_CODE";
    public static final String EXTRA_ERROR = TConnectBrowserFragment.class.getName() + ".ERROR";
    public static final String EXTRA_ERROR_MESSAGE = TConnectBrowserFragment.class.getName() + ".ERROR_MESSAGE";

    private InteractionWebViewClient webViewClient;
    /**
     * Set from the arguments in onCreate and null before that, so createWebViewClient and the
     * interaction callbacks must not run earlier.
     */
    private TConnectServer arguments;

    /**
     * Android recreates fragments through a public no-argument constructor; the server is then
     * restored from the arguments bundle in onCreate.
     */
    public TConnectBrowserFragment() {}

    /**
     * Passes the server URL and title to the base class and parcels the server into the arguments,
     * so onCreate can read it back, also after recreation.
     */
    public TConnectBrowserFragment(final TConnectServer accountingInfo, final String title) {
        super(accountingInfo.getUrl(), title);
        initArguments().putParcelable(EXTRA_SERVER, accountingInfo);
    }

    @Override
    public WebViewClient createWebViewClient() {
        // Built once and cached, so repeated calls return the same client and attachFragment runs
        // only once.
        if(webViewClient==null) {
            // Passes the server's done URI, null and the cancel URI, with this fragment as the
            // callback and a lambda that pops the back stack through finishFragment.
            webViewClient = new InteractionWebViewClient(
                    getActivity(),
                    arguments.getDoneUri(),
                    null,
                    arguments.getCancelUri(),
                    this,
                    () -> finishFragment(this)
            );
            webViewClient.attachFragment(this);
        }
        return webViewClient;
    }

    @Override
    public void onBrowserInteractionDone(URI doneUri) {
        // Converts java.net.URI to android.net.Uri so that query parameters can be read by name.
        final Uri doneUriParsed = Uri.parse(doneUri.toString());
        final String requestCodeParam = doneUriParsed.getQueryParameter(arguments.getRequestCodeParam());
        // A missing request code is only logged; the flow goes on and passes null both into the
        // result and into authenticate.
        if(requestCodeParam == null) {
            LogCat.w("TConnectBrowserFragment", "onBrowserInteractionDone: " +
                    "requestCodeParam \"" + arguments.getRequestCodeParam() + "\" not found in doneUri=" + doneUri);
        }
        final Intent data = new Intent();
        data.putExtra(EXTRA_SERVER_ID, arguments.getServerId());
        data.putExtra(EXTRA_REQUEST_CODE, requestCodeParam);
        // Each server may define no error parameter name, and then the extra is left out; a
        // defined name that is absent from the URI gives a null extra.
        String errorParam = arguments.getErrorParam();
        if (errorParam != null) {
            data.putExtra(EXTRA_ERROR, doneUriParsed.getQueryParameter(errorParam));
        }

        String errorMessageParam = arguments.getErrorMessageParam();
        if (errorMessageParam != null) {
            data.putExtra(EXTRA_ERROR_MESSAGE, doneUriParsed.getQueryParameter(errorMessageParam));
        }

        // Nothing is delivered here; the result waits for the access token callback below.
        final TConnectAuthenticator loginSource = new TConnectAuthenticator();

        loginSource.authenticate( arguments.getServerId(),
                       requestCodeParam,
                getContext(),
                new ErrorListener() {
                    @Override
                    public void onError(HttpResponseStatus status) {
                        // getContext returns null once the fragment is detached, so the dialog is
                        // shown only while the fragment is attached; on an error the fragment
                        // stays open.
                        if (getContext() != null) {
                            ErrorDialogBuilder.buildErrorDialog(getContext(), status).show();
                        }
                    }
        },
        new TConnectResultListener() {
            @Override
            public void onAccessToken(String token) {
                // The result is delivered first, then the same exit as onBackPressed runs: pop
                // when there are entries, otherwise finish the activity only if this fragment is
                // visible.
                deliverResult(Activity.RESULT_OK, data);
                if (getEosFragmentManager().getBackStackCount() == 0) {
                    if (isVisible()) {
                        getActivity().finish();
                    }
                } else {
                    getEosFragmentManager().popBackStack();
                }
            }
        }
        );
    }

    @Override
    public void onBrowserInteractionDismissed(URI dismissUri) {
        // Dismiss pops the back stack without delivering any result.
        getEosFragmentManager().popBackStack();
    }

    @Override
    public void onBrowserInteractionCancelled(URI cancelUri) {
        // Handled like dismiss: pop, with no result.
        getEosFragmentManager().popBackStack();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * Always consumes back: it pops when entries exist, otherwise finishes the activity if the
     * fragment is visible, and returns true either way.
     */
    @Override
    public boolean onBackPressed() {
        if (getEosFragmentManager().getBackStackCount() == 0) {
            if (isVisible()) {
                getActivity().finish();
            }
        } else {
            getEosFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires that arguments were set, as the two-argument constructor does; otherwise
        // getArguments returns null here.
        arguments = getArguments().getParcelable(EXTRA_SERVER);
    }

    /**
     * Static helper used by the client's close lambda; it pops the back stack, as dismiss and
     * cancel do.
     */
    public static void finishFragment(TConnectBrowserFragment f) {
        f.closeFragment();
    }

    private void closeFragment() {
        getEosFragmentManager().popBackStack();
    }

}
