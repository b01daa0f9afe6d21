package de.talnolor.hci.model;

import g.a.y.c0.b;
import g.a.y.c0.c;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMatchAffectedRoute {
    @b
    @c("JAVA.API.3")
    private List<HCIHimMatchAffectedRouteDirection> dirL = new ArrayList();
    @b
    @c("JAVA.API.3")
    private List<HCIJourneyStop> passL = new ArrayList();

    public List<HCIHimMatchAffectedRouteDirection> getDirL() {
        return this.dirL;
    }

    public List<HCIJourneyStop> getPassL() {
        return this.passL;
    }

    /**
     * Stores the caller's list itself, so later changes to it show here too.
     */
    public void setDirL(List<HCIHimMatchAffectedRouteDirection> value) {
        this.dirL = value;
    }

    public void setPassL(List<HCIJourneyStop> value) {
        this.passL = value;
    }
}
