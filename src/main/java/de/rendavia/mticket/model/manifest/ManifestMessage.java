package de.rendavia.mticket.model.manifest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A message of the shop to the customers (a notice on the dashboard or a dialog): its type, title,
 * content (HTML), the period it is shown in, how often ("once", "session", "always") and its
 * buttons; history says when this device showed it.
 */
public class ManifestMessage {

    private String id;
    private String type;
    private String title;
    private String content;
    private Date from;
    private Date to;
    private String interval;
    private List<MessageAction> actions;
    private transient MessageHistory history;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public List<MessageAction> getActions() {
        return actions == null ? new ArrayList<MessageAction>() : actions;
    }

    public void setActions(List actions) {
        this.actions = actions;
    }

    public MessageHistory getHistory() {
        return history;
    }

    public void setHistory(MessageHistory history) {
        this.history = history;
    }

    /**
     * Whether the message is to be shown at the time: inside its period.
     */
    public boolean isActive(long now) {
        return (from == null || from.getTime() <= now) && (to == null || now < to.getTime());
    }
}
