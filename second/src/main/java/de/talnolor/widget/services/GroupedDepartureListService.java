/*
 * Serves the list factory for the grouped-departure widget: every request builds a
 * GroupedDepartureListFactory for the widget id in the intent, or for id 0 when the extra is
 * missing.
 */
package de.talnolor.widget.services;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

import core.app.widget.grouped.list.GroupedDepartureListFactory;

public class GroupedDepartureListService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        return new GroupedDepartureListFactory(this, appWidgetId);
    }

}
