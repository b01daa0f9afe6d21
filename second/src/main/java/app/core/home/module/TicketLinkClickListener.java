/*
 * Each instance is bound to one row of the ticket links list: on a press it records the press on
 * the module and opens that row's descriptor.
 */
package app.core.home.module;

import android.view.View;

import de.talnolor.home.view.HomeModuleTicketLinkListView;

/**
 * Opens the ticket of one entry of the ticket links module.
 */
public class TicketLinkClickListener implements View.OnClickListener {

    public final HomeModuleTicketLinkListView module;
    public final int position;
    public final String[] descriptors;

    public TicketLinkClickListener(HomeModuleTicketLinkListView module, int position, String[] descriptors) {
        this.module = module;
        this.position = position;
        this.descriptors = descriptors;
    }

    @Override
    public void onClick(View view) {
        module.trackPressed();
        // A position past the end of the descriptors array opens with null instead of throwing.
        module.openTicket(position < descriptors.length ? descriptors[position] : null);
    }
}
