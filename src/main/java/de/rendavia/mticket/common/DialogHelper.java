package de.rendavia.mticket.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A dialog listing actions (e.g. the actions of a ticket); tapping one runs it.
 */
public final class DialogHelper {

    /**
     * An action of such a dialog: its title and what it does.
     */
    public abstract static class DialogMenuItem implements DialogInterface.OnClickListener {
        private final CharSequence title;

        public DialogMenuItem(CharSequence title) {
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return String.valueOf(title);
        }
    }

    private DialogHelper() {
    }

    public static AlertDialog.Builder create(Context context, final List<? extends DialogMenuItem> items) {
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        return new AlertDialog.Builder(context).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                items.get(which).onClick(dialog, which);
            }
        });
    }
}
