package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A message to store for the user on the server.
 */
public class HCINotification {

    @Expose
    private String title;

    @Expose
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
