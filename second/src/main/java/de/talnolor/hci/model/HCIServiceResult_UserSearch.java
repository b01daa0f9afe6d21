/*
 * Maps a user search reply to a list of HCIUser entries, which the constructor starts empty, so a
 * reply without the list still gives a list rather than null.
 */
package de.talnolor.hci.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_UserSearch extends HCIServiceResult {

    @Expose
    private List<HCIUser> userL;

    public HCIServiceResult_UserSearch() {
        this.userL = new ArrayList<>();
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    public void setUserL(@NonNull List<HCIUser> userL) {
        this.userL = userL;
    }

}
