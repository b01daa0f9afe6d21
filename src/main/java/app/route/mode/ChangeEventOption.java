package app.route.mode;

/**
 * Change event options (normal, faster and reluctantly).
 */
public abstract class ChangeEventOption extends RouteOption {

    /**
     * Group name shared by the normal, faster and reluctant change options.
     */
    private static final String GROUP_CHANGE_EVENT = "ChangeEvent";

    public ChangeEventOption(String key, String value) {
        super(key, GROUP_CHANGE_EVENT, value);
    }
}
