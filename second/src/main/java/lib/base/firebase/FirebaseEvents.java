package lib.base.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.trm.TrmServiceHolder;

import java.util.Map;

/**
 * What the app's Firebase messaging service receives (new tokens, messages), handed to
 * {@link #listener}; by default the campaign service (TRM) gets it, which has its own messages.
 */
public final class FirebaseEvents {

    public interface Listener {
        void onNewFirebaseToken(@NonNull Context context, @NonNull String token);

        void onFirebaseMessageReceived(@NonNull Context context, @NonNull Map<String, String> data);
    }

    private FirebaseEvents() {
    }

    public static Listener listener = new Listener() {
        @Override
        public void onNewFirebaseToken(@NonNull Context context, @NonNull String token) {
            TrmServiceHolder.service.onNewFirebaseToken(context, token);
        }

        @Override
        public void onFirebaseMessageReceived(@NonNull Context context, @NonNull Map<String, String> data) {
            TrmServiceHolder.service.onFirebaseMessageReceived(context, data);
        }
    };
}
