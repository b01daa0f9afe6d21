package app.core.data;

import java.io.Serializable;

/**
 * A feature of a location, line or section (e.g. "step-free", "bicycles carried"): its code, the
 * text shown and its priority (lower is more important; negative hides it from the short view).
 */
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String text;
    private final int priority;

    public Attribute(String id, String text, int priority) {
        this.id = id;
        this.text = text;
        this.priority = priority;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getPriority() {
        return priority;
    }
}
