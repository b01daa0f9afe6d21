/*
 * Downloads the remote configuration JSON with a blocking OkHttp call and rejects a failed,
 * bodiless or empty response. It takes any appUpdate entry out of the JSON, then clears the
 * preference store while keeping the acknowledged update version. It then stores the new
 * configuration and compares the update's available version with the installed version code. The
 * result is a ConfigAppUpdate when a newer update is offered, otherwise null.
 */
package app.remoteconfig;

import app.linecolor.ConfigAppUpdate;

import endpoint.ServerSetting;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import de.obvovan.lib.rcm.update.AppUpdate;
import de.obvovan.lib.rcm.update.AppUpdateParser;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import k0.CachedClient;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import v4.StringPreferenceStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import u4.RemoteConfigManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchRemoteConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoteConfigRepositoryImpl repository;

    public FetchRemoteConfigAction(RemoteConfigRepositoryImpl remoteConfigRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.repository = remoteConfigRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the same repository, as Kotlin suspend lambdas
        // require.
        return new FetchRemoteConfigAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRemoteConfigAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String acknowledgedVersionKey;

            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, the failure is rethrown here before any
            // network work starts.
            ResultKt.throwOnFailure(result);
            RemoteConfigManager remoteConfigManager = this.repository.remoteConfigManager;
            CachedClient downloader = remoteConfigManager.client;
            downloader.getClass();

            Request.Builder requestBuilder = new Request.Builder();
            // The setting transit.server points the fetch at the stand-in server (stubs/server).
            requestBuilder.url(ServerSetting.baseUrl("https://config.example/") + "config/android/5.9.5/live_5.9.5.json");
            OkHttpClient client = downloader.client;

            Request request = requestBuilder.build();

            Response response = client.newCall(request).execute();

            // A non-2xx response is closed first so its connection is released, then reported with
            // the status message as an IOException.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException(response.message());
            }

            ResponseBody responseBody = response.body();

            if (responseBody == null) {

                throw new IOException("Download was successful but body is empty!");
            } else {
                // string() reads the whole body into memory.
                JSONObject remoteConfig = new JSONObject(responseBody.string());

                // An empty object is rejected here, before anything is cleared, so a bad download
                // leaves the previously stored configuration intact.
                if (!remoteConfig.keys().hasNext()) {

                    throw new JSONException("remote configuration is empty");
                } else {
                    AppUpdate appUpdate = null;

                    if (remoteConfig.has("appUpdate")) {
                        appUpdate = AppUpdateParser.parseJson(remoteConfig.getJSONObject("appUpdate"));
                        // Removed so the update entry is not stored again with the ordinary values
                        // below.
                        remoteConfig.remove("appUpdate");
                    }

                    HashMap cachedValues = new HashMap();

                    acknowledgedVersionKey = "rcm_acknowledged_update_version";
                    StringPreferenceStore stringPreferenceStore = (StringPreferenceStore) remoteConfigManager.configStore;
                    // The acknowledged version (default -1) is saved before the clear so it
                    // survives; it is the only value carried over.
                    cachedValues.put(acknowledgedVersionKey, stringPreferenceStore.getInt(-1, acknowledgedVersionKey));
                    // The pending editor, if any, is applied and then dropped so the next write
                    // starts a new one; the same step follows each later batch of writes.
                    stringPreferenceStore.edit().clear();
                    SharedPreferences.Editor editor = stringPreferenceStore.editor;

                    if (editor != null) {
                        editor.apply();
                    }

                    stringPreferenceStore.editor = null;

                    try {
                        Iterator it = cachedValues.keySet().iterator();

                        while (it.hasNext()) {
                            String key = (String) it.next();
                            // A value that fails to restore is logged and skipped, so one bad key
                            // does not stop the rest.
                            try {
                                remoteConfigManager.storeValue(cachedValues.get(key), key);
                            } catch (JSONException e) {
                                Log.w("RemoteConfigManager", "An unexpected error occurred when restoring cached values", e);
                            }
                        }

                        StringPreferenceStore stringPreferenceStore2 = (StringPreferenceStore) remoteConfigManager.configStore;
                        SharedPreferences.Editor editor2 = stringPreferenceStore2.editor;

                        if (editor2 != null) {
                            editor2.apply();
                        }

                        stringPreferenceStore2.editor = null;
                        // Writes the whole new configuration object after the restored values.
                        remoteConfigManager.storeValue(remoteConfig, null);
                        remoteConfigManager.markAcknowledged(appUpdate);
                        StringPreferenceStore stringPreferenceStore3 = (StringPreferenceStore) remoteConfigManager.configStore;
                        SharedPreferences.Editor editor3 = stringPreferenceStore3.editor;

                        if (editor3 != null) {
                            editor3.apply();
                        }

                        stringPreferenceStore3.editor = null;
                        remoteConfigManager.appUpdate = appUpdate;
                        Context context = remoteConfigManager.context;

                        // Stays 0 if the package lookup fails, so any update with an available
                        // version above 0 then counts as newer.
                        int versionCode = 0;

                        try {
                            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException nameNotFound) {
                            Log.w("RemoteConfigManager", "Could not determine package version", nameNotFound);
                        }

                        // Example: installed 120, available 125 and a type other than "ignore"
                        // gives true. Type "ignore", a missing update or an available version of
                        // 120 or less gives false.
                        boolean updateAvailable = appUpdate != null && !"ignore".equals(appUpdate.getType()) && versionCode < appUpdate.getAvailableVersion();

                        // The double negation equals updateAvailable; the wrapper is built from
                        // the appUpdate field that was just set.
                        if (!(!updateAvailable)) {
                            AppUpdate currentUpdate = remoteConfigManager.appUpdate;
                            if (currentUpdate != null) {
                                return new ConfigAppUpdate(currentUpdate);
                            }
                        }

                        return null;
                    } catch (JSONException e) {
                        // Drops the pending editor without applying it, then rethrows.
                        stringPreferenceStore.editor = null;

                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is and the
        // return type only satisfies the compiler.
        throw (T) thrown;
    }
}
