/*
 * Read-only text row that underlines its description like a link and, when tapped, opens the
 * field's "url" in an information web fragment. The constructor enables the field so taps reach
 * handleClick. A missing url is only logged, and a host that is not a TickeosActivity makes the
 * tap throw.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.information.InformationFragment;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;

public class DisplayLinkViewType extends DisplayTextViewType {

	public DisplayLinkViewType(final FormView fieldView) {
		super(fieldView);
		setEnabled4(true);
	}

	@Override
	public void handleClick(final BaseViewHolder viewHolder) {
		if (getFieldView().getField().getJsonObject().has("url")) {
			final String url = getFieldModel().getJsonObject().get("url").getAsString();
			final InformationFragment fragment = new InformationFragment(url, "", true, true);
			if (getContext2() instanceof TickeosActivity) {
				((TickeosActivity) getContext2()).getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "BaseWebFragment", -1);
			} else {
				throw new IllegalStateException("invalid context");
			}
		} else {
			LogCat.e("ViewTypeDisplayLink", "Content does not contain required key \"url\"");
		}
	}

	@Override
	public void bindTitle(final BaseViewHolder viewHolder, final ProductField field) {
		if (field.getDescription() != null && field.getDescription().length() > 0) {
			final SpannableString str = new SpannableString(field.getDescription());
			str.setSpan(new UnderlineSpan(), 0, field.getDescription().length(), 0);
			if (viewHolder.getLabel() != null) {
				viewHolder.getLabel().setText(str);
			}
			// hasTitle is set even when the holder has no label view, and updateGravity still acts
			// on it.
			hasTitle = true;
		}
	}
}
