package de.rendavia.mticket.buyticket.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Saving a product as a favourite through its name dialog: the name must be given and new. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouriteNameTest {

    @Before
    public void startLoggedOutWithEmptyCart() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void favouriteNeedsANameNotTakenYet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        BackendManager.updateBackend(activity, "favourites", "transit-app", "app-key");
        BackendManager.setBackend(activity, "favourites");
        List<Integer> results = new ArrayList<>();
        ProductCallback callback = new ProductCallback() {
            @Override
            public void onResult(Integer result) {
                results.add(result);
            }
        };
        for (String name : new String[]{" ", "Way to work", "Way to work"}) {
            AlertDialog dialog = ProductDialogHelper.createDialog(callback, activity, name, new TicketAction(),
                    new ProductIdentifier("local", "single-ab"), null);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(ProductDialogHelper.RESULT_NAME_ERROR, ProductDialogHelper.RESULT_SAVED,
                ProductDialogHelper.RESULT_NAME_ERROR), results);
    }
}
