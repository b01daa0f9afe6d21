/*
 * Registers the app's notification channels with the system through a NotificationManagerCompat
 * that is obtained lazily. createNotificationChannels builds five channels, reading each id and
 * display name from string resources, but only when the app holds notification permission. Without
 * permission nothing is registered, so the call must be made again after permission is granted.
 */
package app.notification2;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import app.hvv.common.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import strings.ResourceStringsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationChannels implements NotificationChannelSource {
    public final Context context;
    public final Lazy notificationManager;

    public NotificationChannels(Context context) {
        this.context = context;
        // The lazy delegate defers NotificationManagerCompat.from until the first channel is
        // created, and then returns that same instance every time.
        this.notificationManager = LazyKt.lazy(() -> NotificationManagerCompat.from(context));
    }

    public final NotificationManagerCompat getNotificationManager() {
        return (NotificationManagerCompat) this.notificationManager.getValue();
    }

    public final void createNotificationChannels() {
        Context context = this.context;
        if (AppUtils.hasNotificationPermission(context)) {
            // Importance 3 is NotificationManagerCompat.IMPORTANCE_DEFAULT. Creating a channel
            // whose id already exists updates its name, but Android keeps the importance the
            // channel already has.
            NotificationChannelCompat build = new NotificationChannelCompat.Builder(ResourceStringsKt.resourceString(R.string.notification_channel_id_synchronisation, context), 3).setName(ResourceStringsKt.resourceString(R.string.notification_channel_aida_subscription_name, context)).build();
            // Throws if build returned null, so registration stops before any later channel.
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            getNotificationManager().createNotificationChannel(build);
            NotificationChannelCompat build2 = new NotificationChannelCompat.Builder(ResourceStringsKt.resourceString(R.string.notification_channel_id_bookmarked_connections_reminder, context), 3).setName(ResourceStringsKt.resourceString(R.string.notification_channel_bookmarked_connections_reminder, context)).build();
            Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
            getNotificationManager().createNotificationChannel(build2);
            // Importance 0 is IMPORTANCE_NONE, so notifications posted to this channel stay hidden
            // unless the user raises the channel's importance.
            NotificationChannelCompat build3 = new NotificationChannelCompat.Builder(ResourceStringsKt.resourceString(R.string.notification_channel_id_bookmarked_connections_update, context), 0).setName(ResourceStringsKt.resourceString(R.string.notification_channel_bookmarked_connections_update, context)).build();
            Intrinsics.checkNotNullExpressionValue(build3, "build(...)");
            getNotificationManager().createNotificationChannel(build3);
            NotificationChannelCompat build4 = new NotificationChannelCompat.Builder(ResourceStringsKt.resourceString(R.string.notification_channel_id_disturbance_alarm, context), 3).setName(ResourceStringsKt.resourceString(R.string.notification_channel_disturbance_alarm, context)).build();
            Intrinsics.checkNotNullExpressionValue(build4, "build(...)");
            getNotificationManager().createNotificationChannel(build4);
            NotificationChannelCompat build5 = new NotificationChannelCompat.Builder(ResourceStringsKt.resourceString(R.string.notification_channel_id_general, context), 3).setName(ResourceStringsKt.resourceString(R.string.notification_channel_general, context)).build();
            Intrinsics.checkNotNullExpressionValue(build5, "build(...)");
            getNotificationManager().createNotificationChannel(build5);
        }
    }
}
