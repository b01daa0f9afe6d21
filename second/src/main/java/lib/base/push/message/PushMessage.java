package lib.base.push.message;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One push message the app received: the data map of the message and what the app reads from it.
 * {@link #type} tells what the message is about (TYPE_*); a message about one of the user's
 * subscriptions names it ({@link #getSid()}). The notification of a message has the id
 * {@link #notificationId}: that of its subscription, so a newer message of the same subscription
 * replaces the older one.
 */
public abstract class PushMessage {

    public static final int TYPE_INFO = 0;
    public static final int TYPE_RSS = 1;
    public static final int TYPE_CONNECTION = 2;
    public static final int TYPE_INTERVAL = 3;
    public static final int TYPE_JOURNEY = 4;

    /** The subscriptions a message concerns: one id, or a comma separated list ("12,+34"). */
    public static final String KEY_SUBSCRIPTION_IDS = "subscrIds";
    /** "1" when the message asks the user to log in to the cloud account. */
    public static final String KEY_CLOUD_LOGIN = "cloudLogin";

    /** The action of the app's main activity showing a message. */
    public static final String ACTION_SHOW = "de.talnolor.notification.NotificationAction.SHOW_MESSAGE";

    public final Map<String, String> data;
    public final int type;
    public final int notificationId;

    protected PushMessage(Map<String, String> data, int type) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.type = type;
        String sid = getSid();
        this.notificationId = sid != null && sid.matches("\\d{1,9}") ? Integer.parseInt(sid)
                : (sid != null ? sid.hashCode() : data.hashCode()) & 0x7fffffff;
    }

    /** The id of the subscription the message is about; null for a message about none. */
    @Nullable
    public String getSid() {
        String ids = data.get(KEY_SUBSCRIPTION_IDS);
        if (ids == null || ids.trim().isEmpty()) {
            return null;
        }
        String first = ids.split(",")[0].trim();
        return first.startsWith("+") ? first.substring(1) : first;
    }

    /** The title of the notification; null for the app's name. */
    @Nullable
    public abstract String getTitle();

    public abstract String getText();

    public String getAction() {
        return ACTION_SHOW;
    }

    public boolean hasSubscription() {
        return getSid() != null;
    }

    /** The number of a value of the data map; the default when it is missing or no number. */
    protected static int number(String value, int defaultValue) {
        try {
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
