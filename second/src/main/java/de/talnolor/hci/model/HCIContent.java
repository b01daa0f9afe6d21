/*
 * Pairs a content string with an HCIContentType for Gson mapping; both start null, and only the
 * setters are marked @NonNull.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIContent {

    @Expose
    private String content;

    @Expose
    private HCIContentType type;

    public String getContent() {
        return content;
    }

    public HCIContentType getType() {
        return type;
    }

    public void setContent(@NonNull String content) {
        this.content = content;
    }

    public void setType(@NonNull HCIContentType type) {
        this.type = type;
    }
}
