/*
 * Lists Invocation entries and opens an InvocationFragment for the row the user taps. onCreateView
 * builds an InvocationAdapter over a new, empty ArrayList and registers this fragment as the
 * list's click listener. onItemClick then reads the tapped entry back from that adapter.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.peer.invocation.Invocation;

import java.util.ArrayList;

public class InvocationListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tickeos_fragment_list_shadowed, container, false);

        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        ListAdapter listAdapter = new InvocationAdapter(getActivity(), R.layout.tickeos_row_invocation, new ArrayList<Invocation>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void setupNavigation() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter, so the position maps to the same object
        // the row displays.
        Invocation top = (Invocation) parent.getAdapter().getItem(position);
        // The tapped Invocation goes into the new fragment's arguments through its constructor.
        getEosFragmentManager().showFragment(new InvocationFragment(top), null, true, null);
    }
}
