package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import g.a.y.c0.Field;

/**
 * User-store result holding the stored user. There is no default value.
 */
public class HCIServiceResult_UserStore extends HCIServiceResult {

    @Field
    private HCIUser user;

    public HCIUser getUser() {
        return user;
    }

    public void setUser(@NonNull HCIUser user) {
        this.user = user;
    }

}
