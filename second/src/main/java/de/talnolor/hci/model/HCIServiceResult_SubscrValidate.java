/*
 * Maps a subscription validate reply to its list of bad service days and its result status.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrValidate extends HCIServiceResult {

    @Expose
    private List<HCISubscrBadServiceDay> badServiceDays;
    @Expose
    private HCISubscrResultStatus result;

    public HCIServiceResult_SubscrValidate() {
        this.badServiceDays = new ArrayList<>();
    }

    public List<HCISubscrBadServiceDay> getBadServiceDays() {
        return badServiceDays;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setBadServiceDays(@NonNull List<HCISubscrBadServiceDay> badServiceDays) {
        this.badServiceDays = badServiceDays;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

}
