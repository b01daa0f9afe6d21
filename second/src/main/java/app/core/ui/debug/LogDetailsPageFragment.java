/*
 * Shows one side of the log entry held by the activity-scoped LogDetailsViewModel and replaces the
 * text whenever that entry changes.
 */
package app.core.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The request (page 0) or the response (page 1) of the request log entry shown.
 */
public class LogDetailsPageFragment extends Fragment {

    public static LogDetailsPageFragment create(int page) {
        LogDetailsPageFragment fragment = new LogDetailsPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        int padding = getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_padding_content);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        // The tag "log_page_0" or "log_page_1" tells the two pages' text views apart.
        text.setTag("log_page_" + requireArguments().getInt("page"));
        // Any page other than 0 shows the response.
        boolean request = requireArguments().getInt("page") == 0;
        // Scoping the view model to the activity gives both pages the same entry. Observing with
        // the view lifecycle stops updates once this view is destroyed. The text is the head info,
        // a blank line, then the body.
        new ViewModelProvider(requireActivity()).get(LogDetailsViewModel.class).entry.observe(getViewLifecycleOwner(),
                entry -> text.setText(request ? entry.requestInfo + "\n\n" + entry.request : entry.responseInfo + "\n\n" + entry.response));
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(text);
        return scroll;
    }
}
