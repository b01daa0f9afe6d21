package app.base.data.search;

/**
 * Why a search failed, with the text to show the user.
 */
public class SearchError {

    public enum Type {
        /** no connection to the server */
        NETWORK,
        /** the server answered with an error */
        SERVER,
        UNKNOWN
    }

    public final Type type;

    public final String message;

    public SearchError(Type type, String message) {
        this.type = type;
        this.message = message;
    }
}
