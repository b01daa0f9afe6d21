package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

/**
 * Parameters for an RSS feed.
 */
public class HCISubscrRSS {

    /**
     * The only field; the setter takes non-null, but the field stays null until it is set.
     */
    @Serialized
    private String rssAddress;

    public String getRssAddress() {
        return rssAddress;
    }

    public void setRssAddress(@NonNull String value) {
        this.rssAddress = value;
    }

}
