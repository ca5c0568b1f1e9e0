/*
 * Queries the GeoPC_Regions.db database, opened through AssetDatabaseHelper, for one country's
 * regions at three nesting levels, each returned as an ObjectCursor of Region. Level 2 lookups
 * filter by a level 1 name, and level 3 lookups filter by both parent names, so callers move from
 * level 1 to 2 to 3.
 */
package com.dorsarex.tappmarket.database;

import android.content.Context;
import android.database.Cursor;

import com.assets.database.AssetDatabaseHelper;
import com.dorsarex.tappmarket.models.user.Region;

import java.util.Locale;

public class RegionDatabase extends AssetDatabaseHelper {

    private static String regionTable = "id_regions";

    public RegionDatabase(Context context, String countryCode) {
        super(context, "GeoPC_Regions.db", null, 3);
        // The field is static, so each new instance changes the table that every instance queries.
        // For example, country code "ID" selects id_regions.
        regionTable = countryCode.toLowerCase(Locale.US) + "_regions";
        initialize();
    }

    public ObjectCursor<Region> getLevel2Regions(String region1) {
        return new ObjectCursor<>(getReadableDatabase()
                .rawQuery("select rowid _id, * from " + regionTable + " where level=2 " +
                        "and region1=? group by name order by name", new String[]{region1}), Region.class);
    }

    public ObjectCursor<Region> getLevel3Regions(String region1, String region2) {
        return new ObjectCursor<>(getReadableDatabase()
                .rawQuery("select rowid _id, * from " + regionTable + " where " +
                        "level=3 and region1=? and region2=?", new String[]{region1, region2}), Region.class);
    }

    public ObjectCursor<Region> getLevel1Regions() {

        return new ObjectCursor<>(getReadableDatabase()
                .rawQuery("select rowid _id, * from " + regionTable + " where " +
                        "level=1", null), Region.class);
    }
}
