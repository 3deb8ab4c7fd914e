/*
 * Reads names from the Barakhadi table of KannadaBarakhadi.db, a version-1 database that
 * SQLiteAssetHelper copies from the app's assets. getNamesByCatId returns every name whose catid
 * matches, in cursor order.
 */
package com.torvivan.adapters;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class BarakhadiDbHelper extends SQLiteAssetHelper {

    public BarakhadiDbHelper(Context context) {
        super(context, "KannadaBarakhadi.db", null, 1);
    }

    public List<String> getNamesByCatId(int catId) {
        String query = "select name from Barakhadi where catid=" + catId;
        List<String> names = new ArrayList<>();
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        // If no row matches, moveToFirst returns false and the list comes back empty.
        if (cursor.moveToFirst()) {
            do {
                names.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return names;
    }
}
