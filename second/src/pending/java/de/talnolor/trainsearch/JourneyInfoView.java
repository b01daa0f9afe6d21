/*
 * Compound view showing a summary of one journey: a product signet, an origin-to-destination line,
 * a product icon, a formatted date and its operation days. The constructor inflates the content
 * layout into this view and keeps references to its child views, any of which may be absent.
 * setAndShowData derives all texts and the icon from the journey, then pushes them into whichever
 * views exist.
 */
package de.talnolor.trainsearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductSignetView;

import base.core.data.ItemList;
import base.core.data.Journey;
import base.core.data.TextItem;
import app.core.tariff.format.TariffTextFormatter;
import base.core.util.ProductIconResolver;
import app.core.util.BaseViewUtils;

public class JourneyInfoView extends ConstraintLayout {

    public static final int DEFAULT_FLAGS = 0;

    @Nullable
    public ProductSignetView trainNameView;

    @Nullable
    public TextView descriptionView;

    @Nullable
    public ImageView productIconView;

    @Nullable
    public TextView dateView;

    @Nullable
    public TextView operationDaysView;

    public JourneyInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this view and the
        // returned root is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_journey_info_content, this, true);
        trainNameView = rootView.findViewById(de.talnolor.common.R.id.text_train_name);
        descriptionView = rootView.findViewById(de.talnolor.common.R.id.text_journey_description);
        productIconView = rootView.findViewById(de.talnolor.common.R.id.image_trainsearch_product_icon);
        dateView = rootView.findViewById(de.talnolor.common.R.id.text_train_date);
        operationDaysView = rootView.findViewById(de.talnolor.common.R.id.text_journey_operation_days);
    }

    /**
     * Returns the text of the first item, or null when the list is null or empty.
     */
    @Nullable
    public static String getFirstName(@Nullable ItemList<TextItem> items) {
        return items != null && items.size() > 0 ? items.get(0).getItem().getText() : null;
    }

    public void setAndShowData(@Nullable Journey journey) {
        // Defaults used for a null journey: every text is empty and the icon null, so the views
        // are still updated to show no data.
        String date = "";
        String journeyDirection = "";
        String operationDays = "";
        Drawable trainIcon = null;
        if (journey != null) {
            StringBuilder name = new StringBuilder();
            // The direction is written only when both names are known, as origin, a space, the
            // arrow string resource, a space, and destination; otherwise it stays empty.
            if (journey.getOriginName() != null && journey.getDestinationName() != null) {
                name.append(journey.getOriginName());
                name.append(" ");
                name.append(getContext().getString(R.string.haf_arrow_right));
                name.append(" ");
                name.append(journey.getDestinationName());
            }
            journeyDirection = name.toString();

            if (journey.getDate() != null) {
                date = TariffTextFormatter.formatDate(getContext(), journey.getDate());
            }

            // getFirstName can return null here, so operationDays may end up null rather than
            // empty when neither journey lists operation days.
            operationDays = getFirstName(journey.getOperationDays());
            // fall back to the operation days of the referenced journey
            if (TextUtils.isEmpty(operationDays) && journey.hasReference()) {
                operationDays = getFirstName(journey.getReference().getOperationDays());
            }

            ProductIconResolver signetCreator = new ProductIconResolver(getContext(), journey);
            trainIcon = signetCreator.getIcon();
        }
        if (trainNameView != null) {
            // The signet view receives the journey itself, including null, rather than a value
            // derived from it.
            trainNameView.setProductAndVisibility(journey);
        }
        if (productIconView != null) {
            productIconView.setImageDrawable(trainIcon);
        }
        BaseViewUtils.setTextAndVisibility(descriptionView, journeyDirection);
        BaseViewUtils.setTextAndVisibility(dateView, date);
        BaseViewUtils.setTextAndVisibility(operationDaysView, operationDays);
    }
}
