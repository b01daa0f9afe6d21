package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * Ties a date and a time to a location, with type saying whether the time is an arrival or a
 * departure. All fields start as null.
 */
public class HCILocationData {

    /**
     * The date element can be used with timetable information, to mark the date and used together
     * with the HCILocationDataType#ARR or HCILocationDataType#DEP attributes.
     */
    @Expose
    private String date;

    /**
     * The loc element represents the location for which the date is intended for.
     */
    @Expose
    private HCILocation loc;

    /**
     * The time element is supposed to mark a time (as hh:mm) in conjunction with the type element.
     */
    @Expose
    private String time;

    /**
     * A value of HCILocationDataType#DEP indicates that the supplied time element contains the
     * departure time, whereas HCILocationDataType#ARR indicates an arrival time.
     */
    @Expose
    private HCILocationDataType type;

    /**
     * Returns the date element can be used with timetable information, to mark the date and used
     * together with the HCILocationDataType#ARR or HCILocationDataType#DEP attributes.
     *
     * @return
     */
    public String getDate() {
        // Null until set; nothing here checks the date format.
        return date;
    }

    /**
     * Returns the loc element represents the location for which the date is intended for.
     *
     * @return
     */
    public HCILocation getLoc() {
        // Returns the stored object itself, not a copy.
        return loc;
    }

    /**
     * Returns the time element is supposed to mark a time (as hh:mm) in conjunction with the type
     * element.
     *
     * @return
     */
    public String getTime() {
        // Null until set; the hh:mm format is not checked here.
        return time;
    }

    /**
     * Returns the type of the location. A value of HCILocationDataType#DEP indicates that the
     * supplied time element contains the departure time, whereas HCILocationDataType#ARR indicates
     * an arrival time.
     *
     * @return
     */
    public HCILocationDataType getType() {
        // Null until set, so callers must handle a missing type.
        return type;
    }

    /**
     * Sets the date element can be used with timetable information, to mark the date and used
     * together with the HCILocationDataType#ARR or HCILocationDataType#DEP attributes.
     *
     * @param date
     */
    public void setDate(@NonNull String date) {
        // The @NonNull is an annotation only; nothing here rejects a null or checks the format.
        this.date = date;
    }

    /**
     * Sets the loc element represents the location for which the date is intended for.
     *
     * @param loc
     */
    public void setLoc(@NonNull HCILocation loc) {
        this.loc = loc;
    }

    /**
     * Sets the time element is supposed to mark a time (as hh:mm) in conjunction with the type
     * element.
     *
     * @param time
     */
    public void setTime(@NonNull String time) {
        // Takes any string; the hh:mm form is not enforced.
        this.time = time;
    }

    /**
     * Sets the type of the location. A value of HCILocationDataType#DEP indicates that the supplied
     * time element contains the departure time, whereas HCILocationDataType#ARR indicates an
     * arrival time.
     *
     * @param type
     */
    public void setType(@NonNull HCILocationDataType type) {
        this.type = type;
    }

}
