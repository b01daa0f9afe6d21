/*
 * A grouped station table entry view that swaps in CompactStationTableViewModel and supplies no
 * message adapter. Because createAdapter returns null, the base updateView hides the upper message
 * list and its divider and clears the model's message adapter.
 */
package de.talnolor.ui.stationtable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.stationtable.viewmodel.CompactStationTableViewModel;
import app.stationtable.viewmodel.StationTableViewModel;
import app.data.StationTableEntry;
import app.ui.adapter.TariffMessageAdapter;

/**
 * Grouped station table entry view that uses the compact view model and shows no message list.
 */

public class StationTableEntryGroupedCompactView extends StationTableEntryGroupedView {

    public StationTableEntryGroupedCompactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public StationTableViewModel createViewModel() {
        // The base constructor calls this override, so it may rely only on getContext() and not on
        // any state of the subclass.
        return new CompactStationTableViewModel(getContext());
    }

    @Nullable
    @Override
    public TariffMessageAdapter createAdapter(StationTableEntry listEntry) {
        return null;
    }
}
