/*
 * Holds one remark as a Gson data object with the strings code, jid, txtS, txtN, txtL and url, the
 * integers icoX, prio and sIdx, the flag isImp and a type. The constructor sets isImp to false,
 * prio to 100 and type to HCIRemarkType.U, matching their @DefaultValue annotations, so those
 * three keep these values when JSON omits them. Every other field starts null, and its getter is
 * marked nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;
import g.a.y.c0.Versions;

public class HCIRemark {

    @Expose
    private String code;

    @Expose
    private Integer icoX;

    @DefaultValue("false")
    @Expose
    @Versions("SAM.3.0")
    private Boolean isImp;

    @Expose
    private String jid;

    @DefaultValue("100")
    @Expose
    private Integer prio;

    /**
     * sIdx has no default, so getSIdx returns null whenever the input lacks it.
     */
    @Expose
    @Versions({"DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.b", "DB.R19.04.a"})
    private Integer sIdx;

    @Expose
    private String txtL;

    @Expose
    private String txtN;

    @Expose
    private String txtS;

    @DefaultValue("U")
    @Expose
    private HCIRemarkType type;

    @Expose
    private String url;

    public HCIRemark() {
        isImp = false;
        prio = 100;
        type = HCIRemarkType.U;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * Returns a Boolean object, and unboxing it in a condition throws NullPointerException if
     * setIsImp was given null. The false default covers only remarks where isImp was never set.
     */
    public Boolean getIsImp() {
        return isImp;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    public Integer getPrio() {
        return prio;
    }

    @Nullable
    public Integer getSIdx() {
        return sIdx;
    }

    @Nullable
    public String getTxtL() {
        return txtL;
    }

    @Nullable
    public String getTxtN() {
        return txtN;
    }

    @Nullable
    public String getTxtS() {
        return txtS;
    }

    public HCIRemarkType getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setIsImp(Boolean isImp) {
        this.isImp = isImp;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public void setSIdx(Integer sIdx) {
        this.sIdx = sIdx;
    }

    public void setTxtL(String txtL) {
        this.txtL = txtL;
    }

    public void setTxtN(String txtN) {
        this.txtN = txtN;
    }

    public void setTxtS(String txtS) {
        this.txtS = txtS;
    }

    public void setType(HCIRemarkType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
