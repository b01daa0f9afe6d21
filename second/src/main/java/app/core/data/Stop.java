/*
 * Keeps a stop's location, its planned and realtime arrival and departure times, its platforms and
 * its cancel flags. The setters return the stop itself so calls can be chained, and the getters
 * derive the effective time, the day offset and the cancel state from these fields.
 */
package app.core.data;

import de.talnolor.data.Location;

import java.io.Serializable;

/**
 * A stop of a journey or connection: the place, the planned and realtime times (minutes of the day,
 * -1 for none; a day offset when past midnight of the connection's day), platforms and
 * cancellations.
 */
public class Stop implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Marks a missing time; all four time fields start with it until a setter changes them.
     */
    public static final int NO_TIME = -1;

    private final Location location;
    private int arrivalTime = NO_TIME;
    private int departureTime = NO_TIME;
    private int rtArrivalTime = NO_TIME;
    private int rtDepartureTime = NO_TIME;
    private String arrivalPlatform;
    private String departurePlatform;
    private boolean arrivalCancelled;
    private boolean departureCancelled;

    public Stop(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Delegates to the location, so a stop built with a null location throws here.
     */
    public String getName() {
        return location.getName();
    }

    public int getArrivalTime() {
        return arrivalTime;
    }

    public int getDepartureTime() {
        return departureTime;
    }

    public int getRtArrivalTime() {
        return rtArrivalTime;
    }

    public int getRtDepartureTime() {
        return rtDepartureTime;
    }

    /** The realtime arrival, else the planned one. */
    public int getRealArrivalTime() {
        // Falls back to the planned time when the realtime is NO_TIME; when both are missing, the
        // result is NO_TIME (-1).
        return rtArrivalTime != NO_TIME ? rtArrivalTime : arrivalTime;
    }

    public int getRealDepartureTime() {
        return rtDepartureTime != NO_TIME ? rtDepartureTime : departureTime;
    }

    public int getArrivalDayOffset() {
        // Gives whole days past the connection's day: a planned arrival of 1510 minutes gives 1510
        // / 1440 = 1, which is 01:10 the next day. A missing time counts as day 0.
        return arrivalTime == NO_TIME ? 0 : arrivalTime / 1440;
    }

    public int getDepartureDayOffset() {
        return departureTime == NO_TIME ? 0 : departureTime / 1440;
    }

    public String getArrivalPlatform() {
        return arrivalPlatform;
    }

    public String getDeparturePlatform() {
        return departurePlatform;
    }

    public boolean isArrivalCancelled() {
        return arrivalCancelled;
    }

    public boolean isDepartureCancelled() {
        return departureCancelled;
    }

    /**
     * A stop is fully canceled only when both arrival and departure are cancelled;
     * isPartiallyCanceled is true when exactly one of them is.
     */
    public boolean isCanceled() {
        return arrivalCancelled && departureCancelled;
    }

    public boolean isPartiallyCanceled() {
        return arrivalCancelled != departureCancelled;
    }

    /**
     * Overwrites the planned time, realtime and platform together; pass NO_TIME as realtime when
     * none is known.
     */
    public Stop setArrival(int planned, int realtime, String platform) {
        this.arrivalTime = planned;
        this.rtArrivalTime = realtime;
        this.arrivalPlatform = platform;
        return this;
    }

    public Stop setDeparture(int planned, int realtime, String platform) {
        this.departureTime = planned;
        this.rtDepartureTime = realtime;
        this.departurePlatform = platform;
        return this;
    }

    public Stop setCancelled(boolean arrival, boolean departure) {
        this.arrivalCancelled = arrival;
        this.departureCancelled = departure;
        return this;
    }
}
