/*
 * Carries the single uId string of a user login reply, which is null until Gson or setUId assigns
 * it.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_UserLogin extends HCIServiceResult {

    @Expose
    private String uId;

    @Nullable
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

}
