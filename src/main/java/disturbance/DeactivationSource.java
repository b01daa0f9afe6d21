/*
 * Parcelable base for deactivation sources: a fixed name plus a reason each subclass supplies.
 */
package disturbance;

import android.os.Parcelable;

public abstract class DeactivationSource implements Parcelable {
    public final String name;

    public DeactivationSource(String name) {
        this.name = name;
    }

    public abstract String getReason();
}
