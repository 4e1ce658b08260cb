/*
 * Gives access to a prebuilt SQLite database shipped in the assets, holding examples, theory and
 * theory_sublist tables. The constructor copies the asset into the databases folder when no file
 * is there yet, and then opens it, so later queries can assume the tables exist. Query methods run
 * parameter-bound SELECTs and return live cursors the caller must close, and one method updates an
 * example's status. The last opened database is kept in a field that close() releases.
 */
package com.aldario.bishrulhaq.aldario.d;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String databaseName = "dbLTCver9.db";
    String databasePath = null;
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, 17);
        // From API 17 on, the folder comes from the app's data directory, while older systems use
        // the fixed path built from the package name; both end in a slash so the file name can be
        // appended.
        this.databasePath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ? context.getApplicationInfo().dataDir + "/databases/" : "/data/data/" + context.getPackageName() + "/databases/";

        this.context = context;

        // The copy runs before the open below, because opening first would create an empty file,
        // and the existence check would then skip the copy.
        prepareDatabase();

        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    private boolean databaseExists() {

        File databaseFile = new File(databasePath + databaseName);

        return databaseFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {

        InputStream input = context.getAssets().open(databaseName);

        OutputStream output = new FileOutputStream(databasePath + databaseName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read, for example 476 on a final partial chunk.
        while ((length = input.read(buffer)) > 0) {

            output.write(buffer, 0, length);

        }

        output.flush();
        output.close();
        input.close();
    }

    // Copies the bundled database from assets on first run
    private void prepareDatabase() {

        // An existing file is kept whatever its contents; only a missing file triggers the copy.
        if (!databaseExists()) {

            // Opening first makes the platform create the databases directory and an empty file,
            // and closing it releases that handle before the asset bytes overwrite the file.
            getReadableDatabase();

            close();

            try {

                copyDatabaseFromAssets();

            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, so constructing the helper fails
                // instead of returning with an empty database.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public Cursor queryAllExamples() {

        openDatabase();

        // getReadableDatabase returns the helper's cached open database, so this call yields the
        // same instance that openDatabase just stored.
        database = getReadableDatabase();

        String allExamplesQuery = "SELECT * FROM examples";

        Cursor examplesCursor = database.rawQuery(allExamplesQuery, null);

        return examplesCursor;

    }

    public Cursor queryExamplesByLanguage(String id) {

        openDatabase();

        database = getReadableDatabase();

        String examplesQuery = "SELECT * FROM examples WHERE language_id = ?";

        Cursor examplesCursor = database.rawQuery(examplesQuery, new String[]{id});

        return examplesCursor;
    }

    public Cursor queryTheorySublistByLanguageAndMain(String languageId, String mainId) {

        openDatabase();

        database = getReadableDatabase();

        String sublistQuery = "SELECT * FROM theory_sublist WHERE language_id = ? AND main_id = ? ORDER BY child_id ASC";

        Cursor sublistCursor = database.rawQuery(sublistQuery, new String[]{languageId, mainId});

        return sublistCursor;
    }

    public Cursor queryTheorySublistByIds(String languageId, String mainId, String childId) {

        openDatabase();

        database = getReadableDatabase();

        String query = "SELECT * FROM theory_sublist WHERE language_id = ? AND main_id = ? AND child_id  = ? ";

        Cursor sublistCursor = database.rawQuery(query, new String[]{languageId, mainId, childId});

        return sublistCursor;
    }

    public void updateExampleStatus(String id, int status) {

        SQLiteDatabase db = getWritableDatabase();


        String where = "ID = ?";
        String[] args = {id};

        ContentValues values = new ContentValues();
        values.put("status", status);

        db.update("examples", values, where, args);
    }

    public Cursor queryExampleById(String id) {

        openDatabase();

        database = getReadableDatabase();

        String query = "SELECT * FROM examples WHERE ID = ?";

        Cursor cursor = database.rawQuery(query, new String[]{id});

        return cursor;
    }

    public boolean openDatabase() {

        database = getReadableDatabase();

        return database != null;
    }

    public Cursor queryTheorySublistById(String id) {


        openDatabase();

        database = getReadableDatabase();

        String query = "SELECT * FROM theory_sublist WHERE id = ?";

        Cursor theoryCursorSublist = database.rawQuery(query, new String[]{id});

        return theoryCursorSublist;
    }

    @Override
    public synchronized void close() {

        if (database != null) {

            database.close();
        }
        super.close();
    }

    public Cursor queryTheoryByLanguage(String id) {

        openDatabase();

        database = getReadableDatabase();

        String query = "SELECT * FROM theory WHERE language_id = ? ORDER BY list_id ASC";

        Cursor theoryCursor = database.rawQuery(query, new String[]{id});

        return theoryCursor;
    }
}
