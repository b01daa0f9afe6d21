package de.rendavia.mticket.buyticket.product;

/**
 * Told how saving a product as a favourite ended (ProductDialogHelper): 1 saved, 0 the name was
 * missing or taken, another code a failure to offer again; or that the customer cancelled. A
 * product screen hears the result as onFavoriteResult.
 */
public interface ProductCallback {

    default void onResult(Integer result) {
        onFavoriteResult(result);
    }

    default void onCancel() {
    }

    default void onFavoriteResult(Integer result) {
    }

    /**
     * The screen is to close once the favourite is saved.
     */
    default void markCloseOnSuccess() {
    }
}
