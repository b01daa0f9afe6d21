package de.rendavia.mticket.model.tconnect;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * A partner service a customer can log in with (connect): its id, name and icon, the address of
 * its login page, and the names of the parameters its answer carries (request code, error, error
 * message), and the pages its login ends on when done or cancelled. Kept in table tconnect_server;
 * handed to the login browser as a parcelable.
 */
public class TConnectServer implements Parcelable {

    private String serverId;
    private String name;
    private String iconKey;
    private String url;
    private String requestCodeParam = "code";
    private String errorParam = "error";
    private String errorMessageParam = "error_description";
    private String doneUri;
    private String cancelUri;

    public TConnectServer() {
    }

    public TConnectServer(String serverId, String name, String iconKey, String url) {
        this.serverId = serverId;
        this.name = name;
        this.iconKey = iconKey;
        this.url = url;
    }

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestCodeParam() {
        return requestCodeParam;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public String getErrorMessageParam() {
        return errorMessageParam;
    }

    public String getDoneUri() {
        return doneUri;
    }

    public String getCancelUri() {
        return cancelUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<TConnectServer> CREATOR = JsonParcelUtil.creator(TConnectServer.class);
}
