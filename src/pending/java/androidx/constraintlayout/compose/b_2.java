/*
 * Routes many unrelated library and app callbacks through one object. The constructor stores a
 * target and an int kind, and each interface method casts the target to the type its branch needs
 * and delegates, using the kind where one method serves several targets. Most branches are thin
 * forwards to static helpers. The larger ones do SQLite event-store work inside transactions in
 * execute and, in apply, either send a gzip-compressed JSON POST and turn the outcome into a
 * BackendResponse or group cursor rows into a map of sets.
 */
package androidx.constraintlayout.compose;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.LiveTrackingClient;
import com.mapbox.common.location.LocationServiceImpl;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener;

import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ResultCallback;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketManagementFragment;
import de.rendavia.mticket.fragment.web.DismissListener;
import de.rendavia.mticket.fragment.web.information.InformationFragment;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.fragment.web.tconnect.TConnectFragment;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.peer.storage.GetStorageCallback;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;

import kotlin.jvm.functions.Function2;


import app.crypto.registry.RegistryHolder;
import registry.RegistryResult;

import app.config2.EnvironmentConfig;

import backend.BackendRequest;
import backend.BackendResponse;
import com.google.android.datatransport.cct.CctTransportBackend;

import com.google.android.datatransport.cct.internal.LogResponse;

import navigation.GetContactsContinuation;

import events.PersistedEvent;

import transport.events.Encoding;

import input.InputHolder;

import logcat.LogPriority;
import logcat.LogcatLogger;

import rows.RowMapper;

import scheduling.Dispatcher;
import scheduling.EventHolder;
import scheduling.ScopeHolder;

import sync.StateListener;

import tasks.Task;
import tasks.TaskListener;

import time.Clock;

import transportlog.Logging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import viewport.LogEventRecord;
import viewport.SnapshotTarget;
import viewport.SqliteEventStore;
import viewport.StorageTask;
import viewport.TimedAction;
import viewport.ViewportRequest;
import viewport.ViewportTarget;
import logcat.LogcatKt;

/**
 * Kinds tested explicitly are 0, 4, 5, 6, 7, 14, 17, 21, 22 and 23; any other value reaches a
 * default branch, and methods without a switch ignore the kind entirely.
 */
public final class b_2 implements CorePixelDp, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, GetContactsContinuation, StateListener, ViewportTarget, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler, TaskListener, Expected.Action, SnapshotCompleteCallback, QueryFeaturesCallback, ResultCallback, GetStorageCallback, DismissListener, ErrorListener, OnAttributionChangedListener {
    // selects which callback body runs for the wrapped target
    public final int a;
    /**
     * Target of the callback; each method casts it to the type its branch expects, so pairing a
     * kind with the wrong target fails with ClassCastException on the first call, not at
     * construction.
     */
    public final Object b;

    /**
     * Arguments arrive as (target, kind) but are stored kind first; callers must keep this order.
     */
    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // tasks.TaskListener
    public Object then(Task task) {
        // Kind 14 passes the coordinator and task to SessionReportingCoordinator.a; any other kind
        // treats the target as a CountDownLatch for Utils.c.
        switch (this.a) {
            case 14:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.b, task);
            default:
                return Utils.c((CountDownLatch) this.b, task);
        }
    }

    @Override // androidx.constraintlayout.core.state.CorePixelDp
    public float toPixels(float f) {
        // Kind 0 expects a Density target; every other kind expects a State.
        switch (this.a) {
            case 0:
                return MotionMeasurer.a((Density) this.b, f);
            default:
                return State.a((State) this.b, f);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Ignores the kind; the target must be a String, which is passed with the progress value
        // to Transition.f.
        return androidx.constraintlayout.core.state.Transition.f((String) this.b, f);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The returned boolean is exactly what InputConnectionCompat.a reports for the wrapped
        // View.
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i, bundle);
    }

    @Override // com.mapbox.maps.QueryFeaturesCallback
    public void run(Expected expected) {
        // Kind 17 hands the result to the Snapshotter; any other kind treats the target as a
        // PuckLocatedAtPointListener.
        switch (this.a) {
            case 17:
                Snapshotter.a((Snapshotter) this.b, expected);
                return;
            default:
                LocationComponentPluginImpl.b((PuckLocatedAtPointListener) this.b, expected);
                return;
        }
    }

    @Override // sync.StateListener
    public Object execute() {
        switch (this.a) {
            // Kind 5 runs a StorageTask built with tag 0 inside the store's own transaction and
            // returns null.
            case 5: {
                EventHolder eventHolder = (EventHolder) this.b;
                SqliteEventStore sqliteEventStore = (SqliteEventStore) eventHolder.store;
                sqliteEventStore.inTransaction(new StorageTask(sqliteEventStore, 0));
                return null;
            }
            case 6: {
                // The target must be a SqliteEventStore instance, because it is cast to both
                // types.
                SqliteEventStore sqliteEventStore = (SqliteEventStore) ((ViewportRequest) this.b);
                int defaultValue = RegistryResult.DEFAULT_VALUE;
                RegistryHolder registryHolder = new RegistryHolder(0);
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = sqliteEventStore.getDatabase();
                // Begin, mark successful, then end in finally: endTransaction always runs, but it
                // commits only when setTransactionSuccessful was reached, so an exception from the
                // row mapper rolls the transaction back and propagates.
                database.beginTransaction();
                RegistryResult result;
                try {
                    // Reads every row of log_event_dropped and hands the cursor to a RowMapper
                    // built with tag 3, the shared map and the holder; whatever withCursor returns
                    // is taken as the RegistryResult.
                    result = (RegistryResult) SqliteEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowMapper(sqliteEventStore, hashMap, registryHolder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 7: {
                SqliteEventStore sqliteEventStore = (SqliteEventStore) ((SnapshotTarget) this.b);
                // The cutoff is now minus the configured maximum age, for example 1,000,000 minus
                // 600,000 gives 400,000; TimedAction runs with it inside a transaction, and its
                // Integer result is unboxed, so a null result would throw NullPointerException.
                long cutoff = ((Clock) sqliteEventStore.clock).getTime() - sqliteEventStore.config.maxEventAge;
                return ((Integer) sqliteEventStore.inTransaction(new TimedAction(sqliteEventStore, cutoff))).intValue();
            }
            default: {
                // The default branch first loads the persisted events in one transaction and only
                // then dispatches each one to the dispatcher, with arguments 1 and false, outside
                // that transaction.
                ScopeHolder scopeHolder = (ScopeHolder) this.b;
                SqliteEventStore sqliteEventStore = (SqliteEventStore) scopeHolder.store;
                Iterable<PersistedEvent> iterable = (Iterable<PersistedEvent>) sqliteEventStore.inTransaction(new androidx.compose.foundation.gestures.snapping.a_2(18));
                for (PersistedEvent persistedEvent : iterable) {
                    ((Dispatcher) scopeHolder.dispatcher).dispatch(persistedEvent, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Ignores the kind; the target must be a two-argument function and receives the result key and
     * bundle unchanged.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        ((Function2) this.b).invoke(str, bundle);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Ignores the kind and forwards the provider to the proxy's static handler.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.b, provider);
    }

    @Override // de.rendavia.mticket.fragment.web.DismissListener
    public void onDismiss() {
        // Kinds 21, 22 and 23 select the information, interaction and purchase fragments; any
        // other kind assumes a TConnectFragment target.
        switch (this.a) {
            case 21:
                InformationFragment.onDismissed((InformationFragment) this.b);
                return;
            case 22:
                BrowserInteractionFragment.onDismissed((BrowserInteractionFragment) this.b);
                return;
            case 23:
                BrowserPurchaseFragment.onDismissed((BrowserPurchaseFragment) this.b);
                return;
            default:
                TConnectFragment.onDismissed((TConnectFragment) this.b);
                return;
        }
    }

    @Override // de.rendavia.mticket.buyticket.productlist.ResultCallback
    public void onSelectionChanged(boolean z) {
        // The flag is forwarded unchanged to applyLoadingTo on the target fragment.
        ProductListFragment.applyLoadingTo((ProductListFragment) this.b, z);
    }

    @Override // com.mapbox.bindgen.Expected.Action
    public void run(Object obj) {
        // The delivered value must be a LiveTrackingClient, or the cast throws.
        LocationServiceImpl.a((LocationServiceImpl) this.b, (LiveTrackingClient) obj);
    }

    @Override // viewport.ViewportTarget
    public Object apply(Object obj) {
        // One try around the whole switch lets checked exceptions not caught inside, such as
        // IOException from openConnection or getResponseCode, leave through sneakyThrow without
        // being declared.
        try {
            switch (this.a) {
                case 4: {
                    CctTransportBackend requestConfig = (CctTransportBackend) this.b;
                    BackendRequest request = (BackendRequest) obj;
                    URL url = request.url;
                    String tag = Logging.getTag("CctTransportBackend");
                    // Level 4 is Log.INFO, so the request URL is logged only when the tag allows
                    // info output.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend's configuration.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(requestConfig.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the code
                    // below and the Location target is returned to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The gzip Content-Encoding matches the GZIPOutputStream wrapping below;
                    // Accept-Encoding gzip is why the response body is decompressed conditionally.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes before the
                    // connection's output stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        requestConfig.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new BackendResponse(400, null, 0L);
                    }
                    // Reading the response code can also throw IOException; that is not mapped to
                    // a status and propagates via sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Any code other than the three redirects and 200 is returned as is with no
                    // URL and zero wait, for example 503 gives BackendResponse(503, null, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new BackendResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only the wait time parsed from the JSON body is kept; it becomes the
                            // third field of the response.
                            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                            return new BackendResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // For redirects the Location header becomes the response URL and the wait is
                    // zero.
                    String location = connection.getHeaderField("Location");
                    return new BackendResponse(responseCode, new URL(location), 0L);
                }
                default: {
                    // The default branch fills the target map in place and returns null, so its
                    // result is the mutation, not the return value.
                    Map map = (Map) this.b;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                    // Rows are grouped by the long in column 0, which autoboxes to a Long key; for
                    // rows (7,a,b), (7,c,d), (9,e,f), key 7 gets two records and key 9 gets one.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        // A set is created the first time an id is seen, so ids with no rows never
                        // appear in the map.
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new LogEventRecord(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean z) {
        // Acts only when the holder has a text view whose input type is 0; the holder's view is
        // then set to importance 2 (no) while touch exploration is on and 1 (yes) when it is off.
        InputHolder inputHolder = (InputHolder) this.b;
        TextView textView = inputHolder.textView;
        if (textView != null) {
            int inputType = textView.getInputType();
            if (inputType == 0) {
                ViewCompat.setImportantForAccessibility(inputHolder.view, z ? 2 : 1);
            }
        }
    }

    /**
     * Passes the status straight to the target DeleteStorageCallback.
     */
    @Override // de.rendavia.mticket.request.ErrorListener
    public void onError(HttpResponseStatus httpResponseStatus) {
        ((DeleteStorageCallback) this.b).onError(httpResponseStatus);
    }

    @Override // de.rendavia.mticket.peer.storage.GetStorageCallback
    public void onLoaded(Object obj) {
        // The loaded value must be a Storage, which is handed with the fragment to
        // populateFromStorage.
        SeasonTicketManagementFragment.populateFromStorage((SeasonTicketManagementFragment) this.b, (Storage) obj);
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Writes a fixed debug message tagged with the config's outer class simple name, only when
        // the logger accepts DEBUG; no attribution details are included.
        AdjustConfig adjustConfig = (AdjustConfig) this.b;
        String environment = EnvironmentConfig.environment;
        LogPriority logLevel = LogPriority.DEBUG;
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(logLevel)) {
            logger.log(logLevel, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(adjustConfig), "[Tracking] {AdjustAttributionChanged}");
        }
    }

    @Override // navigation.GetContactsContinuation
    public boolean onItemSelected(MenuItem menuItem) {
        // Returns whatever NavigationUI.b reports for the nav controller and the chosen item.
        return NavigationUI.b((NavController) this.b, menuItem);
    }

    // rethrows checked exceptions from apply without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler treats the rethrow
        // as unchecked while the original Throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the branch counts as
        // terminating.
        throw (T) thrown;
    }
}
