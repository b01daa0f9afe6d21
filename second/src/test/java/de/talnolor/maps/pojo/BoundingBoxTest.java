package de.talnolor.maps.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.talnolor.data.GeoRect;

import org.junit.Test;

/** The map configuration's bounding box from a rectangle keeps south/west as minimum, north/east as maximum. */
public class BoundingBoxTest {

    @Test
    public void boundsKeepTheirSides() {
        GeoRect town = new GeoRect(50010000, 8010000, 49990000, 7990000); // corners given north-east first
        BoundingBox box = new BoundingBox(town);
        assertEquals(Integer.valueOf(49990000), box.getMinLatitude());
        assertEquals(Integer.valueOf(7990000), box.getMinLongitude());
        assertEquals(Integer.valueOf(50010000), box.getMaxLatitude());
        assertEquals(Integer.valueOf(8010000), box.getMaxLongitude());
        assertTrue(town.contains(new de.talnolor.data.GeoPoint(50000000, 8000000)));
    }
}
