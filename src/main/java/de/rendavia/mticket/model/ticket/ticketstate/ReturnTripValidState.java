/*
 * State for a ticket whose return trip is valid. It is never activatable, and its footer shows the
 * return-trip-valid text in the success colour. The header is the ticket header as stored, and the
 * header layout is the return-valid layout with missing entries filled from the global one.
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

public class ReturnTripValidState extends TicketState {
	public static final String STATE_NAME = "return_trip_valid";

	public ReturnTripValidState(Date begin, Date end) {
		super(begin, end);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		// Returns false unconditionally, so no activation is offered once the return trip is
		// valid.
		return false;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_return_trip_valid),
				R.attr.tickeos_ticket_status_text_success);
		footerState.setMode(R.attr.tickeos_text_color_success);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// The stored header is returned unchanged; no layout is combined with it.
		return data2.getTicketHeader();
	}

	/**
	 * Fills a null primary or secondary on the return-valid layout from the global layout and
	 * returns that layout object.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getReturnValidHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}
}
