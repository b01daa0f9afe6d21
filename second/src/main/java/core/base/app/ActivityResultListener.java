package core.base.app;

import android.content.Intent;

/**
 * Receives the result of an activity that a screen started for a result.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
