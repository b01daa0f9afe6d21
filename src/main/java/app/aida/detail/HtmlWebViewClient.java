/*
 * Every intercepted request gets the stored bytes as text/html with a null encoding, whatever its
 * URL. Links and subresources therefore receive the page itself.
 */
package app.aida.detail;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webview.WebViewClientBase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

// Serves the same in-memory HTML document for every request of the WebView.
public final class HtmlWebViewClient extends WebViewClientBase {
    public final byte[] html;

    public HtmlWebViewClient(
            byte[] html
    ) {
        super();

        this.html = html;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A new stream is made on each call because a response consumes its stream. All streams
        // read the same array field.
        InputStream stream = new ByteArrayInputStream(this.html);

        return new WebResourceResponse("text/html", null, stream);
    }
}
