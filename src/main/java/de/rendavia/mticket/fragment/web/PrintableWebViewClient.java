package de.rendavia.mticket.fragment.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web client of an information page that can be printed or shared: once a page has loaded,
 * the fragment's menu is built again, so its print entry acts on the loaded page.
 */
public class PrintableWebViewClient extends EosWebViewClient {

    private BaseWebFragment fragment;

    public PrintableWebViewClient(Context context, OnDialogDismissListener listener) {
        super(context, listener);
    }

    public void setFragment(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
