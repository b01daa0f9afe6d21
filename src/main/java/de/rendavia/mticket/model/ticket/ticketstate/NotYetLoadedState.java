/*
 * State for a ticket that has not been loaded yet. It returns null for header, header layout and
 * state name, is never activatable, and its footer shows the not-yet-loaded text in the loading
 * colour.
 */
package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.fragment.ticketlist.ListFooterState;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.FareTicket;
import de.rendavia.mticket.model.ticket.HeaderLayout;
import de.rendavia.mticket.model.ticket.BodyLayoutTicket;
import de.rendavia.mticket.model.ticket.TicketHeader;

import java.util.Date;

public class NotYetLoadedState extends TicketState {

	/**
	 * End is null here, so hasEnd() reports false.
	 */
	public NotYetLoadedState(Date begin) {
		super(begin, null);
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Returns null, like resolveHeaders and getStateName, so nothing can be drawn before
		// loading.
		return null;
	}

	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		return null;
	}

	@Override
	public String getStateName() {
		return null;
	}

	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		return false;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_not_yet_loaded),
				R.attr.tickeos_ticket_status_text_loading);
		footerState.setMode(R.attr.tickeos_text_color_loading);
		return footerState;
	}
}
