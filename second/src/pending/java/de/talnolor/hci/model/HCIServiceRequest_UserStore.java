package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.b;

/**
 * Request wrapping one user. The field is null until setUser runs.
 */
public class HCIServiceRequest_UserStore extends HCIServiceRequest {

    @b
    private HCIUser user;

    public HCIUser getUser() {
        return this.user;
    }


    public void setUser(@NonNull HCIUser user) {
        this.user = user;
    }
}
