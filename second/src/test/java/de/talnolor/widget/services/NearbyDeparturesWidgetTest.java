/*
 * Runs the nearby departures widget against a local HCI stub server started once per class and
 * named in a system property. A test places the device by setting the last known GPS fix, creates
 * widgets through the shadow AppWidgetManager, and refreshes by calling the widget service's
 * onHandleWork with an array of widget ids and a refresh mode. It then reads the widget's rendered
 * view, checking with shown() that a view and each View ancestor are visible, and reads the
 * departure rows through GroupedDepartureListFactory. Tests that call no beAt run without the
 * location permission.
 */
package de.talnolor.widget.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import core.app.widget.grouped.list.GroupedDepartureListFactory;
import hci.stub.HciStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The nearby departures widget: stations around the device and the departures of the nearest, from the HCI server. */
@RunWith(RobolectricTestRunner.class)
public class NearbyDeparturesWidgetTest {

    /**
     * Static because one server serves every test of the class.
     */
    private static HciStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = HciStubServer.start();
        System.setProperty("talnolor.URL_TALNOLOR_SERVER", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the stub's address does not outlive this class.
        System.clearProperty("talnolor.URL_TALNOLOR_SERVER");
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Each call creates a new widget with its own id.
     */
    private int addWidget() {
        return shadowOf(AppWidgetManager.getInstance(app)).createWidget(NearbyDeparturesWidgetReceiver.class,
                de.talnolor.widget.nearbydepartures.R.layout.haf_widget_nearbydepartures_view);
    }

    /**
     * A new service instance per refresh; the id extra is an array even for one widget.
     */
    private void refresh(int widgetId) {
        NearbyDeparturesWidgetService service = Robolectric.buildService(NearbyDeparturesWidgetService.class).create().get();
        service.onHandleWork(new Intent().putExtra("widget.nearbystations.id", new int[]{widgetId})
                .putExtra("widget.nearbydepartures.refreshmode", "ONLINE_REFRESH_ALL"));
    }

    /** The device's last known position. */
    private void beAt(double latitude, double longitude) {
        // Granted only here, so a test that never calls beAt has no location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(20);
        // Stamped with the current time so the fix is as new as the refresh that follows.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The widget's view of this id, if it and all its parents are visible. */
    private static View shown(View widget, int id) {
        View view = widget.findViewById(id);
        // Climbs the View parents until one is not a View; a hidden ancestor fails with e.g.
        // "widget_nearbydepartures_current_station shown". If the id is missing, the loop checks
        // nothing and null is returned.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertEquals(widget.getResources().getResourceEntryName(id) + " shown", View.VISIBLE, v.getVisibility());
        }
        return view;
    }

    @Test
    public void showsTheNearestStationWithItsDeparturesByLine() {
        beAt(50.0012, 8.0013);   // by the main station of the data set
        int widgetId = addWidget();

        refresh(widgetId);

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals("Talnolor Hauptbahnhof", ((TextView) shown(widget, de.talnolor.widget.nearbydepartures.R.id.widget_nearbydepartures_current_station)).getText().toString());
        shown(widget, de.talnolor.widget.nearbydepartures.R.id.widget_nearbydepartures_result_list);
        shown(widget, de.talnolor.widget.nearbydepartures.R.id.widget_nearbydepartures_last_refresh);
        GroupedDepartureListFactory rows = new GroupedDepartureListFactory(app, widgetId);
        rows.onDataSetChanged();
        // Two groups at least, so more than one line or direction is shown.
        assertTrue("departures of several lines and directions", rows.getCount() >= 2);
        for (GroupedDepartureListFactory.Group group : rows.groups) {
            // No group may be empty or lead towards the station shown.
            assertTrue(group.line + " " + group.direction, !group.departures.isEmpty() && !group.direction.equals("Talnolor Hauptbahnhof"));
        }
    }

    @Test
    public void farFromAnyStopTheWidgetSaysSo() {
        beAt(50.0012, 8.0013);
        int widgetId = addWidget();
        refresh(widgetId);
        // Second position far from the first, so the next refresh must end in the no-stops
        // message.
        beAt(51.5, 9.5);

        refresh(widgetId);

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals("No stops nearby.", ((TextView) shown(widget, de.talnolor.widget.nearbydepartures.R.id.text_error_message)).getText().toString());
    }

    @Test
    public void removingAnotherWidgetKeepsTheStationsOfThisOne() {
        beAt(50.0012, 8.0013);
        int widgetId = addWidget();
        int other = addWidget();
        refresh(widgetId);
        // The other widget's deletion must not remove this widget's stored stations.
        new NearbyDeparturesWidgetReceiver().onDeleted(app, new int[]{other});
        // With no position left, the station table refresh below can only use the stations stored
        // by the first refresh.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);

        // the next station's refresh, as the station switch asks for it
        Robolectric.buildService(NearbyDeparturesWidgetService.class).create().get().onHandleWork(new Intent()
                .putExtra("widget.nearbystations.id", new int[]{widgetId}).putExtra("widget.nearbydepartures.refreshmode", "ONLINE_REFRESH_STATIONTABLE"));

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals("Talnolor Hauptbahnhof", ((TextView) shown(widget, de.talnolor.widget.nearbydepartures.R.id.widget_nearbydepartures_current_station)).getText().toString());
    }

    @Test
    public void withoutLocationPermissionTheWidgetAsksForIt() {
        int widgetId = addWidget();

        refresh(widgetId);

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        TextView message = widget.findViewById(de.talnolor.widget.nearbydepartures.R.id.text_error_message);
        // Compared with the string resource.
        assertEquals(app.getString(de.talnolor.widget.nearbydepartures.R.string.haf_widget_location_permission_required), message.getText().toString());
    }
}
