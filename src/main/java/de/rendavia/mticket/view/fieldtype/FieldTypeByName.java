/*
 * Picks a view type from the field's name rather than its content. createViewType tests the name
 * against fixed strings in order and returns the first match, and some branches also ask
 * BackendManager or the form's fragment. Names it does not list, and the name "product", get an
 * empty view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketDetailFragment;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.CheckboxField;
import de.rendavia.mticket.view.viewtypes.SwitchViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeText;
import de.rendavia.mticket.view.viewtypes.NumberRangeViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeTicketUser;
import de.rendavia.mticket.view.viewtypes.ProductVoucherField;
import de.rendavia.mticket.view.viewtypes.ZoneField;
import de.rendavia.mticket.view.viewtypes.DateSliderViewType2;
import de.rendavia.mticket.view.viewtypes.LocationViewType;
import de.rendavia.mticket.view.viewtypes.EmptyViewType;
import de.rendavia.mticket.view.viewtypes.PaymentChoiceViewType;

public class FieldTypeByName extends FieldType {

    public FieldTypeByName(final FormView view) {
        super(view);
    }

    @Override
    public ViewType createViewType(final ProductField model) {
        String name = model.getName();

        if ("product".equals(name)) {
            return new EmptyViewType(getView());
        }
        // Five date-related names all share the second date slider, so a new date field name only
        // needs adding to this list.
        if ("re_buy_validity_begin".equals(name)
                || "validation_date".equals(name)
                || "validation_end_date".equals(name)
                || "product_return_date".equals(name)
                || "product_valid_from_date".equals(name)) {
            return new DateSliderViewType2(getView());
        }

        if (("personalization_switch".equals(name))) {
            // The fragment test comes first, so inside a SeasonTicketDetailFragment the field is a
            // checkbox even when user profiles exist.
            if (getView().getFragment() instanceof SeasonTicketDetailFragment) {
                return new CheckboxField(getView());
            }
            // Outside that fragment, available user profiles turn the switch into a ticket-user
            // picker created with its flag set to true; otherwise a checkbox is used.
            if (BackendManager.getInstance().hasProductUserProfiles()) {
                return new ViewTypeTicketUser(getView(), true);
            }
            return new CheckboxField(getView());
        }

        if ("zones".equals(name)) {
            return new ZoneField(getView());
        }

        if ("location".equals(name) || "via".equals(name)
                || "destination".equals(name)) {
            return new LocationViewType(getView());
        }

        if ("quantity".equals(name) || "person_number".equals(name)) {
            return new NumberRangeViewType(getView());
        }

        if ("payment_choice".equals(name)) {
            return new PaymentChoiceViewType(getView());
        }

        if ("voucher".equals(name)) {
            return new ProductVoucherField(getView());
        }

        if ("email_reminder".equals(name)) {
            // The new backend shows the reminder as a switch, the old one as a checkbox.
            if (BackendManager.getInstance().isNewBackend()) {
                return new SwitchViewType(getView());
            }
            return new CheckboxField(getView());
        }

        if ("season_ticket_name".equals(name)) {
            return new ViewTypeText(getView());
        }

        // Unmatched names, including a null name, since every literal is compared on the left,
        // fall through to the empty view type.
        return new EmptyViewType(getView());
    }
}
