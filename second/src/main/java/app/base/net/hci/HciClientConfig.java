package app.base.net.hci;

import android.content.Context;

import app.core.config.AppConfig;
import de.talnolor.android.BuildConfig;
import de.talnolor.hci.model.HCIClientId;
import de.talnolor.hci.model.HCIClientType;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIVersion;

/**
 * Who the app is towards the HCI endpoint and where that endpoint is, from the build and the
 * configuration (HCI_CLIENT_ID, HCI_EXTENSION, URL_TALNOLOR_SERVER).
 */
public final class HciClientConfig {

    private HciClientConfig() {
    }

    public static HCIClientType getType() {
        return HCIClientType.AND;
    }

    public static HCIVersion getVersion() {
        return HCIVersion.fromValue(BuildConfig.HCI_VERSION);
    }

    public static HCIClientId getId(Context context) {
        return HCIClientId.fromValue(AppConfig.instance.settings.getString("HCI_CLIENT_ID", HCIClientId.TALNOLOR.toString()));
    }

    /** The interface extension the server speaks; null when the configuration names none. */
    public static HCIExtension getExtension() {
        String ext = AppConfig.instance.settings.getString("HCI_EXTENSION", null);
        return ext == null ? null : HCIExtension.fromValue(ext);
    }

    public static String getUrl() {
        String url = AppConfig.instance.settings.getString("URL_TALNOLOR_SERVER", null);
        if (url == null) {
            throw new IllegalStateException("No URL_TALNOLOR_SERVER configured");
        }
        return url;
    }
}
