package shared.core.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's tutorial: its pages (the string array "haf_tutorial_pages", when the app has one)
 * shown one after the other in a dialog, each fading into the next on "Next".
 */
public class CrossFade {

    public final Context context;

    public CrossFade(Context context) {
        this.context = context;
    }

    /** Shows the tutorial; an app without tutorial pages shows nothing. */
    public void show() {
        Resources res = context.getResources();
        int pagesId = res.getIdentifier("haf_tutorial_pages", "array", context.getPackageName());
        String[] pages = pagesId == 0 ? new String[0] : res.getStringArray(pagesId);
        if (pages.length == 0) {
            return;
        }
        ViewFlipper flipper = new ViewFlipper(context);
        flipper.setInAnimation(context, de.talnolor.android.R.anim.haf_fade_in);
        flipper.setOutAnimation(context, de.talnolor.android.R.anim.haf_fade_out);
        int padding = res.getDimensionPixelSize(de.talnolor.style.R.dimen.haf_padding_content);
        for (String page : pages) {
            TextView text = new TextView(context);
            text.setPadding(padding, padding, padding, padding);
            text.setText(page);
            flipper.addView(text);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(flipper)
                .setPositiveButton(de.talnolor.common.R.string.haf_ok, null)
                .setNeutralButton("Next", null)
                .show();
        View next = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        next.setOnClickListener(v -> {
            flipper.showNext();
            next.setEnabled(flipper.getDisplayedChild() < pages.length - 1);
        });
        next.setEnabled(pages.length > 1);
    }
}
