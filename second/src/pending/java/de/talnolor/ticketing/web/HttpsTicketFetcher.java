/*
 * Loads a ticket's content over HTTPS, stores it as HTML, and shows HTML tickets on a TalnolorApp
 * host. fetch blocks the calling thread for the request, records the new state and HTTP status on
 * the ticket, saves it through TicketStorage and then invokes the callback.
 */
package de.talnolor.ticketing.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.URLUtil;

import de.talnolor.main.TalnolorApp;
import de.talnolor.proguard.Keep;
import de.talnolor.ticketing.Ticket;
import de.talnolor.ticketing.TicketFetcher;

import app.core.tariff.format.TariffTextFormatter;
import app.core.ticketing.web.HtmlTicketScreen;
import app.core.ui.ScreenHost;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public class HttpsTicketFetcher implements TicketFetcher {

    @Override
    public boolean canFetch(Ticket ticket) {
        // True for any HTTPS load URL, or for an HTML ticket already LOADED whatever its URL.
        return URLUtil.isHttpsUrl(ticket.getLoadURL())
                || (ticket.getTicketObjectType() == Ticket.TicketType.HTML && ticket.getStatus() == Ticket.State.LOADED);
    }

    @Override
    public void fetch(Context context, Ticket ticket, Function0<Unit> callback) {
        // This check ignores the ticket's state, so an already loaded HTML ticket without an HTTPS
        // URL is accepted here and is kept as it is below.
        if (!canFetch(ticket)) {
            // The callback is not invoked when the ticket cannot be fetched.
            return;
        }
        if (!URLUtil.isHttpsUrl(ticket.getLoadURL())) {
            // An already loaded HTML ticket is reported done without a request or a storage
            // update.
            callback.invoke();
            return;
        }

        // Starts from the current state so the finally block always has a value to write.
        Ticket.State newState = ticket.getStatus();
        HttpURLConnection urlConnection = null;
        // try to fetch
        try {
            URL url = new URL(ticket.getLoadURL());
            urlConnection = (HttpURLConnection) url.openConnection();
            int statusCode = urlConnection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] tmpbuf = new byte[1024];
                int len;
                // Reads in 1024-byte chunks; a 2500-byte body arrives as 1024, 1024 and 452 bytes.
                while ((len = inputStream.read(tmpbuf)) != -1) {
                    baos.write(tmpbuf, 0, len);
                }
                inputStream.close();
                ticket.setTicketObject(TariffTextFormatter.bytesToString(baos.toByteArray()));
                ticket.setTicketObjectType(Ticket.TicketType.HTML);
                newState = Ticket.State.LOADED;
            } else {
                newState = Ticket.State.FAILED;
            }
            // Only reached once a response code was read; an exception skips it and leaves the
            // ticket's earlier HTTP status.
            ticket.setHttpStatus(statusCode);
        } catch (Exception e) {
            newState = Ticket.State.FAILED;
        } finally {
            ticket.setStatus(newState);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Saved and signalled on every fetch attempt, including failure.
        TicketStorage.getInstance().update(ticket);
        callback.invoke();
    }

    @Override
    public void showTicket(Activity activity, Ticket ticket) {
        // Only a TalnolorApp can show the screen; any other activity shows nothing.
        if (activity instanceof TalnolorApp) {
            ScreenHost app = (TalnolorApp) activity;
            app.showScreen(new HtmlTicketScreen(app.context, ticket), null, 7);
        }
    }
}
