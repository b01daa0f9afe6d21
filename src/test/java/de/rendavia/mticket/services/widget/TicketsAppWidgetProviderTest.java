/*
 * Places a TicketsAppWidgetProvider widget through Robolectric's shadow AppWidgetManager, which
 * runs the provider's update. The tests then inspect the inflated views and the row that
 * AppWidgetPeer stores for the widget. Each test starts logged out with an empty cart and
 * registers and selects a backend named "widget" before creating the widget. The second test
 * removes the stored row and calls onUpdate itself to see where the width comes from.
 */
package de.rendavia.mticket.services.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.eos.uptrade.android.fahrinfo.hamburg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A placed tickets widget is filled by the provider's update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketsAppWidgetProviderTest {

    @Before
    public void startLoggedOutWithEmptyCart() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void updateFillsTheWidgetsViews() {
        Application context = ApplicationProvider.getApplicationContext();
        // The backend is selected before createWidget because creating the widget already runs the
        // provider's update.
        BackendManager.updateBackend(context, "widget", "transit-app", "app-key");
        BackendManager.setBackend(context, "widget");
        int id = shadowOf(AppWidgetManager.getInstance(context))
                .createWidget(TicketsAppWidgetProvider.class, R.layout.tickeos_widget);
        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
        TextView empty = widget.findViewById(R.id.tickeos_tv_empty);
        // Being logged out with an empty cart leaves no tickets, so the empty-text view shows the
        // empty-tickets string.
        assertEquals(context.getString(R.string.tickeos_widget_empty_tickets), empty.getText().toString());
        // The update also stored a row keyed by the widget id.
        assertEquals(id, new AppWidgetPeer(context).queryById(id).getWidgetId());
    }

    @Test
    public void updateOfAWidgetWithoutStoredWidthStoresItsMinimumWidth() {
        Application context = ApplicationProvider.getApplicationContext();
        BackendManager.updateBackend(context, "widget", "transit-app", "app-key");
        BackendManager.setBackend(context, "widget");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(TicketsAppWidgetProvider.class, R.layout.tickeos_widget);
        Bundle options = new Bundle();
        // A minimum width of 300 is set in the widget's options before its stored row is removed.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
        manager.updateAppWidgetOptions(id, options);
        AppWidgetPeer peer = new AppWidgetPeer(context);
        // Deleting the row by id means the next update finds no stored width. The 0 passed as
        // width plays no part in the lookup here.
        peer.delete(new AppWidgetData(id, 0));
        // onUpdate is called directly, with only this widget's id, rather than through the
        // manager.
        new TicketsAppWidgetProvider().onUpdate(context, manager, new int[]{id});
        assertEquals(300, peer.queryById(id).getWidth());
    }
}
