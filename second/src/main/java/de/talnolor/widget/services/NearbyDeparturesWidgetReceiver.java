/*
 * Handles every broadcast for the nearby-departures home-screen widget. The lifecycle callbacks
 * set up and clear per-widget storage. onReceive dispatches custom actions: scroll between
 * stations, reload every list after a configuration change, open the app on a station board or
 * connection query through a deep link, set a filter, and run manual or background refreshes.
 * Per-widget state lives in the KeyValueStorage "widget.nearbydepartures.datastorage", under keys
 * made from a prefix plus the widget id, and in one result file per widget. Most actions end in
 * refreshWidgets, which reschedules updates and queues work for NearbyDeparturesWidgetService.
 */
package de.talnolor.widget.services;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;
import de.talnolor.widget.nearbydepartures.R;
import de.talnolor.widget.utils.RefreshMode;

import app.data.DateTime;
import core.app.data.request.connection.ConnectionRequestParams;
import core.common.data.request.stationtable.StationTableRequestParams;
import core.app.data.util.RequestParamsHelper;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import app.core.tariff.format.TariffTextFormatter;
import core.common.widget.nearby.NearbyDeparturesWidgetStore;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Der BroadcastReceiver ist zentraler Dreh- und Angelpunkt für die Ankopplung des Nearby-Deps-Widgets an seine Umgebung
 * wird als Reaktion auf Intents von außen angestoßen und reagiert dann entsprechend
 */
public class NearbyDeparturesWidgetReceiver extends AppWidgetProvider {

    /**
     * Static, so it stays true until the process ends. It stops onReceive from registering the
     * same receiver on the application context twice.
     */
    public static boolean configReceiverRegistered = false;

    /**
     * Sobald das erste Widget auf der Oberfläche hinzugefügt wird ...
     *
     * @param context Kontext der App bzw. aus der aus das Widget heraus aufgerufen wird
     */
    @Override
    public void onEnabled(final Context context) {

        super.onEnabled(context);

        // Each callback initialises StorageFactory itself before looking up storage, instead of
        // relying on some other entry point to have done it.
        StorageFactory.init(context.getApplicationContext());
        final KeyValueStorage dataStorage = StorageFactory.getStorage("widget.nearbydepartures.datastorage");
        // The marker turns "1" on the first add, and onDisabled sets it back to "0". The added
        // event is therefore tracked only once for each span in which at least one widget exists.
        if (!"1".equals(dataStorage.get("widget.nearbydepartures.installed"))) {
            dataStorage.put("widget.nearbydepartures.installed", "1");
            Webbug.trackEvent("widget-nearbydepartures-added");
        }
    }

    /**
     * Reagiert auf das Löschen eines widgets
     * Es werden sämtliche Informationen gelöscht, die zu einer Widget-ID gespeichert wurden
     *
     * @param context Kontext der App bzw. aus der aus das Widget heraus aufgerufen wird
     * @param appWidgetIds IDs der zu löschenden Widgets
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Scheduled updates for the removed ids are cancelled before their stored data is cleared.
        TariffTextFormatter.cancelWidgetUpdates(context, appWidgetIds);

        StorageFactory.init(context.getApplicationContext());
        final KeyValueStorage dataStorage = StorageFactory.getStorage("widget.nearbydepartures.datastorage");
        try {
            // A null id array removes nothing. For each id, the current-position, request-params
            // and timestamp keys are deleted, along with the result file that
            // NearbyDeparturesWidgetStore names for that id.
            if (appWidgetIds != null) {
                for (int appWidgetId : appWidgetIds) {
                    dataStorage.remove("widget.nearbydepartures.currentpos." + appWidgetId);
                    dataStorage.remove("widget.nearbydepartures.stationtable.rp." + appWidgetId);
                    dataStorage.remove("widget.nearbydepartures.timestamp." + appWidgetId);
                    context.deleteFile(NearbyDeparturesWidgetStore.getResultFileName(appWidgetId));
                }
            }
        } finally {
        }
    }

    /**
     * Reagiert darauf, sobald das letzte Widget entfernt wird
     *
     * @param context Kontext der App bzw. aus der aus das Widget heraus aufgerufen wird
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        StorageFactory.init(context.getApplicationContext());
        KeyValueStorage dataStorage = StorageFactory.getStorage("widget.nearbydepartures.datastorage");
        // No widget is left, so the shared position keys and the locations file, which belong to
        // no single widget, are removed too. Setting installed to "0" lets a later onEnabled track
        // the add again.
        dataStorage.remove("widget.nearbydepartures.position.latitude");
        dataStorage.remove("widget.nearbydepartures.position.longitude");
        context.deleteFile("widget.nearbydepartures.locations.json");
        dataStorage.put("widget.nearbydepartures.installed", "0");
        Webbug.trackEvent("widget-nearbydepartures-removed");
    }

    /**
     * Reagiert allgemein darauf, wenn ein Intent von außen dem Receiver übergeben wird
     *
     * @param context Kontext der App bzw. aus der aus das Widget heraus aufgerufen wird
     * @param intent übergebener Intent, auf den hier reagiert wird
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled, onDisabled and onAppWidgetOptionsChanged before the custom actions below are
        // checked.
        super.onReceive(context, intent);

        // The receiver registered here is this instance, filtered for
        // ACTION_CONFIGURATION_CHANGED. Later configuration broadcasts reach onReceive and go to
        // the branch that reloads the result lists of every widget of this provider, with no
        // rescheduling and no call to the service.
        if (!configReceiverRegistered) {
            context.getApplicationContext().registerReceiver(
                    this,
                    new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
            );
            configReceiverRegistered = true;
        }

        // Datenhaltung erstellen
        NearbyDeparturesWidgetStore storage = new NearbyDeparturesWidgetStore(context);

        // Wenn kein Intent übergeben wurde, passiert nichts, ansonsten wird der übergebene Intent ausgewertet
        if (intent != null && intent.getAction() != null) {

            // Refreshmode aus dem Intent auslesen und setzen
            String refreshModeIntentParam = intent.getStringExtra("widget.nearbydepartures.refreshmode");
            // A missing extra, or a value for which fromValue yields null, both fall back to
            // ONLINE_REFRESH_ALL below.
            RefreshMode rm = null;
            if (refreshModeIntentParam != null) {
                rm = RefreshMode.fromValue(intent.getStringExtra("widget.nearbydepartures.refreshmode"));
            }
            if (rm == null) {
                // alles auffrischen, sofern nicht explizit was anderes übergeben wurde
                rm = RefreshMode.ONLINE_REFRESH_ALL;
            }

            // Eintrag in der Anzeigeliste vor oder zurückschalten
            if (intent.getAction().equals("widget.nearbydepartures.scrollnext") || intent.getAction().equals("widget.nearbydepartures.scrollprevious")) {
                int[] appWidgetIds = null;
                // Both the widget id and the next index must differ from -1. For example, id 12
                // with nextidx 3 stores "3" under "widget.nearbydepartures.currentpos.12" and then
                // calls applyCurrentPosition(12). If either is missing, appWidgetIds stays null
                // and nothing is tracked.
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1 && intent.getIntExtra("widget.nearbystations.nextidx", -1) != -1) {
                    appWidgetIds = new int[]{intent.getIntExtra("widget.nearbystations.id", -1)};
                    int appWidgetId = appWidgetIds[0];
                    int idx = intent.getIntExtra("widget.nearbystations.nextidx", -1);
                    storage.storage.put("widget.nearbydepartures.currentpos." + appWidgetId, "" + idx);

                    storage.applyCurrentPosition(appWidgetIds[0]);

                    Webbug.trackEvent("widget-nearbydepartures-station-switched");
                }

                // Runs even when no id was supplied, in which case refreshWidgets receives a null
                // array.
                refreshWidgets(context, appWidgetIds, rm, true);

            }

            // Bei Konfigurationsänderungen die Listen aller Widgets neu laden
            else if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {

                // IDs aller Widgets dieses Providers
                int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NearbyDeparturesWidgetReceiver.class));

                // Listeninhalte aller Widgets auffrischen
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_nearbydepartures_result_list);

                // TODO Hier fehlt ein/das Tracking!

            }

            // Stationboard darstellen
            else if (intent.getAction().equals("widget.nearbydepartures.open.stationtable")) {
                // The request params stored for the widget decide what the deep link shows. With
                // no stored params, nothing opens and nothing is tracked.
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    StationTableRequestParams board = storage.getRequestParams(intent.getIntExtra("widget.nearbystations.id", -1));
                    if (board != null) {
                        RequestParamsHelper.prepare(board);
                        StringBuilder sb = new StringBuilder();
                        // The link starts with the scheme from the shared string resource followed
                        // by "://", then either a connection query or a station board.
                        sb.append(context.getResources().getString(de.talnolor.common.R.string.haf_interapp_intent_filter_scheme));
                        sb.append("://");
                        if (board instanceof ConnectionRequestParams) {
                            ConnectionRequestParams js = (ConnectionRequestParams) board;
                            sb.append("query?");
                            // Target, start and first via are written under the letters Z, S and V
                            // in that order, and null locations are skipped. For example, a target
                            // "A" of type 2 with longitude 8000000 and latitude 50000000 (E6) and
                            // station number 0 gives "Z=A&ZADR=1&ZX=8000000&ZY=50000000".
                            Location[] locArr = {js.target, js.start, js.vias[0]};
                            String[] locIdArr = new String[]{"Z", "S", "V"};
                            for (int i = 0; i < 3; i++) {
                                Location current = locArr[i];
                                if (current != null) {
                                    if (i > 0) {
                                        sb.append("&");
                                    }
                                    sb.append(locIdArr[i]).append("=").append(Uri.encode(current.getName()));
                                    // Type 2 adds an ADR flag for that letter and type 3 a POI
                                    // flag. Any other type adds neither.
                                    if (current.getType() == 2) {
                                        sb.append("&").append(locIdArr[i]).append("ADR=").append(1);
                                    } else if (current.getType() == 3) {
                                        sb.append("&").append(locIdArr[i]).append("POI=").append(1);
                                    }
                                    // Coordinates are written as their E6 integers, longitude as X
                                    // and latitude as Y, and only when both are non-zero.
                                    if (current.getPoint() != null && current.getPoint().getLatitudeE6() != 0 && current.getPoint().getLongitudeE6() != 0) {
                                        sb.append("&").append(locIdArr[i]).append("X=").append(current.getPoint().getLongitudeE6());
                                        sb.append("&").append(locIdArr[i]).append("Y=").append(current.getPoint().getLatitudeE6());
                                    }
                                    // A station number of 0 counts as absent and gives no ID
                                    // parameter.
                                    if (current.getStationNumber() != 0) {
                                        sb.append("&").append(locIdArr[i]).append("ID=").append(current.getStationNumber());
                                    }
                                }
                            }
                            // The departure flag picks "depart" or "arrive" for the whole query.
                            sb.append("&timeSel=").append(js.departure ? "depart" : "arrive");
                        } else {
                            // For plain station-table params the link carries the start name as
                            // input, the station number as inputID when it is non-zero, and
                            // boardType dep or arr.
                            sb.append("stboard?");
                            Location location = board.start;
                            if (location != null) {
                                sb.append("input=").append(Uri.encode(location.getName()));
                                if (location.getStationNumber() != 0) {
                                    sb.append("&inputID=").append(location.getStationNumber());
                                }
                            }
                            sb.append("&boardType=").append(board.departure ? "dep" : "arr");
                        }
                        // When a request time is set, date and time are appended as two-digit
                        // day.month.year and 24-hour hours:minutes, formatted with the German
                        // locale.
                        DateTime date = board.requestTime;
                        if (date != null) {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd.MM.yy", Locale.GERMAN);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.GERMAN);
                            sb.append("&date=").append(sdf1.format(date.toDate()));
                            sb.append("&time=").append(sdf2.format(date.toDate()));
                        }

                        String deeplinkTarget = sb.toString();
                        String deeplink = deeplinkTarget;
                        if (!TextUtils.isEmpty(deeplink)) {
                            deeplink = deeplink + "&start";
                        }

                        // App per Deeplink öffnen
                        String applicationId = context.getApplicationInfo().packageName;
                        try {
                            // The VIEW intent is bound to the TalnolorApp activity class and to
                            // this package, so the link opens inside this app.
                            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                            // receiver's context, and FLAG_ACTIVITY_CLEAR_TASK clears the target
                            // task before the activity starts.
                            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(deeplink));
                            String activity = "de.talnolor.main.TalnolorApp";
                            if (!TextUtils.isEmpty(activity)) {
                                intent2.setClassName(context, activity);
                            }
                            if (!TextUtils.isEmpty(applicationId)) {
                                intent2.setPackage(applicationId);
                            }
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent2);
                        } catch (Exception e) {
                        }

                        // Tracked whenever stored params existed, even if startActivity threw and
                        // the empty catch swallowed the error.
                        Webbug.trackEvent("widget-nearbydepartures-stationboard-opened");
                    }
                }
            }

            // Filter setzen
            else if (intent.getAction().equals("widget.nearbydepartures.filter")) {
                // The press is tracked before the id is checked, so it is counted even without a
                // widget id.
                Webbug.trackEvent("widget-nearbydepartures-filter-pressed");
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    int[] appWidgetId = new int[1];
                    appWidgetId[0] = intent.getIntExtra("widget.nearbystations.id", -1);
                    storage.setFilter(appWidgetId[0], intent.getIntExtra("widget.nearbydepartures.filter", 0));
                    // The filter value defaults to 0 when the extra is missing. Old results are
                    // cleared before the refresh, which uses ONLINE_REFRESH_STATIONTABLE whatever
                    // mode the intent carried.
                    storage.resetResults(appWidgetId);

                    // Das StationBoard auffrischen
                    refreshWidgets(context, appWidgetId, RefreshMode.ONLINE_REFRESH_STATIONTABLE, true);
                }
            }

            // Manuelle Aktualisierung
            else if (intent.getAction().equals("widget.nearbydepartures.refresh.manual")) {
                // Results are cleared only for a valid id in ONLINE_REFRESH_ALL mode. Without an
                // id the array stays null and refreshWidgets receives null.
                int[] appWidgetId = null;
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    appWidgetId = new int[1];
                    appWidgetId[0] = intent.getIntExtra("widget.nearbystations.id", -1);
                    if (rm == RefreshMode.ONLINE_REFRESH_ALL) {
                        storage.resetResults(appWidgetId);
                    }
                }

                // Aktualisierung anstoßen
                refreshWidgets(context, appWidgetId, rm, true);

                // Tracked for every manual refresh, whether or not an id was given.
                Webbug.trackEvent("widget-nearbydepartures-refreshed");

            }

            // Aktualisierung im Hintergrund
            else if (intent.getAction().equals("widget.nearbydepartures.refresh")) {
                // Works like the manual refresh, but it is not tracked and passes
                // foreground=false, so existing scheduled updates are not cancelled first.
                int[] appWidgetId = null;
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    appWidgetId = new int[1];
                    appWidgetId[0] = intent.getIntExtra("widget.nearbystations.id", -1);

                    if (rm == RefreshMode.ONLINE_REFRESH_ALL) {
                        // After a full reset the list view is told at once that its data changed,
                        // so the widget shows the cleared results before the service finishes.
                        storage.resetResults(appWidgetId);

                        // Sichtbare Liste sofort neu laden
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_nearbydepartures_result_list);
                    }
                }

                // Aktualisierung anstoßen
                refreshWidgets(context, appWidgetId, rm, false);

            }

        }

    }

    /**
     * Anstoß für eine Aktualisierung der Widgets
     * Ruft den Service auf, der die Aktualisierung
     * einer Liste von Widgets besorgt
     *
     * @param context des aufrufenden Kontext
     * @param appWidgetIds IDs derjenigen Widgets, die aktualisiert werden sollen
     * @param refreshMode art der Aktualisierung
     * @param foreground soll im Vordergrund ausgeführt werden?
     */
    public final void refreshWidgets(Context context, int[] appWidgetIds, RefreshMode refreshMode, boolean foreground) {

        // In the foreground path the scheduled updates for these ids are cancelled and then
        // scheduled anew. The background path only schedules, without cancelling.
        if (foreground) {
            TariffTextFormatter.cancelWidgetUpdates(context, appWidgetIds);

            TariffTextFormatter.scheduleWidgetUpdates(context, appWidgetIds);
        } else {
            TariffTextFormatter.scheduleWidgetUpdates(context, appWidgetIds);
        }

        // Create the intent that will start our service
        try {
            // The ids go in as an int array, possibly null, under the same key that onReceive
            // reads as a single int. The mode is passed as its toString or as null. Any exception
            // while building or queueing the intent is swallowed, so a failed queue leaves only
            // the scheduling above in effect.
            Intent intent = new Intent(context, NearbyDeparturesWidgetService.class);
            intent.putExtra("widget.nearbystations.id", appWidgetIds);
            intent.putExtra("widget.nearbydepartures.refreshmode", refreshMode == null ? null : refreshMode.toString());
            intent.putExtra("widget.nearbydepartures.foreground", foreground);
            NearbyDeparturesWidgetService.enqueueRefresh(context, intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stößt eine vollständige Aktualisierung der angegebenen Widgets an
     *
     * @param context Kontext, aus dem das Widget aktualisiert wird
     * @param appWidgetManager der AppWidgetManager
     * @param appWidgetIds IDs der zu aktualisierenden Widgets
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Update requests from the system always refresh the given ids fully and in the
        // foreground.
        refreshWidgets(context, appWidgetIds, RefreshMode.ONLINE_REFRESH_ALL, true);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Filter des Widgets zurücksetzen
        StorageFactory.init(context.getApplicationContext());
        // Any change of the widget's options writes "0" as the filter of this widget and then
        // triggers a full foreground refresh. The key has no dot before the id, so widget 7 uses
        // "widget.nearbydepartures.filter7".
        KeyValueStorage dataStorage = StorageFactory.getStorage("widget.nearbydepartures.datastorage");
        dataStorage.put(
                "widget.nearbydepartures.filter" + appWidgetId,
                0 + ""
        );

        // A single-element array lets the one changed widget go through the same refresh path as
        // the multi-widget callers.
        int[] appWidgetIds = new int[]{appWidgetId};
        refreshWidgets(context, appWidgetIds, RefreshMode.ONLINE_REFRESH_ALL, true);
    }
}
