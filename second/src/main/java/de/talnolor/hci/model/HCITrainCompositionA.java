/*
 * Groups a string c, a Boolean n starting at false, a list T of HCITrainCompositionT starting
 * empty, and an HCITrainCompositionPriority p starting at N, with each start matching its
 * @DefaultValue string where one is given. Gson fills these from JSON, so a missing n, T or p
 * keeps its start value, while a missing c stays null even though setC is marked @NonNull.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCITrainCompositionA {

    @Expose
    private String c;
    @Expose
    @DefaultValue("false")
    private Boolean n = false;
    @Expose
    private List<HCITrainCompositionT> T = new ArrayList<HCITrainCompositionT>();
    @Expose
    @DefaultValue("N")
    private HCITrainCompositionPriority p = HCITrainCompositionPriority.N;

    public String getC() {
        return c;
    }

    public Boolean getN() {
        return n;
    }

    public HCITrainCompositionPriority getP() {
        return p;
    }

    public List<HCITrainCompositionT> getT() {
        return T;
    }

    public void setC(@NonNull String value) {
        this.c = value;
    }

    public void setN(Boolean value) {
        this.n = value;
    }

    public void setP(HCITrainCompositionPriority value) {
        this.p = value;
    }

    public void setT(List<HCITrainCompositionT> value) {
        this.T = value;
    }

}
