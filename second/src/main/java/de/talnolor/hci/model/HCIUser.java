/*
 * Holds one user record: Integer fields aLocIdx and dLocIdx, strings mDate and mTime, five
 * u-prefixed strings, a role uRole and a flag uVisible. Only uRole and uVisible get values at
 * construction, U and false, matching their @DefaultValue annotations; every other field starts
 * null. Each getter that can return a constructor-left null is marked @Nullable except getUId,
 * whose setter carries @NonNull. No method here checks for null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIUser {

    @Expose
    private Integer aLocIdx;
    @Expose
    private Integer dLocIdx;
    @Expose
    private String mDate;
    @Expose
    private String mTime;
    @Expose
    private String uAppId;
    @Expose
    private String uId;
    @Expose
    private String uMail;
    @Expose
    private String uName;
    @Expose
    private String uPhotoUrl;
    @DefaultValue("U")
    @Expose
    private HCIUserRole uRole;
    @DefaultValue("false")
    @Expose
    private Boolean uVisible;

    public HCIUser() {
        this.uRole = HCIUserRole.U;

        this.uVisible = Boolean.FALSE;
    }

    /**
     * aLocIdx and dLocIdx are boxed Integers with no default, so callers must check for null
     * before unboxing them to int.
     */
    @Nullable
    public Integer getALocIdx() {
        return this.aLocIdx;
    }

    @Nullable
    public Integer getDLocIdx() {
        return this.dLocIdx;
    }

    @Nullable
    public String getMDate() {
        return this.mDate;
    }

    @Nullable
    public String getMTime() {
        return this.mTime;
    }

    @Nullable
    public String getUAppId() {
        return this.uAppId;
    }

    public String getUId() {
        return this.uId;
    }

    @Nullable
    public String getUMail() {
        return this.uMail;
    }

    @Nullable
    public String getUName() {
        return this.uName;
    }

    @Nullable
    public String getUPhotoUrl() {
        return this.uPhotoUrl;
    }

    /**
     * Returns U on a new object because of the constructor; it is null only after setURole(null).
     */
    public HCIUserRole getURole() {
        return this.uRole;
    }

    /**
     * Returns Boolean.FALSE by default; setUVisible(null) would make an unboxing caller throw
     * NullPointerException.
     */
    public Boolean getUVisible() {
        return this.uVisible;
    }

    public void setALocIdx(final Integer aLocIdx) {
        this.aLocIdx = aLocIdx;
    }

    public void setDLocIdx(final Integer dLocIdx) {
        this.dLocIdx = dLocIdx;
    }

    public void setMDate(final String mDate) {
        this.mDate = mDate;
    }

    public void setMTime(final String mTime) {
        this.mTime = mTime;
    }

    public void setUAppId(final String uAppId) {
        this.uAppId = uAppId;
    }

    public void setUId(@NonNull final String uId) {
        this.uId = uId;
    }

    public void setUMail(final String uMail) {
        this.uMail = uMail;
    }

    public void setUName(final String uName) {
        this.uName = uName;
    }

    public void setUPhotoUrl(final String uPhotoUrl) {
        this.uPhotoUrl = uPhotoUrl;
    }

    public void setURole(final HCIUserRole uRole) {
        this.uRole = uRole;
    }

    public void setUVisible(final Boolean uVisible) {
        this.uVisible = uVisible;
    }

}
