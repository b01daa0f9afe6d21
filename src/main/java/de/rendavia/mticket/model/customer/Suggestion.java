package de.rendavia.mticket.model.customer;

import java.util.ArrayList;
import java.util.List;

/**
 * An address the shop suggests instead of the one entered: its text and its field values.
 */
public class Suggestion {

    private String text;
    private List<SuggestionField> fields;

    public String getText() {
        return text;
    }

    public List<SuggestionField> getFields() {
        return fields == null ? new ArrayList<SuggestionField>() : fields;
    }
}
