/*
 * Mirrors changes in the preference files into the repository's state flows. SettingsRepository
 * registers one instance on both of its files, so every changed key from either file arrives here.
 * Each known key is read again from whichever file fired, using the same default the repository
 * used when it seeded the flow. The matching flow is set only when the value differs. Keys with no
 * flow, such as the announcement time and the counters, fall through to the default case.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsRepository settingsRepository;

    public PreferenceChangeListener(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sp, String str) {
        SettingsRepository settingsRepository = this.settingsRepository;
        // Throws at once if the repository reference is null, before any flow is touched.
        Intrinsics.checkNotNullParameter(settingsRepository, "this$0");
        // A null key matches no case, so the flows keep their last values when no key name comes
        // with the event.
        if (str != null) {
            switch (str) {
                case SettingsRepository.KEY_MAP_TRACKING_ALLOWED: {
                    boolean mapTrackingAllowed = sp.getBoolean(str, false);
                    MutableStateFlow mapTrackingFlow = settingsRepository.mapTrackingAllowed;
                    // Writing only on a real change avoids redundant sets; a StateFlow also drops
                    // an equal value, so this is a cheap extra guard.
                    if (((Boolean) mapTrackingFlow.getValue()).booleanValue() != mapTrackingAllowed) {
                        mapTrackingFlow.setValue(mapTrackingAllowed);
                    }
                    break;
                }
                case SettingsRepository.KEY_APPEARANCE_MODE: {
                    // -1 is the missing-key default, and it maps to System through the fallback
                    // below.
                    int code = sp.getInt(str, -1);
                    // Unknown codes fall back to the system appearance.
                    AppearanceMode appearanceMode = SystemAppearance.INSTANCE;
                    // Example: a stored 1 gives Light, a stored 2 gives Dark, and -1 or any other
                    // number such as 5 keeps System.
                    if (code != -1) {
                        if (code != 1) {
                            if (code == 2) {
                                appearanceMode = DarkAppearance.INSTANCE;
                            }
                        } else {
                            appearanceMode = LightAppearance.INSTANCE;
                        }
                    }
                    MutableStateFlow appearanceFlow = settingsRepository.appearanceMode;
                    // AppearanceMode defines no equals, so this compares references and relies on
                    // every mode being one of the INSTANCE singletons.
                    if (!Intrinsics.areEqual(appearanceFlow.getValue(), appearanceMode)) {
                        appearanceFlow.setValue(appearanceMode);
                    }
                    break;
                }
                case SettingsRepository.KEY_SHOW_DEUTSCHLAND_TICKET_AD: {
                    // Defaults to true, as in the repository's first read, so a removed key turns
                    // the flag back on.
                    boolean showAd = sp.getBoolean(str, true);
                    MutableStateFlow adFlow = settingsRepository.deutschlandTicketAd;
                    if (((Boolean) adFlow.getValue()).booleanValue() != showAd) {
                        adFlow.setValue(showAd);
                    }
                    break;
                }
                case SettingsRepository.KEY_TRACKING_ALLOWED: {
                    boolean trackingAllowed = sp.getBoolean(str, false);
                    MutableStateFlow trackingFlow = settingsRepository.trackingAllowed;
                    if (((Boolean) trackingFlow.getValue()).booleanValue() != trackingAllowed) {
                        trackingFlow.setValue(trackingAllowed);
                    }
                    break;
                }
                case SettingsRepository.REMINDER_DISMISSED: {
                    boolean reminderDismissed = sp.getBoolean(str, false);
                    MutableStateFlow reminderFlow = settingsRepository.reminderDismissed;
                    if (((Boolean) reminderFlow.getValue()).booleanValue() != reminderDismissed) {
                        reminderFlow.setValue(reminderDismissed);
                    }
                    break;
                }
                case SettingsRepository.KEY_ACCESSIBILITY_MODE: {
                    // Reads only the file that fired, while the constructor preferred the app file
                    // and fell back to the regular one; a change in either file therefore
                    // overwrites this flow.
                    boolean accessibilityMode = sp.getBoolean(str, false);
                    MutableStateFlow accessibilityFlow = settingsRepository.accessibilityMode;
                    if (((Boolean) accessibilityFlow.getValue()).booleanValue() != accessibilityMode) {
                        accessibilityFlow.setValue(accessibilityMode);
                    }
                    break;
                }
                // Keys without a flow here, such as the announcement time or the start counters,
                // are ignored.
                default:
                    break;
            }
        }
    }
}
