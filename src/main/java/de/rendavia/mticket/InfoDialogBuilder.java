/*
 * Creates an AppCompat alert dialog builder preset with the info title and a neutral button
 * without a listener, but with no message.
 */
package de.rendavia.mticket;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class InfoDialogBuilder {
    public static AlertDialog.Builder createInfoBuilder(Context context) {
        // value is not used
        int flags = BaseAlertDialog.defaultFlags;
        return new AlertDialog.Builder(context)
                .setNeutralButton(R.string.dialog_set, null)
                .setTitle(R.string.info);
    }
}
