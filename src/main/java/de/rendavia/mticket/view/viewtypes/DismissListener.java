/*
 * Closes whichever dialog was clicked, for any button; the DateInputContent passed to the
 * constructor is ignored.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

   public DismissListener(DateInputContent parent) {
      super();
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
   }
}
