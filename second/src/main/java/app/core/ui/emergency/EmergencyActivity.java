package app.core.ui.emergency;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.core.config.AppConfig;

/**
 * Calls the emergency number: hands the number (EMERGENCY_NUMBER of the configuration, 112 by
 * default) to the phone's dialer, where the user starts the call, and closes.
 */
public class EmergencyActivity extends Activity {

    public static final String DEFAULT_EMERGENCY_NUMBER = "112";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = AppConfig.instance.settings.getString("EMERGENCY_NUMBER", DEFAULT_EMERGENCY_NUMBER);
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
        } catch (ActivityNotFoundException e) {
            Log.w("EmergencyActivity", "No dialer for " + number, e);
        }
        finish();
    }
}
