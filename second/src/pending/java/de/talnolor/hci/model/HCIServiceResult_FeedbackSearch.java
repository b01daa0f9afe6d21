package de.talnolor.hci.model;

import g.a.y.c0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback search result with feedback entries and the users they relate to.
 */
public class HCIServiceResult_FeedbackSearch extends HCIServiceResult {

    /**
     * Both lists default to empty; a setter may still replace either with null.
     */
    @b private List<HCIFeedback> feedbackL = new ArrayList<>();
    @b private List<HCIUser> userL = new ArrayList<>();

    public List<HCIFeedback> getFeedbackL() { return feedbackL; }
    public void setFeedbackL(List<HCIFeedback> value) { feedbackL = value; }

    public List<HCIUser> getUserL() { return userL; }
    public void setUserL(List<HCIUser> value) { userL = value; }

}
