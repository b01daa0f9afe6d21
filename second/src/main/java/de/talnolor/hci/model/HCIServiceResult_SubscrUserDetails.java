/*
 * Holds a subscription user-details reply as Gson-mapped fields over HCIServiceResult: two channel
 * lists, a hysteresis object, the language, the result status and the user id. Both channel lists
 * hold the same element type and start as separate empty ArrayLists, so neither getter returns
 * null unless a setter stores null. hysteresis, language, result and userId start null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrUserDetails extends HCIServiceResult {

    @Expose
    private List<HCISubscrChannel> availableChannels;
    @Expose
    private List<HCISubscrChannel> channels;
    @Expose
    private HCISubscrHysteresisCon hysteresis;
    @Expose
    private String language;
    @Expose
    private HCISubscrResultStatus result;
    @Expose
    private String userId;

    /**
     * Two distinct list objects are created, so adding to one never shows up in the other, and a
     * reply that omits either key keeps it empty.
     */
    public HCIServiceResult_SubscrUserDetails() {
        this.availableChannels = new ArrayList<>();
        this.channels = new ArrayList<>();
    }

    public List<HCISubscrChannel> getAvailableChannels() {
        return availableChannels;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * Null whenever the reply carries no hysteresis object and setHysteresis has not been called.
     */
    @Nullable
    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Assigns the reference directly with no null check, so either channel getter can return null
     * after a null is set.
     */
    public void setAvailableChannels(List<HCISubscrChannel> availableChannels) {
        this.availableChannels = availableChannels;
    }

    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setResult(@NonNull HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
