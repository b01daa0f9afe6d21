/*
 * Completion listener that turns one API call's outcome into a telemetry record. onComplete stops
 * early when the manager is disabled, when a global configuration is present with its b flag
 * false, when apiKey has no client state, or when the client is not a g_2. Otherwise it works out
 * the batching values and a pair of outcome codes, and posts the record as message 18 to the
 * manager's handler. getTelemetryConfig decides whether a connected client's own configuration
 * accepts this requestId.
 */
package apiclient.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import tasks.AsyncResult;
import tasks.CompletionListener;

public final class TelemetryCompleteListener implements CompletionListener {
    public final GoogleApiManager googleApiManager;
    public final int requestId;
    public final ApiKey apiKey;
    public final long requestDuration;
    public final long startRealtime;

    public TelemetryCompleteListener(GoogleApiManager googleApiManager, int i, ApiKey apiKey, long requestDuration, long startRealtime) {
        this.googleApiManager = googleApiManager;
        this.requestId = i;
        this.apiKey = apiKey;
        this.requestDuration = requestDuration;
        this.startRealtime = startRealtime;
    }

    public static com.google.android.gms.common.internal.k_2 getTelemetryConfig(DashboardTooltipState dashboardTooltipState, com.google.android.gms.common.internal.g_2 baseGmsClient, int i) {
        com.google.android.gms.common.internal.k_2 telemetryConfiguration = baseGmsClient.getTelemetryConfiguration();
        // Null is returned when the client has no configuration or the configuration's b flag is
        // off.
        if (telemetryConfiguration == null || !telemetryConfiguration.b) {
            return null;
        }
        int[] iArr = telemetryConfiguration.d;
        boolean z = false;
        // When d is present, the id must appear in it; only when d is null is f consulted, and
        // there a match rejects. For example, d={5,7} admits 7 and rejects 3, and d null with
        // f={3} rejects 3.
        if (iArr != null) {
            int length = iArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (iArr[i2] == i) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                return null;
            }
        } else {
            int[] iArr2 = telemetryConfiguration.f;
            if (iArr2 != null) {
                int length2 = iArr2.length;
                for (int i3 = 0; i3 < length2; i3++) {
                    if (iArr2[i3] == i) {
                        z = true;
                        break;
                    }
                }
                if (z) {
                    return null;
                }
            }
        }
        // As a final gate, connectionAttempts must stay below e; for example, e=100 admits counts
        // 0 through 99.
        if (dashboardTooltipState.connectionAttempts < telemetryConfiguration.e) {
            return telemetryConfiguration;
        }
        return null;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        GoogleApiManager googleApiManager = this.googleApiManager;
        if (!googleApiManager.isEnabled()) {
            return;
        }
        com.google.android.gms.common.internal.u_2 config = com.google.android.gms.common.internal.t_2.a().a;
        // A missing global configuration does not stop reporting; only one that is present with b
        // false does.
        if (config != null && !config.b) {
            return;
        }
        DashboardTooltipState dashboardTooltipState = (DashboardTooltipState) googleApiManager.clientStates.get(this.apiKey);
        if (dashboardTooltipState == null) {
            return;
        }
        com.google.android.gms.common.api.c_2 apiClient = dashboardTooltipState.apiClient;
        if (!(apiClient instanceof com.google.android.gms.common.internal.g_2)) {
            return;
        }
        com.google.android.gms.common.internal.g_2 baseGmsClient = (com.google.android.gms.common.internal.g_2) apiClient;
        long requestDuration = this.requestDuration;
        // A non-positive duration is treated as not having reached the server, and the record's
        // duration and timing fields are then zeroed.
        boolean hasReachedServer = requestDuration > 0;
        int gCoreServiceId = baseGmsClient.getGCoreServiceId();
        int version;
        int batchPeriod;
        int maxInvocations;
        if (config != null) {
            hasReachedServer &= config.c;
            // Only a client that has connection info and is not connecting consults its own
            // configuration, which can veto reporting or replace the flag and the invocation cap.
            if (baseGmsClient.hasConnectionInfo() && !baseGmsClient.isConnecting()) {
                com.google.android.gms.common.internal.k_2 telemetryConfiguration = getTelemetryConfig(dashboardTooltipState, baseGmsClient, this.requestId);
                if (telemetryConfiguration == null) {
                    return;
                }
                // This replaces the global c flag instead of combining with it.
                hasReachedServer = telemetryConfiguration.c && requestDuration > 0;
                maxInvocations = telemetryConfiguration.e;
            } else {
                maxInvocations = config.e;
            }
            batchPeriod = config.d;
            version = config.a;
        } else {
            // Without a global configuration, the values are batch period 5000, version 0 and max
            // invocations 100.
            batchPeriod = 5000;
            version = 0;
            maxInvocations = 100;
        }
        int statusCode;
        int connectionResultCode;
        // The outcome codes are: success 0/0; canceled 100/-1; an e_2 failure gives its status
        // code and its ConnectionResult code, or -1 when that is null; any other exception gives
        // 101/-1.
        if (task.isSuccessful()) {
            statusCode = 0;
            connectionResultCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception exception = task.getException();
            if (exception instanceof com.google.android.gms.common.api.e_2) {
                Status status = ((com.google.android.gms.common.api.e_2) exception).a;
                statusCode = status.b;
                ConnectionResult connectionResult = status.e;
                connectionResultCode = connectionResult == null ? -1 : connectionResult.b;
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }
        long currentTimeMillis;
        int elapsedRealtime;
        if (hasReachedServer) {
            currentTimeMillis = System.currentTimeMillis();
            // The result is cast to int, so elapsed times beyond Integer.MAX_VALUE milliseconds
            // wrap; for example, start 1000 and now 1450 give 450.
            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startRealtime);
        } else {
            requestDuration = 0;
            currentTimeMillis = 0;
            // An elapsed value of -1 marks a record with no timing.
            elapsedRealtime = -1;
        }
        Handler handler = googleApiManager.handler;
        // Message 18 carries the record and the version, batch period and invocation cap to the
        // handler's thread; this listener does nothing further.
        handler.sendMessage(handler.obtainMessage(18, new AnnouncementComponents(new com.google.android.gms.common.internal.s_2(this.requestId, statusCode, connectionResultCode, requestDuration, currentTimeMillis, null, null, gCoreServiceId, elapsedRealtime), version, batchPeriod, maxInvocations)));
    }
}
