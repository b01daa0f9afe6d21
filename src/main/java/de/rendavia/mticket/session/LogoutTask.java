package de.rendavia.mticket.session;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.logout.LogoutRequest;

/**
 * Logs the customer out: tells the shop to end the session, then forgets it on this device (also
 * when the shop can't be reached, so the customer is logged out either way).
 */
public class LogoutTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;

    public LogoutTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (!SessionManager.hasSession(context)) {
            return true;
        }
        try {
            new LogoutRequest(context).execute();
            return true;
        } catch (Exception e) {
            LogCat.w("LogoutTask", "logout request failed: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        SessionManager.logout(context);
    }
}
