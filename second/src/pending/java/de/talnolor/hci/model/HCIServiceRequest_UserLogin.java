package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

/**
 * Request that carries a user name and password. Both fields start null until set.
 */
public class HCIServiceRequest_UserLogin extends HCIServiceRequest {

    @b
    private String uName;
    @b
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
