/*
 * Holds a fixed two-level lookup from line identifiers to short names: the outer map keys "U",
 * "S", "A" and "Schiff" to inner maps from full identifiers to names. A lookup is two gets, e.g.
 * mappings.get("S").get("SBH:S2_SBH_SBAHNS") gives "S2". The table is built in code, not read from
 * the held store or parser.
 */
package app.linecolor;

import com.squareup.moshi.Moshi;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import v4.PreferenceStore;

public final class LinePrefixMappings {
    public final PreferenceStore store;
    public final Moshi parser;
    public final Map mappings;

    public LinePrefixMappings(PreferenceStore preferenceStore, Moshi json) {
        this.store = preferenceStore;
        this.parser = json;

        // The array size must match the four groups filled below; a slot left unset would pass a
        // null Pair to mapOf.
        Pair[] pair2Arr = new Pair[4];
        Map uMap = MapsKt.mapOf(
                new Pair("HHA-U:U1_HHA-U", "U1"),
                new Pair("HHA-U:U2_HHA-U", "U2"), 
                new Pair("HHA-U:U3_HHA-U", "U3"), 
                new Pair("HHA-U:U4_HHA-U", "U4")
        );
        pair2Arr[0] = new Pair("U", uMap);
        
        Map sMap = MapsKt.mapOf(
                new Pair("ZVU-DB:S1_ZVU-DB_S-ZVU", "S1"),
                new Pair("SBH:S2_SBH_SBAHNS", "S2"),
                new Pair("SBH:S3_SBH_SBAHNS", "S3"),
                new Pair("SBH:S5_SBH_SBAHNS", "S5")
        );
        pair2Arr[1] = new Pair("S", sMap);
        
        Map aMap = MapsKt.mapOf(
                new Pair("DB-EFZ:A1_DB-EFZ_Z", "A1"), 
                new Pair("DB-EFZ:A2_DB-EFZ_Z", "A2"), 
                new Pair("DB-EFZ:A3_DB-EFZ_Z", "A3")
        );
        pair2Arr[2] = new Pair("A", aMap);
        
        Map schiffMap = MapsKt.mapOf(
                new Pair("ZVU-DB:61_ZVU-DB_HADAGZ", "61"), 
                new Pair("ZVU-DB:62_ZVU-DB_HADAGZ", "62"), 
                new Pair("ZVU-DB:64_ZVU-DB_HADAGZ", "64"), 
                new Pair("ZVU-DB:68_ZVU-DB_HADAGZ", "68"), 
                new Pair("ZVU-DB:72_ZVU-DB_HADAGZ", "72"), 
                new Pair("ZVU-DB:73_ZVU-DB_HADAGZ", "73"), 
                new Pair("ZVU-DB:75_ZVU-DB_HADAGZ", "75")
        );
        pair2Arr[3] = new Pair("Schiff", schiffMap);
        
        this.mappings = MapsKt.mapOf(pair2Arr);
    }
}
