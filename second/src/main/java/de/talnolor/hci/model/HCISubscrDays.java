/*
 * Holds the day settings of a subscription as seven strings that Gson maps by field name: begin
 * and end dates, day selections and the noMsgFrom and noMsgTo pair. Nothing is parsed or checked
 * here, so the string formats are set entirely by whoever writes and reads them.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCISubscrDays {

    @Expose
    private String beginDate;
    @Expose
    private String endDate;
    @Expose
    private String monitoredDays;
    @Expose
    private String noMsgFrom;
    @Expose
    private String noMsgTo;
    @Expose
    private String selectedDays;
    @Expose
    private String selectedWeekdays;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Nullable
    public String getMonitoredDays() {
        return monitoredDays;
    }

    @Nullable
    public String getNoMsgFrom() {
        return noMsgFrom;
    }

    @Nullable
    public String getNoMsgTo() {
        return noMsgTo;
    }

    @Nullable
    public String getSelectedDays() {
        return selectedDays;
    }

    @Nullable
    public String getSelectedWeekdays() {
        return selectedWeekdays;
    }

    public void setBeginDate(@NonNull String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(@NonNull String endDate) {
        this.endDate = endDate;
    }

    public void setMonitoredDays(String monitoredDays) {
        this.monitoredDays = monitoredDays;
    }

    public void setNoMsgFrom(String noMsgFrom) {
        this.noMsgFrom = noMsgFrom;
    }

    public void setNoMsgTo(String noMsgTo) {
        this.noMsgTo = noMsgTo;
    }

    public void setSelectedDays(String selectedDays) {
        this.selectedDays = selectedDays;
    }

    public void setSelectedWeekdays(String selectedWeekdays) {
        this.selectedWeekdays = selectedWeekdays;
    }

}
