/*
 * Bundles four independent lists of HCIGroup, each of which may hold whole group trees. Each list
 * is Gson-mapped, starts empty and is reached through a plain getter and setter pair.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIGroupInfo {

    /**
     * Starting empty keeps the getters non-null when the JSON omits a key. The getters return the
     * live lists, and the setters replace them with the caller's reference, null included.
     */
    @Expose
    private List<HCIGroup> fds = new ArrayList<>();
    @Expose
    private List<HCIGroup> fqs = new ArrayList<>();
    @Expose
    private List<HCIGroup> pds = new ArrayList<>();
    @Expose
    private List<HCIGroup> pqs = new ArrayList<>();

    public List<HCIGroup> getFds() {
        return fds;
    }

    public List<HCIGroup> getFqs() {
        return fqs;
    }

    public List<HCIGroup> getPds() {
        return pds;
    }

    public List<HCIGroup> getPqs() {
        return pqs;
    }

    public void setFds(List<HCIGroup> value) {
        this.fds = value;
    }

    public void setFqs(List<HCIGroup> value) {
        this.fqs = value;
    }

    public void setPds(List<HCIGroup> value) {
        this.pds = value;
    }

    public void setPqs(List<HCIGroup> value) {
        this.pqs = value;
    }

}
