/*
 * One Runnable for three deferred actions, chosen by kind. Kind 0 reports a ConnectionResult with
 * code 4 to a SignInClient's callbacks. Kind 1 flushes a DashboardTooltipState. Any other kind
 * disconnects the client of a SignOutEvent's state, with a message naming that client's class.
 * target must be the type its kind expects.
 */
package apiclient.internal;

import com.google.android.gms.common.ConnectionResult;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SignInClient) this.target).callbacks.onConnectionFailed(new ConnectionResult(4));
                return;
            case 1:
                ((DashboardTooltipState) this.target).flush();
                return;
            default:
                com.google.android.gms.common.api.c_2 client = ((SignOutEvent) this.target).state.client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
