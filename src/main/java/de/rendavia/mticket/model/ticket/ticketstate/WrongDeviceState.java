/*
 * State for a ticket bound to a different device. It has no header, header layout or state name,
 * all returned as null, and it can't be activated. Its footer shows the wrong-device text in the
 * wrong-device colour.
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

public class WrongDeviceState extends TicketState {

	/**
	 * Only begin is kept; end is null, so hasEnd() is false.
	 */
	public WrongDeviceState(Date begin) {
		super(begin, null);
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Returns null here and in resolveHeaders and getStateName, so no header is shown for this
		// state.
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
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_wrong_device),
				R.attr.tickeos_ticket_status_text_wrong_device);
		footerState.setMode(R.attr.tickeos_text_color_wrong_device);
		return footerState;
	}
}
