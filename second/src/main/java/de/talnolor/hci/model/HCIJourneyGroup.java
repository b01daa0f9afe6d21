package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of station board journeys, e.g. all departures of one line in one direction.
 */
public class HCIJourneyGroup {

    @Expose
    private String name;

    /** indices into the journey list */
    @Expose
    private List<Integer> jnyL = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getJnyL() {
        return jnyL;
    }

    public void setJnyL(List<Integer> jnyL) {
        this.jnyL = jnyL;
    }
}
