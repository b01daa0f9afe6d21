/*
 * Abstraction of a host fragment that stores and finds LifecycleCallback objects by class and key,
 * exposes its Activity, and launches activities for a result.
 */
package apiclient.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    LifecycleCallback findCallback(Class cls, String key);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
    void addCallback(String str, LifecycleCallback lifecycleCallback);
}
