/*
 * Dialog button listener that sends a click to one of two delete handlers, chosen by the kind
 * number given at construction, passing on the stored target and argument.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.model.seasonticket.SeasonTicket;

public final /* synthetic */ class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final int kind; //保存switch case的数字 如 ClickListener onClick(View v)里面的 int id
    public final Object target; //保存fragment或adapter的引用
    public final Object argument; //保存回调的参数

    // Lambda表达式
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 0 goes to SeasonTicketAdapter.deleteSeasonTicket with a SeasonTicket argument;
        // every other kind, such as the 1 from showDeleteDialog, goes to confirmDelete with a
        // Context argument, so mismatched types throw ClassCastException on click.
        switch (kind) {
            case 0: {
                ((SeasonTicketAdapter) target).deleteSeasonTicket((SeasonTicket) argument, dialog, which);
                break;
            }
            default: {
                SeasonTicketDetailFragment.confirmDelete((SeasonTicketDetailFragment) target, (Context) argument, dialog, which);
                break;
            }
        }
    }
}
