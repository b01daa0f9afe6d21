/*
 * Dismisses the dialog for any button; the passed DateInputContent is ignored.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(DateInputContent content) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
