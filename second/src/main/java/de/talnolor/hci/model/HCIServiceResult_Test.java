/*
 * Maps a test reply that carries values of several kinds, namely booleans, doubles, integers and
 * strings, in two parallel sets of fields prefixed out and output. Each numeric and boolean field
 * has a @DefaultValue string, and the constructor assigns the matching value, so a fresh object
 * reports false or 0 for them. The string fields, including the date and time ones, are held as
 * raw strings with no parsing here and start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceResult_Test extends HCIServiceResult {

    @DefaultValue("false")
    @Expose
    private Boolean outBool;
    @Expose
    private String outDate;
    @Expose
    private String outDateTime;
    @DefaultValue("0.000000")
    @Expose
    private Double outFloat;
    @DefaultValue("0")
    @Expose
    private Integer outInt;
    /**
     * Declared as Integer, so it holds the same range as outInt, and a JSON number outside the int
     * range cannot be stored in it.
     */
    @DefaultValue("0")
    @Expose
    private Integer outLong;
    @Expose
    private String outStr;
    @Expose
    private String outTime;
    @Expose
    private String output;
    @DefaultValue("false")
    @Expose
    private Boolean outputBool;
    @DefaultValue("0.000000")
    @Expose
    private Double outputFloat;
    @DefaultValue("0")
    @Expose
    private Integer outputInt;
    @DefaultValue("0")
    @Expose
    private Integer outputLong;

    /**
     * Gson runs this constructor first, so any of these eight fields missing from the JSON keeps
     * the value set here. The literal 0.000000 is simply the double 0.0.
     */
    public HCIServiceResult_Test() {
        this.outBool = false;
        this.outFloat = 0.000000;
        this.outInt = 0;
        this.outLong = 0;
        this.outputBool = false;
        this.outputFloat = 0.000000;
        this.outputInt = 0;
        this.outputLong = 0;
    }

    /**
     * Returns the boxed Boolean; unboxing it into a boolean throws NullPointerException if
     * setOutBool(null) was called. The same holds for the other boxed getters.
     */
    public Boolean getOutBool() {
        return this.outBool;
    }

    @Nullable
    public String getOutDate() {
        return this.outDate;
    }

    @Nullable
    public String getOutDateTime() {
        return this.outDateTime;
    }

    public Double getOutFloat() {
        return this.outFloat;
    }

    public Integer getOutInt() {
        return this.outInt;
    }

    public Integer getOutLong() {
        return this.outLong;
    }

    @Nullable
    public String getOutStr() {
        return this.outStr;
    }

    @Nullable
    public String getOutTime() {
        return this.outTime;
    }

    @Nullable
    public String getOutput() {
        return this.output;
    }

    public Boolean getOutputBool() {
        return this.outputBool;
    }

    public Double getOutputFloat() {
        return this.outputFloat;
    }

    public Integer getOutputInt() {
        return this.outputInt;
    }

    public Integer getOutputLong() {
        return this.outputLong;
    }

    public void setOutBool(Boolean outBool) {
        this.outBool = outBool;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setOutDateTime(String outDateTime) {
        this.outDateTime = outDateTime;
    }

    public void setOutFloat(Double outFloat) {
        this.outFloat = outFloat;
    }

    public void setOutInt(Integer outInt) {
        this.outInt = outInt;
    }

    public void setOutLong(Integer outLong) {
        this.outLong = outLong;
    }

    public void setOutStr(String outStr) {
        this.outStr = outStr;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setOutputBool(Boolean outputBool) {
        this.outputBool = outputBool;
    }

    public void setOutputFloat(Double outputFloat) {
        this.outputFloat = outputFloat;
    }

    public void setOutputInt(Integer outputInt) {
        this.outputInt = outputInt;
    }

    public void setOutputLong(Integer outputLong) {
        this.outputLong = outputLong;
    }

}
