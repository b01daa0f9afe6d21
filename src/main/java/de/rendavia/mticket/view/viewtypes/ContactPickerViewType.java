/*
 * Presents a form row with a fixed contact icon and a fill-with-contact label, and its click
 * passes control to the container's contact picker. The row holds no value of its own, so it adds
 * nothing to the JSON the form builds.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.EmptyFieldViewHolder;

public class ContactPickerViewType extends ViewType {

	public ContactPickerViewType(final FormView fieldView) {
		super(fieldView);
	}

	@Override
	public void populateJson(final JsonObject jData, final boolean ignoreLocalErrors, final boolean isFavorite) {
		// do nothing
	}

	@Override
	public BaseViewHolder createViewHolder(final LayoutInflater inflater, final ProductField field) {
		// The layout is inflated against the field view for its layout params but not attached;
		// the returned holder wraps it, and the caller places it.
		final View content = inflater.inflate(R.layout.tickeos_layoutfield_display_icon, getFieldView(), false);

		// register Icon
		final ImageView imgIcon = (ImageView) content.findViewById(R.id.img_icon);
		imgIcon.setImageResource(R.drawable.tickeos_ic_fillwithcontactdata);

		// register Label
		final TextView viewLabel = (TextView) content.findViewById(R.id.tickeos_layout_field_label);
		viewLabel.setText(R.string.tickeos_fillwithcontact);

		return new EmptyFieldViewHolder((ViewGroup) content);
	}

	@Override
	public void handleClick(final BaseViewHolder viewHolder) {
		// Opening the picker is left wholly to the container; this type keeps no state about the
		// chosen contact.
		getContainer().showContactPicker();
	}

}
