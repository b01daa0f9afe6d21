package app.core.ui.view;

import android.view.View;

import de.talnolor.ui.view.ErasableEditText;

/**
 * The erase button of an {@link ErasableEditText}: empties the field and puts the cursor into it.
 */
public class EraseClickListener implements View.OnClickListener {

    public final ErasableEditText view;

    public EraseClickListener(ErasableEditText view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.editText.setText("");
        view.editText.requestFocus();
    }
}
