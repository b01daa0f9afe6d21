package de.rendavia.mticket.model.location;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A place a customer picked for a product (a stop or address): its type, id, names, region,
 * coordinates, and when it was used last (the location list sorts by that).
 */
public class LocationItem implements Parcelable {

    /** The JSON type of a list of places (a field's stored value). */
    public static final Type LIST_TYPE = new TypeToken<List<LocationItem>>() {
    }.getType();

    private int type;
    private String id;
    private String name;
    private String region;
    private String completeName;
    private float lat;
    private float lon;
    private long time;

    public LocationItem(int type, String id, String name, String region, String completeName, float lat, float lon) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.region = region;
        this.completeName = completeName;
        this.lat = lat;
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getCompleteName() {
        return completeName != null ? completeName : name;
    }

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return getCompleteName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<LocationItem> CREATOR = JsonParcelUtil.creator(LocationItem.class);
}
