/*
 * Base for all ticket states. It keeps an immutable begin and end and declares what each state
 * must provide: list footer, header, header layout, state name and activation check. Each subclass
 * fixes these for one state, and some return null where a state has no header.
 */
package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.fragment.ticketlist.ListFooterState;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.FareTicket;
import de.rendavia.mticket.model.ticket.HeaderLayout;
import de.rendavia.mticket.model.ticket.BodyLayoutTicket;
import de.rendavia.mticket.model.ticket.TicketHeader;

import java.util.Date;

public abstract class TicketState {

	/**
	 * Both dates may be null: several states pass a null end, and UnknownState passes null for
	 * both.
	 */
	private final Date begin;
	private final Date end;

	public TicketState(final Date begin, final Date end) {
		this.begin = begin;
		this.end = end;
	}

	public Date getBegin() {
		return begin;
	}

	public Date getEnd() {
		return end;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " {" +
				"begin=" + begin +
				", end=" + end +
				'}';
	}

	/**
	 * False for every state built with a null end, such as the load, device and invalid states.
	 */
	public boolean hasEnd() {
		return end != null;
	}

	public abstract ListFooterState createListItem(Context context);

	public abstract TicketHeader createHeader(BodyLayoutTicket ticketData2);

	public abstract HeaderLayout resolveHeaders(FareTicket ticket);

	public abstract String getStateName();

	public abstract boolean isActivatable(BaseTicketMeta meta);
}
