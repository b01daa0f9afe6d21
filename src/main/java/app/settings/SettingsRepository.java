/*
 * Holds the user settings kept in two SharedPreferences files and exposes the observed ones as
 * read-only StateFlows. The constructor reads each observed value once to seed a MutableStateFlow,
 * wraps it with asStateFlow, and only then registers one PreferenceChangeListener on both files,
 * so later writes flow back into the same fields. Values that no flow mirrors, such as the
 * announcement time, the app-start counters and the onboarding flag, are read and written directly
 * on each call. Writes use Editor.apply, which updates memory at once and saves to disk in the
 * background.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.CrashReporter;


import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


import logcat.LogPriority;
import logcat.LogcatKt;
import logcat.LogcatLogger;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import kotlinx.coroutines.flow.StateFlowKt;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

public final class SettingsRepository implements SettingsStore {
    /**
     * These strings are also the cases in PreferenceChangeListener's switch; renaming one stops
     * its live updates and leaves previously stored values unread.
     */
    public static final String KEY_ACCESSIBILITY_MODE = "key_accessibility_mode";
    public static final String KEY_APPEARANCE_MODE = "key_appearance_mode";
    public static final String KEY_ANNOUNCEMENT_UPDATE_DATE_TIME = "key_announcement_update_date_time";
    public static final String KEY_MAP_TRACKING_ALLOWED = "key_map_tracking_allowed";
    public static final String KEY_NO_REMINDER_SET_FOR_BOOKMARKED_CONNECTION_COUNT = "key_no_reminder_set_for_bookmarked_connection_count";
    public static final String KEY_SHOW_DEUTSCHLAND_TICKET_AD = "key_show_deutschland_ticket_ad";
    public static final String KEY_TRACKING_ALLOWED = "key_tracking_allowed";
    /**
     * The stored string, not the constant's name, identifies the value; changing it loses every
     * saved dismissal.
     */
    public static final String REMINDER_DISMISSED = "dont_ask_to_set_reminder_for_bookmarked_connection";
    /**
     * Each observed setting has a MutableStateFlow, written here and by the listener, plus a
     * read-only StateFlow view for observers.
     */
    public final MutableStateFlow accessibilityMode;
    public final StateFlow accessibilityModeState;
    public final MutableStateFlow appearanceMode;
    public final StateFlow<AppearanceMode> appearanceModeState;
    /**
     * Second file: tracking, map tracking, the onboarding flag and the preferred accessibility
     * value come from here.
     */
    public final SharedPreferences appPreferences;
    public final Context context;
    public final MutableStateFlow deutschlandTicketAd;
    public final StateFlow deutschlandTicketAdState;
    public final MutableStateFlow mapTrackingAllowed;
    public final StateFlow<Boolean> mapTrackingAllowedState;
    /**
     * Main file: appearance, reminder dismissal, the ad flag, the announcement time, app starts
     * and the review-prompt mark come from here.
     */
    public final SharedPreferences preferences;
    /** Held here: the preference files keep their listeners only weakly. */
    public final PreferenceChangeListener preferenceChangeListener;
    public final MutableStateFlow reminderDismissed;
    public final StateFlow reminderDismissedState;
    public final MutableStateFlow trackingAllowed;
    public final StateFlow<Boolean> trackingAllowedState;

    public SettingsRepository(Context context, SharedPreferences preferences, SharedPreferences appPreferences) {
        this.context = context;
        this.preferences = preferences;
        this.appPreferences = appPreferences;
        // Created before the flows exist but registered only at the end, so an event can never
        // reach a flow field that is still null.
        this.preferenceChangeListener = new PreferenceChangeListener(this);
        // The app preferences value wins; the regular preferences only supply the default.
        this.accessibilityMode = StateFlowKt.MutableStateFlow(Boolean.valueOf(appPreferences.getBoolean(KEY_ACCESSIBILITY_MODE, preferences.getBoolean(KEY_ACCESSIBILITY_MODE, false))));
        this.accessibilityModeState = FlowKt.asStateFlow(this.accessibilityMode);
        // Same code mapping as the listener: 1 gives Light, 2 gives Dark, and missing (-1) or any
        // other number gives System; keep the two mappings in step.
        int code = preferences.getInt(KEY_APPEARANCE_MODE, -1);
        AppearanceMode appearanceMode = SystemAppearance.INSTANCE;
        if (code != -1) {
            if (code != 1) {
                if (code == 2) {
                    appearanceMode = DarkAppearance.INSTANCE;
                }
            } else {
                appearanceMode = LightAppearance.INSTANCE;
            }
        }
        MutableStateFlow mutableFlowCreate = StateFlowKt.MutableStateFlow(appearanceMode);
        this.appearanceMode = mutableFlowCreate;
        this.appearanceModeState = FlowKt.asStateFlow(mutableFlowCreate);
        // Both tracking flags come only from the app file and default to false, so they start
        // disabled when unset.
        this.trackingAllowed = StateFlowKt.MutableStateFlow(Boolean.valueOf(appPreferences.getBoolean(KEY_TRACKING_ALLOWED, false)));
        this.trackingAllowedState = FlowKt.asStateFlow(this.trackingAllowed);
        this.mapTrackingAllowed = StateFlowKt.MutableStateFlow(Boolean.valueOf(appPreferences.getBoolean(KEY_MAP_TRACKING_ALLOWED, false)));
        this.mapTrackingAllowedState = FlowKt.asStateFlow(this.mapTrackingAllowed);
        // Reminder dismissal comes from the main file, defaulting to false.
        this.reminderDismissed = StateFlowKt.MutableStateFlow(Boolean.valueOf(preferences.getBoolean(REMINDER_DISMISSED, false)));
        this.reminderDismissedState = FlowKt.asStateFlow(this.reminderDismissed);
        // This is the only flag that defaults to true; it stays on until false is stored.
        this.deutschlandTicketAd = StateFlowKt.MutableStateFlow(Boolean.valueOf(preferences.getBoolean(KEY_SHOW_DEUTSCHLAND_TICKET_AD, true)));
        this.deutschlandTicketAdState = FlowKt.asStateFlow(this.deutschlandTicketAd);
        // The same listener on both files means a key changed in either file updates the same
        // flow.
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        appPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    /**
     * Returns null when nothing is stored or the stored text cannot be parsed; a parse failure is
     * logged at ERROR and reported rather than thrown.
     */
    public final LocalDateTime getAnnouncementUpdateTime() {
        String string = this.preferences.getString(KEY_ANNOUNCEMENT_UPDATE_DATE_TIME, null);
        if (string == null) {
            return null;
        }
        try {
            // Parses ISO-8601 local date-time text, the form setAnnouncementUpdateTime writes with
            // ISO_DATE_TIME.
            return LocalDateTime.parse(string);
        } catch (Throwable th) {
            LogPriority level = LogPriority.ERROR;
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            if (logger.isLoggable(level)) {
                logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ThrowablesKt.asLog(th));
            }
            CrashReporter.report(th);
            return null;
        }
    }

    /**
     * Stores the time as ISO text; if date is null or formatting throws, null is stored, which on
     * Android removes the key, so the getter then returns null.
     */
    public final void setAnnouncementUpdateTime(LocalDateTime date) {
        String strFormat;
        // The editor is opened before formatting so the failure path still writes the null value.
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        try {
            strFormat = date.format(DateTimeFormatter.ISO_DATE_TIME);
        } catch (Throwable th) {
            LogPriority level = LogPriority.ERROR;
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            if (logger.isLoggable(level)) {
                logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(editorEdit), ThrowablesKt.asLog(th));
            }
            CrashReporter.report(th);
            strFormat = null;
        }
        editorEdit.putString(KEY_ANNOUNCEMENT_UPDATE_DATE_TIME, strFormat);
        // The listener is notified of this key but has no case for it, so no flow changes.
        editorEdit.apply();
    }

    /**
     * Keys read and written on demand; no flow mirrors them.
     */
    public static final String KEY_APP_STARTS = "key_app_starts";
    public static final String KEY_LAST_APP_START_FOR_REVIEW_PROMPT = "key_last_app_start_for_review_prompt";
    public static final String KEY_ONBOARDING_COMPLETED = "key_onboarding_completed";

    @Override
    public StateFlow<Boolean> getAccessibilityModeState() {
        return this.accessibilityModeState;
    }

    @Override
    public StateFlow<AppearanceMode> getAppearanceModeState() {
        return this.appearanceModeState;
    }

    @Override
    public StateFlow<Boolean> getTrackingAllowedState() {
        return this.trackingAllowedState;
    }

    @Override
    public StateFlow<Boolean> getMapTrackingAllowedState() {
        return this.mapTrackingAllowedState;
    }

    /** Counted in the regular preferences by the app's lifecycle observer. */
    @Override
    public int getAppStarts() {
        // 0 until a count is first stored.
        return this.preferences.getInt(KEY_APP_STARTS, 0);
    }

    /** The onboarding ends with the terms; its flag is read from the app preferences. */
    @Override
    public boolean getHasAcceptedActivityTerms() {
        // Defaults to false, so a fresh install reads as not yet accepted.
        return this.appPreferences.getBoolean(KEY_ONBOARDING_COMPLETED, false);
    }

    @Override
    public boolean isFirstStart() {
        // The inverse of the onboarding flag, not a separate stored value: true until that flag is
        // stored as true.
        return !getHasAcceptedActivityTerms();
    }

    @Override
    public int lastAppStartForReviewPrompt() {
        // 0 when no prompt mark was ever stored.
        return this.preferences.getInt(KEY_LAST_APP_START_FOR_REVIEW_PROMPT, 0);
    }

    @Override
    public void setLastAppStartForReviewPrompt(int appStarts) {
        // Saved with apply; the listener ignores this key.
        this.preferences.edit().putInt(KEY_LAST_APP_START_FOR_REVIEW_PROMPT, appStarts).apply();
    }

    /**
     * Overwrites the stored count; no flow mirrors this key, so the listener ignores the change.
     */
    public final void setNoReminderCount(int count) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        editorEdit.putInt(KEY_NO_REMINDER_SET_FOR_BOOKMARKED_CONNECTION_COUNT, count);
        editorEdit.apply();
    }
}
