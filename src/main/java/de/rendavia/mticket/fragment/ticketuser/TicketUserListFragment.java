/*
 * Shows the ticket users in a list backed by TicketUserListAdapter and hands the chosen one back
 * to the calling fragment through deliverResult, then pops itself off the back stack. The options
 * menu adds a user and the long-press menu edits or deletes one. Editing opens
 * TicketUserEditFragment with this fragment as target and request code 24. The adapter loads on
 * every resume and cancels on pause, and a data set observer keeps the progress bar in step with
 * the adapter's loading state.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.model.ticketuser.TicketUser;

import java.util.ArrayList;

public class TicketUserListFragment extends BaseShopFragment implements AdapterView.OnItemClickListener, TicketUserListAdapter.OnUserSelectedListener {

    /**
     * Argument key for the id of the user already selected by the caller; read when the view is
     * built and again when an edit returns.
     */
    private static final String ticketUserIdKey = TicketUserListFragment.class.getName() + ".TICKETUSER_ID";

    /**
     * Result extra holding the picked TicketUser, or null when the adapter's ME_ITEM row was
     * picked.
     */
    public static final String TICKETUSER_EXTRA = TicketUserListFragment.class.getName() + ".TICKETUSER";

    private TicketUserListAdapter adapter;

    public TicketUserListFragment() {
    }

    /**
     * The id goes into the arguments bundle rather than a field because the framework restores
     * arguments when it recreates the fragment.
     */
    public TicketUserListFragment(long alreadySelectedUserId) {
        Bundle args = new Bundle();
        args.putLong(ticketUserIdKey, alreadySelectedUserId);
        setArguments(args);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // When getUser yields no user for the pressed row, no menu items are inflated, so no
        // context menu appears for that row.
        if (v.getId() == R.id.listview_ticket_user) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            TicketUser user = adapter.getUser(info.position);
            if (user != null) {
                getActivity().getMenuInflater().inflate(R.menu.tickeos_fragment_ticketuser_context, menu);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.tickeos_fragment_ticketuserlist, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tickeos_fragment_ticketuserlist, container, false);
        final ListView listView = (ListView) view.findViewById(R.id.listview_ticket_user);
        mProgressbarHorizontal = (RelativeLayout) view.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) view.findViewById(R.id.progressbar_text);
        // The adapter is kept across view recreation, so returning from the back stack reuses the
        // same list instance.
        if (adapter == null) {
            adapter = new TicketUserListAdapter(getActivity(), new ArrayList<Object>());
        }
        adapter.setSelectedUserId(getArguments().getLong(ticketUserIdKey));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
        // Every adapter change re-reads isLoading, so the bar shows while a load runs and hides
        // once data arrives.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateProgressBar(getAdapter(TicketUserListFragment.this).isLoading(), "");
            }
        });
        adapter.setListener(this);
        getNavigationController().refresh();
        getNavigationController().setTitle(R.string.tickeos_title_ticketuser);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        final Intent i = new Intent();
        final Object item = adapter.getItem(position);
        // ME_ITEM is the sentinel row for the "me" entry and maps to a null extra; any other item
        // is cast to TicketUser.
        i.putExtra(TICKETUSER_EXTRA, item == TicketUserListAdapter.ME_ITEM ? null : (TicketUser) item);
        deliverResult(Activity.RESULT_OK, i);
        getEosFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_add_ticketuser) {
            // A null user makes the edit fragment create a new user instead of editing one.
            showDetail(null);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // Cancelling here stops a load from finishing while the fragment is paused; the bar is
        // cleared because no load runs.
        adapter.cancelLoad();
        updateProgressBar(false, "");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up users added or changed in the edit fragment.
        adapter.loadUsers();
        updateProgressBar(true, "");
    }

    void showDetail(final TicketUser user) {
        Fragment fragment = new TicketUserEditFragment(user);
        // Code 24 is the request code onActivityResult checks for.
        fragment.setTargetFragment(this, 24);
        getEosFragmentManager().commitFragment(fragment, null, 0, null, true, getTag() + ".DETAIL", -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            TicketUser user = data.getParcelableExtra(TicketUserEditFragment.EXTRA_TICKET_USER);
            // A missing argument defaults to -1. The result is sent again only when the edited
            // user is the preselected one, so the caller gets its changed data; with preselected
            // id 7, an edit of user 7 is re-delivered and an edit of user 9 is not. Nothing is
            // popped here.
            if (user != null && user.getId() == getArguments().getLong(ticketUserIdKey, -1)) {
                final Intent i = new Intent();
                i.putExtra(TICKETUSER_EXTRA, user);
                deliverResult(Activity.RESULT_OK, i);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onUserSelected(TicketUser user) {
        showDetail(user);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The edit item opens the editor; every other context item deletes the row's user.
        if (item.getItemId() == R.id.tickeos_action_edit) {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            TicketUser user = adapter.getUser(menuInfo.position);
            if (user != null) {
                showDetail(user);
            }
        } else {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            TicketUser user = adapter.getUser(menuInfo.position);
            if (user != null) {
                adapter.deleteUser(user);
            }
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Static accessor used by the anonymous data set observer.
     */
    public static TicketUserListAdapter getAdapter(TicketUserListFragment fragment) {
        return fragment.adapter;
    }

}
