/*
 * Abstract AppCompat alert dialog that is its own button click listener, leaving onClick to
 * subclasses; defaultFlags is always zero.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseAlertDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BaseAlertDialog(Context context) {
        super(context);
    }
}
