/*
 * A parcelable base whose only constructor fixes the stored type value at 0.
 */
package app.tooltip;

import android.os.Parcelable;

public abstract class TooltipTypeBase implements Parcelable {
    public final int value;

    public TooltipTypeBase() {
        this.value = 0;
    }
}
