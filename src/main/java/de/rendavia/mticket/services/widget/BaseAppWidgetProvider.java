package de.rendavia.mticket.services.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.widget.AppWidgetData;

/**
 * The shop's home-screen widgets (products, tickets): a list of rows that ListService fills, an
 * empty text, and a broadcast for a tapped row, which the provider turns into onItemClick. The
 * widget's width is kept, so its rows pick their size.
 */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public static final String EXTRA_PROVIDER_TYPE = BaseAppWidgetProvider.class.getName() + ".PROVIDER_TYPE";

    private static Context appContext;

    /**
     * Remembers the application context the widget lists are refreshed with.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int[] getWidgetIds(Context context, Class<? extends AppWidgetProvider> provider) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider));
    }

    /**
     * Has the widgets of the provider load their rows again.
     */
    public static void refreshList(Context context, Class<? extends AppWidgetProvider> provider) {
        refreshList(AppWidgetManager.getInstance(context), getWidgetIds(context, provider));
    }

    public static void refreshList(AppWidgetManager manager, int[] widgetIds) {
        manager.notifyAppWidgetViewDataChanged(widgetIds, R.id.tickeos_widget_list);
    }

    /** The broadcast a tapped row sends (its fill-in intent adds the row's extras). */
    @NonNull
    public abstract PendingIntent createPendingIntentForBroadcast(Context context);

    public abstract void onItemClick(Context context, Intent intent);

    /** 1 tickets, 2 products. */
    public abstract int getType();

    public RemoteViews onCreateViews(Context context, AppWidgetData appWidgetData) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tickeos_widget);
        Intent service = new Intent(context, ListService.class);
        service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetData.getWidgetId());
        service.putExtra(EXTRA_PROVIDER_TYPE, getType());
        service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.tickeos_widget_list, service);
        views.setEmptyView(R.id.tickeos_widget_list, R.id.tickeos_tv_empty);
        views.setPendingIntentTemplate(R.id.tickeos_widget_list, createPendingIntentForBroadcast(context));
        return views;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        init(context);
        AppWidgetPeer peer = new AppWidgetPeer(context);
        for (int id : widgetIds) {
            AppWidgetData data = dataOf(peer, manager, id);
            manager.updateAppWidget(id, onCreateViews(context, data));
        }
        refreshList(manager, widgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int widgetId, Bundle options) {
        AppWidgetPeer peer = new AppWidgetPeer(context);
        peer.insert(new AppWidgetData(widgetId, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)));
        manager.updateAppWidget(widgetId, onCreateViews(context, dataOf(peer, manager, widgetId)));
        refreshList(manager, new int[]{widgetId});
    }

    private static AppWidgetData dataOf(AppWidgetPeer peer, AppWidgetManager manager, int widgetId) {
        AppWidgetData data = peer.query(new AppWidgetData(widgetId, 0));
        if (data == null) {
            data = new AppWidgetData(widgetId, manager.getAppWidgetOptions(widgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
            peer.insert(data);
        }
        return data;
    }

    @Override
    public void onDeleted(Context context, int[] widgetIds) {
        AppWidgetPeer peer = new AppWidgetPeer(context);
        for (int id : widgetIds) {
            peer.delete(new AppWidgetData(id, 0));
        }
    }

    /**
     * A tapped row arrives as the provider's own broadcast (with the row's extras).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        init(context);
        if (intent.getAction() != null && intent.getAction().startsWith(getClass().getName())) {
            onItemClick(context, intent);
        } else {
            super.onReceive(context, intent);
        }
    }

    /**
     * Serves the rows of a widget: the products widget's rows from the products the update
     * service chose.
     */
    public static class ListService extends RemoteViewsService {
        @Override
        public RemoteViewsFactory onGetViewFactory(Intent intent) {
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            AppWidgetPeer peer = new AppWidgetPeer(this);
            AppWidgetData data = peer.queryById(widgetId);
            if (data == null) {
                data = new AppWidgetData(widgetId, 0);
            }
            return new ProductsRemoteViewsFactory(this, peer, data);
        }
    }
}
