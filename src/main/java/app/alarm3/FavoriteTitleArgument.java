/*
 * Parcelable base class for favorite arguments that carry a title string resource id.
 */
package app.alarm3;

import android.os.Parcelable;

public abstract class FavoriteTitleArgument implements Parcelable {
   public final int titleResId;

   public FavoriteTitleArgument(int titleResId) {
      this.titleResId = titleResId;
   }
}
