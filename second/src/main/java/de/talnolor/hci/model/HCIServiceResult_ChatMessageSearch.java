/*
 * Carries the chat messages and users of a search reply as two lists that start empty, so getters
 * return a list unless a setter stores null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_ChatMessageSearch extends HCIServiceResult {

    @Expose private List<HCIChatMessage> msgL = new ArrayList<>();
    @Expose private List<HCIUser> userL = new ArrayList<>();

    public List<HCIChatMessage> getMsgL() { return msgL; }
    public void setMsgL(List<HCIChatMessage> value) { msgL = value; }

    public List<HCIUser> getUserL() { return userL; }
    public void setUserL(List<HCIUser> value) { userL = value; }

}
