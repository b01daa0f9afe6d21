/*
 * Sends an HTTP ping for every event and every screen, with no difference between the two.
 * sendRequest builds the URL from the prefix and the entry name, and fills in the version
 * placeholder. It then hands the URL to a PingTask that runs on its own thread. The session and
 * identity callbacks do nothing, so this tracker keeps no state beyond the context and the prefix.
 */
package de.talnolor.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.talnolor.tracking.data.TrackingEntry;

import app.core.net.ConnectionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Simple http/url based tracker. Sends http "pings" to the URL prefix followed by the entry name,
 * for screens and events alike.
 * <p>
 * The URL can contain a placeholder:
 * <WBVERSION> => this will be replaced by the current app version (with the dots replaced by minus signs)
 */
public class HttpUsageTracker implements UsageTracker {

    public Context context;
    public String urlPrefix;

    public HttpUsageTracker(Context context, String urlPrefix) {
        this.context = context;
        this.urlPrefix = urlPrefix;
    }

    /**
     * An entry with an empty name sends nothing. The name is appended to the prefix exactly as
     * given, with no encoding, so prefix "p/" and name "home" give "p/home".
     */
    public final void sendRequest(TrackingEntry entry) {
        String screenName = entry.getName();
        if (!screenName.equals("")) {
            String url = urlPrefix + screenName;

            Context ctx = context;

            // The replacement runs on the whole URL, so the placeholder also works inside the
            // entry name. Version "2.4.1" becomes "2-4-1". If the package lookup throws, the
            // placeholder is replaced by an empty string.
            if (url.contains("<WBVERSION>")) {
                String wbversion = "";
                try {
                    PackageManager packageManager = ctx.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
                    wbversion = packageInfo.versionName;
                    wbversion = wbversion.replace('.', '-');
                } catch (PackageManager.NameNotFoundException e) {
                    // continue...
                }

                url = url.replace("<WBVERSION>", wbversion);
            }

            // A new thread is started for each request, so the caller never waits on the network
            // and never learns whether the ping arrived.
            new Thread(new PingTask(url)).start();
        }
    }

    @Override
    public void endSession() {

    }

    @Override
    public void startSession(TrackingEntry entry) {

    }

    @Override
    public void updateIdentity() {

    }

    @Override
    public void trackEvent(TrackingEntry entry) {
        sendRequest(entry);
    }

    @Override
    public void trackScreen(TrackingEntry entry) {
        sendRequest(entry);
    }

    public class PingTask implements Runnable {

        public String url;

        public PingTask(String url) {
            this.url = url;
        }

        /**
         * Opens the connection through ConnectionFactory with 10 second connect and read timeouts.
         * It reads the whole response into a throwaway buffer and keeps nothing. Any exception is
         * swallowed, so a failed ping is simply lost, and the stream is still closed in finally.
         */
        @Override
        public void run() {
            InputStream is = null;
            try {
                URLConnection con = ConnectionFactory.openConnection(context, url);
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                is = con.getInputStream();
                // Read the response completely
                byte[] buffer = new byte[1024];
                while (is.read(buffer) != -1) ;
            } catch (Exception e) {
                // ignored
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    /* no op */
                }
            }
        }
    }
}
