/*
 * A GridLayout that inflates the loading layout and keeps its perl view. It takes its clickable
 * state from the theme's clickable attribute, which defaults to true when the theme does not set
 * it.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;

import androidx.gridlayout.widget.GridLayout;

import de.talnolor.android.R;
import de.talnolor.ui.view.perl.PerlView;

public class LoadingLineView extends GridLayout {

    public PerlView perlView;

    public LoadingLineView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_loading, this, true);
        perlView = findViewById(de.talnolor.common.R.id.perl);

        // Because the attribute set is null, only the theme's value of clickable is read.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(null,new int[]{android.R.attr.clickable}, 0, 0);
        try {
            setClickable(a.getBoolean(0, true));
        } finally {
            a.recycle();
        }
    }

}
