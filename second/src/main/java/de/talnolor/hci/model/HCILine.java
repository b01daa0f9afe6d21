package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of one line; the list fields start as empty lists, while locX, prodX, lineId and regS stay
 * null until set.
 */
public class HCILine {

    /**
     * Location reference.
     */
    @Expose
    private Integer locX;

    /**
     * Direction references (smallest index comes first). Direction is textual indication
     * of the journey's direction without intermediate stops.
     */
    @Expose
    private List<Integer> dirRefL = new ArrayList<>();

    /**
     * Journey list
     */
    @Expose
    private List<HCIJourney> jnyL = new ArrayList<>();

    /**
     * TALNOLOR line ID.<br/><br/>
     * WARNING: For crosstown traffic, LID cannot clearly identify the line. In this case, more detailed information than LID is needed,
     * like operator, line name and line origin. Contact the service implementers to obtain
     * such information from your data mappings.<br/><br/>
     */
    @Expose
    private String lineId;

    /**
     * If the journey list refers to a line graph, this value gives stop list reference with highest
     * index.
     */
    @Expose
    private List<Integer> locStartEndRefL = new ArrayList<>();

    /**
     * If the journey list refers to a line graph, this list gives stop list references for
     * journeys that terminate before.
     */
    @Expose
    private List<Integer> locStopRefL = new ArrayList<>();

    /**
     * Product graph
     */
    @Expose
    private List<HCIProductGraph> prodGraphL = new ArrayList<>();

    /**
     * Product reference.
     */
    @Expose
    private Integer prodX;

    @Expose
    private String regS;

    /**
     * @return the dirRefL
     */
    public List<Integer> getDirRefL() {
        // Returns the live list, so changes made by the caller change this object.
        return dirRefL;
    }

    /**
     * @return the jnyL
     */
    public List<HCIJourney> getJnyL() {
        // Returns the live journey list, not a copy.
        return jnyL;
    }

    /**
     * Returns the TALNOLOR line ID.<br/><br/>
     * WARNING: For crosstown traffic, LID cannot clearly identify the line. In this case, more detailed information than LID is needed, like operator,
     * line name and line origin. Contact the service implementers to obtain such information
     * from your data mappings.<br/><br/>
     *
     * @return
     */
    @Nullable
    public String getLineId() {
        return lineId;
    }

    /**
     * @return the locStartEndRefL
     */
    public List<Integer> getLocStartEndRefL() {
        // Returns the live list; an empty list, not null, unless null was set.
        return locStartEndRefL;
    }

    /**
     * @return the locStopRefL
     */
    public List<Integer> getLocStopRefL() {
        // Returns the live list, not a copy.
        return locStopRefL;
    }

    /**
     * Returns the location reference.
     *
     * @return
     */
    @Nullable
    public Integer getLocX() {
        return locX;
    }

    /**
     * Returns the product graph
     *
     * @return
     */
    public List<HCIProductGraph> getProdGraphL() {
        // Returns the live list, not a copy.
        return prodGraphL;
    }

    /**
     * Returns the product reference.
     *
     * @return
     */
    @Nullable
    public Integer getProdX() {
        return prodX;
    }

    @Nullable
    public String getRegS() {
        return regS;
    }

    /**
     * @param dirRefL the dirRefL to set
     */
    public void setDirRefL(List<Integer> dirRefL) {
        // Stores the given list as is, including null, which replaces the empty default.
        this.dirRefL = dirRefL;
    }

    /**
     * @param jnyL the jnyL to set
     */
    public void setJnyL(List<HCIJourney> jnyL) {
        // Stores the given list as is; later changes to that list show through here.
        this.jnyL = jnyL;
    }

    /**
     * Specifies the TALNOLOR line ID.<br/><br/>
     * WARNING: For crosstown traffic, LID cannot clearly identify the line. In this case, more detailed information than LID is needed, like operator,
     * line name and line origin. Contact the service implementers to obtain such information
     * from your data mappings.<br/><br/>
     *
     * @param lineId
     */
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * @param locStartEndRefL the locStartEndRefL to set
     */
    public void setLocStartEndRefL(List<Integer> locStartEndRefL) {
        // Stores the given list as is, including null.
        this.locStartEndRefL = locStartEndRefL;
    }

    /**
     * @param locStopRefL the locStopRefL to set
     */
    public void setLocStopRefL(List<Integer> locStopRefL) {
        // Stores the given list as is, including null.
        this.locStopRefL = locStopRefL;
    }

    /**
     * Sets the location reference.
     *
     * @param locX
     */
    public void setLocX(Integer locX) {
        this.locX = locX;
    }

    /**
     * Sets the product graph
     *
     * @param prodGraphL
     */
    public void setProdGraphL(List<HCIProductGraph> prodGraphL) {
        // Stores the given list as is, including null.
        this.prodGraphL = prodGraphL;
    }

    /**
     * Sets the product reference.
     *
     * @param prodX
     */
    public void setProdX(Integer prodX) {
        this.prodX = prodX;
    }

    public void setRegS(String regS) {
        this.regS = regS;
    }

}
