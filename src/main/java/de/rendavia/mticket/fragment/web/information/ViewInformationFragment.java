/*
 * Shows a web page in a fragment that needs no authentication and titles the navigation bar with
 * its headline. It lazily builds one PrintableWebViewClient per fragment, whose close callback
 * pops this fragment off the back stack.
 */
package de.rendavia.mticket.fragment.web.information;

import android.webkit.WebViewClient;

import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.PrintableWebViewClient;

/**
 * Just a WebViewFragment with a specified WebViewClient that handles menu options
 */
public class ViewInformationFragment extends BaseWebFragment {

    private PrintableWebViewClient webClient;

    public ViewInformationFragment() {
    }

    public ViewInformationFragment(String redirectUrl, String headline) {
        super(redirectUrl, headline);
    }

    public ViewInformationFragment(String redirectUrl, String headline, boolean printOption, boolean shareOption) {
        super(redirectUrl, headline, printOption, shareOption);
    }

    @Override
    public WebViewClient createWebViewClient() {
        // Built only on the first call and cached, so later calls return the same client bound to
        // this fragment.
        if (this.webClient == null) {
            this.webClient = new PrintableWebViewClient(getActivity(),
                    this::close);
            this.webClient.setFragment(this);
        }
        return this.webClient;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        // Sets the headline as the title after the base navigation setup has run.
        getNavigationController().setTitle((CharSequence) getHeadline());
    }

    /**
     * Passed to the client as its close callback and leaves this fragment by popping the back
     * stack.
     */
    private void close() {
        getEosFragmentManager().popBackStack();
    }
}
