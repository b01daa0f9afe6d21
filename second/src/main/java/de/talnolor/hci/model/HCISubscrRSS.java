/*
 * Holds the address of an RSS feed as a Gson-exposed field. The setter's @NonNull is a lint hint
 * only, and the value is stored as passed.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * Parameters for an RSS feed.
 */
public class HCISubscrRSS {

    @Expose
    private String rssAddress;

    public String getRssAddress() {
        return rssAddress;
    }

    public void setRssAddress(@NonNull String value) {
        this.rssAddress = value;
    }

}
