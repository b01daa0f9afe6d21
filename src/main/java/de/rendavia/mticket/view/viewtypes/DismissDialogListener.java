package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the constructor argument is not kept.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(ContentItemsLambda contentItemsLambda) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
