// Stand-in for LitePal 1.x's model base: save() writes the public simple-typed fields to a table named after the class in SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSupport {
    private static SQLiteOpenHelper sHelper;

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(LitePal.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** Inserts the row, or updates it when the long id field is already set; true on success. */
    public synchronized boolean save() {
        try {
            String table = '"' + getClass().getSimpleName().toLowerCase() + '"';
            ContentValues values = new ContentValues();
            Field idField = null;
            StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : getClass().getFields()) {
                Class<?> type = field.getType();
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
                if (field.getName().equalsIgnoreCase("id")) {
                    // Only a long id is read and written back; LitePal also accepts an int id.
                    if (type == long.class) idField = field;
                    continue;
                }
                // Date fields are skipped here; LitePal stores them.
                if (!type.isPrimitive() && type != String.class && type != Boolean.class && type != Character.class
                        && !Number.class.isAssignableFrom(type)) continue;
                String column = '"' + field.getName() + '"';
                Object value = field.get(this);
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
                columns.append(", ").append(column);
            }
            SQLiteDatabase db = db();
            // The table is built from the fields present at its first save and never altered;
            // LitePal creates and upgrades tables from litepal.xml.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
            long id = idField == null ? 0 : idField.getLong(this);
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) return true;
            if (id > 0) values.put("id", id);
            id = db.insert(table, "id", values);
            if (id > 0 && idField != null) idField.setLong(this, id);
            return id > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
