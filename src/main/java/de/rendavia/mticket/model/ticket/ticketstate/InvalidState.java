/*
 * Ticket state for an invalid ticket: it is never activatable and shows the invalid text in the
 * disabled colour. Its header is built from the ticket's invalid layout, and its header layout is
 * the invalid layout with missing entries filled from the global one.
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
import de.rendavia.mticket.ticket.header.TicketHeaderFactory2;

import java.util.Date;

public class InvalidState extends TicketState {
	public static final String STATE_NAME = "invalid";

	/**
	 * Only a begin date is kept, so end is null and hasEnd() returns false.
	 */
	public InvalidState(Date begin) {
		super(begin, null);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		return false;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_invalid),
				R.attr.tickeos_ticket_status_text_disabled);
		footerState.setMode(R.attr.tickeos_text_color_loading);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Pairs the ticket header with the invalid body layout instead of the normal body.
		return TicketHeaderFactory2.create(data2.getTicketHeader(), data2.getInvalidLayout());
	}

	/**
	 * Same fill-in as the other dated states: a null primary or secondary on the invalid layout
	 * takes the global value, and the invalid layout object itself is returned.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getInvalidHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}
}
