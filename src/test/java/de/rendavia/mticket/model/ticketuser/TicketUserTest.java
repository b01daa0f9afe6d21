/*
 * Builds ticket users from a map of form values and checks two things: the display name joins the
 * first and last name, and users stored through TicketUserPeer come back in the order the query
 * names. Each test runs under ShopTestState's FreshProcess rule.
 */
package de.rendavia.mticket.model.ticketuser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import de.rendavia.mticket.ShopTestState;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A ticket user's name parts are the values under the form's keys (first_name, last_name). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketUserTest {

    @Rule
    public final ShopTestState.FreshProcess process = ShopTestState.freshProcess();

    /**
     * Builds an unsaved user with id -1 and a fixed birthday, so the users differ only in their
     * name parts.
     */
    private static TicketUser user(String first, String last) {
        HashMap<String, String> values = new HashMap<>();
        values.put("birthday", "1990-05-01 00:00:00");
        values.put("first_name", first);
        values.put("last_name", last);
        return new TicketUser(-1, values, null);
    }

    @Test
    public void displayNameIsFirstAndLastName() {
        assertEquals("Anna Schmidt", user("Anna", "Schmidt").getDisplayName());
    }

    @Test
    public void storedUsersSortByName() {
        Application context = ApplicationProvider.getApplicationContext();
        TicketUserPeer peer = new TicketUserPeer(context, DatabaseProvider.getInstance(context));
        // Zoe is inserted before Anna. Anna comes first only if the query sorts by "first_name,
        // last_name" rather than keeping insertion order.
        peer.insert(user("Zoe", "Berg"));
        peer.insert(user("Anna", "Schmidt"));
        assertEquals("Anna Schmidt", peer.queryAll(null, true, "first_name, last_name").get(0).getDisplayName());
    }
}
