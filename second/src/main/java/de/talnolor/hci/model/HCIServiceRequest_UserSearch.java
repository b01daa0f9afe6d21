/*
 * Carries a list of users for a user search request; the list starts empty, and its getter returns
 * the stored list itself, not a copy.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_UserSearch extends HCIServiceRequest {

    @Expose
    private List<HCIUser> userL = new ArrayList<>();

    public List<HCIUser> getUserL() {
        return this.userL;
    }


    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
