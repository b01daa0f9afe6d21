package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Serialized;

public class HCIContent {

    @Serialized
    private String content;

    @Serialized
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
