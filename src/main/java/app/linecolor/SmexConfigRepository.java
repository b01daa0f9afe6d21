/*
 * Reads lists and numbers from the shared store, parses JSON lists with Moshi, and falls back to
 * built-in defaults. Each list getter follows one path: fetch the raw string, parse it, and use
 * the fallback on a missing key, a JSON null or a parse error. Parse errors are logged at ERROR
 * and sent to CrashReporter instead of being thrown to the caller. Keys are read fresh on every
 * call, and nothing is cached.
 */
package app.linecolor;

import com.squareup.moshi.Types;

import com.squareup.moshi.Moshi;


import java.lang.reflect.ParameterizedType;


import app.storage.CrashReporter;


import de.zenbetro.info.repositories.repository.config.model.ConfigSmexPrepopulate;

import java.util.List;

import logcat.LogPriority;

import logcat.LogcatLogger;


import v4.PreferenceStore;

import v4.StringPreferenceStore;
import logcat.ThrowablesKt;
import logcat.LogcatKt;
import kotlin.collections.CollectionsKt;

public final class SmexConfigRepository {
    public final PreferenceStore store;
    public final Moshi parser;

    public SmexConfigRepository(PreferenceStore preferenceStore, Moshi json) {
        this.store = preferenceStore;
        this.parser = json;
    }

    /**
     * The default comes first and the key second; the key gets the smexConfig_ prefix.
     */
    public int getSmexInt(int currentSize, String key) {
        return ((StringPreferenceStore) store).getInt(currentSize, "smexConfig_".concat(key));
    }

    public List<ConfigSmexPrepopulate> getPrepopulateList() {
        ParameterizedType type = Types.newParameterizedType(List.class, ConfigSmexPrepopulate.class);
        PreferenceStore preferenceStore = this.store;
        Moshi json = this.parser;
        StringPreferenceStore store = (StringPreferenceStore) preferenceStore;
        List list = null;
        // A missing key gives null and skips parsing; the seven default stations are returned
        // instead.
        String string = store.getString("smexConfig_prepopulate", null);
        if (string != null) {
            Object parsed;
            try {
                parsed = json.adapter(type).fromJson(string);
            } catch (Throwable th) {
                LogPriority level = LogPriority.ERROR;
                LogcatLogger logger = LogcatLogger.Companion.getLogger();
                if (logger.isLoggable(level)) {
                    // The log tag is taken from the store object, not from this repository.
                    logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(store), ThrowablesKt.asLog(th));
                }
                CrashReporter.report(th);
                parsed = null;
            }
            list = (List) parsed;
        }
        // Only null selects the defaults: a stored "[]" parses to an empty list and is returned as
        // is, while the JSON literal null parses to null and gives the defaults.
        return list == null
                ? CollectionsKt.listOf(new ConfigSmexPrepopulate[]{new ConfigSmexPrepopulate("STATION", "Master:9910950"),
                new ConfigSmexPrepopulate("STATION", "Master:11950"),
                new ConfigSmexPrepopulate("STATION", "Master:10952"),
                new ConfigSmexPrepopulate("STATION", "Master:80950"),
                new ConfigSmexPrepopulate("STATION", "Master:84950"),
                new ConfigSmexPrepopulate("STATION", "Master:11951"),
                new ConfigSmexPrepopulate("STATION", "Master:80953")}) : list;
    }

    public List getSuggestions() {
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        PreferenceStore preferenceStore = this.store;
        Moshi json = this.parser;
        StringPreferenceStore store = (StringPreferenceStore) preferenceStore;
        List list = null;
        // This key uses the lineConfig_ prefix, unlike the smexConfig_ key of getPrepopulateList.
        String string = store.getString("lineConfig_suggestions", null);
        if (string != null) {
            Object parsed;
            try {
                parsed = json.adapter(type).fromJson(string);
            } catch (Throwable th) {
                LogPriority level = LogPriority.ERROR;
                LogcatLogger logger = LogcatLogger.Companion.getLogger();
                if (logger.isLoggable(level)) {
                    logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(store), ThrowablesKt.asLog(th));
                }
                CrashReporter.report(th);
                parsed = null;
            }
            list = (List) parsed;
        }
        // Nine fallback line names are used when the key is missing or unreadable.
        return list == null ? CollectionsKt.listOf(new String[]{"U1", "U2", "U3", "U4", "S1", "S2", "S3", "S5", "5"}) : list;
    }

    /**
     * Reads the list stored under ticketConfig_ticketsToShow_ plus defaultType, e.g. "x" reads
     * ticketConfig_ticketsToShow_x, and returns intList when that value is missing, null or
     * unparsable.
     */
    public List getTicketsToShow(String defaultType, List intList) {
        LogPriority level = LogPriority.ERROR;
        ParameterizedType type = Types.newParameterizedType(List.class, Integer.class);
        List list = null;
        try {
            PreferenceStore preferenceStore = this.store;
            Moshi json = this.parser;
            StringPreferenceStore store = (StringPreferenceStore) preferenceStore;
            String string = store.getString("ticketConfig_ticketsToShow_".concat(defaultType), null);
            Object parsed;
            if (string != null) {
                try {
                    parsed = json.adapter(type).fromJson(string);
                } catch (Throwable th) {
                    LogcatLogger logger = LogcatLogger.Companion.getLogger();
                    if (logger.isLoggable(level)) {
                        logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(store), ThrowablesKt.asLog(th));
                    }
                    CrashReporter.report(th);
                    parsed = null;
                }
                if (parsed == null) {
                    parsed = intList;
                }
            } else {
                parsed = intList;
            }
            list = (List) parsed;
        } catch (Throwable th) {
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            if (logger.isLoggable(level)) {
                logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ThrowablesKt.asLog(th));
            }
            CrashReporter.report(th);
        }
        // If intList is itself null and no list was read, null is returned.
        return list != null ? list : intList;
    }
}
