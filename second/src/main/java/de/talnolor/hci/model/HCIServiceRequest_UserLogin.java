/*
 * Carries a user name and password as the two exposed fields of a login request. Both start null,
 * and the getters return whatever the @NonNull setters last stored.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_UserLogin extends HCIServiceRequest {

    @Expose
    private String uName;
    @Expose
    private String uPass;

    public String getUName() {
        return this.uName;
    }

    public String getUPass() {
        return this.uPass;
    }


    public void setUName(@NonNull String uName) {
        this.uName = uName;
    }

    public void setUPass(@NonNull String uPass) {
        this.uPass = uPass;
    }
}
