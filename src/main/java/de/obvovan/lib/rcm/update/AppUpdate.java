/*
 * Holds one remote update announcement: the version offered, the link to fetch it, how urgent it
 * is, how often to show it, and per-locale dialog texts with their buttons. Type and frequency are
 * stored exactly as received and are normalized only when read, so unknown values fall back to
 * ignore and always. A localized entry is picked for a requested locale by exact locale first,
 * then by language, then by list position. Each entry then picks its update and cancel buttons by
 * the isUpdateAction flag. The acknowledged flag is the only mutable state, and only library code
 * may set it.
 */
package de.obvovan.lib.rcm.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

public class AppUpdate {

    /**
     * Values that getType can return; getType compares the stored text case-insensitively against
     * them.
     */
    public static final String UPDATE_TYPE_RECOMMENDED = "recommended";
    public static final String UPDATE_TYPE_MANDATORY = "mandatory";
    public static final String UPDATE_TYPE_IGNORE = "ignore";

    public static final String FREQUENCY_TYPE_ALWAYS = "always";
    public static final String FREQUENCY_TYPE_ONCE = "once";

    private final int mAvailableVersion;
    @NonNull
    private final String mUrl;
    /**
     * Raw type text as received, for example "Mandatory"; callers should read it through getType
     * rather than compare it directly.
     */
    @NonNull
    private final String mType;
    /**
     * Null when the source had no frequency, in which case getFrequencyType reports always.
     */
    @Nullable
    private final String mFrequencyType;
    /**
     * Null or empty means getLocalizedStringForLocale returns null, and the dialog then falls back
     * to its resource strings.
     */
    @Nullable
    private final List<LocalizedString> mLocalizedStrings;

    /**
     * Starts false and is not final, because setUpdateAcknowledged changes it after construction.
     */
    private boolean mUpdateAcknowledged;

    public AppUpdate(int availableVersion,
                     @NonNull String url,
                     @NonNull String type,
                     @Nullable String frequencyType,
                     @Nullable List<LocalizedString> localizedStrings) {
        mAvailableVersion = availableVersion;
        mUrl = url;
        mType = type;
        mLocalizedStrings = localizedStrings;
        mFrequencyType = frequencyType;
    }

    public int getAvailableVersion() {
        return mAvailableVersion;
    }

    @NonNull
    public String getFrequencyType() {
        // Lower-casing with Locale.US keeps the match independent of the device's locale rules, so
        // "ONCE" or "Once" yields once, and anything else, including null, yields always.
        if (mFrequencyType != null && mFrequencyType.toLowerCase(Locale.US).equals(FREQUENCY_TYPE_ONCE)) {
            return FREQUENCY_TYPE_ONCE;
        } else {
            return FREQUENCY_TYPE_ALWAYS;
        }
    }

    @Nullable
    public LocalizedString getLocalizedStringForLocale(@NonNull Locale locale) {
        if (mLocalizedStrings == null || mLocalizedStrings.isEmpty()) {
            return null;
        }

        // First pass needs language and region to match exactly, so a request for de-DE only
        // matches an entry built from "de" and "DE". Entries without a language code have a null
        // locale and never match.
        for (LocalizedString localizedString : mLocalizedStrings) {
            if (locale.equals(LocalizedString.localeOf(localizedString))) {
                return localizedString;
            }
        }

        // Second pass ignores region, so a request for de-AT takes the first de-DE or plain de
        // entry in list order.
        for (LocalizedString localizedString : mLocalizedStrings) {
            if (LocalizedString.localeOf(localizedString) != null && locale.getLanguage().equals(LocalizedString.localeOf(localizedString).getLanguage())) {
                return localizedString;
            }
        }

        // With no locale match, the first entry serves as the default, so list order matters.
        return mLocalizedStrings.get(0);
    }

    @NonNull
    public String getType() {
        // Any text other than recommended or mandatory, in any letter case, maps to ignore.
        if (mType.toLowerCase(Locale.US).equals(UPDATE_TYPE_RECOMMENDED)) {
            return UPDATE_TYPE_RECOMMENDED;
        } else if (mType.toLowerCase(Locale.US).equals(UPDATE_TYPE_MANDATORY)) {
            return UPDATE_TYPE_MANDATORY;
        } else {
            return UPDATE_TYPE_IGNORE;
        }
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    /**
     * Marks whether the user already acknowledged this update.
     *
     * @param isAcknowledged {@code true} if the update was already acknowledged.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setUpdateAcknowledged(boolean isAcknowledged) {
        mUpdateAcknowledged = isAcknowledged;
    }

    public boolean wasUpdateAcknowledged() {
        return mUpdateAcknowledged;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FrequencyType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {
    }

    /**
     * One translation of the update dialog: title, body and button options, keyed by a language
     * code and an optional region code.
     */
    public static class LocalizedString {
        @Nullable
        private final String mLanguageCode;
        @Nullable
        private final String mRegionCode;
        @NonNull
        private final String mTitle;
        @NonNull
        private final String mText;
        @Nullable
        private final List<Option> mOptions;

        public LocalizedString(@Nullable String languageCode,
                               @Nullable String regionCode,
                               @NonNull String title,
                               @NonNull String text,
                               @Nullable List<Option> options) {
            mLanguageCode = languageCode;
            mRegionCode = regionCode;
            mTitle = title;
            mText = text;
            mOptions = options;
        }

        /**
         * Static access to the private getLocale, used by the outer class's locale matching; it
         * may return null.
         */
        public static Locale localeOf(LocalizedString string) {
            return string.getLocale();
        }

        @Nullable
        private Locale getLocale() {
            // A region is used only together with a language, so a region code without a language
            // code still gives null.
            if (mLanguageCode == null || mLanguageCode.isEmpty()) {
                return null;
            } else if (mRegionCode == null || mRegionCode.isEmpty()) {
                return new Locale(mLanguageCode);
            } else {
                return new Locale(mLanguageCode, mRegionCode);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            LocalizedString that = (LocalizedString) o;

            // Only the language and region codes are compared, so two entries for the same locale
            // but with different texts count as equal. hashCode uses the same two fields, which
            // keeps the two methods consistent.
            return (mLanguageCode == null ? that.mLanguageCode == null : mLanguageCode.equals(that.mLanguageCode)) &&
                    (mRegionCode == null ? that.mRegionCode == null : mRegionCode.equals(that.mRegionCode));
        }

        @Nullable
        public Option getCancelOption() {
            if (mOptions == null || mOptions.isEmpty()) {
                return null;
            }

            // The first option not flagged as an update action becomes the cancel button. If every
            // option is flagged, the first option is returned, so both getters can return the same
            // option.
            for (Option option : mOptions) {
                if (!Option.isUpdateAction(option)) {
                    return option;
                }
            }

            return mOptions.get(0);
        }

        @NonNull
        public String getText() {
            return mText;
        }

        @NonNull
        public String getTitle() {
            return mTitle;
        }

        @Nullable
        public Option getUpdateOption() {
            if (mOptions == null || mOptions.isEmpty()) {
                return null;
            }

            // Mirror of getCancelOption: returns the first flagged option, or else the first
            // option in the list.
            for (Option option : mOptions) {
                if (Option.isUpdateAction(option)) {
                    return option;
                }
            }

            return mOptions.get(0);
        }

        @Override
        public int hashCode() {
            int result = mLanguageCode != null ? mLanguageCode.hashCode() : 0;
            // Standard 31-multiplier combination of the two codes; when both codes are null, the
            // hash is 0.
            result = 31 * result + (mRegionCode != null ? mRegionCode.hashCode() : 0);
            return result;
        }

        /**
         * A button label, plus whether pressing the button should start the update.
         */
        public static class Option {
            private final boolean mIsUpdateAction;
            @NonNull
            private final String mTitle;

            public Option(boolean isUpdateAction, @NonNull String title) {
                mIsUpdateAction = isUpdateAction;
                mTitle = title;
            }

            public static boolean isUpdateAction(Option option) {
                return option.mIsUpdateAction;
            }

            @NonNull
            public String getTitle() {
                return mTitle;
            }
        }
    }
}
