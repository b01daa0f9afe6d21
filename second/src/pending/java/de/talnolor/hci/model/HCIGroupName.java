package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

/**
 * Both fields have no default and read null until set, despite the non-null setters.
 */
public class HCIGroupName {

    @b
    private String lang;

    @b
    private String name;

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public void setLang(@NonNull String value) {
        this.lang = value;
    }

    public void setName(@NonNull String value) {
        this.name = value;
    }

}
