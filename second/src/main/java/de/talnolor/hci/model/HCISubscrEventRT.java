/*
 * Holds one RT event of a subscription's history, as kept in the rtEvents list of
 * HCISubscrEventHistory. It carries ids, a change type, the channel used, time strings, a message
 * and nested RT details. Gson fills the fields by name and sets the enum fields from their
 * @SerializedName strings. Nothing is validated, and the @NonNull setter marks are only hints for
 * tools.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrEventRT {

    @Expose
    private String changeId;
    @Expose
    private HCISubscrChangeType changeType;
    @Expose
    private String channelId;
    /**
     * When Gson reads an unknown string here, it leaves null in this field.
     * HCISubscrChannelType.fromValue, by contrast, would throw on the same string.
     */
    @Expose
    private HCISubscrChannelType channelType;
    @Expose
    private String date;
    @Expose
    private String msg;
    @Expose
    private String received;
    /**
     * Starts empty; getRtConSecInfos returns this list itself, so edits the caller makes change
     * the event.
     */
    @Expose
    private List<HCISubscrRTInfo> rtConSecInfos = new ArrayList<HCISubscrRTInfo>();
    @Expose
    private HCISubscrRTStatisticsInfo statInfo;
    @Expose
    private HCISubscrRTTrainInfo trainInfo;

    public String getChangeId() {
        return changeId;
    }

    public HCISubscrChangeType getChangeType() {
        return changeType;
    }

    public String getChannelId() {
        return channelId;
    }

    public HCISubscrChannelType getChannelType() {
        return channelType;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getMsg() {
        return msg;
    }

    public String getReceived() {
        return received;
    }

    public List<HCISubscrRTInfo> getRtConSecInfos() {
        return rtConSecInfos;
    }

    @Nullable
    public HCISubscrRTStatisticsInfo getStatInfo() {
        return statInfo;
    }

    @Nullable
    public HCISubscrRTTrainInfo getTrainInfo() {
        return trainInfo;
    }

    public void setChangeId(@NonNull String changeId) {
        this.changeId = changeId;
    }

    public void setChangeType(@NonNull HCISubscrChangeType changeType) {
        this.changeType = changeType;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(@NonNull HCISubscrChannelType channelType) {
        this.channelType = channelType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceived(@NonNull String received) {
        this.received = received;
    }

    /**
     * Stores the list reference instead of copying it, so later changes to the passed list show up
     * here.
     */
    public void setRtConSecInfos(@NonNull List<HCISubscrRTInfo> rtConSecInfos) {
        this.rtConSecInfos = rtConSecInfos;
    }

    public void setStatInfo(HCISubscrRTStatisticsInfo statInfo) {
        this.statInfo = statInfo;
    }

    public void setTrainInfo(HCISubscrRTTrainInfo trainInfo) {
        this.trainInfo = trainInfo;
    }

}
