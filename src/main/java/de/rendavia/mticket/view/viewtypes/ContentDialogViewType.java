/*
 * Base for dialog-backed fields whose body is a subclass-supplied DialogContent, wrapped in a
 * shared layout with an optional description line and an error line. getWrapperView builds the
 * wrapper and content lazily, once. setupDialog puts that wrapper into the dialog, together with
 * set and cancel buttons that report to this object. On show, a current value that differs from
 * the default is copied into the content, the theme is applied, and the content is refreshed on a
 * later message-loop pass. Validation errors appear in the error line and are hidden again on
 * reset.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.view.FormView;

public abstract class ContentDialogViewType extends DialogViewType {

	private ViewGroup container;
	private TextView descriptionView;
	private TextView errorView;
	private DialogContent dialogContent;

	public ContentDialogViewType(final FormView context) {
		super(context);
	}

	@Override
	public Dialog getDialog() {
		return (AlertDialog) super.getDialog();
	}

	@Override
	public void onValueChanged(final String error) {
		if (errorView != null) {
			errorView.setText(error);
			errorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void resetValidation() {
		if (errorView != null) {
			errorView.setText(null);
			errorView.setVisibility(View.GONE);
		}
		super.resetValidation();
	}

	@Override
	public void showDialog() {
		super.showDialog();

		// dialogContent is used directly here, so the wrapper must already have been built, as
		// setupDialog does through getWrapperView.
		if (getValue() != null && !getValue().equals(getDefaultElement())) {
			dialogContent.setText(getValue());
		}
		ThemeHelper.applyTheme(dialogContent.getView());
		// Posting with a zero delay runs refresh after the current UI task has finished, that is,
		// after the show call above has returned.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getContent(ContentDialogViewType.this).refresh();
			}
		}, 0L);
	}

	public AlertDialog getAlertDialog() {
		return (AlertDialog) super.getDialog();
	}

	public View getWrapperView() {
		// Built only on the first call; later calls return the same wrapper and the same content
		// object.
		if (container == null) {
			container = (ViewGroup) LayoutInflater.from(getContext2())
				.inflate(R.layout.custom_dialog_view_wrapper, getFieldView(), false);
			dialogContent = createContent();
			container.addView(dialogContent.getView());

			errorView = (TextView) container.findViewById(R.id.dialog_error);

			String desc = getFieldView().getField().getDescription();

			// A null, empty or whitespace-only description leaves the description line in its
			// layout-default state.
			if (desc != null && desc.trim().length() > 0) {
				descriptionView = (TextView) container.findViewById(R.id.dialog_desc);
				descriptionView.setText(desc);
				descriptionView.setVisibility(View.VISIBLE);
			}
		}
		return container;
	}

	@Override
	public AlertDialog.Builder setupDialog(final AlertDialog.Builder builder) {
		builder.setView(getWrapperView());

		builder.setPositiveButton(R.string.dialog_set, this);
		builder.setNegativeButton(R.string.dialog_cancel, this);

		return builder;
	}

	public abstract DialogContent createContent();

	public DialogContent getDialogContent() {
		if (dialogContent == null) {
			getWrapperView();
		}
		return dialogContent;
	}

	public interface DialogContent {
		View getView();

		void setText(String text);

		void refresh();
	}

	public static DialogContent getContent(ContentDialogViewType viewType) {
		return viewType.dialogContent;
	}
}
