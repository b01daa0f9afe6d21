/*
 * Holds an SMS share: a receiver number that setRecvNum expects to be non-null, and an optional
 * message text, both carried as Gson-exposed strings.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIShareSMS {

    @Expose
    private String msg;

    @Expose
    private String recvNum;

    @Nullable
    public String getMsg() {
        return msg;
    }

    public String getRecvNum() {
        return recvNum;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRecvNum(@NonNull String recvNum) {
        this.recvNum = recvNum;
    }
}
