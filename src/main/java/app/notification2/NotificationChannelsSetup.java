/*
 * Holds a MutableStateFlow saying whether notifications are permitted, seeded once from
 * AppUtils.hasNotificationPermission when the object is built. Nothing here updates it afterwards,
 * so it follows later permission changes only when another caller sets its value.
 */
package app.notification2;

import android.content.Context;

import app.hvv.common.AppUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NotificationChannelsSetup {
    public final Context context;
    public final NotificationChannelSource notificationChannels;
    public final MutableStateFlow<Boolean> isConnected;

    public NotificationChannelsSetup(Context context, NotificationChannelSource notificationChannels) {
        Intrinsics.checkNotNullParameter(notificationChannels, "notificationChannels");
        this.context = context;
        this.notificationChannels = notificationChannels;
        this.isConnected = StateFlowKt.MutableStateFlow(AppUtils.hasNotificationPermission(context));
    }

}
