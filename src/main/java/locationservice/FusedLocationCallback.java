/*
 * Binder interface whose single callback signals that a location operation has completed.
 */
package locationservice;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {

  void onComplete();
}
