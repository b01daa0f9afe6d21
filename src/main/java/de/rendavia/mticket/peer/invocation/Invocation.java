package de.rendavia.mticket.peer.invocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.JsonParcelUtil;

import java.util.Date;

/**
 * A call between the library and the app that hosts it (e.g. the location picker), kept for the
 * debug screens: what was called, with which data, what came back and the error, if any.
 */
public class Invocation implements Parcelable {

    private int type;
    private String name;
    private JsonElement data;
    private JsonElement result;
    private String error;
    private Date time = new Date();

    public Invocation(int type, String name, JsonElement data, JsonElement result, String error) {
        this.type = type;
        this.name = name;
        this.data = data;
        this.result = result;
        this.error = error;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTime() {
        return time;
    }

    /**
     * Writes the invocation as text, its parts indented by indent levels.
     */
    public void appendTo(StringBuilder sb, int indent) {
        String pad = new String(new char[indent * 2]).replace('\0', ' ');
        sb.append(name).append(" (").append(type).append(") ").append(time).append('\n');
        sb.append(pad).append("data: ").append(GsonProvider.getGson().toJson(data)).append('\n');
        sb.append(pad).append("result: ").append(GsonProvider.getGson().toJson(result)).append('\n');
        if (error != null) {
            sb.append(pad).append("error: ").append(error).append('\n');
        }
    }

    @Override
    public String toString() {
        return name + " " + time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<Invocation> CREATOR = JsonParcelUtil.creator(Invocation.class);
}
