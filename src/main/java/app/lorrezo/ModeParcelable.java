/*
 * Abstract Parcelable base that keeps one integer mode value, fixed when it is constructed.
 */
package app.lorrezo;

import android.os.Parcelable;

public abstract class ModeParcelable implements Parcelable {
    public final int modeValue;

    public ModeParcelable(int i) {
        this.modeValue = i;
    }
}
