/*
 * Holds one button of an error dialog and passes it between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must keep the same order of type, then text, then
 * parameters.
 */
package de.rendavia.mticket.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One button of a server-supplied error dialog: its text, its type ("action" or "cancel") and the
 * parameters an action needs.
 */
public class ErrorAction implements Parcelable {

    private String type;
    private String text;
    /**
     * Starts as an empty map, so getParameters never returns null and the Parcel constructor can
     * fill it in place.
     */
    private HashMap<String, Object> parameters = new HashMap<>();

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(text);
        // Each parameter value must be a type that Parcel can write, or writeMap throws at
        // runtime.
        dest.writeMap(parameters);
    }

    protected ErrorAction(Parcel in) {
        type = in.readString();
        text = in.readString();
        in.readMap(parameters, ErrorAction.class.getClassLoader());
    }

    public static final Creator<ErrorAction> CREATOR = new Creator<ErrorAction>() {
        @Override
        public ErrorAction createFromParcel(Parcel in) {
            return new ErrorAction(in);
        }

        @Override
        public ErrorAction[] newArray(int size) {
            return new ErrorAction[size];
        }
    };
}
