/*
 * State for a ticket in the warn phase: its footer is the same valid text and success colour as
 * ValidState, but it is never activatable. Its header uses the warn layout, and its header layout
 * is the warn layout with gaps filled from the global layout.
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

public class WarnState extends TicketState {
	public static final String STATE_NAME = "warn";

	public WarnState(Date begin, Date end) {
		super(begin, end);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		// Unlike ValidState, this returns false whatever meta holds.
		return false;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		// The footer shows the same text and colours as ValidState, so the list does not tell the
		// two states apart.
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_valid),
				R.attr.tickeos_ticket_status_text_success);

		footerState.setMode(R.attr.tickeos_text_color_success);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Pairs the ticket header with the warn body layout.
		return TicketHeaderFactory2.create(data2.getTicketHeader(), data2.getWarnLayout());
	}

	/**
	 * Fills a null primary or secondary on the warn layout from the global layout and returns the
	 * warn layout object.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getWarnHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}
}
