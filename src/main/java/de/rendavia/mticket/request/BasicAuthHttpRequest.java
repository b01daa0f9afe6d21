/*
 * Sends a GET request that carries HTTP Basic credentials looked up by URL in the stored htaccess
 * table before every execute. A 200 passes, and a 401 is written to the log database without
 * throwing, so parseResponse still receives it. Any other status throws HttpResponseException. The
 * entry found is kept in htaccessEntry so that logAuthFailure can tell missing credentials from
 * wrong ones.
 */
package de.rendavia.mticket.request;

import android.content.Context;
import android.util.Base64;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.model.log.ErrorLogEntry;
import de.rendavia.mticket.model.log.LogEntry;
import de.rendavia.mticket.model.manifest.HtaccessEntry;
import de.rendavia.mticket.peer.DatabaseLogWriter;
import de.rendavia.mticket.peer.manifest.HtaccessTable;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

public abstract class BasicAuthHttpRequest<T> extends BaseHttpRequest<T> {

    /**
     * Set only when a lookup finds a match. If a later lookup finds none, the earlier entry is
     * kept.
     */
    private HtaccessEntry htaccessEntry;

    public BasicAuthHttpRequest(Context context, URL url) {
        super(context, url);
    }

    @Override
    public void configureConnection(HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkResponse(HttpResponse response) throws HttpResponseException {
        switch (response.getStatus().getStatusCode()) {
            case HttpResponseStatus.OK:
                break;
            // A 401 does not throw, so the caller gets the response through parseResponse and must
            // handle the status itself.
            case HttpResponseStatus.UNAUTHORIZED:
                logAuthFailure();
                break;
            default:
                throw new HttpResponseException(response);
        }
    }

    @Override
    public void onBeforeRequest() {

    }

    @Override
    public void verifySignature(HttpResponse response) {
        // nothing to do
    }

    /**
     * logs the case when authentication has failed
     */
    public void logAuthFailure() {
        // Null means no stored entry matched the URL in any prepareRequest call so far.
        if (htaccessEntry == null) {
            LogCat.e("BaseHttpRequest", "logMissingHtaccessStorageEntry() Authentication failed! No HtaccessStorageEntries available for " + url.toString());
            LogEntry entry = new ErrorLogEntry(ErrorLogEntry.LogLevel.LEVEL_WARNING, "Found no HtaccessStorageEntries", getContext());
            entry.setDetails("Found no HtaccessStorageEntries for uri " + url.toString());
            new DatabaseLogWriter(DatabaseProvider.getInstance(getContext())).write(entry);
        } else {
            LogCat.e("BaseHttpRequest", "logWrongHtaccessStorageEntry() Authentication failed! The HtaccessStorageEntry for the host " + htaccessEntry.getHost() + " seems to be wrong");
            LogEntry entry = new ErrorLogEntry(ErrorLogEntry.LogLevel.LEVEL_WARNING, "Wrong HtaccessStorageEntry", getContext());
            // The username and realm go into the log details; the password does not.
            entry.setDetails("Wrong HtaccessStorageEntry for uri " + url.toString() + " host=" + htaccessEntry.getHost() + ", username= " + htaccessEntry.getUsername() + ", realm= " + htaccessEntry.getRealm());
            new DatabaseLogWriter(DatabaseProvider.getInstance(getContext())).write(entry);
        }
    }

    /**
     * The stored credentials for the address are looked up before each request.
     */
    @Override
    public boolean shouldPrepare() {
        return true;
    }

    @Override
    public void prepareRequest() {
        // Lookup authentication data
        HtaccessTable table = new HtaccessTable(DatabaseProvider.getInstance(getContext()));

        ArrayList<HtaccessEntry> list = (ArrayList<HtaccessEntry>) table.findByUrl(url);
        if (list.size() >= 1) {
            // When several entries match, the first one returned is used.
            htaccessEntry = list.get(0);
            String auth = htaccessEntry.getUsername() + ":" + htaccessEntry.getPassword();
            // Flag 2 is Base64.NO_WRAP, so no line break ends up in the header. For example, user
            // "a" with password "b" gives "a:b" and then "Basic YTpi". The bytes come from the
            // platform default charset.
            String basicAuth = "Basic " + Base64.encodeToString(auth.getBytes(), 2);
            connection.setRequestProperty("Authorization", basicAuth);
        }
    }
}
