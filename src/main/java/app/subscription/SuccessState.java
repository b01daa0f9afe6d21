/*
 * A single shared AnnouncementListLambda value with no fields, compared by identity.
 */
package app.subscription;

public final class SuccessState extends AnnouncementListLambda {
    public static final SuccessState INSTANCE = new SuccessState();
}
