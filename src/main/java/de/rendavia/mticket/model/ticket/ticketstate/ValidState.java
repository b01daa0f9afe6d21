/*
 * State for a currently valid ticket. Its footer shows the valid text in the success colour, and
 * it can be activated depending on the metadata. The header pairs the ticket header with the valid
 * layout, and the header layout is the valid layout with missing primary or secondary entries
 * taken from the global layout.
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

public class ValidState extends TicketState {
	public static final String STATE_NAME = "valid";

	public ValidState(Date begin, Date end) {
		super(begin, end);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_valid),
				R.attr.tickeos_ticket_status_text_success);

		footerState.setMode(R.attr.tickeos_text_color_success);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		// Combines the ticket header with the valid body layout through the factory.
		return TicketHeaderFactory2.create(data2.getTicketHeader(), data2.getValidLayout());
	}


	/**
	 * Where the valid layout has a null primary or secondary, the global value is written into it.
	 * The valid layout object is then returned.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getValidHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}

	/**
	 * True only for a non-null meta that has an activation whose return trip is not yet activated.
	 * The check matches ReturnTripPendingState.
	 */
	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		return meta != null && meta.hasActivation() && !meta.isReturnTripActivated();
	}
}
