package app.json.binding;

/**
 * Marks a value slot that has not been set.
 */
public abstract class Sentinel {
    /**
     * Compared by identity only; a fresh Object cannot equal any real argument value, including
     * null.
     */
    public static final Object ABSENT = new Object();
}
