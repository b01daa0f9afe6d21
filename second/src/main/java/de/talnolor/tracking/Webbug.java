/*
 * Static hub that fans tracking calls out to every configured backend. startSession creates the
 * shared TrackerHelper if there is none and hands out a session id. When tracking is enabled and
 * nothing is running yet, it builds the tracker list from resources through initTrackers and
 * starts each tracker. Screen and event calls go to every tracker in that list, with user location
 * and registration parameters added by the helper, and do nothing while the list is null.
 * endSession and forceEndSession remove ids; once none remain, stopTrackersIfIdle ends every
 * tracker and clears the list, so the next startSession builds new instances.
 */
package de.talnolor.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.common.R;
import de.talnolor.ticketing.TicketEosConnector;

import app.core.config.AppConfig;
import app.core.config.data.tracking.TrackingMapping;
import app.core.tariff.format.TariffTextFormatter;
import app.core.ticketing.TicketSetup;
import app.core.tracking.FirebaseUsageTracker;
import app.core.tracking.MappedFirebaseTracker;
import app.core.tracking.MappedUsageTracker;
import app.core.tracking.TrackerHelperUpdater;
import app.core.tracking.WebTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main entry point to send tracking calls from within the app.
 * <p>
 * Note that no format checks are applied here, sending a wrong parameter name or the wrong data type
 * might result faulty datasets.
 */
public class Webbug {

    /**
     * The action values are distinct powers of two, so ACTION_ADD | ACTION_DELETE gives 5 without
     * clashing with any single value.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_EDIT = 2;
    public static final int ACTION_DELETE = 4;

    /**
     * Null before initTrackers runs and again after stopTrackersIfIdle. While it is null, every
     * track method returns without doing anything.
     */
    public static List<WebTracker> trackers;
    /**
     * Source of the session ids. Each startSession takes the current value and increments it, so
     * ids handed out in one process run do not repeat until the int wraps around.
     */
    public static final AtomicInteger sessionCounter = new AtomicInteger(666);
    /**
     * Ids of sessions that were started and not yet ended. It is only touched inside synchronized
     * static methods, so all access shares the class lock. The trackers stop only when this set is
     * empty.
     */
    public static final Set<Integer> activeSessions = new HashSet<Integer>();
    /**
     * True from the moment startSession starts the trackers until stopTrackersIfIdle ends them. It
     * keeps a second startSession from initializing and starting them again.
     */
    public static boolean started = false;
    /**
     * Shared helper that enriches parameters. The first startSession creates it, and endSession
     * drops it when the last session ends. Several track methods read it directly.
     */
    public static TrackerHelper helper;

    /**
     * Initializes all configured tracking backends.
     * <p>
     * The tracker types are read from the haf_configured_trackers array, the mapping file of each tracker
     * from the haf_tracking_mapping array at the same position.
     * <p>
     * Note that all trackers will receive all events!
     *
     * @param context the context to be used for creating all tracker instances. Must not be null.
     */
    public static void initTrackers(Context context) {
        // Does nothing if a list already exists, so the running instances are kept. Tracker types
        // and mapping files are matched by position: entry 2 of haf_configured_trackers uses entry
        // 2 of haf_tracking_mapping.
        if(trackers == null) {
            List<WebTracker> configured = new ArrayList<WebTracker>();
            Map<Integer, TrackingMapping> mappingCache = new HashMap<Integer, TrackingMapping>();

            Resources res = context.getResources();
            String[] trackerTypes = res.getStringArray(R.array.haf_configured_trackers);
            String[] mappingFiles = res.getStringArray(R.array.haf_tracking_mapping);
            int counter;

            // Check for data mismatches...
            if (trackerTypes.length != mappingFiles.length) {
                // After a length mismatch no tracker is built, but trackers still becomes an empty
                // list, not null. Tracking calls are then accepted and reach no backend.
                Log.e("TRACKING", "Mismatch: No. of configured trackers != no. of mapping configs! No trackers initialized!");
            } else {
                // The indices count the instances of the tracker types that read individual configs from
                // resource arrays, so several instances of e. g. piwik each get their own config entry.
                // The counts limit the tracker types that may only be configured once.
                int piwikIndex = 0, googleIndex = 0, httpIndex = 0, atIndex = 0,
                        firebaseCount = 0, adjustCount = 0, externalCount = 0;

                for (counter = 0; counter < trackerTypes.length; counter++) {
                    String tracker = trackerTypes[counter];
                    String mappingFile = mappingFiles[counter];

                    // A blank mapping entry skips only this position; the other trackers are still
                    // processed.
                    if (mappingFile == null || "".equals(mappingFile)) {
                        Log.e("TRACKING", "No mapping file specified for tracker " + tracker + "[" + counter + "]");
                        continue;
                    }

                    // The mapping name is looked up as an XML resource of the app package. A
                    // mapping named "piwik_map" must exist as res/xml/piwik_map.xml, and 0 means
                    // no such resource.
                    int mappingFileId = res.getIdentifier(mappingFile, "xml", context.getPackageName());
                    if (mappingFileId == 0) {
                        Log.e("TRACKING", "No such mapping file: " + mappingFile + ".xml for tracker: " + tracker + "[" + counter + "]");
                        continue;
                    }

                    // Each known type wraps its backend in a mapping tracker built from the
                    // mapping file of this position. Names are compared case-sensitively.
                    switch(tracker) {

                        case "simple":
                            configured.add(new MappedUsageTracker(new SimpleUsageTracker(),
                                    TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                            break;
                        // Backend classes are loaded by name through reflection, so a build
                        // without that library only logs an error here. piwikIndex advances even
                        // when creation fails, so the positions stay aligned: the first "piwik"
                        // entry reads URL and site ID 0, the second reads 1.
                        case "piwik":
                            try {
                                String piwikUrl = res.getStringArray(R.array.haf_piwik_urls)[piwikIndex];
                                int piwikId = res.getIntArray(R.array.haf_piwik_ids)[piwikIndex];

                                // The reflective lookup needs a public constructor taking exactly
                                // Context, String and the primitive int.
                                UsageTracker piwik = Class.forName("de.talnolor.tracking.PiwikUsageTracker")
                                        .asSubclass(UsageTracker.class)
                                        .getConstructor(Context.class, String.class, int.class)
                                        .newInstance(context, piwikUrl, piwikId);

                                configured.add(new MappedUsageTracker(piwik,
                                        TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                            } catch (ArrayIndexOutOfBoundsException e) {
                                Log.e("TRACKING", "No URL or Site ID specified for Piwik Tracker [" + piwikIndex + "]", e);
                            } catch (Exception e) {
                                Log.e("TRACKING", "No valid tracking library for Piwik", e);
                            }
                            piwikIndex++;
                            break;
                        // Same index rule as for piwik: the nth "google" entry reads the nth ID of
                        // haf_google_analytics_ids, whether or not earlier entries succeeded.
                        case "google":
                            try {
                                String trackingId = res.getStringArray(R.array.haf_google_analytics_ids)[googleIndex];

                                UsageTracker google = Class.forName("de.talnolor.tracking.GoogleAnalyticsUsageTracker")
                                        .asSubclass(UsageTracker.class)
                                        .getConstructor(Context.class, String.class)
                                        .newInstance(context, trackingId);

                                configured.add(new MappedUsageTracker(google,
                                        TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                            } catch (ArrayIndexOutOfBoundsException e) {
                                Log.e("TRACKING", "No tracking ID specified for GA Tracker [" + googleIndex + "]", e);
                            } catch (Exception e) {
                                Log.e("TRACKING", "No valid tracking library for Google Analytics", e);
                            }
                            googleIndex++;
                            break;
                        // Only the first "firebase" entry builds a tracker; later ones are logged
                        // and skipped, but the count still rises. This backend is wrapped in
                        // MappedFirebaseTracker instead of MappedUsageTracker.
                        case "firebase":
                            if(firebaseCount < 1) {
                                try {
                                    FirebaseUsageTracker firebase = Class.forName("de.talnolor.tracking.FirebaseTracker")
                                            .asSubclass(FirebaseUsageTracker.class)
                                            .getConstructor(Context.class)
                                            .newInstance(context);

                                    configured.add(new MappedFirebaseTracker(firebase,
                                            TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                                } catch (Exception e) {
                                    Log.e("TRACKING", "No valid tracking library for Firebase Analytics", e);
                                }
                            } else {
                                Log.e("TRACKING", "Only one FirebaseTracker instance allowed");
                            }
                            firebaseCount++;
                            break;
                        case "atinternet":
                            try {
                                String cfg = res.getStringArray(R.array.haf_atinternet_tracker_configs)[atIndex];
                                // Boxed because the reflective lookup asks for a constructor with
                                // an Integer parameter, and getConstructor matches parameter types
                                // exactly.
                                final Integer atIndexInt = atIndex;

                                UsageTracker AT = Class.forName("de.talnolor.tracking.ATUsageTracker")
                                        .asSubclass(UsageTracker.class)
                                        .getConstructor(Context.class, String.class, Integer.class)
                                        .newInstance(context, cfg, atIndexInt);

                                configured.add(new MappedUsageTracker(AT,
                                        TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                            } catch (ArrayIndexOutOfBoundsException e) {
                                Log.e("TRACKING", "No tracking config specified for ATInternet Tracker [" + atIndex + "]", e);
                            } catch (Exception e) {
                                Log.e("TRACKING", "No valid tracking library for ATInternet", e);
                            }
                            atIndex++;
                            break;
                        // HttpUsageTracker is created directly, without reflection, so only a
                        // missing URL entry can fail here; httpIndex counts the "http" entries
                        // seen.
                        case "http":
                            try {
                                String url = res.getStringArray(R.array.haf_http_tracker_urls)[httpIndex];

                                configured.add(new MappedUsageTracker(new HttpUsageTracker(context, url),
                                        TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));

                            } catch (ArrayIndexOutOfBoundsException e) {
                                Log.e("TRACKING", "No URL specified for http Tracker [" + httpIndex + "]", e);
                            }
                            httpIndex++;
                            break;
                        // Only one Adjust instance is built. Its token and sandbox flag come from
                        // single resources instead of per-index arrays, so a second entry could
                        // not get its own settings anyway.
                        case "adjust":
                            if(adjustCount < 1) {
                                try {
                                    String token = context.getString(R.string.haf_adjust_tracker_token);
                                    boolean testEnv = context.getResources().getBoolean(R.bool.haf_adjust_tracker_test_environment);

                                    UsageTracker adjust = Class.forName("de.talnolor.tracking.AdjustTracker")
                                            .asSubclass(UsageTracker.class)
                                            .getConstructor(Context.class, String.class, boolean.class)
                                            .newInstance(context, token, testEnv);

                                    configured.add(new MappedUsageTracker(adjust,
                                            TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                                } catch (Exception e) {
                                    Log.e("TRACKING", "No valid tracking library for Adjust", e);
                                }
                            } else {
                                Log.e("TRACKING", "Only one AdjustTracker instance allowed");
                            }
                            adjustCount++;
                            break;
                        // The external backend is the shared ExternalUsageTracker.getInstance
                        // object, added at most once.
                        case "external":
                            if(externalCount < 1) {
                                configured.add(new MappedUsageTracker(ExternalUsageTracker.getInstance(),
                                        TariffTextFormatter.loadTrackingMapping(mappingCache, context, mappingFileId)));
                            } else {
                                Log.e("TRACKING", "Only one ExternalTracker instance allowed");
                            }
                            externalCount++;
                            break;
                        // An unknown type is only logged; the loop moves on to the next position.
                        default:
                            Log.e("TRACKING", "Unknown tracker type: " + tracker);
                            break;
                    }
                }
            }
            // The list is assigned only after the loop, so other methods never see it half-built.
            // Even with no usable tracker it becomes an empty list.
            trackers = configured;
        }
    }

    /**
     * The helper check runs before the id is looked up. So the helper is dropped when the set is
     * empty or holds only this id, even for an unknown id: with active set {5}, endSession(5)
     * drops it, and with {5, 6} it is kept.
     */
    public synchronized static void endSession(int sessionId) {
        // The helper is dropped once no other session remains active, so the next startSession
        // creates a new one.
        if (helper != null && (activeSessions.isEmpty()
                || (activeSessions.size() == 1 && activeSessions.contains(sessionId)))) {
            helper.appContext = null;
            helper = null;
        }

        // Unknown or already ended ids return here, so ending a session twice cannot stop trackers
        // that another session still uses.
        if(!activeSessions.contains(sessionId)) {
            // Unknown session
            return;
        }

        activeSessions.remove(sessionId);

        // The trackers stop only if this was the last active session.
        stopTrackersIfIdle();
    }

    /**
     * Ends all sessions and stops the trackers, regardless of which sessions have been ended before.
     * <p>
     * This provides a way to clean up sessions that were started but never ended.
     */
    public synchronized static void forceEndSession() {
        // Unlike endSession, this keeps the helper; only the ids are cleared before the idle
        // check.
        activeSessions.clear();
        stopTrackersIfIdle();
    }

    public synchronized static void stopTrackersIfIdle() {
        // In case any session is still active, just stop
        if(!activeSessions.isEmpty() || trackers == null || !started) {
            return;
        }

        // Every tracker gets endSession before the list is dropped. The next startSession then
        // runs initTrackers again and builds new instances.
        for (WebTracker webTracker : trackers) {
            webTracker.endSession();
        }

        trackers = null;
        started = false;
    }

    /**
     * Starts sending tracking calls.
     *
     * @param context The current (activity/service) context
     * @return the session id which can later be used to individually end sessions using endSession, so
     * that trackers are switched off after every caller has ended its session.
     */
    public synchronized static int startSession(Context context) {
        // The helper is created even when tracking is disabled, because the track methods read it
        // whatever the tracker state.
        if (helper == null) {
            helper = new TrackerHelper(context);
        }

        int newSessionId;
        synchronized (Webbug.class) {
            newSessionId = sessionCounter.getAndIncrement();
        }

        // With tracking disabled, an id is still issued and recorded, so callers can pair
        // startSession and endSession unconditionally while trackers stays null. A later call
        // after tracking is enabled starts the trackers.
        if (AppConfig.getInstance().isTrackingEnabled() && !started) {
            initTrackers(context);
            // initTrackers always leaves a non-null list, possibly empty, so this loop is safe to
            // enter.
            for (WebTracker webTracker : trackers) {
                webTracker.startSession();
            }
            started = true;
        }

        activeSessions.add(newSessionId);
        return newSessionId;
    }

    /**
     * Reads the helper before checking the tracker list, so startSession must have run first. User
     * parameters are merged once, and the same map goes to every tracker.
     */
    public synchronized static void trackExternalScreen(@NonNull Activity act, @NonNull String name, @NonNull String title, @NonNull Map<String, String> params) {
        Map<String, String> newParams = helper.addUserParams(params);

        if (trackers != null) {
            for (WebTracker webTracker : trackers) {
                webTracker.trackExternalScreen(act, name, title, newParams);
            }
        }
    }


    public synchronized static void trackExternalEvent(@NonNull String name, @NonNull String action, @NonNull Map<String, String> params) {
        Map<String, String> newParams = helper.addUserParams(params);

        if (trackers != null) {
            for (WebTracker webTracker : trackers) {
                webTracker.trackExternalEvent(name, action, newParams);
            }
        }
    }

    /**
     * toParamMap runs once per tracker, so each tracker gets its own map, and the helper's
     * enrichment, including any location update, runs once per tracker.
     */
    public synchronized static void trackScreen(@NonNull Activity act, @Nullable String name, @Nullable Param... parameters) {
        if (trackers != null) {
            for (WebTracker webTracker : trackers) {
                webTracker.trackScreen(act, name, toParamMap(parameters));
            }
        }
    }

    /**
     * Builds the parameter map per tracker, as trackScreen does. When no trackers exist, the
     * helper is not touched at all.
     */
    public synchronized static void trackEvent(String eventName, Param... parameters) {
        if (trackers != null) {
            for (WebTracker webTracker : trackers) {
                webTracker.trackEvent(eventName, toParamMap(parameters));
            }
        }
    }

    @NonNull
    public static Map<String, String> toParamMap(@Nullable Param... params) {
        HashMap<String, String> result = new HashMap<>();

        if (params != null) {
            for (Param param : params) {
                if (param != null) {
                    result.put(param.name, param.value);
                }
            }
        }

        return helper.addUserParams(result);
    }

    public static class Param {
        public String name;
        public String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Holds the user location fields and the ticket setup used to enrich parameters. It keeps the
     * application context rather than the passed one, so an activity is not held through this
     * static helper.
     */
    public static class TrackerHelper {

        public Context appContext;
        public String userCountry;
        public String userZipcode;
        public String userCity;
        public TicketSetup ticketSetup;

        public TrackerHelper(Context context) {
            this.appContext = context.getApplicationContext();
            // getTicketSetup may give null. In that case addUserParams never runs the location
            // update, and only registration_status is added.
            if (ticketSetup == null) {
                this.ticketSetup = TariffTextFormatter.getTicketSetup(context);
            }
        }

        /**
         * Works on a copy, so the caller's map is never changed. Location keys are added only when
         * known, and registration_status is always added.
         */
        public Map<String, String> addUserParams(Map<String, String> inputMap) {
            Map<String, String> map = new HashMap<>(inputMap);

            // With a ticket setup, the update task is run while the city is unknown; the stored
            // location is then added whenever it is known.
            if (ticketSetup != null) {
                if (ticketSetup != null) {
                    if (userCity == null) {
                        // Runs on every call as long as userCity is still null.
                        // TrackerHelperUpdater receives this helper, so the location fields read
                        // below come from this same instance.
                        ticketSetup.createTask(new TrackerHelperUpdater(this)).run();
                    }
                }
            }
            // Each known location value overwrites a caller key with the same name.
            if (userCountry != null) {
                map.put("user_country", userCountry);
            }

            if (userCity != null) {
                map.put("user_city", userCity);
            }

            if (userZipcode != null) {
                map.put("user_zipcode", userZipcode);
            }


            // Defaults to unregistered when no connector is found or when the lookup or the login
            // check throws.
            boolean isRegistered = false;

            try {
                // The ticketing connector is fetched by reflection with a null argument array. A
                // missing class or method only leaves the status as unregistered, and the
                // exception is ignored.
                TicketEosConnector connector = (TicketEosConnector) Class.forName("g.a.t0.m").getMethod("getTicketLibConnector", Class.class, Object[].class).invoke(null, TicketEosConnector.class, null);
                if (connector != null) {
                    isRegistered = connector.isUserLoggedIn(this.appContext);
                }
            } catch (Exception ex) {
                // ignored
            }

            // Always written, so every screen and event sent through the helper carries
            // registration_status.
            map.put("registration_status", isRegistered ? "registered" : "unregistered");

            return map;
        }


    }

}
