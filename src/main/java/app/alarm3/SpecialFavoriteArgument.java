/*
 * Parcelable base class for special-favorite arguments, holding their title string resource id.
 */
package app.alarm3;

import android.os.Parcelable;

public abstract class SpecialFavoriteArgument implements Parcelable {
   public final int titleResId;

   public SpecialFavoriteArgument(int titleResId) {
      this.titleResId = titleResId;
   }
}
