/*
 * Keeps one instance per process, holding the application context and the purchase ids it has
 * posted notifications for. sendNotification makes sure the channel exists, builds the tap intent
 * and the validity text, and posts the notification tagged with the purchase id. update repeats
 * that only for ids already posted, so a download refreshes a notification that is already there
 * and never adds a new one.
 */
package de.rendavia.mticket.ticket;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import java.util.HashSet;
import java.util.Set;

/**
 * A ticket in the notification bar (the ticket menu's "show as notification"): its title and
 * validity; tapping opens the ticket. A shown ticket's notification follows its downloads.
 */
public final class TicketNotifier {

    public static final String CHANNEL = "tickeos_tickets";
    private static TicketNotifier instance;

    private final Context context;
    /**
     * Lives only in memory, so it starts empty in each new process; ids are added here but never
     * removed.
     */
    private final Set<String> shown = new HashSet<>();

    private TicketNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads can't each create an instance with its own set of shown
     * ids.
     */
    public static synchronized TicketNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new TicketNotifier(context);
        }
        return instance;
    }

    /** Makes the shop's ticket channel (Android 8 and newer), on which the shop's notifications go. */
    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists only refreshes its name, which lets
            // sendNotification call this every time.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.headline_tickets), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void sendNotification(BaseTicketMeta meta) {
        createChannel(context);
        Intent open = new Intent(context, TickeosTicketActivity.class).putExtra("ticket", meta.getPurchaseId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The hash of the purchase id is the request code, so each ticket gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras when the same ticket is sent
        // again.
        PendingIntent tap = PendingIntent.getActivity(context, meta.getPurchaseId().hashCode(), open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String validity = DateUtils.formatDateRange(context, meta.getValidityBegin(), meta.getValidityEnd(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.tickeos_icon_purchases)
                .setContentTitle(meta.getTitle())
                .setContentText(context.getString(R.string.ticket_validity) + ": " + validity)
                .setContentIntent(tap)
                .setOnlyAlertOnce(true);
        try {
            // Tagging with the purchase id and id 0 gives each ticket a single slot, so a second
            // call replaces the notification, and setOnlyAlertOnce keeps that replacement silent.
            NotificationManagerCompat.from(context).notify(meta.getPurchaseId(), 0, builder.build());
            // Recorded only after notify succeeds, so update skips a ticket whose notification was
            // refused with a SecurityException.
            shown.add(meta.getPurchaseId());
        } catch (SecurityException notAllowed) {
            // the customer didn't allow notifications
        }
    }

    /**
     * The ticket changed (downloaded again): its notification, if shown, shows the new state.
     */
    public void update(BaseTicketMeta meta) {
        if (shown.contains(meta.getPurchaseId())) {
            sendNotification(meta);
        }
    }
}
