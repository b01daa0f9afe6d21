/*
 * State between the outward and the return trip, while the return trip still waits to be
 * activated. It can be activated when the metadata allows it. Its header is the ticket header,
 * passed through unchanged, and its header layout is the return-pending layout with missing
 * entries taken from the global layout.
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

public class ReturnTripPendingState extends TicketState {

	public static final String STATE_NAME = "return_trip_activation_pending";

	public ReturnTripPendingState(Date begin, Date end) {
		super(begin, end);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_return_trip_activation_pending),
				R.attr.tickeos_ticket_status_text_loading);
		footerState.setMode(R.attr.tickeos_text_color_loading);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Returns the stored header as it is, without the factory step the other dated states use.
		return data2.getTicketHeader();
	}

	/**
	 * Any null primary or secondary on the return-pending layout is set from the global layout,
	 * and that same object is returned.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getReturnPendingHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}

	/**
	 * True only if meta is non-null, has an activation and the return trip is not yet activated. A
	 * null meta yields false instead of throwing.
	 */
	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		return meta != null && meta.hasActivation() && !meta.isReturnTripActivated();
	}
}
