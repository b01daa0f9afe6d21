/*
 * Reads a ticket action from its type-only JSON through the shared Gson, gives it cart-price
 * parameters, writes it to an Android Parcel and rebuilds it through TicketAction's CREATOR. The
 * test checks that the type and a parameter field both survive the round trip.
 */
package de.rendavia.mticket.model.ticket.action;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.cartprice.CartPriceParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A rebuy action is read from the shop's JSON and travels through a parcel with its parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RebuyActionTest {

    @Test
    public void rebuyActionIsReadAndParcelled() {
        TicketAction read = GsonProvider.getGson().fromJson("{\"type\":\"PRODUCT_TICKEOS_REBUY\"}", TicketAction.class);
        // The cast holds only if Gson's TicketAction reading picks RebuyAction for this type;
        // otherwise a ClassCastException fails the test.
        RebuyAction action = (RebuyAction) read;
        action.setParameters(GsonProvider.getGson().fromJson("{\"fields\":{\"zone\":\"A\"}}", CartPriceParameters.class));
        Parcel parcel = Parcel.obtain();
        action.writeToParcel(parcel, 0);
        // After writing, the parcel's position sits at the end of the data, so it must be rewound
        // before reading.
        parcel.setDataPosition(0);
        // Reading through the base CREATOR, not a RebuyAction one, checks that the parcel holds
        // enough to rebuild the subclass.
        RebuyAction copy = (RebuyAction) TicketAction.CREATOR.createFromParcel(parcel);
        assertEquals("PRODUCT_TICKEOS_REBUY", copy.getType());
        assertEquals("A", copy.getCartParameters().getFields().get("zone").getAsString());
    }
}
