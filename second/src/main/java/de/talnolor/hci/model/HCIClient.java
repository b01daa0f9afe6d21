package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

/**
 * Describes the calling client. The id defaults to TALNOLOR and the interface version v defaults to 0
 * when absent.
 */
public class HCIClient {

    /**
     * clients brand identifier
     * 
     * <p>
     * clasName: de.talnolor.hci.model.HCIClientId
     * 
     */
    @DefaultValue("TALNOLOR")
    @Expose
    private HCIClientId id = HCIClientId.TALNOLOR;

    /**
     * optional l string
     * 
     */
    @Expose
    private String l;

    /**
     * clients human readable name
     * 
     */
    @Expose
    private String name;
    /**
     * optional operation system information (deprecated, use ua instead)
     * 
     */
    @Expose
    private String os;

    /**
     * optional position information
     * 
     */
    @Expose
    private HCICoord pos;
    /**
     * optional resolution information
     * 
     */
    @Expose
    private String res;
    /**
     * optional statistic information
     * 
     */
    @Expose
    private String stats;
    /**
     * clients protocol type identifier
     * 
     * <p>
     * clasName: de.talnolor.hci.model.HCIClientType
     * 
     */
    @Expose
    private HCIClientType type;
    /**
     * optional user agent information (e.g. &quot;Dalvik/1.6.0 (Linux; U; Android 4.0.3; Galaxy Nexus
     * Build/IML74K)&quot;)
     * 
     */
    @Expose
    private String ua;
    /**
     * optional user specific string for web front ends (url prefix: &quot;s=&quot;)
     * 
     */
    @Expose
    @Versions("DYNAMO.1")
    private String userId;
    /**
     * interface version
     * 
     */
    @DefaultValue("0")
    @Expose
    private Integer v = 0;

    /**
     * clients brand identifier
     * 
     */
    public HCIClientId getId() {
        return id;
    }

    /**
     * optional l string
     * 
     */
    @Nullable
    public String getL() {
        return l;
    }

    /**
     * clients human readable name
     * 
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * optional operation system information (deprecated, use ua instead)
     * 
     */
    @Nullable
    public String getOs() {
        return os;
    }

    /**
     * optional position information
     * 
     */
    @Nullable
    public HCICoord getPos() {
        return pos;
    }

    /**
     * optional resolution information
     * 
     */
    @Nullable
    public String getRes() {
        return res;
    }

    /**
     * optional statistic information
     * 
     */
    @Nullable
    public String getStats() {
        return stats;
    }

    /**
     * clients protocol type identifier
     * 
     */
    public HCIClientType getType() {
        // Null until set, because the type has no default, unlike id.
        return type;
    }

    /**
     * optional user agent information (e.g. &quot;Dalvik/1.6.0 (Linux; U; Android 4.0.3; Galaxy Nexus
     * Build/IML74K)&quot;)
     * 
     */
    @Nullable
    public String getUa() {
        return ua;
    }

    /**
     * optional user specific string for web front ends (url prefix: &quot;s=&quot;)
     * 
     */
    @Nullable
    public String getUserId() {
        return userId;
    }

    /**
     * interface version
     * 
     */
    public Integer getV() {
        return v;
    }

    /**
     * clients brand identifier
     * 
     */
    public void setId(HCIClientId id) {
        this.id = id;
    }

    /**
     * optional l string
     * 
     */
    public void setL(String l) {
        this.l = l;
    }

    /**
     * clients human readable name
     * 
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * optional operation system information (deprecated, use ua instead)
     * 
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * optional position information
     * 
     */
    public void setPos(HCICoord pos) {
        this.pos = pos;
    }

    /**
     * optional resolution information
     * 
     */
    public void setRes(String res) {
        this.res = res;
    }

    /**
     * optional statistic information
     * 
     */
    public void setStats(String stats) {
        this.stats = stats;
    }

    /**
     * clients protocol type identifier
     * 
     */
    public void setType(@NonNull HCIClientType type) {
        // Only this setter and setType in HCIAuth carry @NonNull here. The other setters accept
        // null.
        this.type = type;
    }

    /**
     * optional user agent information (e.g. &quot;Dalvik/1.6.0 (Linux; U; Android 4.0.3; Galaxy Nexus
     * Build/IML74K)&quot;)
     * 
     */
    public void setUa(String ua) {
        this.ua = ua;
    }

    /**
     * optional user specific string for web front ends (url prefix: &quot;s=&quot;)
     * 
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * interface version
     * 
     */
    public void setV(Integer v) {
        // A null argument clears the 0 default.
        this.v = v;
    }

}
