/*
 * Manages an exam app's SQLite file, named by Dynamic_Home_MainFragment.STR_DB_NAME, through two
 * helpers on the same file: this class's own getWritableDatabase, and a DatabaseHelper whose
 * writable handle open stores in the database field. The database field serves only
 * updateStatusTab, updatePosTab, update_ans_flag and update_flag, so open must run before them and
 * before close. The exam_status and exam_result tables are built by createTable or
 * createTableForResult. The question_mst and exam_mst tables are read and updated but never
 * created here. getgroupname, the exam_mst and result readers, getLastResult, get_flag and
 * clear_row close the handle they used, while the other methods leave it open.
 */
package com.brarozo.brarozo;

import Fragments.Dynamic_Home_MainFragment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import get_set.ques;

public class DBManager extends SQLiteOpenHelper
{
	/**
	 * Writable handle from dbHelper, set only by open; the update methods dereference it, so they
	 * need a successful open first.
	 */
	private SQLiteDatabase database;
	/**
	 * Second helper on the same file, made by open and closed by close.
	 */
	private DatabaseHelper dbHelper; 
	private Context context;
	/**
	 * Each of the three columns is UNIQUE, so no two rows may share a name, a status or a pos
	 * value. There is no IF NOT EXISTS, so running this when the table exists throws.
	 */
	private static final String CREATE_TABLE_TAG = "CREATE TABLE exam_status( name TEXT UNIQUE, "
            +" status TEXT UNIQUE, pos TEXT UNIQUE)";
    /**
     * Every counter and score column is TEXT, so callers pass and get back strings. id is assigned
     * by AUTOINCREMENT and is the one column insertAnalysis does not supply.
     */
    private static final String CREATE_TABLE_TAG_ALL_RESULT = "CREATE TABLE IF NOT EXISTS exam_result( id INTEGER PRIMARY KEY  AUTOINCREMENT, name TEXT, exam_name_id TEXT, "+
            "database_name TEXT, correct_que TEXT, incorrect_que TEXT, "+
            "attempted_que TEXT, "+
            "unattempted_que TEXT, "+
            "total_marks TEXT, "+
            "score TEXT, "+
            "percentile TEXT, "+
            "accuracy TEXT, "+
            "total_time TEXT, "+
            "total_taken_time TEXT )";

	/**
	 * Table and column names; insertAnalysis builds its column list from the exam_result names in
	 * the same order as its parameters.
	 */
	public static final String TABLE_TAG = "exam_status";
    public static final String TABLE_TAG_RESULT =       "exam_result";
    public static final String ID =                     "id";
	public static final String NAME =                   "name";
    public static final String EXAM_NAME_ID =           "exam_name_id";
    public static final String CORRECT_QUE =            "correct_que";
    public static final String INCORRECT_QUE =          "incorrect_que";
    public static final String ATTEMPTED_QUE =          "attempted_que";
    public static final String DATABASE_NAME =           "database_name";

    public static final String UNATTEMPTED_QUE =        "unattempted_que";
    public static final String TOTAL_MARKS =            "total_marks";
    public static final String SCORE =                  "score";
    public static final String PERCENTILE =             "percentile";
    public static final String ACCURACY =               "accuracy";
    public static final String TOTAL_TIME =             "total_time";
    public static final String TOTAL_TAKEN_TIME =       "total_taken_time";

	public DBManager(Context context) 
	{
		// The full path from getDatabasePath makes this helper open the same file that
		// DatabaseHelper opens by bare name. Version 2 matches DatabaseHelper.DB_VERSION, so
		// whichever helper first opens an older file runs its own onUpgrade, and the other then
		// finds version 2.
		super(context, context.getDatabasePath(Dynamic_Home_MainFragment.STR_DB_NAME).getPath(), null, 2);
		this.context = context;
	}
	public DBManager open() throws SQLException  
	{  
		// Any failure is printed and swallowed and this is still returned, leaving database null;
		// SQLException is unchecked and is caught here like any other exception.
		try {
			dbHelper = new DatabaseHelper(context);  
			database = dbHelper.getWritableDatabase();  
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return this;  
	}
	@Override
	public void close()   
	{  
		// Closes only the DatabaseHelper connection made by open, so open must have run first; the
		// handle from this class's own getWritableDatabase is not closed here.
		dbHelper.close();
	}
	/**
	 * Creates nothing, so a new file has neither exam_status nor exam_result until createTable or
	 * createTableForResult runs.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Drops both local tables, so after an upgrade the stored status, pos and past results are
		// gone. Because onCreate is empty, the tables return only when createTable or
		// createTableForResult runs again.
		db.execSQL("DROP TABLE IF EXISTS exam_status");
        db.execSQL("DROP TABLE IF EXISTS exam_result");
		onCreate(db);
	}
	
	public void createTable()
	{
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            // Both statements share one try, so when exam_status already exists the first one
            // throws and exam_result is not attempted here; createTableForResult creates it in
            // that case.
            sqLiteDatabase.execSQL(CREATE_TABLE_TAG);
            sqLiteDatabase.execSQL(CREATE_TABLE_TAG_ALL_RESULT);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
		try {
			// Seeds a row for the current database name with status no and pos 0. If any UNIQUE
			// column clashes with an existing row the insert throws, the error is only printed,
			// and the existing row keeps its values.
			sqLiteDatabase.execSQL("insert into exam_status(" +
                    "name, status, pos) values(?,'"+"no"+"','"+"0"+"')", new Object[] { Dynamic_Home_MainFragment.STR_DB_NAME });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    public void createTableForResult()
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            // IF NOT EXISTS lets this run on a file that already has exam_result without raising
            // an error.
            sqLiteDatabase.execSQL(CREATE_TABLE_TAG_ALL_RESULT);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Same seeding insert as createTable; this method does not create exam_status, so the
            // insert fails when that table is missing and the error is only printed.
            sqLiteDatabase.execSQL("insert into exam_status(" +
                    "name, status, pos) values(?,'"+"no"+"','"+"0"+"')", new Object[] { Dynamic_Home_MainFragment.STR_DB_NAME });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void insertAnalysis( String name, String exam_name_id,
                               String database_name, String correct_que,
                               String incorrect_que, String attempted_que,
                               String unattempted_que, String total_marks,
                               String score, String percentile,
                               String accuracy, String total_time,
                               String total_taken_time)
    {
        // The handle is not closed here, so it stays open for later calls on this helper.
        SQLiteDatabase db = getWritableDatabase();
        try
        {
            // Thirteen columns and thirteen placeholders, bound in parameter order; for example,
            // score is the ninth value and goes to the ninth column, score. A failed insert is
            // printed and the row is not written.
            String query = "insert into " + TABLE_TAG_RESULT + "( " +
                    NAME                + ", " +
                    EXAM_NAME_ID        + ", " +
                    DATABASE_NAME       + ", " +
                    CORRECT_QUE         + ", " +
                    INCORRECT_QUE       + ", " +
                    ATTEMPTED_QUE       + ", " +
                    UNATTEMPTED_QUE     + ", " +
                    TOTAL_MARKS         + ", " +
                    SCORE               + ", " +
                    PERCENTILE          + ", " +
                    ACCURACY            + ", " +
                    TOTAL_TIME          + ", " +
                    TOTAL_TAKEN_TIME    +
                    ") values(?,?,?,?,?,?,?,?,?,?,?,?,? )";
            db.execSQL(query, new Object[] {
                    name,               exam_name_id,
                    database_name,      correct_que,
                    incorrect_que,      attempted_que,

                    unattempted_que,    total_marks,
                    score,              percentile,
                    accuracy,           total_time,

                    total_taken_time });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

	public void updateStatusTab(String name, String status) 
	{
		ContentValues values1 =new ContentValues();
		values1.put("status",status);
		String selection = "name = ?";
		// Updates status on the exam_status row with a matching name, using the handle from open.
		// With no matching row, zero rows change and nothing is inserted. String.valueOf turns a
		// null name into the text null, which is then matched literally.
		database.update(TABLE_TAG,values1,selection,new String[] { String.valueOf(name) });
	}
	public void updatePosTab(String name, String pos)
	{
		ContentValues values1 =new ContentValues();
		values1.put("pos",pos);
		String selection = "name = ?";
		// Same as updateStatusTab but for pos; getPosValue reads the value back and returns 0 when
		// the row is missing.
		database.update(TABLE_TAG,values1,selection,new String[] { String.valueOf(name) });
	}
	/**
	 * Returns the stored status, or the "no" default when no row matches.
	 */
	public String getStatusValue(String dbName) 
	{
		String sData = "no";
		// Uses this helper's own handle, not the database field, so it works without open.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT status FROM "+ TABLE_TAG +" where name = ?", new String[] { String.valueOf(dbName) });
        if (cursor != null) 
        {
            // Only the first row is read; the UNIQUE name column allows at most one match.
            if (cursor.moveToFirst())
                sData= cursor.getString(0);
            cursor.close();
        }
		return sData;
	}
	/**
	 * Same as getStatusValue for pos; with no matching row it returns "0".
	 */
	public String getPosValue(String dbName) 
	{
		String sData = "0";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT pos FROM "+ TABLE_TAG +" where name = ?", new String[] { String.valueOf(dbName) });
        if (cursor != null) 
        {
            if (cursor.moveToFirst())
                sData= cursor.getString(0);
            cursor.close();
        }
		return sData;
	}
	public boolean isTableExist()
	{
		boolean chkTbl=false;
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Any result, even an empty one, gives a cursor, so true means only that the query on
			// question_mst ran. A missing table makes rawQuery throw, and the catch turns that
			// into false.
			String sCountQuery = "SELECT * FROM "+ DatabaseHelper.TABLE_NAME;
			Cursor cursor = db.rawQuery(sCountQuery,null);
			if(cursor != null)
			{
				chkTbl=true;
				cursor.close();
			}
		} catch (Exception e) {
			chkTbl=false;
		}
		return chkTbl;
	}
	public void getgroupname()
	{
		SQLiteDatabase db = getWritableDatabase();
		
		try {
			// Gridview_typedata is a static list on ExamActivity and is cleared first. It ends
			// with exactly the rows of this read, or with only the rows added before an exception
			// stopped the loop.
			ExamActivity.Gridview_typedata.clear();
			Cursor cursor = db.rawQuery("SELECT * FROM "+ DatabaseHelper.TABLE_NAME, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				// On an empty table moveToFirst is false, so the loop is skipped and the list
				// stays empty.
				do 
				{
	    			ques idata = new ques();
	    			// getColumnIndex gives -1 for an absent column and reading index -1 throws, so
	    			// question_mst must have every column named below; the column read for videoId
	    			// is spelled vedio_url.
	    			idata.id = cursor.getInt(cursor.getColumnIndex("que_id"));
	    			idata.exam_section_id = cursor.getInt(cursor.getColumnIndex("exam_section_id"));
	    			idata.que = cursor.getString(cursor.getColumnIndex("que"));
	    			idata.ans1 = cursor.getString(cursor.getColumnIndex("ans1"));
	    			idata.ans2 = cursor.getString(cursor.getColumnIndex("ans2"));
	    			idata.ans3 = cursor.getString(cursor.getColumnIndex("ans3"));
	    			idata.ans4 = cursor.getString(cursor.getColumnIndex("ans4"));
	    			idata.ans5 = cursor.getString(cursor.getColumnIndex("ans5"));
	    			idata.ans6 = cursor.getString(cursor.getColumnIndex("ans6"));
	    			idata.queh = cursor.getString(cursor.getColumnIndex("queh"));
	    			idata.ans1h = cursor.getString(cursor.getColumnIndex("ans1h"));
	    			idata.ans2h = cursor.getString(cursor.getColumnIndex("ans2h"));
	    			idata.ans3h = cursor.getString(cursor.getColumnIndex("ans3h"));
	    			idata.ans4h = cursor.getString(cursor.getColumnIndex("ans4h"));
	    			idata.ans5h = cursor.getString(cursor.getColumnIndex("ans5h"));
	    			idata.ans6h = cursor.getString(cursor.getColumnIndex("ans6h"));
	    			idata.user_ans = cursor.getString(cursor.getColumnIndex("user_ans"));
	    			idata.time = cursor.getString(cursor.getColumnIndex("answer_time"));
	    			idata.status = cursor.getString(cursor.getColumnIndex("status"));
	    			idata.right_ans = cursor.getString(cursor.getColumnIndex("right_ans"));
	    			idata.par_que_marks = cursor.getString(cursor.getColumnIndex("par_que_marks"));
                    idata.par_que_marks_negative = cursor.getString(cursor.getColumnIndex("par_que_marks_negative"));
	    			idata.hindi_tip = cursor.getString(cursor.getColumnIndex("hindi_tip"));
	    			idata.english_tip = cursor.getString(cursor.getColumnIndex("english_tip"));
	    			idata.que_instration_e =cursor.getString(cursor.getColumnIndex("que_instration_e"));
	    			idata.que_instration_h =cursor.getString(cursor.getColumnIndex("que_instration_h"));
                    idata.videoId = cursor.getString(cursor.getColumnIndex("vedio_url"));
                    idata.videoStartTime = cursor.getString(cursor.getColumnIndex("video_start_time"));
                    idata.videoEndTime = cursor.getString(cursor.getColumnIndex("video_end_time"));
	    			
	    			// The branch gives the same result as copying color_flag directly: 3 is stored
	    			// as 3, and 0 as 0.
	    			if(cursor.getInt(cursor.getColumnIndex("color_flag"))!=0)
	    			{
	    				idata.check_color_id = cursor.getInt(cursor.getColumnIndex("color_flag"));
	    			}
	    			else
	    			{
	    				idata.check_color_id = 0;
	    			}
	    			ExamActivity.Gridview_typedata.add(idata);
	    		} while (cursor.moveToNext());
			 }
			
			 cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		// Closes the helper's shared handle; the next getWritableDatabase on this helper opens a
		// new one.
		db.close();
	}
	public String getPaperLanguage()
	{
		String sData = "";
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Reads only the first exam_mst row; for is_hindi 1 and is_english 0 the result is
			// 1,0. On any error the empty string is returned.
			Cursor cursor = db.rawQuery("SELECT is_hindi,is_english FROM exam_mst", null);
			if (cursor != null) 
			{
				cursor.moveToFirst();
				sData= cursor.getString(0)+","+cursor.getString(1);
			}
			cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		db.close();
		return sData;
	}
	public String getResultPublishTime()
	{
		String sData = "";
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Returns the first row's analysis_publish_time as stored, or the empty string if the
			// read fails.
			Cursor cursor = db.rawQuery("SELECT analysis_publish_time FROM exam_mst", null);
			if (cursor != null) 
			{
				cursor.moveToFirst();
				sData= cursor.getString(0);
			}
			cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		db.close();
		return sData;
	}
	public String getResultDialog()
	{
		String sData = "0";
		SQLiteDatabase db = getWritableDatabase();
		try {
			// The outer query aggregates only rows where user_ans equals right_ans, and a null
			// user_ans never matches. The fields are: marks of correct answers, correct count,
			// answered count minus correct count (the wrong count), negative marks summed over
			// wrong answers, answered count, unanswered count, and the count of rows with
			// color_flag 5 or 3. For 10 questions with 6 answered and 4 right, the second, third,
			// fifth and sixth fields are 4, 2, 6 and 4.
			Cursor cursor = db.rawQuery("SELECT sum(par_que_marks) as 'marks', count(*), ((SELECT count(*) FROM question_mst where user_ans is not null)-count(*)), (SELECT sum(par_que_marks_negative) FROM question_mst where user_ans is not null and user_ans!=right_ans), (SELECT count(*) FROM question_mst where user_ans is not null),(SELECT count(*) FROM question_mst where user_ans is null),(SELECT count(*) FROM question_mst where color_flag=5 or color_flag=3)FROM question_mst where user_ans = right_ans", null);
			if (cursor != null) 
			{
				cursor.moveToFirst();
				// sum yields NULL when no row qualifies, so with no right answers the first field
				// becomes the text null in the joined string.
				sData= cursor.getString(0)+","+cursor.getString(1)+","+cursor.getString(2)+","+cursor.getString(3)+","+cursor.getString(4)+","+cursor.getString(5)+","+cursor.getString(6);
			}
			cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		db.close();
		return sData;
	}
	public String getResultData()
	{
		String sData = "0";
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Same query as getResultDialog without the color_flag count, so it returns six fields
			// instead of seven.
			Cursor cursor = db.rawQuery("SELECT sum(par_que_marks) as 'marks', count(*), ((SELECT count(*) FROM question_mst where user_ans is not null)-count(*)), (SELECT sum(par_que_marks_negative) FROM question_mst where user_ans is not null and user_ans!=right_ans), (SELECT count(*) FROM question_mst where user_ans is not null),(SELECT count(*) FROM question_mst where user_ans is null)FROM question_mst where user_ans = right_ans", null);
			if (cursor != null) 
			{
				cursor.moveToFirst();
				sData= cursor.getString(0)+","+cursor.getString(1)+","+cursor.getString(2)+","+cursor.getString(3)+","+cursor.getString(4)+","+cursor.getString(5);
			}
			cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		db.close();
		return sData;
	}

    /**
     * Reads the newest matching exam_result row by cursor order as thirteen fields joined by
     * commas; with no match "0" is returned.
     */
    public String getLastResult( String examNameId, String databaseName)
    {
        String sData = "0";
        SQLiteDatabase db = getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_TAG_RESULT +" where exam_name_id=? and database_name= ?", new String[] { String.valueOf(examNameId), String.valueOf(databaseName) });
            if (cursor != null && cursor.moveToLast())
            {
                // Fields follow the insertAnalysis parameter order, so a caller splitting on
                // commas can index them the same way.
                sData= cursor.getString(cursor.getColumnIndex("name")) +","+cursor.getString(cursor.getColumnIndex("exam_name_id"))+","+cursor.getString(cursor.getColumnIndex("database_name"))+","+cursor.getString(cursor.getColumnIndex("correct_que"))+","+cursor.getString(cursor.getColumnIndex("incorrect_que"))+","+cursor.getString(cursor.getColumnIndex("attempted_que"))+","+cursor.getString(cursor.getColumnIndex("unattempted_que"))+","+cursor.getString(cursor.getColumnIndex("total_marks"))+","+cursor.getString(cursor.getColumnIndex("score"))+","+cursor.getString(cursor.getColumnIndex("percentile"))+","+cursor.getString(cursor.getColumnIndex("accuracy"))+","+cursor.getString(cursor.getColumnIndex("total_time"))+","+cursor.getString(cursor.getColumnIndex("total_taken_time"));
            }
            cursor.close();
        } catch (Exception e)
        {
            Log.e("fffffffff", e.getMessage());
        }
        db.close();
        return sData;
    }
	public int get_flag(int que_id)
	{
		SQLiteDatabase db = getWritableDatabase();
		int did= 0 ;
		try {
			// que_id is concatenated as an int. With several matching rows the loop keeps the last
			// row's color_flag; with no match, or on error, 0 is returned.
			Cursor cursor = db.rawQuery("SELECT  color_flag FROM "+ DatabaseHelper.TABLE_NAME+" where que_id="+ que_id, null);
			if (cursor != null && cursor.moveToFirst()) {
				did = 0;
		           do 
		           {
			         did = cursor.getInt(0);
		           } 
		           while (cursor.moveToNext()); 
			}
			cursor.close();
		} catch (Exception e) 
		{
			Log.e("fffffffff", e.getMessage());
		}
		
		db.close();
		return did;
	}
	public int update_ans_flag(long que_id, String user_ans,String status_id){
		ContentValues values =new ContentValues();
		values.put("user_ans",user_ans);
		values.put("color_flag",status_id);
		// Writes through the handle from open and returns the number of rows changed, which is 0
		// when no que_id matches; status_id is stored in color_flag as given.
		return database.update(DatabaseHelper.TABLE_NAME, values,  DatabaseHelper._ID + " = " + que_id, null);
	}
	public void clear_row(){
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Resets every question_mst row to color_flag 0 and user_ans NULL. Afterwards the
			// result queries count all questions as unanswered, and get_flag returns 0.
			db.execSQL("UPDATE question_mst SET color_flag =" +0+",user_ans = "+"NULL" );
		    db.close();
		} catch (Exception e) {
			Log.e("fffffffff", e.getMessage());
		}
		
		db.close();
	}
	public int update_flag(long que_id, String status_id){
		 ContentValues values =new ContentValues();
		 values.put("color_flag",status_id);
		// Changes color_flag only and leaves user_ans as it was; like update_ans_flag, it needs
		// open first.
		return database.update(DatabaseHelper.TABLE_NAME, values,  DatabaseHelper._ID + " = " + que_id, null);
	}
}
