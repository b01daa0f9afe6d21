package de.talnolor.data;

/**
 * The enumerations of the app's data model.
 */
public final class TalnolorDataTypes {

    private TalnolorDataTypes() {
    }

    /** The ticketing library a tariff product is sold through. */
    public enum TicketingLibraryType {
        /** the ticket shop library */
        EOS,
        /** a web page of the transport company */
        WEB
    }

    /** What an individual (not public transport) section of a connection is. */
    public enum IVGisType {
        UNKNOWN, WALK, BIKE, CAR, TRANSFER, DEVIATION
    }

    /** Connections that use one individual means of transport only. */
    public enum ConnectionGisType {
        NONE, WALKONLY, BIKEONLY, CARONLY
    }

    /** How likely a change is reached, from the realtime situation (ordinal order matters). */
    public enum ChangeRating {
        GUARANTEED, REACHABLE, NOINFO, UNLIKELY, IMPOSSIBLE
    }

    /** Where the traveller is when searching on from a running trip. */
    public enum SotMode {
        IN_TRAIN, AT_CHANGE_STOP, AT_PASSED_STOP
    }

    /** How a line of the route diagram is drawn. */
    public enum LineStyle {
        NONE, SOLID, DOTTED
    }

    /** How a location is shown on the map ("NI": not in the map's index, normal). */
    public enum LocationViewMode {
        NI, HIDDEN
    }

    /** How a hint about the map reaches the user. */
    public enum MapHintType {
        NOTIFICATION, BACKGROUND_TASK
    }

    /** Whether a platform is the one the vehicle stops at or only an information. */
    public enum PlatformType {
        UNKNOWN, PLATFORM, INFO
    }

    /** The method of an HTTP request. */
    public enum HttpMethod {
        GET, POST
    }

    /** How a list of connections is sorted. */
    public enum ConnectionSortType {
        TIME_AUTO, TIME_DEPARTURE, TIME_ARRIVAL, DURATION, CHANGES
    }
}
