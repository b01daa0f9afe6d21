/*
 * Carries the feedback entries and users of a search reply as two lists that start empty; each
 * setter stores the given list itself, not a copy.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_FeedbackSearch extends HCIServiceResult {

    @Expose private List<HCIFeedback> feedbackL = new ArrayList<>();
    @Expose private List<HCIUser> userL = new ArrayList<>();

    public List<HCIFeedback> getFeedbackL() { return feedbackL; }
    public void setFeedbackL(List<HCIFeedback> value) { feedbackL = value; }

    public List<HCIUser> getUserL() { return userL; }
    public void setUserL(List<HCIUser> value) { userL = value; }

}
