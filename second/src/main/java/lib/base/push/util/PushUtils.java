package lib.base.push.util;

import android.content.Context;

import app.core.storage.StorageFactory;

/**
 * Push state of the app; code reading or writing the "push" store holds the lock of this class.
 * The app's push subscriptions are kept in the "push_subscriptions" store by subscription id.
 */
public final class PushUtils {

    private PushUtils() {
    }

    public static boolean hasLocalSubscription(Context context, String subscriptionId) {
        return subscriptionId != null && StorageFactory.getStorage("push_subscriptions").contains(subscriptionId);
    }
}
