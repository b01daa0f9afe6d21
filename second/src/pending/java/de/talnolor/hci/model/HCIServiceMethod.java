package de.talnolor.hci.model;

import g.a.y.c0.Name;

import java.util.HashMap;
import java.util.Map;

public enum HCIServiceMethod {

    @Name("BookingAssortment")
    BOOKING_ASSORTMENT("BookingAssortment"),
    @Name("BookingData")
    BOOKING_DATA("BookingData"),
    @Name("BookingValidation")
    BOOKING_VALIDATION("BookingValidation"),
    @Name("ChatMessageSearch")
    CHAT_MESSAGE_SEARCH("ChatMessageSearch"),
    @Name("ChatMessageStore")
    CHAT_MESSAGE_STORE("ChatMessageStore"),
    @Name("CheckInJourneySearch")
    CHECK_IN_JOURNEY_SEARCH("CheckInJourneySearch"),
    @Name("CheckInJourneyStore")
    CHECK_IN_JOURNEY_STORE("CheckInJourneyStore"),
    @Name("CheckInLocationSearch")
    CHECK_IN_LOCATION_SEARCH("CheckInLocationSearch"),
    @Name("CheckInLocationStore")
    CHECK_IN_LOCATION_STORE("CheckInLocationStore"),
    @Name("CheckInTripSearch")
    CHECK_IN_TRIP_SEARCH("CheckInTripSearch"),
    @Name("CheckInTripStore")
    CHECK_IN_TRIP_STORE("CheckInTripStore"),
    @Name("FeedbackMail")
    FEEDBACK_MAIL("FeedbackMail"),
    @Name("FeedbackSearch")
    FEEDBACK_SEARCH("FeedbackSearch"),
    @Name("FeedbackStore")
    FEEDBACK_STORE("FeedbackStore"),
    @Name("FeederBoard")
    FEEDER_BOARD("FeederBoard"),
    @Name("FetcherBoard")
    FETCHER_BOARD("FetcherBoard"),
    @Name("GisRoute")
    GIS_ROUTE("GisRoute"),
    @Name("GraphGeoPos")
    GRAPH_GEO_POS("GraphGeoPos"),
    @Name("HimDetails")
    HIM_DETAILS("HimDetails"),
    @Name("HimGeoPos")
    HIM_GEO_POS("HimGeoPos"),
    @Name("HimMatch")
    HIM_MATCH("HimMatch"),
    @Name("HimSearch")
    HIM_SEARCH("HimSearch"),
    @Name("JourneyCourse")
    JOURNEY_COURSE("JourneyCourse"),
    @Name("JourneyDetails")
    JOURNEY_DETAILS("JourneyDetails"),
    @Name("JourneyGeoPos")
    JOURNEY_GEO_POS("JourneyGeoPos"),
    @Name("JourneyGraph")
    JOURNEY_GRAPH("JourneyGraph"),
    @Name("JourneyMatch")
    JOURNEY_MATCH("JourneyMatch"),
    @Name("JourneyTree")
    JOURNEY_TREE("JourneyTree"),
    @Name("LineDetails")
    LINE_DETAILS("LineDetails"),
    @Name("LineGeoPos")
    LINE_GEO_POS("LineGeoPos"),
    @Name("LineMatch")
    LINE_MATCH("LineMatch"),
    @Name("LineSearch")
    LINE_SEARCH("LineSearch"),
    @Name("LocDetails")
    LOC_DETAILS("LocDetails"),
    @Name("LocGeoPos")
    LOC_GEO_POS("LocGeoPos"),
    @Name("LocGeoReach")
    LOC_GEO_REACH("LocGeoReach"),
    @Name("LocGraph")
    LOC_GRAPH("LocGraph"),
    @Name("LocMatch")
    LOC_MATCH("LocMatch"),
    @Name("LocSearch")
    LOC_SEARCH("LocSearch"),
    @Name("MatchMe")
    MATCH_ME("MatchMe"),
    @Name("NotificationSearch")
    NOTIFICATION_SEARCH("NotificationSearch"),
    @Name("NotificationStore")
    NOTIFICATION_STORE("NotificationStore"),
    @Name("OneFieldSearch")
    ONE_FIELD_SEARCH("OneFieldSearch"),
    @Name("PartialSearch")
    PARTIAL_SEARCH("PartialSearch"),
    @Name("RatingSearch")
    RATING_SEARCH("RatingSearch"),
    @Name("RatingStore")
    RATING_STORE("RatingStore"),
    @Name("Reconstruction")
    RECONSTRUCTION("Reconstruction"),
    @Name("SearchOnTrip")
    SEARCH_ON_TRIP("SearchOnTrip"),
    @Name("ServerInfo")
    SERVER_INFO("ServerInfo"),
    @Name("ShareTrip")
    SHARE_TRIP("ShareTrip"),
    @Name("StationBoard")
    STATION_BOARD("StationBoard"),
    @Name("SubscrChannelCreate")
    SUBSCR_CHANNEL_CREATE("SubscrChannelCreate"),
    @Name("SubscrChannelDelete")
    SUBSCR_CHANNEL_DELETE("SubscrChannelDelete"),
    @Name("SubscrChannelUpdate")
    SUBSCR_CHANNEL_UPDATE("SubscrChannelUpdate"),
    @Name("SubscrCreate")
    SUBSCR_CREATE("SubscrCreate"),
    @Name("SubscrDelete")
    SUBSCR_DELETE("SubscrDelete"),
    @Name("SubscrDetails")
    SUBSCR_DETAILS("SubscrDetails"),
    @Name("SubscrNotification")
    SUBSCR_NOTIFICATION("SubscrNotification"),
    @Name("SubscrSearch")
    SUBSCR_SEARCH("SubscrSearch"),
    @Name("SubscrStatus")
    SUBSCR_STATUS("SubscrStatus"),
    @Name("SubscrUpdate")
    SUBSCR_UPDATE("SubscrUpdate"),
    @Name("SubscrUserCreate")
    SUBSCR_USER_CREATE("SubscrUserCreate"),
    @Name("SubscrUserDelete")
    SUBSCR_USER_DELETE("SubscrUserDelete"),
    @Name("SubscrUserDetails")
    SUBSCR_USER_DETAILS("SubscrUserDetails"),
    @Name("SubscrUserUpdate")
    SUBSCR_USER_UPDATE("SubscrUserUpdate"),
    @Name("SubscrValidate")
    SUBSCR_VALIDATE("SubscrValidate"),
    @Name("TariffSearch")
    TARIFF_SEARCH("TariffSearch"),
    @Name("TripSearch")
    TRIP_SEARCH("TripSearch"),
    @Name("UserLogin")
    USER_LOGIN("UserLogin"),
    @Name("UserSearch")
    USER_SEARCH("UserSearch"),
    @Name("UserStore")
    USER_STORE("UserStore");
    private final String value;
    /**
     * Lookup from wire string to constant, filled once in the static block below; two constants
     * with the same value would leave only the later one reachable.
     */
    private static Map<String, HCIServiceMethod> constants = new HashMap<String, HCIServiceMethod>();

    static {
        // Runs after all constants exist, since enum constants are initialised before static
        // blocks in declaration order.
        for (HCIServiceMethod c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIServiceMethod(String value) {
        this.value = value;
    }

    /**
     * Reverse of toString: the match is exact and case-sensitive, and any unknown, differently
     * cased or null string throws IllegalArgumentException carrying that string, instead of
     * returning null.
     */
    public static HCIServiceMethod fromValue(String value) {
        HCIServiceMethod constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire string, not the constant name, so SERVER_INFO prints as "ServerInfo"; code
     * that calls name() gets the Java identifier instead.
     */
    @Override
    public String toString() {
        return this.value;
    }

}
