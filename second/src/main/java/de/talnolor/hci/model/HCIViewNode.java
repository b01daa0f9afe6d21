/*
 * Wraps a single Integer viewX, tagged with @Versions like the fields of HCIView; it stays null
 * until setViewX stores a value.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIViewNode {

    @Expose
    @Versions("RMV.3")
    private Integer viewX;

    public HCIViewNode() {}

    public Integer getViewX() {
        return this.viewX;
    }

    public void setViewX(@NonNull final Integer viewX) {
        this.viewX = viewX;
    }

}
