package app.subscription;

/** Progress of the running ticket-data sync: still syncing, succeeded, or failed. */
public abstract class AnnouncementListLambda {
}
