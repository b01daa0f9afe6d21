package de.rendavia.mticket.model.ticket;

/**
 * Which colour template the tickets use in a calendar week (the ticket template colour file).
 */
public class TemplateEntry {

    private int year;
    private int week;
    private String templateName;

    public int getYear() {
        return year;
    }

    public int getWeek() {
        return week;
    }

    public String getTemplateName() {
        return templateName;
    }
}
