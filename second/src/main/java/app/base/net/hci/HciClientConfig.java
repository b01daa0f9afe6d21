package app.base.net.hci;

import android.content.Context;

import app.core.config.AppConfig;
import de.talnolor.android.BuildConfig;
import de.talnolor.hci.model.HCIClientId;
import de.talnolor.hci.model.HCIClient;
import de.talnolor.hci.model.HCIClientType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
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

    /** A request of one service call from this app, in the app's language (3 letters, e.g. "eng"). */
    public static HCIRequest newRequest(Context context, HCIServiceMethod method, HCIServiceRequest body) {
        HCIClient client = new HCIClient();
        client.setId(getId(context));
        client.setType(getType());
        client.setName(context.getString(de.talnolor.common.R.string.haf_app_name));
        client.setV(BuildConfig.VERSION_CODE);
        HCIRequest request = new HCIRequest();
        request.setClient(client);
        request.setVer(getVersion());
        request.setExt(getExtension());
        request.setLang(context.getString(de.talnolor.common.R.string.haf_config_language_key3));
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setMeth(method);
        frame.setReq(body);
        request.getSvcReqL().add(frame);
        return request;
    }

    public static String getUrl() {
        String url = AppConfig.instance.settings.getString("URL_TALNOLOR_SERVER", null);
        if (url == null) {
            throw new IllegalStateException("No URL_TALNOLOR_SERVER configured");
        }
        return url;
    }
}
