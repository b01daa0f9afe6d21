/*
 * Shows the log text of one Invocation and lets the user send that same text to another app. The
 * Invocation travels as a Parcelable in the fragment's argument Bundle, which the one-argument
 * constructor fills. onCreate reads it back into the field, so onCreateView and onClick depend on
 * onCreate having run first. Both the screen text and the sent text come from appendTo on a fresh
 * StringBuilder.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.helper.AppInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.peer.invocation.Invocation;

public class InvocationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Prefixing the key with the class name keeps it apart from argument keys used by other
     * classes.
     */
    private static final String INVOCATION_ARG = InvocationFragment.class.getName() + ".INVOCATION";
    private Invocation invocation;

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "" + AppInfo.getAppName((Context) getActivity()) + " log");
        StringBuilder logs = new StringBuilder();
        // The text is rebuilt on every click rather than reused from the view.
        invocation.appendTo(logs, 1);
        intent.putExtra(Intent.EXTRA_TEXT, logs.toString());
        // The email MIME type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getString(R.string.btn_send)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invocation = getArguments().getParcelable(INVOCATION_ARG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tickeos_fragment_invocation, container, false);

        TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_content);
        rootView.findViewById(R.id.btn_send).setOnClickListener(this);
        StringBuilder logs = new StringBuilder();
        invocation.appendTo(logs, 1);
        tvMessage.setText(logs);

        return rootView;
    }

    @Override
    public void setupNavigation() {
    }

    /**
     * Android recreates fragments through a public no-argument constructor and restores the saved
     * argument Bundle.
     */
    public InvocationFragment() {
    }

    public InvocationFragment(Invocation invocation) {
        Bundle args = new Bundle();
        args.putParcelable(INVOCATION_ARG, invocation);
        setArguments(args);
    }
}
