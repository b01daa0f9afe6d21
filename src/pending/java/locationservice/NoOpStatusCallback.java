/*
 * StatusListener that ignores every status; disconnect uses it when switching mock mode off.
 */
package locationservice;

import com.google.android.gms.common.api.Status;

import apiclient.internal.StatusListener;

public final class NoOpStatusCallback extends StatusListener {
  @Override
  public final void onStatus(Status status) {}
}
