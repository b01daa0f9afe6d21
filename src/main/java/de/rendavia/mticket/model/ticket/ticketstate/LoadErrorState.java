/*
 * Placeholder state shown when a ticket failed to load. It has no header, no header layout and no
 * state name, all returned as null, and it can't be activated. Its footer uses the error colour
 * and an error overflow drawable.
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

public class LoadErrorState extends TicketState {

	public LoadErrorState(Date begin) {
		super(begin, null);
	}

	/**
	 * Callers get null here and from resolveHeaders and getStateName, so they must handle a
	 * missing header.
	 */
	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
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
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_load_error),
				R.attr.tickeos_ticket_status_text_error);
		footerState.setMode(R.attr.tickeos_text_color_error);
		// Unlike the loading states, this footer also sets the error overflow drawable through
		// setLines.
		footerState.setLines(R.drawable.tickeos_ic_action_overflow_light_horizontal_error);
		return footerState;
	}
}
