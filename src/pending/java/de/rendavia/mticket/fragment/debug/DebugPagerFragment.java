/*
 * Shows the debug screens as swipeable pages in a ViewPager. Its adapter uses this fragment's
 * child fragment manager, so the pages stay nested in this fragment. setupNavigation sets the
 * title and shows the navigation bar, and onStop resets it again.
 */
package de.rendavia.mticket.fragment.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;

public class DebugPagerFragment extends BaseShopFragment {

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View contentView = inflater.inflate(R.layout.fragment_debug_pager, container, false);

        final ViewPager pager = contentView.findViewById(R.id.tickeos_debug_pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        final DebugPagerAdapter adapter = new DebugPagerAdapter(getActivity(), this.getChildFragmentManager());

        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The reset runs before the superclass stop, so the title and visibility set in
        // setupNavigation are undone when the screen is left.
        this.getNavigationController().reset();
        super.onStop();
    }

    @Override
    public void setupNavigation() {
        this.getNavigationController().setTitle(getString(R.string.headline_information));
        this.getNavigationController().show();

        this.getNavigationController().update();
    }

}
