/*
 * Ticket state for a ticket whose validity has not begun: it can't be activated, and its list
 * footer counts down to the begin date in days, hours or minutes. The header pairs the ticket
 * header with the normal body layout. The header layout is the base layout, with any missing
 * primary or secondary entry taken from the global layout.
 */
package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;
import android.text.format.DateUtils;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.fragment.ticketlist.ListFooterState;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.FareTicket;
import de.rendavia.mticket.model.ticket.HeaderLayout;
import de.rendavia.mticket.model.ticket.BodyLayoutTicket;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.ticket.header.TicketHeaderFactory2;

import java.util.Date;

public class FutureState extends TicketState {
	public static final String STATE_NAME = "future";

	public FutureState(Date begin, Date end) {
		super(begin, end);
	}

	@Override
	public String getStateName() {
		return STATE_NAME;
	}

	@Override
	public boolean isActivatable(BaseTicketMeta meta) {
		return false;
	}

	/**
	 * Picks one unit from the remaining time. From one day up it shows whole days, from one hour
	 * up whole hours, and otherwise minutes. Day and hour counts are truncated, so 3 days 20 hours
	 * reads as 3 days, and anything from one up to two units uses the singular text.
	 */
	@Override
	public ListFooterState createListItem(Context context) {
		ListFooterState footerState = new ListFooterState();
		long now = TimeUtils.now();
		// This counts down to getBegin(), so begin must be non-null here or the call
		// throws.
		long timeDiff = getBegin().getTime() - now;

		String remainingValidity;

		if (timeDiff >= DateUtils.DAY_IN_MILLIS) {
			if (timeDiff < 2 * DateUtils.DAY_IN_MILLIS) {
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_valid_in_one_day);
			} else {
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_valid_in_days, String.valueOf(timeDiff / DateUtils.DAY_IN_MILLIS));
			}
		} else if (timeDiff >= DateUtils.HOUR_IN_MILLIS) {
			if (timeDiff < 2 * DateUtils.HOUR_IN_MILLIS) {
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_valid_in_one_hour);
			} else {
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_valid_in_hours, String.valueOf(timeDiff / DateUtils.HOUR_IN_MILLIS));
			}
		} else {
			// Anything under an hour lands here, including a zero or negative difference once
			// begin has passed, and all of it below two minutes shows the one-minute text.
			// Example: 150000 ms gives (150000 + 59999) / 60000 = 3.
			if (timeDiff < 2 * DateUtils.MINUTE_IN_MILLIS) {
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_validity_in_one_minute);
			} else {
				// minutes are rounded up
				remainingValidity = context.getString(R.string.tickeos_ticketstatus_validity_in_minutes, String.valueOf((timeDiff + DateUtils.MINUTE_IN_MILLIS - 1) / DateUtils.MINUTE_IN_MILLIS));
			}
		}

		// The unit phrase is placed inside the outer "valid in" text and drawn with the loading
		// colour.
		footerState.setColoredText(context, context.getString(R.string.tickeos_ticketstatus_valid_in, remainingValidity),
				R.attr.tickeos_ticket_status_text_loading);
		footerState.setMode(R.attr.tickeos_text_color_loading);
		return footerState;
	}

	@Override
	public TicketHeader createHeader(BodyLayoutTicket data2) {
		return TicketHeaderFactory2.create(data2.getTicketHeader(), data2.getTicketBody());
	}

	/**
	 * Writes the global primary or secondary into the base layout only where that entry is null,
	 * then returns the same base object. The base layout must be non-null, and so must the global
	 * one whenever an entry is missing.
	 */
	@Override
	public HeaderLayout resolveHeaders(FareTicket ticket) {
		HeaderLayout globalHeaderLayout = ticket.getGlobalHeaderLayout();
		HeaderLayout baseHeaderLayout = ticket.getBaseHeaderLayout();

		if (baseHeaderLayout.getPrimary() == null) {
			baseHeaderLayout.setPrimary(globalHeaderLayout.getPrimary());
		}

		if (baseHeaderLayout.getSecondary() == null) {
			baseHeaderLayout.setSecondary(globalHeaderLayout.getSecondary());
		}
		return baseHeaderLayout;
	}
}
