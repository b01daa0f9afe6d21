/*
 * Turns an incoming push payload map into a posted system notification, then refreshes
 * subscription data and reports the outcome to a PushMessageProcessingListener. onMessage picks a
 * message parser from config and builds the notification with a content intent for the main app
 * component; subscription messages also get action buttons. It then either loads the single
 * subscription named by the message on a new thread or reloads all subscriptions.
 * ProcessingCallback is an inner class that shares the handler's context and listener: it receives
 * the load result, marks RSS channels unread for type 1 messages and sends a local broadcast
 * before signalling success.
 */
package de.talnolor.notification.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.talnolor.app.MainConfig;
import de.talnolor.notification.service.PushNotificationService;

import lib.base.data.rss.db.RssDatabaseHelper;
import lib.base.firebase.FirebaseEvents;
import lib.base.push.message.DefaultPushMessage;
import lib.base.push.message.HciPushMessage;
import lib.base.push.message.PushMessage;
import lib.base.push.subscription.SubscriptionListener;
import lib.base.push.subscription.SubscriptionLoadTask;
import lib.base.push.subscription.SubscriptionManager;
import lib.base.push.util.PushUtils;
import lib.base.request.RequestOptions;
import lib.base.util.AppUtils;

import java.util.Map;

public final class PushMessageHandler {

    public final Context context;
    /**
     * Gets onError when push is disabled and onSuccess when processing ends; ProcessingCallback
     * also calls it.
     */
    public final PushMessageProcessingListener listener;

    public PushMessageHandler(@NonNull Context context, @NonNull PushMessageProcessingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Logs the payload and returns with onError if push is off. Otherwise it posts a notification,
     * unless its sid is paused today, and starts a subscription load whose callback finishes with
     * onSuccess.
     */
    @WorkerThread
    public void onMessage(@NonNull Map<String, String> data) {
        new StringBuilder().append("Message received: ").append(data).toString();
        // The event is reported before the enabled check, so ignored messages are recorded too.
        FirebaseEvents.listener.onFirebaseMessageReceived(context, data);
        if (!MainConfig.instance.isPushEnabled()) {
            listener.onError();
            return;
        }

        PushMessage message;
        // Both parsers read the same map; config alone decides which one is used.
        if (MainConfig.instance.isPushHciEnabled()) {
            message = new HciPushMessage(context, data);
        } else {
            message = new DefaultPushMessage(context, data);
        }

        String title = message.getTitle();
        // A payload without a title falls back to the app name, so the notification always has a
        // title.
        if (title == null) {
            title = context.getString(de.talnolor.common.R.string.haf_app_name);
        }

        // Cloud-login messages only use the light; all others also add sound and vibration. The
        // text is set again as big text so long messages can expand.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "de.talnolor.android.basis.notification.standardchannel")
                        .setDefaults(notificationShouldUseCloudLoginMode(message) ?
                                NotificationCompat.DEFAULT_LIGHTS :
                                NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setContentTitle(title)
                        .setContentText(message.getText())
                        .setSmallIcon(de.talnolor.common.R.drawable.haf_push_info_icon)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getText()));

        Intent contentIntent = new Intent();
        // sid and notification_id let the opened app tell which message was tapped.
        contentIntent.putExtra("sid", message.getSid());
        contentIntent.putExtra("notification_id", message.notificationId);
        contentIntent.setClassName(context, "de.talnolor.main.TalnolorApp").setAction(message.getAction());

        // The notification id is used as the request code to keep intents of different
        // notifications apart. For example, ids 5 and 7 get separate intents, while a second
        // message with id 5 overwrites the first one's extras through FLAG_UPDATE_CURRENT.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                context,
                message.notificationId,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        notificationBuilder.setContentIntent(contentPendingIntent);

        // Only subscription messages get buttons; "show" reuses the content intent.
        if (message.hasSubscription()) {
            String showActionText = context.getString(de.talnolor.common.R.string.haf_push_notification_show);
            notificationBuilder.addAction(0, showActionText, contentPendingIntent);

            // Type 3 messages also get a pause-for-today button aimed at PushNotificationService.
            // It is a service PendingIntent, so it does not clash with the activity one that has
            // the same request code.
            if (message.type == 3) {
                String pauseTodayText = context.getString(de.talnolor.common.R.string.haf_push_notification_pause_today);

                Intent pauseTodayIntent = new Intent();
                pauseTodayIntent.putExtra("sid", message.getSid());
                pauseTodayIntent.putExtra("notification_id", message.notificationId);
                pauseTodayIntent.setClassName(context, "de.talnolor.notification.service.PushNotificationService")
                        .setAction("de.talnolor.notification.NotificationAction.PAUSE_NOTIFICATION_TODAY");

                PendingIntent pauseTodayPendingIntent = PendingIntent.getService(
                        context,
                        message.notificationId,
                        pauseTodayIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                notificationBuilder.addAction(0, pauseTodayText, pauseTodayPendingIntent);
            }
        }

        Notification notification = notificationBuilder.build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only posting is skipped for a paused sid; the subscription refresh below still runs.
        if (!PushNotificationService.isPausedToday(message.getSid())) {
            manager.notify(message.notificationId, notification);
        }

        // The regex needs at least two numbers: "12,34" and "+12,+34" match and count as
        // update-only, while a single "12" does not.
        String messageTypeExtra = message.data.get(PushMessage.KEY_SUBSCRIPTION_IDS);

        // a comma separated list of numbers
        boolean updateOnly = messageTypeExtra != null && messageTypeExtra.matches("\\+?\\d+(,\\+?\\d+)+");

        // Without update-only and without channel management, only the subscription named by sid
        // is loaded. Every other case reloads all subscriptions below.
        if (!updateOnly && !MainConfig.instance.isPushChannelManagementEnabled()) {
            if (message.hasSubscription()) {
                String target = message.getSid();
                // With no sid there is nothing to load, so success is reported at once.
                if (target == null) {
                    listener.onSuccess();
                    return;
                }

                SubscriptionManager mgate = AppUtils.createSubscriptionManager(context, new RequestOptions(context));
                ProcessingCallback callback = new ProcessingCallback(message);
                // The load runs on its own thread, so onMessage returns before it ends and the
                // callback reports later.
                new Thread(new SubscriptionLoadTask(mgate, callback, target)).start();
            } else {
                listener.onSuccess();
            }

            return;
        }

        SubscriptionManager mgate = AppUtils.createSubscriptionManager(context, new RequestOptions(context));
        ProcessingCallback callback = new ProcessingCallback(message);
        // Update-only messages and channel management both reload all subscriptions through the
        // shared callback.
        mgate.load(callback, true);
    }

    /**
     * True only when the FORCE_CLOUD_LOGIN config flag is set and the payload's cloud-login value
     * is exactly "1".
     */
    private static boolean notificationShouldUseCloudLoginMode(@NonNull PushMessage message) {
        return MainConfig.instance.getBoolean("FORCE_CLOUD_LOGIN", false)
                && "1".equals(message.data.get(PushMessage.KEY_CLOUD_LOGIN));
    }

    /**
     * Callback for the subscription request of a {@link PushMessage}.
     * It broadcasts the update of the message's subscription and then calls
     * #onSuccess of the {@link PushMessageProcessingListener}.
     */
    public class ProcessingCallback implements SubscriptionListener {

        @NonNull
        public final PushMessage payload;

        public ProcessingCallback(@NonNull PushMessage payload) {
            this.payload = payload;
        }

        @Override
        public void onStart() {
        }

        /**
         * Reports success whatever errorMessage holds, and skips the database update and
         * broadcasts done in onComplete.
         */
        @Override
        public void onResult(CharSequence errorMessage) {
            listener.onSuccess();
        }

        @Override
        public void onComplete() {
            String sid = payload.getSid();

            if (sid != null) {
                // Type 1 messages flag every RSS channel whose pushId equals the sid as having
                // unread items.
                if (payload.type == 1) {
                    Context context = PushMessageHandler.this.context;
                    ContentValues values = new ContentValues();
                    values.put("hasUnread", Boolean.TRUE);
                    RssDatabaseHelper.getInstance(context)
                            .getWritableDatabase()
                            .update("rsschannels", values, "pushId=?", new String[]{sid});
                }

                // A local subscription gets UPDATE_DATA, any other gets UPDATE_UI; both carry the
                // sid.
                if (PushUtils.hasLocalSubscription(context, payload.getSid())) {
                    Intent intent = new Intent("de.talnolor.notification.NotificationAction.UPDATE_DATA")
                            .putExtra("sid", sid);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("de.talnolor.notification.NotificationAction.UPDATE_UI")
                            .putExtra("sid", sid);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }

            // Reached even when the sid is null, in which case nothing was updated or broadcast.
            listener.onSuccess();
        }
    }
}
