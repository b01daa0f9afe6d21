package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for matching a single journey by train identifier and a list of locations.
 */
public class HCIHimMatchSingleJourneyFilter {

    /**
     * List of locations to match.
     * 
     */
    @Expose
    private List<HCIMatchLocation> matchLocL = new ArrayList<HCIMatchLocation>();
    /**
     * Train identifier
     * 
     */
    @Expose
    private String numInfo;

    /**
     * List of locations to match.
     *
     * @return The matchLocL
     */
    public List<HCIMatchLocation> getMatchLocL() {
        return matchLocL;
    }

    /**
     * Train identifier
     *
     * @return The numInfo
     */
    public String getNumInfo() {
        return numInfo;
    }

    /**
     * List of locations to match.
     *
     * @param matchLocL The matchLocL
     */
    public void setMatchLocL(List<HCIMatchLocation> matchLocL) {
        this.matchLocL = matchLocL;
    }

    /**
     * Train identifier
     *
     * @param numInfo The numInfo
     */
    public void setNumInfo(@NonNull String numInfo) {
        // NonNull is only an annotation; numInfo stays null until this is called, and the getter
        // does not check it.
        this.numInfo = numInfo;
    }
}
