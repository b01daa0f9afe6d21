/*
 * Holds one ticket as plain mutable fields with a getter and setter each: its shop data (id, name,
 * info, price), a load URL and an error URL, a loading state with an HTTP status, three time
 * stamps, and a ticket object tagged with its type. The no-argument constructor leaves every field
 * at its Java default until a setter runs, and TicketFetcher in this package receives it to check,
 * fetch and show a ticket.
 */
package de.talnolor.ticketing;

public class Ticket {

    /**
     * Loading progress of the ticket; getStatus returns null until setStatus is called.
     */
    public enum State {LOADING, LOADED, FAILED}

    /**
     * Tells how ticketObject is to be read, as HTML or as LIB.
     */
    public enum TicketType {HTML, LIB}

    private String id;
    private String info;
    private String name;
    private String price;
    private String loadURL;
    private String errorURL;

    private State status;
    /**
     * Stays 0 until set, so 0 means no HTTP status was recorded.
     */
    private int httpStatus;
    private long purchasedAt;
    private long validFrom;
    private long validUntil;
    /**
     * Read together with ticketObjectType; the two setters are independent, so one can be set
     * while the other is still null.
     */
    private String ticketObject;
    private TicketType ticketObjectType;

    public Ticket() {}

    public String getErrorURL() {
        return errorURL;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getLoadURL() {
        return loadURL;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public long getPurchasedAt() {
        return purchasedAt;
    }

    public State getStatus() {
        return status;
    }


    public String getTicketObject() {
        return ticketObject;
    }

    public TicketType getTicketObjectType() {
        return ticketObjectType;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public void setErrorURL(String errorURL) {
        this.errorURL = errorURL;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLoadURL(String loadURL) {
        this.loadURL = loadURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchasedAt(long purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public void setStatus(State status) {
        this.status = status;
    }

    public void setTicketObject(String ticketObject) {
        this.ticketObject = ticketObject;
    }

    public void setTicketObjectType(TicketType ticketObjectType) {
        this.ticketObjectType = ticketObjectType;
    }

    /**
     * Setters store values as given; nothing here checks that validFrom is before validUntil.
     */
    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

}
