/*
 * Builds an HCI StationBoard request from the params, runs it on its own thread and turns the
 * answer into a StationTable, or in LOAD mode reads a board stored earlier instead of asking the
 * server. setCache and addListener must come before execute, since run reads the cache mode and
 * key and notifies only the listeners present when it gets that far. Each run ends in either
 * onResult with the board or onError, whose code depends on the kind of exception.
 */
package core.common.data.request.stationtable;

import android.content.Context;

import androidx.annotation.Nullable;

import app.base.net.RequestContext;
import app.base.net.hci.HciClientConfig;
import app.base.net.hci.HciRequestExecutor;
import app.data.DateTime;
import core.common.data.StationTable;
import core.common.data.request.RequestError;
import core.common.data.request.cache.CacheMode;
import core.common.data.request.cache.Cacheable;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationType;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_StationBoard;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_StationBoard;
import de.talnolor.hci.model.HCIStationBoardType;

import org.json.JSONException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads a departure (arrival) board with the HCI method StationBoard, in the background; with a
 * cache it reads (LOAD) or keeps (STORE) the board in the app's file "&lt;key&gt;.json".
 */
public class StationTableRequest implements Cacheable {

    public interface Listener {
        void onResult(StationTable table);

        void onError(RequestError error);
    }

    public final Context context;
    public final StationTableRequestParams params;
    /**
     * Copy-on-write, so run can iterate on the request thread while another thread adds a
     * listener; each iteration sees a snapshot.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * OFF by default: without setCache the request asks the server and stores nothing.
     */
    private CacheMode cacheMode = CacheMode.OFF;
    private String cacheKey;

    public StationTableRequest(Context context, StationTableRequestParams params) {
        // The application context is kept, so the background thread does not hold on to a screen's
        // context.
        this.context = context.getApplicationContext();
        this.params = params;
    }

    @Override
    public void setCache(CacheMode mode, String key) {
        this.cacheMode = mode;
        this.cacheKey = key;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Starts the request; the listeners hear of the result on a background thread. */
    public void execute() {
        new Thread(this::run, "StationTableRequest").start();
    }

    /**
     * Maps failures to codes: an IOException (from the request, or a missing cache file in LOAD
     * mode) gives SERVER_CONNECTION_ERROR; a JSONException or any RuntimeException, including the
     * server error thrown by load, gives SERVER_ERROR with its message.
     */
    void run() {
        StationTable table;
        try {
            table = cacheMode == CacheMode.LOAD ? readCache() : load();
        } catch (IOException e) {
            notifyError(new RequestError(RequestError.ErrorCode.SERVER_CONNECTION_ERROR, e.getMessage()));
            return;
        } catch (JSONException | RuntimeException e) {
            notifyError(new RequestError(RequestError.ErrorCode.SERVER_ERROR, e.getMessage()));
            return;
        }
        if (table == null) {
            notifyError(new RequestError(RequestError.ErrorCode.NO_RESULT, null));
            return;
        }
        for (Listener listener : listeners) {
            listener.onResult(table);
        }
    }

    private void notifyError(RequestError error) {
        for (Listener listener : listeners) {
            listener.onError(error);
        }
    }

    @Nullable
    private StationTable readCache() throws IOException, JSONException {
        // Reads the file load writes in STORE mode under the same key; a missing file throws
        // FileNotFoundException, which run reports as a connection error.
        try (FileInputStream in = context.openFileInput(cacheKey + ".json")) {
            return StationTable.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private StationTable load() throws IOException {
        HCIServiceRequest_StationBoard board = new HCIServiceRequest_StationBoard();
        board.setStbLoc(toHci(params.start));
        board.setType(params.departure ? HCIStationBoardType.DEP : HCIStationBoardType.ARR);
        // Both formats use the device's default time zone, as does time() when it reads the answer
        // back, so the request time and the board's times agree.
        board.setDate(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(params.requestTime.toDate()));
        board.setTime(new SimpleDateFormat("HHmmss", Locale.ROOT).format(params.requestTime.toDate()));
        // The duration value and the cap of 50 journeys are fixed here, not taken from the params.
        board.setDur(60);
        board.setMaxJny(50);
        if (params.productFilter != null) {
            board.getJnyFltrL().add(params.productFilter);
        }
        HCIResult result = new HciRequestExecutor(context).execute(new RequestContext(context),
                HciClientConfig.newRequest(context, HCIServiceMethod.STATION_BOARD, board), null);
        // Only the first result frame is used; a missing frame, an error code or a result of
        // another type ends in an IllegalStateException carrying the server's error text when it
        // has one.
        HCIServiceResultFrame frame = result.getSvcResL().isEmpty() ? null : result.getSvcResL().get(0);
        if (frame == null || frame.getErr() != HCIServiceError.OK || !(frame.getRes() instanceof HCIServiceResult_StationBoard)) {
            throw new IllegalStateException(frame != null && frame.getErrTxt() != null ? frame.getErrTxt() : "No station board");
        }
        StationTable table = toStationTable((HCIServiceResult_StationBoard) frame.getRes());
        // The board is stored only after it was built from a valid answer, so a failed request
        // leaves the previous file as it was; a failing write throws IOException, and the board is
        // then reported as a connection error instead of being delivered.
        if (cacheMode == CacheMode.STORE) {
            try (FileOutputStream out = context.openFileOutput(cacheKey + ".json", Context.MODE_PRIVATE)) {
                out.write(table.toJson().getBytes(StandardCharsets.UTF_8));
            }
        }
        return table;
    }

    /** The station as the HCI names it: its id ("L=" of the remote id) or its name. */
    public static HCILocation toHci(Location location) {
        // Typed as a station; remote id and station number go to lid and extId only when set, the
        // reverse of NearbyStationSearch.toLocation, which fills them from these fields.
        HCILocation hci = new HCILocation();
        hci.setType(HCILocationType.S);
        hci.setName(location.getName());
        if (location.getRemoteId() != null) {
            hci.setLid(location.getRemoteId());
        }
        if (location.getStationNumber() != 0) {
            hci.setExtId(String.valueOf(location.getStationNumber()));
        }
        return hci;
    }

    StationTable toStationTable(HCIServiceResult_StationBoard res) {
        StationTable table = new StationTable(params.start.getName(), params.departure);
        // Journeys name their product by index into the common product list; a missing list counts
        // as empty.
        List<HCIProduct> products = res.getCommon() != null ? res.getCommon().getProdL() : java.util.Collections.emptyList();
        for (HCIJourney journey : res.getJnyL()) {
            HCIJourneyStop stop = journey.getStbStop();
            // Journeys without a stop at the board's station are left out.
            if (stop == null) {
                continue;
            }
            // An index outside the list leaves the product unknown, and the entry gets name "" and
            // class 0.
            HCIProduct product = journey.getProdX() != null && journey.getProdX() < products.size() ? products.get(journey.getProdX()) : null;
            // Departure boards use the stop's departure times and platform, arrival boards its
            // arrival ones; a missing realtime gives an entry without realTime and thus a delay of
            // 0.
            String planned = params.departure ? stop.getDTimeS() : stop.getATimeS();
            String real = params.departure ? stop.getDTimeR() : stop.getATimeR();
            // The times count from the journey's own date, else from the result's date.
            String date = journey.getDate() != null ? journey.getDate() : res.getSD();
            table.entries.add(new StationTable.Entry(product != null ? product.getName() : "", product != null && product.getCls() != null ? product.getCls() : 0,
                    journey.getDirTxt(), time(date, planned), real != null ? time(date, real) : null,
                    params.departure ? stop.getDPlatfS() : stop.getAPlatfS()));
        }
        return table;
    }

    /** "yyyyMMdd" and "[dd]HHmmss" (dd: days after the date) as a point in time. */
    static DateTime time(String date, String time) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds stay 0; only date, hour
        // and minute are set, and the seconds of the time string are ignored.
        calendar.clear();
        calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date.substring(6, 8)));
        // Digits before the last six count days: "1013000" gives one day after the date at 01:30,
        // "083000" the date itself at 08:30.
        int days = time.length() > 6 ? Integer.parseInt(time.substring(0, time.length() - 6)) : 0;
        String hms = time.substring(time.length() - 6);
        // Adding days through the calendar rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hms.substring(2, 4)));
        return new DateTime(calendar.getTimeInMillis());
    }
}
