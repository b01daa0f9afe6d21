/*
 * Checks the Gson instance that HciRequestExecutor.createGson builds for the HCI model. Fields at
 * their default are left out when writing, and a null read back is filled with that default again.
 * Fields tied to an interface extension are written only when createGson is given that extension.
 * Frame bodies are resolved to the request or result class named by their sibling "meth" value.
 * Each test builds its own Gson, so no state carries between tests.
 */
package app.base.net.hci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_StationBoard;
import de.talnolor.hci.model.HCIServiceResult_StationBoard;
import de.talnolor.hci.model.HCIStationBoardType;

import org.junit.Test;

/** The JSON mapping of the HCI model: defaults, interface versions, frame bodies by method. */
public class HciRequestExecutorTest {

    @Test
    public void defaultValuesAreLeftOutAndFilledInAgain() {
        // Passing null selects no extension, so only the base fields of the model are written.
        Gson gson = HciRequestExecutor.createGson(null);
        HCIServiceRequest_StationBoard request = new HCIServiceRequest_StationBoard();
        request.setType(HCIStationBoardType.ARR);
        JsonObject json = gson.toJsonTree(request).getAsJsonObject();
        assertFalse("maxJny holds its default 50", json.has("maxJny"));
        assertEquals("ARR", json.get("type").getAsString());

        // An explicit null for maxJny must come back as 50, the same default that was dropped on
        // write, and not as null.
        HCIServiceRequest_StationBoard read = gson.fromJson("{\"maxJny\":null,\"type\":\"ARR\"}", HCIServiceRequest_StationBoard.class);
        assertEquals(Integer.valueOf(50), read.getMaxJny());
        assertEquals(HCIStationBoardType.ARR, read.getType());
    }

    @Test
    public void versionedFieldsGoOnlyToTheirExtensions() {
        HCIJourney journey = new HCIJourney();
        journey.setDTrnCmpSX(new de.talnolor.hci.model.HCITrainComposition());
        // The journey and its field are the same in both calls, and only the extension passed to
        // createGson differs, so each assertion checks one side of the filter.
        assertFalse(HciRequestExecutor.createGson(null).toJsonTree(journey).getAsJsonObject().has("dTrnCmpSX"));
        assertTrue(HciRequestExecutor.createGson(HCIExtension.fromValue("DB.R19.04.a"))
                .toJsonTree(journey).getAsJsonObject().has("dTrnCmpSX"));
    }

    @Test
    public void frameBodiesAreReadAsTheClassOfTheirMethod() {
        Gson gson = HciRequestExecutor.createGson(null);
        // The body under "res" carries no type of its own. The cast below only succeeds if "meth"
        // StationBoard selected HCIServiceResult_StationBoard.
        HCIResult result = gson.fromJson("{\"svcResL\":[{\"meth\":\"StationBoard\",\"err\":\"OK\",\"res\":{\"jnyL\":[{\"jid\":\"1\"}]}}]}", HCIResult.class);
        HCIServiceResult_StationBoard board = (HCIServiceResult_StationBoard) result.getSvcResL().get(0).getRes();
        assertEquals("1", board.getJnyL().get(0).getJid());

        HCIServiceRequestFrame frame = gson.fromJson("{\"meth\":\"StationBoard\",\"req\":{\"maxJny\":5}}", HCIServiceRequestFrame.class);
        assertEquals(Integer.valueOf(5), ((HCIServiceRequest_StationBoard) frame.getReq()).getMaxJny());
    }
}
