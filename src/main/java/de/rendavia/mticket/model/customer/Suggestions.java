package de.rendavia.mticket.model.customer;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of the shop for customer data it could not verify, with a title and a text.
 */
public class Suggestions {

    private String title;
    private String description;
    private List<Suggestion> suggestions;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Suggestion> getSuggestions() {
        return suggestions == null ? new ArrayList<Suggestion>() : suggestions;
    }
}
