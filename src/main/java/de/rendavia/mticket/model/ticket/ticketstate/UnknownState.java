/*
 * Fallback state with no dates. It is never activatable, has no state name and shows a literal
 * "Unknown" footer in the error colour. Unlike the other states, its header methods accept a null
 * argument and then return null.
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

public class UnknownState extends TicketState {

	/**
	 * Begin and end are both null, so getBegin() and getEnd() return null.
	 */
	public UnknownState() {
		super(null, null);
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
		// The text is a fixed literal, not a string resource, so it is not translated.
		footerState.setColoredText(context, "Unknown", R.attr.tickeos_ticket_status_text_error);
		footerState.setMode(R.attr.tickeos_text_color_error);
		footerState.setLines(R.drawable.tickeos_ic_action_overflow_light_horizontal_error);
		return footerState;
	}

	/**
	 * Returns null for a null input rather than throwing, and otherwise the header as stored.
	 */
	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		return (data2 == null) ? null : data2.getTicketHeader();
	}

	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		// Uses the global layout directly, without merging any state-specific layout.
		return (ticket == null) ? null : ticket.getGlobalHeaderLayout();
	}
}
