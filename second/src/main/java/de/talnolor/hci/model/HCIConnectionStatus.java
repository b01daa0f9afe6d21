/*
 * Holds eight Boolean flags and one optional hint string describing a connection's status for Gson
 * mapping. The constructor sets every flag to false, matching its @DefaultValue, so flags missing
 * from the JSON read false. Getters and setters pass values straight through.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIConnectionStatus {

    @DefaultValue("false")
    @Expose
    private Boolean convenient;

    @DefaultValue("false")
    @Expose
    private Boolean daily;

    @DefaultValue("false")
    @Expose
    private Boolean detour;

    @DefaultValue("false")
    @Expose
    private Boolean direct;

    @DefaultValue("false")
    @Expose
    private Boolean economic;

    /**
     * The only field with neither a default nor a constructor assignment, so it is null unless the
     * JSON or setHint provides text.
     */
    @Expose
    private String hint;

    @DefaultValue("false")
    @Expose
    private Boolean specialtrain;

    @DefaultValue("false")
    @Expose
    private Boolean subOptimalDirect;

    @DefaultValue("false")
    @Expose
    private Boolean ukNationalRouteingGuideFailure;

    /**
     * Assigns false to each of the eight flags, mirroring the annotations; a flag added later
     * needs both an annotation and an assignment here to keep the same behaviour.
     */
    public HCIConnectionStatus() {
        this.convenient = false;
        this.daily = false;
        this.detour = false;
        this.direct = false;
        this.economic = false;
        this.specialtrain = false;
        this.subOptimalDirect = false;
        this.ukNationalRouteingGuideFailure = false;
    }

    public Boolean getConvenient() {
        return convenient;
    }

    public Boolean getDaily() {
        return daily;
    }

    public Boolean getDetour() {
        return detour;
    }

    public Boolean getDirect() {
        return direct;
    }

    public Boolean getEconomic() {
        return economic;
    }

    @Nullable
    public String getHint() {
        return hint;
    }

    public Boolean getSpecialtrain() {
        return specialtrain;
    }

    public Boolean getSubOptimalDirect() {
        return subOptimalDirect;
    }

    public Boolean getUkNationalRouteingGuideFailure() {
        return ukNationalRouteingGuideFailure;
    }

    /**
     * Setters store the argument unchanged with no null check; setConvenient(null) makes
     * getConvenient return null.
     */
    public void setConvenient(Boolean convenient) {
        this.convenient = convenient;
    }

    public void setDaily(Boolean daily) {
        this.daily = daily;
    }

    public void setDetour(Boolean detour) {
        this.detour = detour;
    }

    public void setDirect(Boolean direct) {
        this.direct = direct;
    }

    public void setEconomic(Boolean economic) {
        this.economic = economic;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSpecialtrain(Boolean specialtrain) {
        this.specialtrain = specialtrain;
    }

    public void setSubOptimalDirect(Boolean subOptimalDirect) {
        this.subOptimalDirect = subOptimalDirect;
    }

    public void setUkNationalRouteingGuideFailure(Boolean ukNationalRouteingGuideFailure) {
        this.ukNationalRouteingGuideFailure = ukNationalRouteingGuideFailure;
    }
}
