/*
 * Feeds a two-page ViewPager. The constructor fixes the tab order as products then favorites, and
 * getCount reports that list's size. getItem and getPageTitle map a page position to its tab, then
 * switch on the tab to build the page fragment or its title. Only the products page receives the
 * host's arguments bundle. A tab the switches do not handle raises an IllegalStateException that
 * describes the requested tab, the current tabs, the handled tabs and all enum values.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ProductListPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Maps position to tab, and its order is the page order: index 0 is PRODUCTS and index 1 is
	 * FAVORITES.
	 */
	private final ArrayList<ProductListTab> tabs;
	private final Context context;
	private final Bundle arguments;

	public ProductListPagerAdapter(Context context, FragmentManager fm, Bundle arguments) {
		super(fm);
		this.tabs = new ArrayList<>();
		this.context = context;
		this.arguments = arguments;

		tabs.add(ProductListTab.PRODUCTS);
		tabs.add(ProductListTab.FAVORITES);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment for the position is attached yet,
		// so each call builds a new fragment.
		final ProductListTab tab = tabs.get(position);
		switch (tab) {
			case PRODUCTS:
				Fragment productFragment = new ProductListFragment();
				productFragment.setArguments(this.arguments);
				return productFragment;
			case FAVORITES:
				return new FavoriteListFragment();
			default:
				throw this.newTabStateException(tab);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		final ProductListTab tab = tabs.get(position);
		switch (tab) {
			case PRODUCTS:
				// A fixed German locale makes the upper-casing independent of the device locale.
				return context.getString(R.string.tab_name_products).toUpperCase(Locale.GERMANY);
			case FAVORITES:
				return context.getString(R.string.tab_name_favorites).toUpperCase(Locale.GERMANY);
			default:
				throw this.newTabStateException(tab);
		}
	}

	private IllegalStateException newTabStateException(ProductListTab tab) {
		return new IllegalStateException("tab=" + ProductListPagerAdapter.describeTab(tab)
				+ " tabs=" + ProductListPagerAdapter.describeTabs(this.tabs)
				+ " known=" + ProductListPagerAdapter.describeTabs(CollectionUtils.listOf(new ProductListTab[]{ProductListTab.PRODUCTS, ProductListTab.FAVORITES}))
				+ " enumValues=" + ProductListPagerAdapter.describeTabs(Arrays.asList(ProductListTab.values())));
	}

	private static String describeTabs(List<ProductListTab> list) {
		final StringBuilder sb = new StringBuilder("[");
		for (ProductListTab t : list) {
			// A length above 1 means an entry already follows the opening bracket, so separators
			// go only between entries. An empty list yields "[]".
			if (sb.length() > 1) {
				sb.append(", ");
			}
			sb.append(ProductListPagerAdapter.describeTab(t));
		}
		sb.append("]");
		return sb.toString();
	}

	private static String describeTab(ProductListTab tab) {
		if (tab == null) {
			return "null";
		}
		// For example, PRODUCTS renders as Tab@<identity hash>{PRODUCTS(0)}.
		return "Tab@" + System.identityHashCode(tab)
				+ "{" + tab.toString()
				+ "(" + tab.getCode() + ")}";
	}
}
