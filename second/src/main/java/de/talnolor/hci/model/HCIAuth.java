package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

/**
 * Holds credentials for one request. The type decides which of the other fields the comments
 * expect to be filled. No check ties them together here.
 */
public class HCIAuth {

    /**
     * AID (Authentication ID), if type == "AID"
     * 
     */
    @Expose
    private String aid;

    /**
     * hash for authentication, if type == "HASH"
     * 
     */
    @Expose
    private String hash;

    /**
     * first MAC (Message Authentification Code), used if type is either "USER" and uses mac or "HASH" and uses hash
     * 
     */
    @Expose
    private String mac;

    /**
     * second MAC, if type == "HASH"
     * 
     */
    @Expose
    private String mic;

    /**
     * password for USER authentication, if type == "USER"
     * 
     */
    @Expose
    private String pw;

    /**
     * enum (AID, CIP, HASH, OFF, USER) authentication type
     * 
     * <p>
     * clasName: de.talnolor.hci.model.HCIAuthType
     * 
     */
    @Expose
    private HCIAuthType type;

    /**
     * user identifier for USER authentication, if type == "USER"
     * 
     */
    @Expose
    private String user;

    /**
     * AID (Authentication ID), if type == "AID"
     * 
     */
    @Nullable
    public String getAid() {
        // Every credential getter is @Nullable, because only the fields for the chosen type are
        // expected to be present.
        return aid;
    }

    /**
     * hash for authentication, if type == "HASH"
     * 
     */
    @Nullable
    public String getHash() {
        return hash;
    }

    /**
     * first MAC (Message Authentification Code), used if type is either "USER" and uses mac or "HASH" and uses hash
     * 
     */
    @Nullable
    public String getMac() {
        return mac;
    }

    /**
     * second MAC, if type == "HASH"
     * 
     */
    @Nullable
    public String getMic() {
        return mic;
    }

    /**
     * password for USER authentication, if type == "USER"
     * 
     */
    @Nullable
    public String getPw() {
        return pw;
    }

    /**
     * enum (AID, CIP, HASH, OFF, USER) authentication type
     * 
     */
    public HCIAuthType getType() {
        // Not annotated, yet it stays null until setType is called or the field is deserialized.
        return type;
    }

    /**
     * user identifier for USER authentication, if type == "USER"
     * 
     */
    @Nullable
    public String getUser() {
        return user;
    }

    /**
     * AID (Authentication ID), if type == "AID"
     * 
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * hash for authentication, if type == "HASH"
     * 
     */
    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * first MAC (Message Authentification Code), used if type is either "USER" and uses mac or "HASH" and uses hash
     * 
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * second MAC, if type == "HASH"
     * 
     */
    public void setMic(String mic) {
        this.mic = mic;
    }

    /**
     * password for USER authentication, if type == "USER"
     * 
     */
    public void setPw(String pw) {
        // The password is stored as a plain String reference and is returned as-is by getPw.
        this.pw = pw;
    }

    /**
     * enum (AID, CIP, HASH, OFF, USER) authentication type
     * 
     */
    public void setType(@NonNull HCIAuthType type) {
        // The @NonNull setter is the only guard on type. Direct deserialization can still leave it
        // null.
        this.type = type;
    }

    /**
     * user identifier for USER authentication, if type == "USER"
     * 
     */
    public void setUser(String user) {
        this.user = user;
    }

}
