/*
 * Describes one operator record as Gson maps it: several name variants, contact fields, an icon
 * index and two lists. Most fields start null and their getters are marked Nullable. The two lists
 * start empty and the default flag starts false, so those getters return a value unless a setter
 * stores null. Setters only assign, with no checks or copying.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HCIOperator
{

    /**
     * The JSON key is "default", a Java keyword, so the field is named _default and SerializedName
     * maps it. The initializer gives false when nothing else sets it, matching the DefaultValue
     * string.
     */
    @DefaultValue("false") @Expose @SerializedName("default")   private Boolean _default = Boolean.valueOf(false);
    @Expose private List<String> adminL = new ArrayList<String>();
    @Expose private List<Integer> pRefL = new ArrayList<Integer>();
    @Expose private String addName;
    @Expose private String email;
    @Expose private String fax;
    @Expose private Integer icoX;
    @Expose private String id;
    @Expose private String name;
    @Expose private String nameL;
    @Expose private String nameN;
    @Expose private String nameS;
    @Expose private String phone;
    @Expose private String street;
    @Expose private String town;
    @Expose private String url;

    @Nullable
    public String getAddName() {
        return addName;
    }

    public List<String> getAdminL() {
        return adminL;
    }

    /**
     * Returns a boxed Boolean, which is null after setDefault(null); unboxing it then throws
     * NullPointerException.
     */
    public Boolean getDefault() {
        return _default;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getFax() {
        return fax;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    @Nullable
    public String getId() {
        return id;
    }

    /**
     * Not marked Nullable, unlike the other name getters, yet name starts null until setName or
     * deserialization fills it.
     */
    public String getName() {
        return name;
    }

    @Nullable
    public String getNameL() {
        return nameL;
    }

    @Nullable
    public String getNameN() {
        return nameN;
    }

    @Nullable
    public String getNameS() {
        return nameS;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<Integer> getPRefL() {
        return pRefL;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    @Nullable
    public String getStreet() {
        return street;
    }

    @Nullable
    public String getTown() {
        return town;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setAdminL(List<String> adminL) {
        this.adminL = adminL;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * NonNull is a tool hint only; a null name is still stored.
     */
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNameL(String nameL) {
        this.nameL = nameL;
    }

    public void setNameN(String nameN) {
        this.nameN = nameN;
    }

    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    public void setPRefL(List<Integer> pRefL) {
        this.pRefL = pRefL;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
