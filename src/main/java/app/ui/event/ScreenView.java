/*
 * Parcelable supertype of the screen objects declared in this package.
 */
package app.ui.event;

import android.os.Parcelable;

public interface ScreenView extends Parcelable {
}
