/*
 * Placeholder state while a ticket is loading. It returns null for header, header layout and state
 * name, and is never activatable. Its footer only shows the loading text in the loading colour.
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

public class LoadingState extends TicketState {

	/**
	 * End is fixed to null, so hasEnd() is false for this state.
	 */
	public LoadingState(Date begin) {
		super(begin, null);
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// No header exists yet, so null is returned here and from resolveHeaders and getStateName.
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
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_loading),
				R.attr.tickeos_ticket_status_text_loading);
		footerState.setMode(R.attr.tickeos_text_color_loading);
		return footerState;
	}
}
