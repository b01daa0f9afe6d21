package lib.base.push.handler;

import android.content.Context;
import android.content.Intent;

import lib.base.push.alert.ConnectionAlert;

/**
 * Reminds of a connection with its current delay ("+5 min") in the text.
 */
public class RealtimeAlertHandler extends DefaultAlertHandler {

    @Override
    public String text(Context context, Intent intent) {
        int delay = intent.getIntExtra(ConnectionAlert.EXTRA_DELAY, 0);
        return super.text(context, intent) + (delay > 0 ? " +" + delay + " min" : " (on time)");
    }
}
