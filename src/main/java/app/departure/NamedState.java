/*
 * Base state holding one final name, which subclasses may pass as null.
 */
package app.departure;

public abstract class NamedState extends BookmarkedConnectionBodyContent {

    public final String name;

    public NamedState(String name) {
        this.name = name;
    }
}
