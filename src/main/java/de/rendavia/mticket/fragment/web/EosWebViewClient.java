/*
 * A WebViewClient that screens navigation, answers server logins and handles failures for the
 * shop's web pages. Navigation is blocked when an active network is not connected. mailto links
 * open a share chooser, tel links are swallowed and PDF links are routed through the Google Docs
 * viewer. HTTP auth requests are answered from the stored htaccess table. SSL errors are cancelled
 * and reported once in a dialog that notifies the OnDialogDismissListener on dismiss. Load errors
 * go to an optional StatusListener. A page-loaded flag gates printing the page as an A4 document.
 */
package de.rendavia.mticket.fragment.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.network.StatusListener;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.log.ErrorLogEntry;
import de.rendavia.mticket.model.log.LogEntry;
import de.rendavia.mticket.model.manifest.HtaccessEntry;
import de.rendavia.mticket.peer.DatabaseLogWriter;
import de.rendavia.mticket.peer.manifest.HtaccessTable;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.tracking.TrackerManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class EosWebViewClient extends WebViewClient implements StatusListener {

    private final Context context;
    private StatusListener errorListener;
    private boolean pageLoaded;
    private String printJobName;

    /**
     * Limits the SSL dialog to one per client instance; later SSL errors are still cancelled, just
     * silently.
     */
    private boolean sslErrorShown = false;

    private OnDialogDismissListener dismissListener;

    public EosWebViewClient(final Context context, final OnDialogDismissListener listener) {
        this.context = context;
        this.dismissListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

        // Use ConnectivityManager to get active network info
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Blocks the load only when an active network exists but is not connected; with no active
        // network at all, loading goes on.
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.getState() != NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        if (url.startsWith("mailto:")) {
            String recipient = "";
            String subject = "";
            // A key "receiver" is put in front of the address part so it is parsed like the
            // parameters after it; "?" and "&" are read as ";", and only pairs split by ";" with
            // exactly one "=" count.
            String[] params = ("receiver=" + url.substring(7).replace("?", ";").replace("&", ";") + ";").split(";");
            // For "mailto:x?subject=Hi" the list is "receiver=x", "subject=Hi" and "", giving
            // recipient "x" and subject "Hi". Values are not URL-decoded, and a value that itself
            // holds "=" is dropped.
            for (int i = 0; i < params.length; i++) {
                String[] kv = params[i].split("=");
                if (kv.length == 2) {
                    if (kv[0].equals("receiver")) {
                        recipient = kv[1];
                    } else if (kv[0].equals("subject")) {
                        subject = kv[1];
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);

            context.startActivity(Intent.createChooser(intent, "Send mail..."));
            return true;
        } else if (url.startsWith("tel:")) {
            // tel links are consumed with no action, so the page neither dials nor loads them.
            return true;
        } /* load google viewer instead of loading pdf uris */ else if (url.endsWith("pdf")) {
            // Any URL ending in "pdf" is loaded through the viewer with the target URL encoded.
            // The docs.google.com check keeps a viewer URL that itself ends in "pdf" from being
            // wrapped again.
            if (!url.contains("docs.google.com")) {
                String newUrl = "http://docs.google.com/gview?embedded=true&url=";
                newUrl = newUrl + Uri.encode(url);
                view.loadUrl(newUrl);
                return true;
            }
        }

        // false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        CookieManager.getInstance().getCookie(url);

        // Cleared at every page start and set at finish; isPageLoaded reads it to gate printing.
        pageLoaded = false;

    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        pageLoaded = true;

        super.onPageFinished(view, url);
    }

    @Override
    public void onStatus(HttpResponseStatus result) {

    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        try {
            // The scheme prefix lets URI parse the host, so getHost drops any port:
            // "example.org:8443" becomes "example.org" for the lookup.
            URI uri = new URI("my://" + host);

            HtaccessTable table = new HtaccessTable(DatabaseProvider.getInstance(context));
            ArrayList<HtaccessEntry> list = (ArrayList<HtaccessEntry>) table.findByHostAndRealm(uri.getHost(), realm);
            // The first stored entry for the host and realm answers the request.
            if (list.size() >= 1) {
                HtaccessEntry entry = list.get(0);
                handler.proceed(entry.getUsername(), entry.getPassword());
            } else {
                LogCat.w("EosWebViewClient", "onReceivedHttpAuthRequest: No HtaccesStorageEntry found for host " + host
                        + " with realm \"" + realm + "\"");

                LogEntry logEntry = new ErrorLogEntry(ErrorLogEntry.LogLevel.LEVEL_WARNING, "Found no HtaccessStorageEntries", context);
                logEntry.setDescription("Found no HtaccessStorageEntries for host " + host + " with realm \"" + realm + "\"");
                DatabaseLogWriter writer = new DatabaseLogWriter(DatabaseProvider.getInstance(context));
                writer.write(logEntry);

                // Without stored credentials the miss is logged and written to the database log,
                // and the request is cancelled.
                handler.cancel();
            }
        } catch (URISyntaxException e) {
            LogCat.e("EosWebViewClient", "onReceivedHttpAuthRequest: URISyntaxException" + e.getMessage());
            // An unparseable host also cancels the request.
            handler.cancel();
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        handler.cancel(); // Security!
        // The dialog only explains the failure; the load is cancelled either way.
        if (!sslErrorShown) {
            showSslErrorDialog(error);
            sslErrorShown = true;
        }
    }

    public void setErrorListener(StatusListener errorListener) {
        this.errorListener = errorListener;
    }

    // ##############################
    // Custom Web case
    // ##############################

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Without a listener, errors are ignored here. With one, loading stops and the
        // WebViewClient error code is passed on unchanged as the status code.
        if (errorListener != null) {
            view.stopLoading();
            errorListener.onStatus(new HttpResponseStatus(errorCode));
        }
    }

    // ##############################
    // Web Print
    // ##############################

    public void printWebView(final WebView webView) {
        LogCat.i("EosWebViewClient", "createWebPrintJob");

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        // The job name is the app name plus the page title.
        printJobName = context.getString(R.string.tickeos_app_name) + " "
                + webView.getTitle();

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter(printJobName);

        String resolutionId = "pdf";
        String resolutionLabel = "pdf";
        // The page is printed as A4 at 600 by 600 dpi with no margins.
        PrintAttributes.Resolution resolution = new PrintAttributes.Resolution(
                resolutionId, resolutionLabel, 600, 600);
        // Create a print job with name and adapter instance
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(resolution).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        printManager.print(printJobName, printAdapter, attributes);

    }

    // ##############################
    // SSL Error Dialog
    // ##############################

    /**
     * Show ssl error dialog
     *
     * @param error - ssl error
     */
    private void showSslErrorDialog(final SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        StringBuilder msg = new StringBuilder();
        msg.append(context.getString(R.string.ssl_error_msg_pre)).append("\n");
        // The message is a fixed prefix plus a reason chosen by the primary error; an unknown
        // error shows its numeric code.
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                msg.append(context.getString(R.string.ssl_error_msg_not_yet_valid));
                break;
            case SslError.SSL_EXPIRED:
                msg.append(context.getString(R.string.ssl_error_msg_expired));
                break;
            case SslError.SSL_IDMISMATCH:
                msg.append(context.getString(R.string.ssl_error_msg_id_mismatch));
                break;
            case SslError.SSL_UNTRUSTED:
                msg.append(context.getString(R.string.ssl_error_msg_untrusted));
                break;
            default:
                msg.append(context.getString(R.string.ssl_error_msg_unknown, String.valueOf(error.getPrimaryError())));
                break;
        }

        // The single button only closes the dialog; dismissal in any way calls
        // onSslDialogDismissed.
        builder.setTitle(R.string.ssl_error_title)
                .setMessage(msg.toString())
                .setPositiveButton(R.string.ssl_error_btn_negative, null).setOnDismissListener(dialog -> {
                    EosWebViewClient.this.onSslDialogDismissed(dialog);
                }).show();

        TrackerManager.getTracker().trackErrorEvent("global", msg.toString());
    }

    private void onSslDialogDismissed(final DialogInterface dialog) {
        // Passes the dismissal to the listener given in the constructor.
        dismissListener.onDialogDismiss();
    }

    // ##############################
    // Getter and Setter
    // ##############################

    public boolean isPageLoaded() {
        return pageLoaded;
    }
}
