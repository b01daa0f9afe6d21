package de.talnolor.data;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.tariff.format.TariffTextFormatter;
import app.core.data.Alternative;
import app.core.data.Attribute;
import app.core.data.AttributeCollection;
import app.core.data.AttributeListener;
import app.core.data.DataGrid;
import app.core.data.FloorInfo;
import app.core.data.Infotext;
import app.core.data.NetworkGraph;
import app.core.data.Product;
import app.core.data.Tariff;
import app.core.data.TariffMessage;
import app.core.data.TariffMessages;
import app.core.data.attributes.AttributeContainer;
import app.core.data.attributes.AttributeEntry;
import app.core.data.json.ProductJsonAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A place a trip can start, end or pass through: station, address, POI, coordinate or a dummy
 * entry for a search action. Equality and hashing use getHistoryKey(), not the remote id or the
 * coordinates.
 */
public class Location implements Serializable, TariffMessages {
    private static final long serialVersionUID = -3115450571187282948L;

    /**
     * undefined type.
     */
    public static final int TYP_UNDEFINED = 0;
    /**
     * value of the type of a location.
     */
    public static final int TYP_STATION = 1;
    /**
     * value of the type of a location.
     */
    public static final int TYP_ADRESSE = 2;
    /**
     * value of the type of a location.
     */
    public static final int TYP_POI = 3;
    /**
     * value of the type of a location.
     */
    public static final int TYP_COORDINATE = 4;
    /**
     * value of the type of a location.
     */
    public static final int TYP_CONTACT = 101;
    /**
     * value of the type of a location.
     */
    public static final int TYP_CURRENT_POS = 98;
    /**
     * dummy location.
     */
    public static final int TYP_DUMMY = 99;
    /**
     * dummy location (calendar).
     */
    public static final int TYP_DUMMY_CALENDAR = 106;
    /**
     * dummy location (camera).
     */
    public static final int TYP_DUMMY_CAMERA = 107;
    /**
     * dummy location (NFC).
     */
    public static final int TYP_DUMMY_NFC = 103;
    /**
     * dummy location (QR code).
     */
    public static final int TYP_DUMMY_QR = 104;
    /**
     * dummy location for a nearby search.
     */
    public static final int TYP_SEARCH_NEARBY = 96;
    /**
     * dummy location for a point of interest nearby search.
     */
    public static final int TYP_POI_NEARBY = 95;
    /**
     * dummy location for a trip search.
     */
    public static final int TYP_SEARCH_TRIP = 97;
    /**
     * dummy location for a map search.
     */
    public static final int TYP_SEARCH_MAP = 105;
    /**
     * location type for hailing points.
     */
    public static final int TYP_HAILING_POINT = 8;
    /**
     * location type for MCP.
     */
    public static final int TYP_MCP = 9;



    public static final int TYP_INDOOR = 102;
    /**
     * Name of the location.
     */
    @NonNull
    public String name;
    /**
     * When set, name is an alias shown to the user and this holds the name the service returned;
     * see setAlias and getAlias.
     */
    public String originalName = null;
    public String infotext = null;
    public boolean temporary = false;
    public String remoteId = null;
    /**
     * Typ of the location.
     *
     * @see #TYP_POI
     * @see #TYP_ADRESSE
     * @see #TYP_STATION
     * @see #TYP_COORDINATE
     * @see #TYP_UNDEFINED
     */
    public int type = TYP_UNDEFINED;
    public boolean refine = false;
    /**
     * The lon coordinate of the location.
     */
    public int x = 0;
    /**
     * The lat coordinate of the location.
     */
    public int y = 0;
    public int z = 0;
    /**
     * The icon name of the location.
     */
    public String iconName = null;
    /**
     * A bitmask of products that can make a stopover here.
     *
     * @see #getProductMask()
     * @see #setProductMask(int)
     */
    public int productMask = 0;

    /**
     * The StationNumber of the location.
     */
    public int stationNumber;

    /**
     * An attribute to be used in filters searching for stations or trips.
     */
    public String filterAttribute = null;

    public String filterType = null;
    public int stationNumberFilterBegin = -1;
    public int stationNumberFilterEnd = -1;
    public boolean wasCurrentPosition = false;
    public TalnolorDataTypes.LocationViewMode viewMode = TalnolorDataTypes.LocationViewMode.NI;
    public AttributeContainer<Attribute> attributes = new AttributeContainer<>();

    public String country;

    public String description;

    public String details;
    public String interAppUrl;

    public String websiteUrl;

    public String panoramaUrl;

    public NetworkGraph networkGraph = null;
    public List<Infotext> infotexts = new ArrayList<>();
    /**
     * Any code that reads or replaces the products list should hold this lock. getProducts returns
     * a copy for that reason.
     */
    public final Object productsLock = new Object(); //an exclusive lock for this.products
    /**
     * createLocation replaces this list with an ArrayList, so code must not rely on it being a
     * LinkedList.
     */
    public List<Product> products = new LinkedList<>();

    public List<Product> endProducts;
    public List<Location> entryPoints;
    public List<Location> childLocations;
    public Location mainMast;
    public int distance;
    public Tariff tariff;
    public Map<String, List<DataGrid>> dataGrids = new HashMap<>();

    public FloorInfo floorInfo;

    public boolean mapSelectable = true;
    public int zIndex = 0;
    public List<List<GeoPoint>> polygon;
    /**
     * Messages attached to this location.
     */
    public List<TariffMessage> messages;

    public Location() {
        // Uses an empty name, so createKey returns null for this location until a name is set.
        this("");
    }

    /**
     * Creates a new location with the specified name and coordinates.
     *
     * @param name The name of the location.
     */
    public Location(@NonNull String name, int x, int y) {
        this(name);
        this.x = x;
        this.y = y;
    }

    public Location(@NonNull String name, int stationNumber, int x, int y) {
        this(name, x, y);
        this.stationNumber = stationNumber;
        this.type = TYP_STATION;
    }

    /**
     * All other constructors end here. Creating the lists here keeps endProducts, entryPoints and
     * childLocations non-null unless a setter replaces them.
     */
    public Location(@NonNull String name) {
        this.endProducts = new LinkedList<>();
        this.entryPoints = new LinkedList<>();
        this.childLocations = new ArrayList<>();
        this.name = name;
    }

    /**
     * Builds a location from the string made by getLocationAsString. The name is then taken from
     * field 4.
     */
    public static Location createLocation(String name) {
        return createLocation("", name);
    }

    /**
     * Parses the fields in the order getLocationAsString writes them: 0 remote id, 1 type, 2 x, 3
     * y, 4 original name, 5 product mask, 6 refine flag, 7 and 8 unread, 9 icon, 10 products JSON,
     * 11 description, 12 station number. Missing trailing fields keep their defaults. A null input
     * or a split with no parts returns null. A non-numeric value in field 1, 2, 3, 5 or 12 throws
     * NumberFormatException to the caller.
     */
    public static Location createLocation(@NonNull String name, String s) {
        if (s != null) {
            String[] parts = TariffTextFormatter.split(s, "\n§");

            if (parts.length > 0) {
                Location l = new Location(name);
                // The literal "null" is how getLocationAsString writes a missing remote id.
                if (parts[0] != null && (!parts[0].equals("null"))) {
                    l.setRemoteId(parts[0]);
                }
                if (parts.length > 1) {
                    l.setType(Integer.parseInt(parts[1]));
                }
                // x and y are only read as a pair. A string with exactly three fields keeps both
                // at 0.
                if (parts.length > 3) {
                    l.setX(Integer.parseInt(parts[2]));
                    l.setY(Integer.parseInt(parts[3]));
                }
                if (parts.length > 4) {
                    if (parts[4] != null && (parts[4].length() != 0)) {
                        l.setOriginalName(parts[4]);
                    }
                }
                // If field 4 is absent, getOriginalName falls back to the empty name, so the name
                // stays empty.
                if (l.getName().isEmpty()) {
                    l.setName(l.getOriginalName());
                }
                if (parts.length > 5) {
                    l.setProductMask(Integer.parseInt(parts[5]));
                }
                if (parts.length > 6) {
                    l.setRefine("1".equals(parts[6]));
                }
                if (parts.length > 9) {
                    if (!(parts[9] == null || parts[9].equals("null"))) {
                        l.iconName = parts[9];
                    }
                }
                // A broken products JSON does not fail the whole location. The products become an
                // empty list and the error is logged.
                if (parts.length > 10) {
                    try {
                        String productsString = parts[10];
                        JsonElement jsonElement;
                        jsonElement = new JsonParser().parse(productsString);
                        JsonArray jsonArray = jsonElement.getAsJsonArray();
                        ArrayList<Product> localProducts = new ArrayList<>(jsonArray.size());
                        for (int i = 0; i < jsonArray.size(); i++) {
                            Product product = new ProductJsonAdapter(jsonArray.get(i).getAsString());
                            localProducts.add(product);
                        }
                        l.products = localProducts;
                    } catch (Exception e) {
                        l.products = new ArrayList<>();
                        Log.e("Location", "Error creating Products from JSON!", e);
                    }
                }
                if (parts.length > 11 && parts[11] != null && !parts[11].equals("null")) {
                    l.description = parts[11];
                }
                // Older strings have no field 12. For those, the station number is read from the
                // digits after "L=" in the remote id. For example, "A=1@L=8000105@" gives 8000105.
                if (parts.length > 12) {
                    l.setStationNumber(Integer.parseInt(parts[12]));
                } else {
                    if (l.remoteId != null) {
                        try {
                            String webId = l.remoteId;
                            // If there is no "L=", indexOf returns -1 and substring throws. The
                            // catch below then leaves stationNumber at 0, as it does when no
                            // digits follow.
                            webId = webId.substring(webId.indexOf("L="));
                            int actual = 2;
                            while (actual < webId.length() && Character.isDigit(webId.charAt(actual))) {
                                actual++;
                            }
                            String stationnr = webId.substring(2, actual);
                            l.setStationNumber(Integer.parseInt(stationnr));
                        } catch (Exception e) {
                            // no station number in the remote id, keep the location without one
                        }
                    }
                }

                return l;
            }
        }
        return null;
    }

    /**
     * Prefers the main mast of a stop area over the given location. A null input returns null.
     */
    @Nullable
    public static Location getLocationOrMast(@Nullable Location location) {
        if (location != null && location.getMainMast() != null) {
            return location.getMainMast();
        }
        return location;
    }

    /**
     * Adds an attribute to this location.
     *
     * @param attr The attribute.
     */
    public void addAttribute(Attribute attr) {
        addAttribute(attr, null);
    }

    public void addAttribute(Attribute attr, AttributeListener listener) {
        attributes.entries.add(new AttributeEntry<>(attr, listener));
    }

    /**
     * Grids are grouped in lists by their key, and new grids are added at the end of the list. A
     * null grid is ignored.
     */
    public void addDataGrid(DataGrid dataGrid) {
        if (dataGrid != null) {
            List<DataGrid> grids = dataGrids.get(dataGrid.key);
            if (grids == null) {
                grids = new LinkedList<>();
            }
            grids.add(dataGrid);
            dataGrids.put(dataGrid.key, grids);
        }
    }

    /**
     * Skips products already present, using Product.equals. This also applies to entry points
     * below.
     */
    public void addEndProduct(Product product) {
        if (!endProducts.contains(product)) {
            endProducts.add(product);
        }
    }

    public void addEntryPoint(Location entryPoint) {
        if (!entryPoints.contains(entryPoint)) {
            entryPoints.add(entryPoint);
        }
    }

    public void addInfotext(Infotext infotext) {
        infotexts.add(infotext);
    }

    public void addProduct(Product product) {
        synchronized (productsLock) {
            this.products.add(product);
        }
    }

    public void clearProducts() {
        synchronized (productsLock) {
            this.products.clear();
        }
    }

    /**
     * Returns null when the name is empty, or when there is no station number and no coordinate.
     * The parts for a station number or coordinate are added only when non-zero. For example, type
     * 1, "Main", station 42 at (0,0) gives "1|Main|42".
     */
    @Nullable
    public String createKey() {
        if (this.name.isEmpty()) {
            return null;
        } else if (stationNumber == 0 && x == 0 && y == 0) {
            return null;
        } else {
            String key = this.type + "|" + this.name;
            if (this.stationNumber != 0) {
                key = key + "|" + this.stationNumber;
            }
            if (this.x != 0 || this.y != 0) {
                key = key + "|" + this.x + "," + this.y;
            }
            return key;
        }
    }

    /**
     * Two locations are equal when their history keys match, so every TYP_CURRENT_POS location
     * equals every other one. The description, when set, is part of the key.
     */
    @Override
    public boolean equals(Object arg) {
        return arg instanceof Location ? getHistoryKey().equals(((Location) arg).getHistoryKey()) : false;
    }

    /**
     * @return the alias
     */
    public String getAlias() {
        // Returns a value only while name differs from originalName.
        if (this.originalName != null && (!this.originalName.equals(this.name))) {
            return this.name;
        }
        return null;
    }

    public AttributeCollection<Attribute> getAttributes() {
        return this.attributes;
    }

    /**
     * Returns a copy, so adding to it does not change this location. getEndProducts and
     * getEntryPoints return the live lists.
     */
    public List<Location> getChildLocations() {
        return new ArrayList<>(this.childLocations);
    }

    public String getCountry() {
        return country;
    }

    public Map<String, List<DataGrid>> getDataGrids() {
        return dataGrids;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDetails() {
        return this.details;
    }

    public int getDistance() {
        return distance;
    }

    public List<Product> getEndProducts() {
        return this.endProducts;
    }

    public List<Location> getEntryPoints() {
        return this.entryPoints;
    }

    /**
     * @return the filterAttribute
     */
    public String getFilterAttribute() {
        return this.filterAttribute;
    }

    /**
     * @return the filterType
     */
    public String getFilterType() {
        return this.filterType;
    }

    @Nullable
    public FloorInfo getFloorInfo() {
        return this.floorInfo;
    }

    /**
     * The key joins name, type and description with no separator. For example, "A" with type 12
     * and "A1" with type 2 both give "A12".
     */
    public String getHistoryKey() {
        if (type == TYP_CURRENT_POS) {
            return "CUR_POS";
        }
        return getName() +
                this.getType() +
                (getDescription() != null ? getDescription() : "");
    }

    public String getIconName() {
        return this.iconName;
    }

    public String getInfotext() {
        return this.infotext;
    }

    public List<Infotext> getInfotexts() {
        return infotexts;
    }

    public String getInterAppUrl() {
        return this.interAppUrl;
    }

    /**
     * Keeps only products whose class is from 16 to 511. Returns null, not an empty list, when
     * none match. This method reads products without taking productsLock.
     */
    public List<Product> getLocalProducts() {
        List<Product> localProducts = null;
        if (products != null) {
            int localProductClass;
            for (Product product : products) {
                localProductClass = product.getProductClass();

                if (localProductClass >= 16 && localProductClass < 512) {
                    if (localProducts == null) {
                        localProducts = new LinkedList<>();
                    }
                    localProducts.add(product);
                }
            }
        }
        return localProducts;
    }

    /**
     * Returns the location as a continuous string of fields separated by '§'.
     *
     * @return location as a continuous string
     */
    public String getLocationAsString() {
        return getLocationAsString(false);
    }

    /**
     * Returns the location as a continuous string of fields separated by '§'.
     *
     * @param skipProducts if true, the products field (field 10) is left empty
     * @return location as a continuous string
     */
    public String getLocationAsString(boolean skipProducts) {
        // Must stay in step with the field order that createLocation parses. Fields 7 and 8 are
        // always written empty.
        String track = "§";

        String remoteid = getRemoteId() != null ? getRemoteId() : "null";
        String productsString;
        if (skipProducts) {
            productsString = "";
        } else {
            JsonArray jsonProductsArray = new JsonArray();
            synchronized (productsLock) {
                // An empty list is written as "[]" so that createLocation can parse it as an empty
                // array. With skipProducts the field is "", which fails to parse and also ends as
                // an empty list.
                if (products.isEmpty()) {
                    //an empty array
                    productsString = "[]";
                } else {
                    for (Product product : products) {
                        ProductJsonAdapter productJsonAdapter = new ProductJsonAdapter(product);
                        JsonElement jsonElement = productJsonAdapter.jsonElement;
                        // Products that the adapter cannot turn into JSON are left out of the
                        // string.
                        if (jsonElement != null) {
                            jsonProductsArray.add(jsonElement);
                        }
                    }
                    productsString = jsonProductsArray.toString();
                }
            }
        }
        String desc = getDescription() != null ? getDescription() : "null";

        return TariffTextFormatter.join(new String[]{
                        remoteid,
                        "" + getType(),
                        "" + getX(),
                        "" + getY(),
                        getOriginalName(),
                        "" + getProductMask(),
                        this.refine ? "1" : "0",
                        "",
                        "",
                        iconName == null ? "null" : iconName,
                        productsString,
                        desc,
                        "" + getStationNumber()
                },
                Character.toString(track.charAt(0))
        );
    }

    public Location getMainMast() {
        return mainMast;
    }

    /**
     * Returns a message attached to this location.
     *
     * @param index The index of the message to retrieve.
     * @return A message instance.
     */
    @Override
    public synchronized TariffMessage getMessage(int index) {
        // Returns null for an index out of range, or when no messages are set, instead of
        // throwing.
        if (this.messages == null || index < 0 || index >= this.messages.size()) {
            return null;
        }
        return this.messages.get(index);
    }

    /**
     * Returns the number of messages available for this location.
     *
     * @return The number of available messages.
     */
    @Override
    public synchronized int getMessageCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public NetworkGraph getNetworkGraph() {
        return this.networkGraph;
    }

    public List<DataGrid> getOpeningHours() {
        return dataGrids.get("OH");
    }

    /**
     * Falls back to name, so this never returns null while name is set.
     */
    public String getOriginalName() {
        return this.originalName != null ? this.originalName : this.name;
    }

    /**
     * Returns the value of the "PN" infotext, if there is one.
     */
    public String getPanoramaId() {
        for (Infotext infotext : infotexts) {
            if ("PN".equals(infotext.key)) {
                return infotext.value;
            }
        }
        return null;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public GeoPoint getPoint() {
        // GeoPoint takes latitude first, so y comes before x here.
        return new GeoPoint(this.getY(), this.getX());
    }

    public List<List<GeoPoint>> getPolygon() {
        return polygon;
    }

    public int getProductMask() {
        return this.productMask;
    }

    public List<Product> getProducts() {
        synchronized (productsLock) {
            return new ArrayList<>(products); //returns a copy
        }
    }

    /**
     * Returns the unique identifier of this location (from service).
     *
     * @return String containing the unique key
     */
    public String getRemoteId() {
        return remoteId;
    }


    /**
     * Returns the service information data grids of this location.
     *
     * @return the data grids stored under the key "S"
     */
    public List<DataGrid> getServiceInformations() {
        return dataGrids.get("S");
    }

    public int getStationNumber() {
        return this.stationNumber;
    }

    public int getStationNumnerFilterBegin() {
        return stationNumberFilterBegin;
    }

    public int getStationNumnerFilterEnd() {
        return stationNumberFilterEnd;
    }

    @Nullable
    public Tariff getTariff() {
        return tariff;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns a human readable name of this location type.
     *
     * @return {@code String} that describes the type of the location
     */
    public String getTypeAsNameString() {
        switch (getType()) {
            case (TYP_ADRESSE):
                return "address";
            case (TYP_POI):
                return "poi";
            case (TYP_STATION):
                return "station";
            case (TYP_COORDINATE):
                return "coordinate";
            case (TYP_SEARCH_TRIP):
                return "searchtrip";
            case (TYP_SEARCH_MAP):
                return "searchmap";
            case (TYP_SEARCH_NEARBY):
                return "searchnearby";
            case (TYP_CURRENT_POS):
                return "currentpos";
            case (TYP_CONTACT):
                return "contact";
            case (TYP_INDOOR):
                return "indoor";
            default:
                return "location";
        }
    }

    /**
     * Returns the view mode of this location.
     *
     * @return the view mode
     */
    public TalnolorDataTypes.LocationViewMode getViewMode() {
        return this.viewMode;
    }

    public boolean getWasCurrentPosition() {
        return wasCurrentPosition;
    }

    public String getWebsiteURL() {
        return this.websiteUrl;
    }

    /**
     * @return Returns the x.
     */
    public int getX() {
        return this.x;
    }

    /**
     * @return Returns the y.
     */
    public int getY() {
        return this.y;
    }

    /**
     * @return Returns the z value
     */
    public int getZ() {
        return this.z;
    }

    /**
     * @return Returns the z order of the location
     */
    public int getZIndex() {
        return this.zIndex;
    }


    public boolean hasDetails() {
        return details != null;
    }

    public boolean hasInterAppUrl() {
        return this.interAppUrl != null;
    }

    public boolean hasOpeningHours() {
        // True only when the "OH" list exists and is not empty. The same rule applies to "S"
        // below.
        return dataGrids.containsKey("OH") && dataGrids.get("OH") != null && dataGrids.get("OH").size() > 0;
    }

    public boolean hasServiceInformation() {
        return dataGrids.containsKey("S") && dataGrids.get("S") != null && dataGrids.get("S").size() > 0;
    }

    @Override
    public int hashCode() {
        return getHistoryKey().hashCode();
    }

    public boolean isMapSelectable() {
        return mapSelectable;
    }

    public boolean isTemporary() {
        return this.temporary;
    }

    public boolean isToRefine() {
        return this.refine;
    }

    /**
     * @param alias the alias to set
     */
    public void setAlias(String alias) {
        // A null alias restores the original name. The first non-null alias saves the current name
        // as originalName. Later aliases keep that first saved name.
        if (alias == null) {
            if (this.originalName != null) {
                this.name = this.originalName;
            }
        } else {
            if (this.originalName == null) {
                this.originalName = this.name;
            }
            this.name = alias;
        }
    }

    public void setAlternatives(List<Alternative> alternatives) {
        // An empty or null list clears the floor info.
        this.floorInfo = alternatives != null && !alternatives.isEmpty() ? new FloorInfo(alternatives) : null;
    }

    public void setChildLocations(List<Location> locations) {
        this.childLocations = locations;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFilterAttribute(String filterAttribute, int stationNumberFilterBegin, int stationNumberFilterEnd) {
        this.filterAttribute = filterAttribute;
        this.stationNumberFilterBegin = stationNumberFilterBegin;
        this.stationNumberFilterEnd = stationNumberFilterEnd;
    }

    /**
     * @param filterType the filterType to set
     */
    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Set the iconName
     *
     * @param iconName The name of the icon
     */
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public void setInterAppUrl(String url) {
        this.interAppUrl = url;
    }

    public void setMainMast(Location mainMast) {
        this.mainMast = mainMast;
    }

    public void setMapSelectable(boolean mapSelectable) {
        this.mapSelectable = mapSelectable;
    }

    /**
     * Set the complete list of messages.
     *
     * @param messages The list of messages to set.
     */
    public synchronized void setMessages(List<TariffMessage> messages) {
        this.messages = messages;
    }

    /**
     * Sets the name of the location.
     *
     * @param name The new name.
     */
    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNetworkGraph(NetworkGraph networkGraph) {
        this.networkGraph = networkGraph;
    }

    /**
     * Sets the original name of the location.
     *
     * @param originalName The new original name.
     */
    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public void setPolygon(List<List<GeoPoint>> polygon) {
        this.polygon = polygon;
    }

    public void setProductMask(int productMask) {
        this.productMask = productMask;
    }

    public void setRefine(boolean refine) {
        this.refine = refine;
    }

    /**
     * Sets an external identifier associated with this location.
     *
     * @param remoteId the identifier
     */
    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setStationNumber(int stationNumber) {
        this.stationNumber = stationNumber;
    }

    /**
     * A null or non-numeric string leaves the current station number unchanged.
     */
    public void setStationNumberIfValid(@Nullable String stationNumberString) {
        if (stationNumberString != null) {
            try {
                setStationNumber(Integer.parseInt(stationNumberString));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void setTariff(@Nullable Tariff tariff) {
        this.tariff = tariff;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    /**
     * sets the locations type.
     *
     * @param type The type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set the view mode.
     *
     * @param viewMode Value to set for the view mode
     */
    public void setViewMode(TalnolorDataTypes.LocationViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setWasCurrentPosition(boolean wasCurrentPosition) {
        this.wasCurrentPosition = wasCurrentPosition;
    }

    public void setWebsiteURL(String url) {
        this.websiteUrl = url;
    }

    /**
     * sets the x coordinate.
     *
     * @param x The x value of the coordinate.
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * sets the y coordinate.
     *
     * @param y The y value of the coordinate.
     */
    public void setY(int y) {
        this.y = y;
    }

    /**
     * Set the z value.
     *
     * @param z Value to set for the z value
     */
    public void setZ(int z) {
        this.z = z;
    }

    /**
     * Set the z order of the location.
     *
     * @param zIndex Value to set for the z order
     */
    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
