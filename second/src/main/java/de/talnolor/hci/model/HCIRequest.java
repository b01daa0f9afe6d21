/*
 * Holds the request body as a mutable bean: every field carries Gson's @Expose, so a Gson instance
 * limited to exposed fields still writes all six. Getters return the stored objects and setters
 * replace them without copying.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app posts to the HCI endpoint: who asks (client, auth), in which interface version,
 * extension and language, and one frame per service call.
 */
public class HCIRequest {

    @Expose
    private HCIAuth auth;

    @Expose
    private HCIClient client;

    @Expose
    private HCIExtension ext;

    @Expose
    private HCIVersion ver;

    @Expose
    private String lang;

    /**
     * Starts as an empty list, so frames can be added through getSvcReqL() without a null check,
     * unless setSvcReqL(null) replaced it.
     */
    @Expose
    private List<HCIServiceRequestFrame> svcReqL = new ArrayList<>();

    public HCIAuth getAuth() {
        return auth;
    }

    public HCIClient getClient() {
        return client;
    }

    public HCIExtension getExt() {
        return ext;
    }

    public HCIVersion getVer() {
        return ver;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Returns the live list, so adding a frame to it changes this request.
     */
    public List<HCIServiceRequestFrame> getSvcReqL() {
        return svcReqL;
    }

    public void setAuth(HCIAuth auth) {
        this.auth = auth;
    }

    public void setClient(HCIClient client) {
        this.client = client;
    }

    public void setExt(HCIExtension ext) {
        this.ext = ext;
    }

    public void setVer(HCIVersion ver) {
        this.ver = ver;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSvcReqL(List<HCIServiceRequestFrame> svcReqL) {
        this.svcReqL = svcReqL;
    }
}
