/*
 * Wraps a single date string for a subscription; its setter expects a non-null value, and Gson
 * maps the field.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCISubscrBadServiceDay {

    @Expose
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(@NonNull String date) {
        this.date = date;
    }
}
