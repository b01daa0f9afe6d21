package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.b;
import g.a.y.c0.c;

public class HCIHimMatchAffectedRouteDirection {
    @b
    @c("JAVA.API.3")
    private String flag;

    /**
     * Stays null until setFlag is called; there is no default.
     */
    @Nullable
    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String value) {
        this.flag = value;
    }
}
