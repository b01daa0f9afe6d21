/*
 * A single shared AnnouncementListLambda value, for which FilterLambda answers false.
 */
package app.subscription;

public final class NullState extends AnnouncementListLambda {
    public static final NullState INSTANCE = new NullState();
}
