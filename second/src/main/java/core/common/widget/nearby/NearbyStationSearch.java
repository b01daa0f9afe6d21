/*
 * Supports the nearby departures widget in two steps: search checks the device's last known fix
 * against a configured accuracy limit and keeps it in locationResult; loadLocations then finds
 * stations around a query location through HCI LocGeoPos, or reads those kept in the shared
 * locations file. Results go to a LocationListLoadListener, whose latch opens on success and on
 * error alike, so a thread waiting on it is released either way. toLocation converts the HCI
 * stations into the app's locations.
 */
package core.common.widget.nearby;

import android.content.Context;

import androidx.annotation.Nullable;

import app.base.net.RequestContext;
import app.base.net.hci.HciClientConfig;
import app.base.net.hci.HciRequestExecutor;
import app.core.config.AppConfig;
import core.common.data.request.RequestError;
import core.common.data.request.cache.CacheMode;
import core.common.data.request.locations.LocationQuery;
import core.common.location.LocationResult;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRing;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos;
import lib.core.location.LocationService;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Finds the stations around the device for the nearby departures widget: the device's position,
 * then the stations around it (HCI LocGeoPos), kept in a file for the widgets' redraws.
 */
public class NearbyStationSearch {

    /** The outcome of a search; the order matters (the widget service dispatches on it). */
    public enum Result {
        /**
         * errorCode is a field of the enum constant, and each constant exists once per process, so
         * a value set on ERROR is seen by every later holder of ERROR until it is set again.
         */
        POSITION_FOUND, POSITION_INACCURATE, RESULT_OK, NO_DATA, INET_ERROR, ERROR;

        /** the error of an ERROR result */
        public RequestError.ErrorCode errorCode = RequestError.ErrorCode.NONE;
    }

    /** Receives the stations of a search; {@link #latch} opens when it is done. */
    public static class LocationListLoadListener {

        /**
         * Opened by onLoaded or onError, whichever is called.
         */
        public final CountDownLatch latch = new CountDownLatch(1);
        @Nullable
        public final Object owner;
        public RequestError.ErrorCode errorCode = RequestError.ErrorCode.NONE;
        /**
         * Stays null after an error, so check errorCode first.
         */
        private List<Location> locations;

        public LocationListLoadListener(@Nullable Object owner) {
            this.owner = owner;
        }

        @Nullable
        public List<Location> getLocations() {
            return locations;
        }

        void onLoaded(List<Location> found) {
            locations = found;
            latch.countDown();
        }

        void onError(RequestError.ErrorCode code) {
            errorCode = code;
            latch.countDown();
        }
    }

    public final Context context;
    public final LocationService locationService;
    public final NearbyDeparturesWidgetStore store;
    public RequestError.ErrorCode errorCode = RequestError.ErrorCode.NONE;
    /** the position found; null when it was not accurate enough */
    @Nullable
    public LocationResult locationResult;

    public NearbyStationSearch(Context context, LocationService locationService, NearbyDeparturesWidgetStore store) {
        this.context = context;
        this.locationService = locationService;
        this.store = store;
    }

    /** Looks for the device's position (foreground: the user waits for it). */
    public Result search(boolean foreground) {
        android.location.Location fix = locationService.getLastLocation();
        // No last known fix counts the same as an inaccurate one; no new fix is requested here.
        if (fix == null) {
            return Result.POSITION_INACCURATE;
        }
        int maxAccuracy = AppConfig.instance.getInt("WIDGET_NEARBY_DEPARTURES_MAX_ACCURACY", 1000);
        // A fix without an accuracy counts as accurate; one with an accuracy must not exceed the
        // limit, so with the default of 1000 a fix of 1200 gives null and POSITION_INACCURATE.
        locationResult = !fix.hasAccuracy() || fix.getAccuracy() <= maxAccuracy
                ? new LocationResult(new GeoPoint(fix.getLatitude(), fix.getLongitude()), fix.getAccuracy()) : null;
        return locationResult != null ? Result.POSITION_FOUND : Result.POSITION_INACCURATE;
    }

    /**
     * The stations around the query's location (CacheMode.STORE: asked of the server and kept;
     * LOAD: the kept ones), handed to the listener before this returns.
     */
    public static void loadLocations(Context context, LocationQuery query, LocationListLoadListener listener, CacheMode mode) {
        // Runs on the calling thread and hands the outcome to the listener before returning.
        try {
            if (mode == CacheMode.LOAD) {
                listener.onLoaded(readStored(context));
                return;
            }
            List<Location> found = request(context, query);
            if (mode == CacheMode.STORE) {
                JSONArray stored = new JSONArray();
                for (Location location : found) {
                    // Each station is kept as a two-element array [name, location string], the
                    // form readStored reads back.
                    stored.put(new JSONArray().put(location.getName()).put(location.getLocationAsString()));
                }
                // MODE_PRIVATE replaces the previous file, so the kept list is that of the latest
                // STORE search; a write failure gives the listener an error instead of the
                // stations found.
                try (FileOutputStream out = context.openFileOutput(NearbyDeparturesWidgetStore.LOCATIONS_FILE, Context.MODE_PRIVATE)) {
                    out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            listener.onLoaded(found);
        } catch (IOException e) {
            // An IOException in LOAD mode means no kept stations, such as no file yet, and gives
            // NO_RESULT; otherwise it comes from the request or from writing the file and gives
            // SERVER_CONNECTION_ERROR.
            listener.onError(mode == CacheMode.LOAD ? RequestError.ErrorCode.NO_RESULT : RequestError.ErrorCode.SERVER_CONNECTION_ERROR);
        } catch (JSONException | RuntimeException e) {
            listener.onError(RequestError.ErrorCode.SERVER_ERROR);
        }
    }

    private static List<Location> readStored(Context context) throws IOException, JSONException {
        List<Location> locations = new ArrayList<>();
        try (FileInputStream in = context.openFileInput(NearbyDeparturesWidgetStore.LOCATIONS_FILE)) {
            JSONArray stored = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < stored.length(); i++) {
                // An element not in the [name, location string] form throws JSONException.
                locations.add(Location.createLocation(stored.getJSONArray(i).getString(0), stored.getJSONArray(i).getString(1)));
            }
        }
        return locations;
    }

    private static List<Location> request(Context context, LocationQuery query) throws IOException {
        HCIServiceRequest_LocGeoPos geoPos = new HCIServiceRequest_LocGeoPos();
        HCIGeoRing ring = new HCIGeoRing();
        // The ring is centred on the query location's X and Y; its radius comes from the config,
        // 3000 by default, and the count from query.maxCount, 25 unless set.
        ring.setCCrd(new HCICoord(query.location.getX(), query.location.getY()));
        ring.setMaxDist(AppConfig.instance.getInt("WIDGET_NEARBY_DEPARTURES_RADIUS", 3000));
        geoPos.setRing(ring);
        geoPos.setMaxLoc(query.maxCount);
        // POIs are excluded from the search.
        geoPos.setGetPOIs(false);
        HCIResult result = new HciRequestExecutor(context).execute(new RequestContext(context),
                HciClientConfig.newRequest(context, HCIServiceMethod.LOC_GEO_POS, geoPos), null);
        // Only the first result frame is read; without a valid LocGeoPos result the
        // IllegalStateException ends as SERVER_ERROR in loadLocations.
        HCIServiceResultFrame frame = result.getSvcResL().isEmpty() ? null : result.getSvcResL().get(0);
        if (frame == null || frame.getErr() != HCIServiceError.OK || !(frame.getRes() instanceof HCIServiceResult_LocGeoPos)) {
            throw new IllegalStateException("No stations");
        }
        List<Location> locations = new ArrayList<>();
        for (HCILocation hci : ((HCIServiceResult_LocGeoPos) frame.getRes()).getLocL()) {
            locations.add(toLocation(hci));
        }
        return locations;
    }

    /** A station of the HCI as the app's location. */
    public static Location toLocation(HCILocation hci) {
        // A missing name becomes "", and each location is typed as a station.
        Location location = new Location(hci.getName() != null ? hci.getName() : "");
        location.setType(Location.TYP_STATION);
        // Coordinates are set only when both are present.
        if (hci.getCrd() != null && hci.getCrd().getX() != null && hci.getCrd().getY() != null) {
            location.setX(hci.getCrd().getX());
            location.setY(hci.getCrd().getY());
        }
        location.setRemoteId(hci.getLid());
        // Only an all-digit extId becomes the station number, so "" or a sign is skipped; digits
        // beyond int range throw NumberFormatException, which loadLocations reports as
        // SERVER_ERROR.
        if (hci.getExtId() != null && hci.getExtId().matches("\\d+")) {
            location.setStationNumber(Integer.parseInt(hci.getExtId()));
        }
        if (hci.getPCls() != null) {
            location.setProductMask(hci.getPCls());
        }
        return location;
    }
}
