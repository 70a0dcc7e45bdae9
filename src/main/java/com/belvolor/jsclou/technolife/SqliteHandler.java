/*
 * Keeps at most one student and one lecturer in two tables of a local SQLite database. Writes go
 * through replace, which empties a table before inserting, so each new login of a kind overwrites
 * the previous one. Reads go through read, which returns the first row as a column-name-to-value
 * map, or an empty map when the table has no rows. Each call opens and closes the database itself,
 * so callers simply create a new handler whenever they need one.
 */
package com.belvolor.jsclou.technolife;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

// kelas SqliteHandler menyimpan data user yang login (mahasiswa atau dosen) di SQLite.
public class SqliteHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade, which drops both tables and
     * discards any stored login.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "technolife";
    private static final String TABLE_USER = "user";
    private static final String TABLE_DOSEN = "dosen";

    public SqliteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT and no key is declared; the single-row rule comes from replace, not
        // from the schema.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (nim TEXT, name TEXT, email TEXT, foto TEXT, id_class TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_DOSEN + " (id TEXT, name TEXT, email TEXT, foto TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops both tables and then rebuilds them through onCreate, so no data is
        // carried across versions.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOSEN);
        onCreate(db);
    }

    // menyimpan mahasiswa yang login; hanya user terakhir yang disimpan.
    public void addUser(String nim, String name, String email, String foto, String id_class) {
        ContentValues values = new ContentValues();
        values.put("nim", nim);
        values.put("name", name);
        values.put("email", email);
        values.put("foto", foto);
        values.put("id_class", id_class);
        replace(TABLE_USER, values);
    }

    // menyimpan dosen yang login; hanya user terakhir yang disimpan.
    public void addUserDosen(String id, String name, String email, String foto) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("email", email);
        values.put("foto", foto);
        replace(TABLE_DOSEN, values);
    }

    public HashMap<String, String> getUserDetails() {
        return read(TABLE_USER);
    }

    public HashMap<String, String> getUserDosen() {
        return read(TABLE_DOSEN);
    }

    private void replace(String table, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row, which clears the previous user before the insert.
        db.delete(table, null, null);
        db.insert(table, null, values);
        db.close();
    }

    private HashMap<String, String> read(String table) {
        HashMap<String, String> user = new HashMap<>();
        SQLiteDatabase db = getReadableDatabase();
        // Selects all columns with no filter or order, and only the first row is read.
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            // The map keys are the column names, for example nim and id_class for students, or id
            // and name for lecturers, which is what callers pass to get().
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // A NULL column comes back as a null value under its key.
                user.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        cursor.close();
        db.close();
        return user;
    }
}
