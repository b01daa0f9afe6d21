/*
 * Pairs direction entries with passed journey stops, both held as Gson-exposed lists.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchAffectedRoute {
    /**
     * Both lists start empty, so the getters return a list rather than null unless a setter passes
     * null. The getters hand out the live list, so changes made through them reach this object.
     */
    @Expose
    @Versions("JAVA.API.3")
    private List<HCIHimMatchAffectedRouteDirection> dirL = new ArrayList();
    @Expose
    @Versions("JAVA.API.3")
    private List<HCIJourneyStop> passL = new ArrayList();

    public List<HCIHimMatchAffectedRouteDirection> getDirL() {
        return this.dirL;
    }

    public List<HCIJourneyStop> getPassL() {
        return this.passL;
    }

    public void setDirL(List<HCIHimMatchAffectedRouteDirection> value) {
        this.dirL = value;
    }

    public void setPassL(List<HCIJourneyStop> value) {
        this.passL = value;
    }
}
