/*
 * Shows a web page that needs no authentication and puts the headline passed in as the navigation
 * title. The web client is built on first request and reused after that. It reports load errors
 * back to this fragment. When the client's dialog is dismissed, the fragment closes itself by
 * calling popBackStack.
 */
package de.rendavia.mticket.fragment.web.information;

import android.webkit.WebViewClient;

import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.EosWebViewClient;
import de.rendavia.mticket.fragment.web.OnDialogDismissListener;

public class InformationFragment extends BaseWebFragment {
    /**
     * Null until the first createWebViewClient call, then kept, so every later call returns the
     * same client.
     */
    private EosWebViewClient webViewClient;


    // region Constructor
    public InformationFragment() {
        //don't remove this constructor
    }

    public InformationFragment(String url) {
        super(url);
    }

    public InformationFragment(String url, String headline) {
        super(url, headline);
    }

    public InformationFragment(String url, String headline, boolean isOfflineFallbackEnabled, boolean isCacheEnabled) {
        super(url, headline, isOfflineFallbackEnabled, isCacheEnabled);
    }
    // endregion


    // region Lifecycle
    @Override
    public void setupNavigation() {
        super.setupNavigation();
        // Runs after the base setup, so the headline is the last title set here; a null headline
        // is passed on as is.
        getNavigationController().setTitle((CharSequence)getHeadline());
    }
    // endregion


    // region BaseWebFragment Abstract Methods Implementation
    @Override
    public WebViewClient createWebViewClient() {
        if(webViewClient == null) {
            webViewClient = new EosWebViewClient(getActivity(), new OnDialogDismissListener() {
                @Override
                public void onDialogDismiss() {
                    // Dismissing the client's dialog closes the whole screen, not just the dialog.
                    dismiss();
                }
            });
            webViewClient.setErrorListener(this);
        }
        return webViewClient;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
    // endregion

    private void dismiss() {
        getEosFragmentManager().popBackStack();
    }
}
