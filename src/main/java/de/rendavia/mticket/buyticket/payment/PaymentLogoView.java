/*
 * Compound view that inflates a logo layout into itself and shows a payment logo with an optional
 * checked indicator. It makes itself visible whenever a logo is set, and it can tint the logo
 * image or restore it.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class PaymentLogoView extends RelativeLayout {

    private ImageView checkedIcon;
    private ImageView checkedView;

    public PaymentLogoView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        // attachToRoot true makes this RelativeLayout the parent of the inflated views, so the
        // lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.tickeos_payment_logo_view, this, true);


        checkedIcon = this.findViewById(R.id.payment_logo_view_checked);
        checkedView = this.findViewById(R.id.img_logo);
    }

    public void hideCheckedIcon() {
        if (checkedIcon != null) {
            checkedIcon.setVisibility(View.GONE);
        }
    }

    public PaymentLogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public void setLogoResource(int resId) {
        setVisibility(View.VISIBLE);
        checkedView.setImageResource(resId);
    }

    public void setLogoDrawable(Drawable drawable) {
        setVisibility(View.VISIBLE);
        checkedView.setImageDrawable(drawable);
    }

    /**
     * Multiplies the current drawable by the color, so a logo must be set first; alpha runs from 0
     * to 255.
     */
    public void tintLogo(int color, int alpha) {
        checkedView.getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        checkedView.setImageAlpha(alpha);
    }

    public void clearLogoTint() {
        checkedView.getDrawable().clearColorFilter();
        // 255 restores full opacity after tintLogo.
        checkedView.setImageAlpha(255);
    }
}
