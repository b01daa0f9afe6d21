/*
 * Shows one level of a product category tree in a RecyclerView. setItems replaces the node list,
 * and getItemViewType maps ProductNode to type 1 and CategoryTreeItem to type 0.
 * onCreateViewHolder turns those types into a CategoryViewHolder or a ProductViewHolder, and any
 * other node gets an empty row. Each holder's bind fills its views and routes clicks back to
 * onItemClicked. That method opens the node's category, or for a product item calls openCategory
 * and then opens the product through ProductActions. Rows slide in from the left or the right
 * depending on slideFromLeft, which every click resets to right.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ProductActions;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PriceUtils;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeItem;
import de.rendavia.mticket.model.product.category_tree.ProductNode;
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;

import java.util.Collections;
import java.util.List;

public class ProductListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProductListListener {

	/**
	 * Null until setItems or clearItems runs; getItemCount treats null as empty.
	 */
	private List<CategoryNode> items;
	private ProductListCallback callback;
	/**
	 * Chooses the row entry animation; onItemClicked resets it to false.
	 */
	private boolean slideFromLeft = false;
	private final BackHandler listener;

	public ProductListRecyclerAdapter(BackHandler listener, ProductListCallback productListCallback) {
		this.listener = listener;
		this.callback = productListCallback;
	}

	public void setSlideFromLeft(boolean slideFromLeft) {
		this.slideFromLeft = slideFromLeft;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 rows show a category and type 0 rows a product. These numbers must match the
		// branches in onCreateViewHolder.
		CategoryNode entry = items.get(position);

		if (entry instanceof ProductNode) {
			return 1;
		}
		if (entry instanceof CategoryTreeItem) {
			return 0;
		}
		return -1;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CategoryNode entry = items.get(position);

		if (holder instanceof ItemBinder) {
			((ItemBinder) holder).bind(this, entry);
		}

		//Set Animation for recyclerView elements
		View itemView = holder.itemView;
		// The animation restarts on every bind, including when a row scrolled back into view is
		// rebound.
		if (slideFromLeft) {
			itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.list_element_slide_in_left));
		} else {
			itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.list_element_slide_in_right));
		}

		// Hide divider of the last item
		if (getItemCount() - 1 == position && holder.itemView.findViewById(R.id.tickeos_divider) != null) {
			holder.itemView.findViewById(R.id.tickeos_divider).setVisibility(View.INVISIBLE);
		} else if (holder.itemView.findViewById(R.id.tickeos_divider) != null) {
			holder.itemView.findViewById(R.id.tickeos_divider).setVisibility(View.VISIBLE);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());

		if (viewType == 0) {
			// The product row layout is resolved by name at runtime in the app's package instead
			// of through a generated constant.
			View view = layoutInflator.inflate(parent.getResources().getIdentifier("fragment_productlist_row", "layout", parent.getContext().getPackageName()), parent, false);
			return new ProductViewHolder(view);
		}

		if (viewType == 1) {
			View view = layoutInflator.inflate(R.layout.fragment_productlist_category_row_button, parent, false);
			return new CategoryViewHolder(view);
		}

		View view = layoutInflator.inflate(R.layout.empty_layout, parent, false);
		return new EmptyViewHolder(view);
	}

	public void setItems(@NonNull List<CategoryNode> items) {
		// The list is kept by reference, so a later clearItems empties this same list object.
		this.items = items;
		notifyDataSetChanged();
	}

	public void clearItems() {
		if (items != null) {
			items.clear();
		} else {
			// With no list yet, an immutable empty list is installed instead of clearing.
			items = Collections.emptyList();
		}
		notifyDataSetChanged();
	}

	public void onItemClicked(CategoryNode entry) {
		// After a click the next rows slide in from the right.
		slideFromLeft = false;
		// A category node opens that category. A product item first calls openCategory with null
		// and true, then opens the product.
		if (entry instanceof ProductNode) {
			((ProductListFragment) this.callback).openCategory(((ProductNode) entry).getCategory(), false);
		} else if (entry instanceof CategoryTreeItem) {
			((ProductListFragment) this.callback).openCategory(null, true);
			Fragment fragment = (ProductListFragment) this.listener;
			TickeosActivity activity = (TickeosActivity) fragment.getActivity();
			// getActivity returns null once the fragment is detached, and the product is then not
			// opened.
			if (activity != null) {
				String trackingName = fragment.getString(R.string.tickeos_tracking_product_list_listitem_product);
				ProductActions.openProduct(((CategoryTreeItem) entry).getProduct(), null, null, activity, trackingName);
			}
		}
	}

	public interface ItemBinder {
		void bind(ProductListListener listener, CategoryNode entry);
	}

	public static class ProductViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

		View itemView;
		TextView nameView;
		TextView descriptionView;
		TextView priceView;

		public ProductViewHolder(@NonNull View itemView) {
			super(itemView);
			this.itemView = itemView;

			nameView = itemView.findViewById(R.id.tickeos_product_list_entry_name);
			descriptionView = itemView.findViewById(R.id.tickeos_product_list_entry_description);
			priceView = itemView.findViewById(R.id.tickeos_product_list_entry_price);
		}

		@Override
		public void bind(final ProductListListener listener, final CategoryNode entry) {
			final String name;
			final String description;
			String price = "";
			// This holder is created only for view type 0, so the entry is a CategoryTreeItem.
			final CategoryTreeItem node = (CategoryTreeItem) entry;
			final BaseProduct product = node.getProduct();

			if (product != null) {
				final BaseProduct product2 = node.getProduct();
				name = product2.getName();
				description = product2.getDescription();

				// A starting price appears only when the backend enables it and the product has
				// both a price and a currency; otherwise the price view is cleared and hidden.
				if (BackendManager.getInstance().hasProductListStartingPrice() && product2.getStartingPrice() != null && product2.getCurrency() != null) {
					price = this.itemView.getContext().getString(R.string.tickeos_product_price_starting, PriceUtils.formatPrice(product2.getStartingPrice(), product2.getCurrency()));
					priceView.setVisibility(View.VISIBLE);
				} else {
					priceView.setText("");
					priceView.setVisibility(View.GONE);
				}
			} else {
				// A product item with no resolved product renders a blank name and description and
				// logs the mismatch.
				LogCat.e("ProductListRecyclerViewAdapter.ProductViewHolder", "There ain't no content without a matching product identifier. Compare product_identifier of categories part in ProductResponse and identifier of products part in ProductResponse.");
				name = "";
				description = "";
			}

			nameView.setText(name);
			// isGraphic rejects descriptions made only of whitespace, so those also hide the view.
			if (description != null && TextUtils.isGraphic(description)) {
				descriptionView.setText(description);
				descriptionView.setVisibility(View.VISIBLE);
			} else {
				descriptionView.setVisibility(View.GONE);
			}
			priceView.setText(price);

			// The listener is set again on each bind, so a click on a recycled row carries the
			// entry it currently shows.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ProductListRecyclerAdapter) listener).onItemClicked(entry);
				}
			});
		}
	}

	public static class CategoryViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

		private View itemView;
		private TextView nameView;
		private TextView descriptionView;

		public CategoryViewHolder(@NonNull View itemView) {
			super(itemView);
			this.itemView = itemView;

			nameView = itemView.findViewById(R.id.tickeos_product_list_entry_name);
			descriptionView = itemView.findViewById(R.id.tickeos_category_discription_text);
		}

		@Override
		public void bind(final ProductListListener listener, final CategoryNode entry) {
			// Created only for view type 1, so the entry is a ProductNode holding a category.
			final ProductNode node = (ProductNode) entry;
			ProductCategory category = node.getCategory();
			nameView.setText(category.getName());
			// Null and empty descriptions hide the view.
			if (category.getDescription() != null && !category.getDescription().equals("")) {
				descriptionView.setVisibility(View.VISIBLE);
				descriptionView.setText(category.getDescription());
			} else {
				descriptionView.setVisibility(View.GONE);
			}

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ProductListRecyclerAdapter) listener).onItemClicked(entry);
				}
			});
		}
	}

	public static class EmptyViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

		public EmptyViewHolder(@NonNull View v) {
			super(v);
		}

		@Override
		public void bind(final ProductListListener listener, final CategoryNode entry) {

		}
	}

}
