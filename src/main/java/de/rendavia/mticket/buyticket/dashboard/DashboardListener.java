package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.product.category_tree.CategoryNode;

import java.util.List;

/**
 * The dashboard: gets the shop's categories with their products (CategoryLoadTask,
 * ManifestStartTask).
 */
public interface DashboardListener {
    void onCategoriesLoaded(List<CategoryNode> categories);
}
