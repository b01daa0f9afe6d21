/*
 * Shows a payment method row: the logo, name and hint come from the layout's own ids, and the
 * error and divider views come from FieldViewHolder. The label, value and additional-info getters
 * return null, so the inherited setValue and setLabel set no text here.
 */
package de.rendavia.mticket.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.buyticket.payment.PaymentLogoView;

public class PaymentViewHolder extends FieldViewHolder {
	private final PaymentLogoView logo;
	private final TextView name;
	private final TextView hint;

	public PaymentViewHolder(ViewGroup container) {
		super(container);

		logo = (PaymentLogoView) container.findViewById(R.id.payment_logo);
		name = (TextView) container.findViewById(R.id.tv_payment_name);
		hint = (TextView) container.findViewById(R.id.tv_payment_hint);
	}

	@Override
	public TextView getAdditionalInfo() {
		return null;
	}

	@Override
	public TextView getValue() {
		return null;
	}

	public void setName(CharSequence paymentName) {
		// The name, logo and hint setters have no null checks, so the layout must contain these
		// views.
		name.setText(paymentName);
	}

	public void setLogo(Drawable logoDrawable) {
		logo.setLogoDrawable(logoDrawable);
	}

	public void setHint(CharSequence str) {
		// TextUtils.isGraphic is false for empty or whitespace-only text, so a hint of " " hides
		// the view instead of showing a blank line. The old text stays in the view while it is
		// hidden.
		if (str != null && TextUtils.isGraphic(str)) {
			hint.setVisibility(View.VISIBLE);
			hint.setText(str);
		} else {
			hint.setVisibility(View.GONE);
		}
	}

	@Override
	public TextView getLabel() {
		return null;
	}
}
