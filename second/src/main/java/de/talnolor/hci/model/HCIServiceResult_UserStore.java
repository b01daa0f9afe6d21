/*
 * Carries the single HCIUser returned by a user store reply; getUser gives null until Gson or
 * setUser fills it.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_UserStore extends HCIServiceResult {

    @Expose
    private HCIUser user;

    public HCIUser getUser() {
        return user;
    }

    public void setUser(@NonNull HCIUser user) {
        this.user = user;
    }

}
