/*
 * Base for destination-leg options, fixing the group to "ToDestBy" so subclasses pass only key and
 * value.
 */
package app.route.mode;

/**
 * To destination by option.
 */
public abstract class ToDestByOption extends RouteOption {
    private static final String GROUP_TO_DEST_BY = "ToDestBy";

    public ToDestByOption(String key, String value) {
        super(key, GROUP_TO_DEST_BY, value);
    }
}
