/*
 * Wraps a single optional flag string, exposed to Gson under the JAVA.API.3 version tag, with a
 * plain getter and setter.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIHimMatchAffectedRouteDirection {
    @Expose
    @Versions("JAVA.API.3")
    private String flag;

    @Nullable
    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String value) {
        this.flag = value;
    }
}
