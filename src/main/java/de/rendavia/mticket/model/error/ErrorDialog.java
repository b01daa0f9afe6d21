/*
 * Holds an error dialog's message and its buttons and passes them between Android components as a
 * Parcelable, writing the message before the action list in the same order the Parcel constructor
 * reads them.
 */
package de.rendavia.mticket.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog the backend asks the app to show for an error: its message and buttons.
 */
public class ErrorDialog implements Parcelable {

    private String message;
    private ArrayList<ErrorAction> actions = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public List<ErrorAction> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // Each action is written through its own writeToParcel, and createTypedArrayList below
        // rebuilds them with ErrorAction.CREATOR, replacing the initial empty list.
        dest.writeTypedList(actions);
    }

    protected ErrorDialog(Parcel in) {
        message = in.readString();
        actions = in.createTypedArrayList(ErrorAction.CREATOR);
    }

    public static final Creator<ErrorDialog> CREATOR = new Creator<ErrorDialog>() {
        @Override
        public ErrorDialog createFromParcel(Parcel in) {
            return new ErrorDialog(in);
        }

        @Override
        public ErrorDialog[] newArray(int size) {
            return new ErrorDialog[size];
        }
    };
}
