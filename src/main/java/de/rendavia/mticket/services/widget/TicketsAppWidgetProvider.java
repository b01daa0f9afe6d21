/*
 * Widget provider for the tickets list. When the backend enables the feature, it refreshes the
 * list of every placed tickets widget; it also sets the tickets empty-state text and handles row
 * taps. A row's EXTRA_TYPE is either ITEMTYPE_LOGIN, which opens the login screen, or
 * ITEMTYPE_TICKET, which opens the ticket named by EXTRA_TICKET_ID. getType returns 1 for this
 * widget.
 */
package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

public class TicketsAppWidgetProvider extends BaseAppWidgetProvider {

    private static final String TAG = "TicketsAppWidgetProvider";


    public static final int ITEMTYPE_LOGIN = 1;
    public static final int ITEMTYPE_TICKET = 2;
    public static final String ACTION_RELOAD_TICKETS = TicketsAppWidgetProvider.class.getName() + ".ACTION_RELOAD_TICKETS";
    public static final String EXTRA_TYPE = TicketsAppWidgetProvider.class.getName() + ".TYPE";
    public static final String EXTRA_TICKET_ID = TicketsAppWidgetProvider.class.getName() + ".TICKET_ID";

    /**
     * Helper method to refresh all tickets-based widgets
     *
     * @param context current context
     */
    public static void updateTickets(final Context context) {
        if (BackendManager.getInstance().hasTicketsAppWidget()) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Ids of all placed tickets widgets. Nothing is refreshed when none are placed or when
            // the backend lacks the feature.
            final int[] nIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, TicketsAppWidgetProvider.class));
            if (nIds.length > 0) {
                refreshList(appWidgetManager, nIds);
            }
        }
    }

    @Override
    @NonNull
    public PendingIntent createPendingIntentForBroadcast(
            final Context context) {
        final Intent broadcastIntent = new Intent(context, TicketsAppWidgetProvider.class);
        broadcastIntent.setAction(ACTION_RELOAD_TICKETS);
        // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls refresh the same
        // PendingIntent instead of creating new ones.
        return PendingIntent.getBroadcast(context, -531496959, broadcastIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public RemoteViews onCreateViews(final Context context, final AppWidgetData appWidgetData) {
        final RemoteViews remoteViews = super.onCreateViews(context, appWidgetData);
        remoteViews.setTextViewText(R.id.tickeos_tv_empty, context.getText(R.string.tickeos_widget_empty_tickets));
        return remoteViews;
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first tickets widget is placed, so its list is filled right
        // away.
        updateTickets(context);
    }

    @Override
    public void onItemClick(final Context context, final Intent intent) {
        final int nType = intent.getIntExtra(EXTRA_TYPE, -1);

        final Intent nextIntent;
        if (nType == ITEMTYPE_LOGIN) {
            nextIntent = new TickeosIntentBuilder().showLogin().create(context);
        } else if (nType == ITEMTYPE_TICKET) {
            final String sTicketId = intent.getStringExtra(EXTRA_TICKET_ID);
            // A ticket tap without an id opens nothing.
            if (sTicketId == null) {
                return;
            }
            nextIntent = new Intent(context, TickeosTicketActivity.class);
            // The ticket id is passed as the "ticket" extra.
            nextIntent.putExtra("ticket", sTicketId);
        } else {
            //invalid type
            return;
        }
        // NEW_TASK is needed because this context is not an activity, and CLEAR_TOP reuses an
        // existing instance of the target.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(nextIntent);
    }

    @Override
    public int getType() {
        return 1;
    }
}
