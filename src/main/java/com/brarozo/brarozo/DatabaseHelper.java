package com.brarozo.brarozo;

import Fragments.Dynamic_Home_MainFragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the question database named by STR_DB_NAME; the schema comes with the file, because
 * onCreate makes nothing.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
    public static String DB_PATH = "/data/data/com.brarozo.brarozo/databases/"; 
    static final int DB_VERSION = 2;
	public static final String TABLE_NAME = "question_mst";
	public static final String USER_ANS="user_ans";
	public static final String STATUS = "status";
	public static final String _ID = "que_id";
	public static final String COLOR_FLAG = "color_flag";
	public static final String TIME = "time";
		
		
	public DatabaseHelper(Context context) 
	{
		super(context, Dynamic_Home_MainFragment.STR_DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// question_mst comes with the downloaded file and onCreate cannot make it again, so a file
		// from an older version keeps its questions.
		onCreate(db);
	}
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}
}
