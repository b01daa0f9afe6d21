/*
 * Plain holder for one manifest semester, filled field by field through setters that store each
 * value without checks, so nothing here keeps begin before end.
 */
package de.rendavia.mticket.model.manifest;

/**
 * A semester of a university ticket (type, name, begin and end in milliseconds), from the manifest.
 */
public class Semester {

    /**
     * Stays -1 until setId is called; name stays null and the type and both times stay 0.
     */
    private int id = -1;
    private String name;
    private int semesterType;
    private long begin;
    private long end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSemesterType() {
        return semesterType;
    }

    public void setSemesterType(int semesterType) {
        this.semesterType = semesterType;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
