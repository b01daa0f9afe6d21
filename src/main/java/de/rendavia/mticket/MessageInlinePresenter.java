/*
 * Builds the view for a shop message, either inside a given panel or as an alert dialog, with one
 * button per message action, and records the message as shown through MessageRepository. Each
 * button calls handle, which passes link and store actions to the listener and records any other
 * action as a close before notifying it. The listener is whichever of attach or setListener ran
 * last; with none set, closes are still recorded but nobody is told.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.manifest.MessageAction;

/**
 * Shows a shop message: inside a panel of a screen, or as a dialog. Its buttons open its link (a
 * store link or a web page, through the listener) or close it; closing tells the listener.
 */
public class MessageInlinePresenter {

    private MessageDialogListener listener;

    /**
     * The activity replaces any listener set earlier through setListener.
     */
    public void attach(TickeosActivity activity) {
        this.listener = activity;
    }

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the message in the panel, replacing what the panel held.
     */
    public void show(Context context, final ManifestMessage message, final ViewGroup panel) {
        // Clearing the panel first means a second message replaces the first instead of stacking
        // below it.
        panel.removeAllViews();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(message.getTitle());
        content.addView(title);
        TextView body = new TextView(context);
        // Null content gives an empty body; HTML is rendered as styled text, and
        // LinkMovementMethod makes its links clickable.
        body.setText(message.getContent() == null ? "" : Html.fromHtml(message.getContent()));
        body.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(body);
        for (final MessageAction action : message.getActions()) {
            Button button = new Button(context);
            button.setText(action.getLabel());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handle(v.getContext(), message, action, true);
                }
            });
            content.addView(button);
        }
        panel.addView(content);
        panel.setVisibility(View.VISIBLE);
        // The message counts as shown as soon as it is built, before the customer taps anything.
        MessageRepository.getInstance().markShown(context, message);
    }

    /**
     * Shows the message as a dialog over the activity.
     */
    public void show(Activity activity, final ManifestMessage message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(message.getTitle())
                .setMessage(message.getContent() == null ? "" : Html.fromHtml(message.getContent()));
        // The click listeners are created before the dialog exists and can only capture
        // effectively final variables, so the dialog is put into this one-element slot after
        // builder.show.
        final AlertDialog[] dialog = new AlertDialog[1];
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (final MessageAction action : message.getActions()) {
            Button button = new Button(activity);
            button.setText(action.getLabel());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the action is handled, for every action type, links
                    // included.
                    dialog[0].dismiss();
                    handle(v.getContext(), message, action, false);
                }
            });
            buttons.addView(button);
        }
        builder.setView(buttons);
        dialog[0] = builder.show();
        MessageRepository.getInstance().markShown(activity, message);
    }

    private void handle(Context context, ManifestMessage message, MessageAction action, boolean inline) {
        // An action without a type is treated as a close.
        String type = action.getType() == null ? "close" : action.getType();
        // Both "link" and "web" open a web link; handle itself does not hide the inline panel.
        if ("link".equals(type) || "web".equals(type)) {
            if (listener != null) {
                listener.notifyMessageOpenWebLinkClicked(action.getUrl());
            }
        } else if ("store".equals(type)) {
            if (listener != null) {
                listener.notifyMessageOpenStoreLinkClicked(action.getUrl());
            }
        } else {
            // Every other type, unknown ones included, counts as a close; only "never" sets the
            // never-show-again flag, so a type such as "later" records the close with the flag
            // false.
            MessageRepository.getInstance().markCancelled(context, message, "never".equals(type));
            if (listener != null) {
                // The inline flag picks the listener method that matches the show variant which
                // made the button.
                if (inline) {
                    listener.notifyMessageInlineDialogCancelClick();
                } else {
                    listener.notifyMessageFullscreenDialogCancelClick();
                }
            }
        }
    }
}
