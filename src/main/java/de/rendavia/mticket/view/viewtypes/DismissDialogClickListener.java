/*
 * Dismisses the dialog whichever button was clicked; the constructor argument is not kept.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(DateInputContent content) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
