package pw.lorlemex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper class for database that contains cities.
 */
public class CityDbHelper extends SQLiteOpenHelper {

    /**
     * Constructor from parent class. The database is always "cities.db" with version 1.
     * @param context Constructor parameter.
     * @param name Ignored.
     * @param factory Constructor parameter.
     * @param version Ignored.
     */
    public CityDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The name and version arguments are replaced here, so every instance opens the same file
        // and onUpgrade never runs unless this constant changes.
        super(context, "cities.db", factory, 1);
    }

    /**
     * Clear state of active city.
     */
    public void clearActiveCity() {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("isActive", 0);

        db.update("cities", cv, "isActive=1", null);

        db.close();
    }

    /**
     * Set active state of a given city.
     * @param name Name of a city to set an active state.
     */
    public void setActiveCity(String name) {
        // Clearing first keeps at most one row active; if no row matches the name, no city is left
        // active.
        clearActiveCity();
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("isActive", 1);

        db.update("cities", cv, "city=?", new String[]{String.valueOf(name)});

        db.close();
    }

    /**
     * Add a city to database and set it as an active city.
     * @param city City to add.
     */
    public void addCity(City city) {
        // The new row is inserted as active, so any previous active row must be cleared first to
        // keep a single active city.
        clearActiveCity();

        ContentValues cv = new ContentValues();
        cv.put("city", city.getCityName());
        cv.put("isActive", 1);

        SQLiteDatabase db = getWritableDatabase();
        db.insert("cities", null, cv);
        db.close();
    }

    /**
     * Get name of an active city.
     * @return Name of an active city.
     */
    public String getActiveCity() {
        SQLiteDatabase db = getWritableDatabase();

        // With no active row (the active city was removed before another was shown) the result is
        // null; with several only the first is returned.
        final Cursor cursor = db.rawQuery("SELECT * FROM cities WHERE isActive=1;", null);
        String result = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("city")) : null;
        cursor.close();

        db.close();
        return result;
    }

    /**
     * Delete a given city from database.
     * @param name Name of a city to delete.
     */
    public void deleteCity(String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM cities WHERE city=?;", new Object[]{String.valueOf(name)});
        db.close();
    }

    /**
     * Check if database contains a given city.
     * @param name Name of a city to check.
     * @return True if database contains a city, false otherwise.
     */
    public boolean hasCity(String name) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) FROM cities WHERE city=?;", new String[]{String.valueOf(name)});
        cursor.moveToFirst();
        // count(*) always yields one row, so moveToFirst succeeds even on an empty table.
        boolean result = (cursor.getInt(0) > 0);
        cursor.close();
        return result;
    }

    /**
     * Get names of all cities.
     * @return Array of cities' names.
     */
    public String[] getCities() {
        String[] result;

        SQLiteDatabase db = getWritableDatabase();
        // The array is sized from the total row count before rows are read, so slots for rows
        // whose city is null stay null at the end of the array.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM cities;",null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        result = new String[count];

        db = getWritableDatabase();
        cursor = db.rawQuery("SELECT * FROM cities;", null);
        cursor.moveToFirst();

        int j = 0;
        while (!cursor.isAfterLast()) {
            // Rows with a null city are skipped and j advances only for kept names, so the result
            // is packed from index 0.
            if (cursor.getString(cursor.getColumnIndex("city"))!= null) {
                result[j] = cursor.getString(cursor.getColumnIndex("city"));
                j++;
            }

            cursor.moveToNext();
        }
        cursor.close();

        db.close();
        return result;
    }

    /**
     * Check if database is empty.
     * @return True if database is empty, false otherwise.
     */
    public boolean isEmpty() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) FROM cities;", null);
        cursor.moveToFirst();
        // count(*) is never negative; the <= test reads true only for zero rows.
        boolean result = (cursor.getInt(0) <= 0);
        cursor.close();
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE cities(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "city TEXT, " +
                "isActive INTEGER );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        // Upgrading discards all stored cities and recreates the empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS cities");
        onCreate(sqLiteDatabase);
    }

}
