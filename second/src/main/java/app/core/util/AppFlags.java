package app.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import app.core.config.AppConfig;
import de.talnolor.android.BuildConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide switches (what the configuration or the device turns off) and small helpers for threads,
 * screen units, layout direction and the device's abilities.
 */
public final class AppFlags {

    private AppFlags() {
    }

    /** The user's locales, set at start and on every configuration change. */
    public static LocaleListCompat locales = LocaleListCompat.getEmptyLocaleList();

    /** Set at start from the screen size (smallest width of 600dp and more). */
    public static boolean isTablet;
    public static boolean tabletMode;

    public static boolean navigationDisabled;
    public static boolean ticketsDisabled;
    public static boolean liveMapDisabled;
    public static boolean mapEnabled = true;
    public static boolean mapUnavailable;

    /** Hears when code changed one of the switches above. */
    public interface FlagListener {
        void onFlagsChanged();
    }

    private static final List<FlagListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(FlagListener listener) {
        LISTENERS.add(listener);
    }

    /** To be called after changing switches, on the main thread. */
    public static void notifyFlagsChanged() {
        for (FlagListener listener : LISTENERS) {
            listener.onFlagsChanged();
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    /** Always posts, so the task runs after the current one on the main thread. */
    public static void postToMain(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(Context context) {
        return isRightToLeft(context);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Takes the tablet flags from the screen of the given context. */
    public static void initScreen(Context context) {
        isTablet = isTablet(context);
        tabletMode = isTablet && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the configuration lets the app use the device's position. */
    public static boolean isLocationServiceEnabled() {
        return AppConfig.instance == null || AppConfig.instance.getBoolean("LOCATION_SERVICE_ENABLED", true);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isWearSupported() {
        return BuildConfig.HAS_WEAR;
    }

    /** The HCI interface version the app speaks, e.g. 1.18. */
    public static double getApiVersion() {
        return Double.parseDouble(BuildConfig.HCI_VERSION);
    }

    /** The version of the server configuration, from the config ("CONFIG_VERSION"), else the interface version. */
    public static double getConfigVersion() {
        String version = AppConfig.instance == null ? null : AppConfig.instance.settings.getString("CONFIG_VERSION", null);
        return version != null ? Double.parseDouble(version) : getApiVersion();
    }

    /** "&lt;app&gt;/&lt;version&gt; (Android &lt;release&gt;; &lt;model&gt;)". */
    public static String getUserAgent(Context context) {
        return BuildConfig.BUILD_VERSION_LABEL + "/" + BuildConfig.VERSION_NAME
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** Opens the link in the app that handles it; flags are added to the intent. */
    public static void openUrl(Context context, String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean canSendSms(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING);
    }
}
