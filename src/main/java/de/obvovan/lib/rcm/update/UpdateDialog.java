/*
 * Builds a non-cancelable AlertDialog that announces an AppUpdate and opens its URL when the
 * positive button is pressed. The dialog texts come from the localized entry chosen for the
 * requested locale, which is the device default unless one is passed. Each missing or empty text
 * falls back to a string resource. A negative button is added only for recommended updates, so
 * mandatory and ignore-typed updates show just the update button. The shorter create overloads
 * delegate to the four-argument one.
 */
package de.obvovan.lib.rcm.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import java.util.Locale;

public final class UpdateDialog {

    private UpdateDialog() {
    }

    /**
     * Public entry point to the same URL-opening action that the dialog's positive button runs.
     */
    public static void onUpdateClicked(AppUpdate appUpdate, Context context, DialogInterface dialogInterface, int which) {
        openUpdateUrl(appUpdate, context, dialogInterface, which);
    }

    public static AlertDialog create(@NonNull Context context, @NonNull AppUpdate appUpdate) {
        return create(context, appUpdate, null, Locale.getDefault());
    }

    /**
     * The dialog and which parameters are accepted only to match the click-listener signature.
     */
    private static void openUpdateUrl(AppUpdate update, Context context, @SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
    }

    public static AlertDialog create(@NonNull Context context, @NonNull AppUpdate appUpdate, @Nullable DialogInterface.OnClickListener onCancelListener) {
        return create(context, appUpdate, onCancelListener, Locale.getDefault());
    }

    public static AlertDialog create(@NonNull Context context, @NonNull AppUpdate appUpdate, @Nullable DialogInterface.OnClickListener onCancelListener,
                                     @NonNull Locale locale) {
        String dialogTitle = null;
        String dialogText = null;
        String updateText = null;
        String cancelText = null;

        // Null when the update has no localized entries, and then all four texts come from
        // resources.
        AppUpdate.LocalizedString localizedString = appUpdate.getLocalizedStringForLocale(locale);

        if (localizedString != null) {
            dialogTitle = localizedString.getTitle();
            dialogText = localizedString.getText();

            // The option getters return null only when the entry has no options; with a single
            // option, both buttons get that option's title.
            if (localizedString.getUpdateOption() != null) {
                updateText = localizedString.getUpdateOption().getTitle();
            }

            if (localizedString.getCancelOption() != null) {
                cancelText = localizedString.getCancelOption().getTitle();
            }
        }

        // TextUtils.isEmpty covers both null and "", so an empty title from the JSON also falls
        // back to the resource string.
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = context.getString(R.string.rcm_update_dialog_title);
        }

        if (TextUtils.isEmpty(dialogText)) {
            dialogText = context.getString(R.string.rcm_update_dialog_text);
        }

        if (TextUtils.isEmpty(updateText)) {
            updateText = context.getString(R.string.rcm_update_dialog_update);
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelText = context.getString(R.string.rcm_update_dialog_cancel);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The back key and outside touches cannot dismiss the dialog, so the user must press one
        // of its buttons.
        builder.setCancelable(false);

        builder.setTitle(dialogTitle)
                .setMessage(dialogText)
                .setPositiveButton(updateText, (dialog, which) -> openUpdateUrl(appUpdate, context, dialog, which));


        // getType normalizes letter case, so "Recommended" also gets the cancel button. A null
        // listener still shows the button, and pressing it only dismisses the dialog.
        if (AppUpdate.UPDATE_TYPE_RECOMMENDED.equals(appUpdate.getType())) {
            builder.setNegativeButton(cancelText, onCancelListener);
        }

        return builder.create();
    }
}
