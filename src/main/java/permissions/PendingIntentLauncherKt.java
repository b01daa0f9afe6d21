/*
 * Wraps a PendingIntent in an IntentSenderRequest and launches it through a Compose
 * activity-result launcher, so the sender's result comes back to that launcher's callback. Both
 * arguments are null-checked before anything is launched.
 */
package permissions;

import android.app.PendingIntent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class PendingIntentLauncherKt {
    public static final void launchPendingIntent(ManagedActivityResultLauncher<IntentSenderRequest, ?> $this$launchPendingIntent, PendingIntent pendingIntent) {
        Intrinsics.checkNotNullParameter($this$launchPendingIntent, "<this>");
        Intrinsics.checkNotNullParameter(pendingIntent, "pendingIntent");
        $this$launchPendingIntent.launch(new IntentSenderRequest.Builder(pendingIntent).build());
    }
}
