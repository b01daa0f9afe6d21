/*
 * Request body holding mail text, a sender address and a sender name, all null until set. Only
 * sendAddr has a NonNull setter parameter and a getter without a Nullable mark; the getters for
 * mailText and sendName are both marked Nullable.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_FeedbackMail extends HCIServiceRequest {
    @Expose
    private String mailText;
    @Expose
    private String sendAddr;
    @Expose
    private String sendName;

    @Nullable
    public String getMailText() {
        return this.mailText;
    }

    public String getSendAddr() {
        return this.sendAddr;
    }

    @Nullable
    public String getSendName() {
        return this.sendName;
    }

    public void setMailText(String mailText) {
        this.mailText = mailText;
    }

    public void setSendAddr(@NonNull String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
