/*
 * Builds AppCompat alert dialog builders for failed server requests. buildErrorDialog first asks
 * getErrorMessage for a status-based title, message and optional Wi-Fi settings button. An
 * ErrorDialog sent with the status may then replace the message and add up to three action
 * buttons. Instances of this class close on any button.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.NetworkHelper;
import de.rendavia.mticket.dialog.ResubmitMailAction;
import de.rendavia.mticket.helper.MessageHelper;
import de.rendavia.mticket.model.error.ErrorAction;
import de.rendavia.mticket.model.error.ErrorDialog;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

public class ErrorDialogBuilder extends BaseAlertDialog {
    /**
     * Button slots by number of actions, indexed with the count capped at 3. One action uses
     * neutral; two use neutral then positive; three or more use negative, neutral, positive.
     * Actions past the third get no button.
     */
    private static final int[][] buttonOrders = {{}, {DialogInterface.BUTTON_NEUTRAL}, {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}, {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}};

    public ErrorDialogBuilder(Context context) {
        super(context);
    }

    /**
     * A button of an error dialog closes it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Every error builder starts with a neutral button that has no listener and a generic error
     * title; buildErrorDialog may replace both.
     */
    public static Builder createBuilder(Context context) {
        return new Builder(context).setNeutralButton(R.string.dialog_set, null)
                .setTitle(R.string.error);
    }

    public static Builder buildErrorDialog(Context context, HttpResponseStatus errorStatus) {
        Builder errorBuilder = createBuilder(context);
        // Called even when a server ErrorDialog exists, because it also sets the title and the
        // settings button on the builder.
        CharSequence errorMessage = getErrorMessage(context, errorStatus, errorBuilder);
        if (errorStatus.getErrorDialog() != null) {
            ErrorDialog errorDialog = errorStatus.getErrorDialog();

            if (errorDialog.getMessage() != null) {
                errorMessage = errorDialog.getMessage();
            }

            List<ErrorAction> actionList = errorDialog.getActions();
            // For example, two actions select {NEUTRAL, POSITIVE}. The first action replaces the
            // default neutral button, and the second replaces the positive one, including a
            // settings button added by getErrorMessage.
            int[] buttonVariants = buttonOrders[Math.min(actionList.size(), buttonOrders.length - 1)];
            int i = 0;

            for (int whichButton : buttonVariants) {
                ErrorAction action = actionList.get(i);
                OnClickListener listener = null;

                String text = action.getText();
                // "action" buttons get a ResubmitMailAction listener for the "identifier"
                // parameter, which must be a String. "cancel" and any other type get no listener.
                if ("action".equals(action.getType())) {
                    listener = ResubmitMailAction.create(context, (String) action.getParameters().get("identifier"));
                } else if ("cancel".equals(action.getType())) {
                    listener = null;
                }

                switch (whichButton) {
                    case DialogInterface.BUTTON_POSITIVE:
                        errorBuilder.setPositiveButton(text, listener);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        errorBuilder.setNeutralButton(text, listener);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        errorBuilder.setNegativeButton(text, listener);
                        break;
                }

                i++;
            }
        }
        errorBuilder.setMessage(errorMessage);
        return errorBuilder;
    }

    /**
     * Maps the status code to a message and a title resource. Code 400 and codes not listed keep
     * the unknown-error title, and unlisted codes also get the unknown-error message. With a null
     * builder, only the message is computed.
     */
    public static CharSequence getErrorMessage(final Context context, HttpResponseStatus status, @Nullable Builder builder) {
        int errorMessageId;
        int errorTitle = R.string.error_unknown_error_occured_title;
        boolean showSettings = false;

        switch (status.getStatusCode()) {
            case 1:
                errorMessageId = R.string.error_network_no_http_response;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 2:
                errorMessageId = R.string.error_network_connection_timeout;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 3:
                errorMessageId = R.string.error_network_socket_timeout;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 404:
                errorMessageId = R.string.error_not_found;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 400:
                errorMessageId = R.string.error_request_structure_wrong;
                break;

            case 401:
                errorMessageId = R.string.error_wrong_auth;
                errorTitle = R.string.error_wrong_auth_title;
                break;

            case 500:
                errorMessageId = R.string.error_internal_server_error;
                errorTitle = R.string.error_internal_server_error_title;
                break;

            case 503:
                errorMessageId = R.string.error_system_maintenance;
                errorTitle = R.string.error_system_maintenance_title;
                break;
            case 5:
                errorMessageId = R.string.error_invalid_signature;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 0:
                // The connection is checked at call time, so the same code 0 yields different
                // texts depending on the device's current connectivity.
                if (NetworkHelper.isNetworkConnected(context)) {
                    errorMessageId = R.string.error_network_unreachable;
                    errorTitle = R.string.error_network_unreachable_title;
                    break;
                }
                // no connection: falls through and offers the settings

            case 4:
                showSettings = true;
                errorMessageId = R.string.error_network_no_internet;
                errorTitle = R.string.error_network_unreachable_title;
                break;

            case 409:
                errorMessageId = R.string.error_app_version_outdated;
                errorTitle = R.string.error_app_version_outdated_title;
                break;

            case 410:
                errorMessageId = R.string.error_os_version_outdated;
                errorTitle = R.string.error_app_version_outdated_title;
                break;

            default:
                errorMessageId = R.string.error_unknown_error_occured;
                break;
        }

        if (builder != null) {
            builder.setTitle(errorTitle);
            if (showSettings) {
                // Opens the system Wi-Fi settings screen using the context given to this method.
                builder.setPositiveButton(R.string.dialog_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        context.startActivity(intent);
                    }
                });
            }
        }

        CharSequence message = context.getText(errorMessageId);
        // A non-empty server message replaces the resource text, while the title chosen above
        // stays.
        if (MessageHelper.isNotEmpty(status.getServerMessage())) {
            message = status.getServerMessage();
        }
        return message;
    }
}
