/*
 * Holds one HIM event of a subscription's history as a Gson-mapped bean of strings plus an updated
 * flag; HCISubscrEventHistory keeps these in its himEvents list. Only id has a @NonNull setter,
 * and no value is parsed or checked here.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCISubscrEventHIM {

    @Expose
    private String content;
    @Expose
    private String date;
    @Expose
    private String id;
    @Expose
    private String received;
    @Expose
    private String title;
    @Expose
    @DefaultValue("false")
    private Boolean updated = false;

    @Nullable
    public String getContent() {
        return content;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getReceived() {
        return received;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public Boolean getUpdated() {
        return updated;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

}
