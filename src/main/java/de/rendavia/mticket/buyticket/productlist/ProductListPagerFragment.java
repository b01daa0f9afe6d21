/*
 * Hosts the product and favorites tabs. onCreateView inflates the pager layout and attaches a
 * ProductListPagerAdapter built from the hosting activity, this fragment's child fragment manager
 * and this fragment's own arguments. Those arguments reach the products page.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;

public class ProductListPagerFragment extends BaseFragment {

	private ProductListPagerAdapter pagerAdapter;
	private ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_productlist_pager, container, false);

		pager = rootView.findViewById(R.id.tickeos_productlist_pager);

		pagerAdapter = new ProductListPagerAdapter(getActivity(), getChildFragmentManager(), getArguments());
		// Keeps one page on each side of the current one alive, so with two tabs both fragments
		// stay created while switching.
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(pagerAdapter);

		return rootView;
	}

	@Override
	public boolean isAuthenticationRequired() {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, not only on first creation.
		getNavigationController().refreshNavigation();
	}
}
