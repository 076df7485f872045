/*
 * Stores favourite videos in an SQLite database named FavVideoDB that holds one table,
 * FavVideoTable. onCreate builds the table with an integer id primary key and ten text columns,
 * and onUpgrade drops and rebuilds it. getFavVideos reads every row into a model.VideoItem and
 * then reverses the list. The column names in onCreate and getFavVideos must match exactly,
 * because rows are read back by column name.
 */
package app.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class FavVideoDbHelper extends SQLiteOpenHelper {
    // Returns all stored videos, newest first.
    @SuppressLint("Range")
    public final ArrayList getFavVideos() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            // No ORDER BY is given, so rows come back in the order SQLite scans them, and the list
            // is only reversed afterwards.
            Cursor rawQuery = readableDatabase.rawQuery("SELECT  * FROM FavVideoTable", null);
            util.Checks.checkNotNullExpressionValue(rawQuery, "db.rawQuery(selectQuery, null)");
            cursor = rawQuery;
        } catch (SQLiteException e) {
            readableDatabase.execSQL("SELECT  * FROM FavVideoTable");
            // A failed query gives the caller an empty list instead of an exception.
            return new ArrayList();
        }
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                // The arguments follow VideoItem's parameter order: category, subcategory, title,
                // file name, image, view, download, category id, subcategory id, video id. The
                // integer id column is never read.
                arrayList.add(new model.VideoItem(cursor.getString(cursor.getColumnIndex("video_category")), cursor.getString(cursor.getColumnIndex("video_subcategory")), cursor.getString(cursor.getColumnIndex("video_title")), cursor.getString(cursor.getColumnIndex("videoFileName")), cursor.getString(cursor.getColumnIndex("videoImage")), cursor.getString(cursor.getColumnIndex("videoView")), cursor.getString(cursor.getColumnIndex("videoDownload")), cursor.getString(cursor.getColumnIndex("video_cat_id")), cursor.getString(cursor.getColumnIndex("video_subCat_id")), cursor.getString(cursor.getColumnIndex("video_id"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Reverses in place; for example, rows read as A, B, C are returned as C, B, A.
        Collections.reverse(arrayList);
        return arrayList;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // A null database is ignored and no table is created.
        if (database != null) {
            database.execSQL("CREATE TABLE FavVideoTable(" + "id" + " INTEGER PRIMARY KEY," + "video_category" + " TEXT," + "video_subcategory" + " TEXT," + "video_title" + " TEXT," + "videoFileName" + " TEXT," + "videoImage" + " TEXT," + "videoView" + " TEXT," + "videoDownload" + " TEXT," + "video_cat_id" + " TEXT," + "video_subCat_id" + " TEXT," + "video_id" + " TEXT)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        util.Checks.checkNotNull(database);
        // Any version change deletes every stored favourite before onCreate rebuilds the empty
        // table.
        database.execSQL("DROP TABLE IF EXISTS FavVideoTable");
        onCreate(database);
    }

    public FavVideoDbHelper(Context context) {
        // The version is 1, and raising it makes onUpgrade wipe the table.
        super(context, "FavVideoDB", (SQLiteDatabase.CursorFactory) null, 1);
        util.Checks.checkNotNullParameter(context, "context");
    }
}
