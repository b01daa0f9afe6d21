/*
 * Builds a log entry field by field through setters; a subclass such as ErrorLogEntry sets the
 * type, message and details in its constructor and then calls setTimestamp.
 */
package de.rendavia.mticket.model.log;

import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.model.KeyValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An entry of the library's log book (downloads confirmed, errors), sent to the shop's log service.
 */
public class LogEntry {

    private String type;
    private String message;
    private String description;
    private String details;
    /**
     * Null until setTimestamp is called, since nothing else here sets it.
     */
    private Date timestamp;
    /**
     * Starts empty so addParameter works right away; getParameters hands out this same list, so
     * changes made through it change the entry.
     */
    private List<KeyValue> parameters = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void addParameter(KeyValue parameter) {
        parameters.add(parameter);
    }

    public List<KeyValue> getParameters() {
        return parameters;
    }

    /**
     * Stamps the entry with the shop's time now.
     */
    public void setTimestamp() {
        // Each call replaces the earlier stamp.
        timestamp = TimeUtils.getCurrentDate();
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
