package notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import get_set.List_toppers_data;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps received notifications in the "notification" table of the app's own notification
 * database. A row is never removed: read_flag 1 means it was seen (it no longer counts for the
 * badge) and delete_flag 1 means the user swiped it away (it is no longer listed).
 * Call open() before any other method.
 */
public class DBManagerQry
{
    private static final String DB_NAME = "notification.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_NOTIFICATION = "notification";
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    /** The image address shown with the notification. */
    private static final String STATUS = "status";
    private static final String DESIGN_ID = "design_id";
    private static final String CONTENT_ID = "content_id";
    private static final String CONTENT_VALUE = "content_value";
    private static final String APPFIELD = "appfield";
    private static final String READ_FLAG = "read_flag";
    private static final String DELETE_FLAG = "delete_flag";

    private static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "( "
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TITLE + " TEXT, "
            + MESSAGE + " TEXT, "
            + STATUS + " TEXT, "
            + DESIGN_ID + " TEXT, "
            + CONTENT_ID + " TEXT, "
            + CONTENT_VALUE + " TEXT, "
            + APPFIELD + " TEXT, "
            + READ_FLAG + " INTEGER DEFAULT 0, "
            + DELETE_FLAG + " INTEGER DEFAULT 0 )";

    private Context context;
    private NotifDatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DBManagerQry(Context context)
    {
        this.context = context;
    }

    public DBManagerQry open() throws SQLException
    {
        dbHelper = new NotifDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Number of unread notifications that were not deleted, as text for the badge, e.g. "3";
     * "0" when there are none.
     */
    public String getNotifsCount()
    {
        String count = "0";
        Cursor cursor = database.rawQuery("SELECT count(*) FROM " + TABLE_NOTIFICATION
                + " WHERE " + READ_FLAG + " = 0 AND " + DELETE_FLAG + " = 0", null);
        if (cursor.moveToFirst()) {
            count = String.valueOf(cursor.getInt(0));
        }
        cursor.close();
        return count;
    }

    /**
     * Every notification not deleted, newest first. The list is an ArrayList, so the adapter can
     * remove rows from it.
     */
    public List<List_toppers_data> getNotificationData()
    {
        List<List_toppers_data> list = new ArrayList<List_toppers_data>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION
                + " WHERE " + DELETE_FLAG + " = 0 ORDER BY " + ID + " DESC", null);
        while (cursor.moveToNext()) {
            List_toppers_data data = new List_toppers_data();
            data.id = cursor.getString(cursor.getColumnIndex(ID));
            data.title = cursor.getString(cursor.getColumnIndex(TITLE));
            data.message = cursor.getString(cursor.getColumnIndex(MESSAGE));
            data.status = cursor.getString(cursor.getColumnIndex(STATUS));
            data.design_id = cursor.getString(cursor.getColumnIndex(DESIGN_ID));
            data.content_id = cursor.getString(cursor.getColumnIndex(CONTENT_ID));
            data.content_value = cursor.getString(cursor.getColumnIndex(CONTENT_VALUE));
            data.appfield = cursor.getString(cursor.getColumnIndex(APPFIELD));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    /**
     * Stores a notification that has arrived, unread; returns its id.
     */
    public long insertNotification(String title, String message, String status, String designId, String contentId, String contentValue, String appfield)
    {
        ContentValues values = new ContentValues();
        values.put(TITLE, title);
        values.put(MESSAGE, message);
        values.put(STATUS, status);
        values.put(DESIGN_ID, designId);
        values.put(CONTENT_ID, contentId);
        values.put(CONTENT_VALUE, contentValue);
        values.put(APPFIELD, appfield);
        return database.insert(TABLE_NOTIFICATION, null, values);
    }

    /**
     * Marks every notification as read, so getNotifsCount gives "0".
     */
    public void notif_clear_count()
    {
        ContentValues values = new ContentValues();
        values.put(READ_FLAG, 1);
        database.update(TABLE_NOTIFICATION, values, READ_FLAG + " = 0", null);
    }

    /**
     * Marks the notification with this id as deleted and read; an unknown id changes nothing.
     */
    public void updateDeleteItem(int id)
    {
        ContentValues values = new ContentValues();
        values.put(DELETE_FLAG, 1);
        values.put(READ_FLAG, 1);
        database.update(TABLE_NOTIFICATION, values, ID + " = ?", new String[] { String.valueOf(id) });
    }

    private static class NotifDatabaseHelper extends SQLiteOpenHelper
    {
        NotifDatabaseHelper(Context context)
        {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(CREATE_TABLE_NOTIFICATION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
            onCreate(db);
        }
    }
}
