/*
 * Wraps a single user for a store request; the field is null until setUser is called, and the
 * getter returns it unchanged.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_UserStore extends HCIServiceRequest {

    @Expose
    private HCIUser user;

    public HCIUser getUser() {
        return this.user;
    }


    public void setUser(@NonNull HCIUser user) {
        this.user = user;
    }
}
