/*
 * Immutable grouping of a queued task, an integer request code and a manager reference.
 */
package apiclient.internal;

public final class ClientRegistration {
    public final ApiTask task;
    public final int requestCode;
    public final com.google.android.gms.common.api.g_2 manager;

    public ClientRegistration(BaseApiTask baseApiTask, int i, com.google.android.gms.common.api.g_2 manager) {
        this.task = baseApiTask;
        this.requestCode = i;
        this.manager = manager;
    }
}
