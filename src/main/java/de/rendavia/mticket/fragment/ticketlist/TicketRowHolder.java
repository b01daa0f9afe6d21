/*
 * Holds one row's views and the navigator; createRowHolder fills it once, and every bindRow call
 * updates the views from the bound ticket.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Container class to retrieve View objects.
 */
public class TicketRowHolder {
    public TextView nameView;
    public TextView validityView;
    public TextView numberView;
    public TextView descriptionView;
    public TextView statusView;
    public ViewGroup statusBackground;
    public ViewGroup statusIconArea;
    public View arrowView;
    public View rowView;
    public View progressBar;
    public View imageButton;
    public TicketNavigator listener;
}
