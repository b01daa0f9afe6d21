package de.rendavia.mticket.peer.ticket

import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.category_tree.CategoryNode
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper

/**
 * True for a [BaseProduct] that is null, hidden, outside the given categories
 * or not valid at the reference time
 */
private class ProductAvailableFilter(private val categories: List<CategoryNode>, private val referenceTime: Long) : (BaseProduct?) -> Boolean {
    /**
     * Note the inverted sense: true means the product should be dropped, so a null product counts
     * as unavailable.
     */
    override fun invoke(product: BaseProduct?): Boolean {

        return product == null ||
                product.isHidden ||
                !CategoryTreeHelper.containsProduct(categories, product.productIdentifier) ||
                product.validFrom != null && product.validFrom!!.time > referenceTime ||
                product.validUntil != null && product.validUntil!!.time < referenceTime
    }
}
