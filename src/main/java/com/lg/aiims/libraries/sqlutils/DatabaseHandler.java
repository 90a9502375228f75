/*
 * Caches practice-question JSON for each chapter in one SQLite table managed through
 * SQLiteOpenHelper. onCreate builds the table, and onUpgrade drops and rebuilds it, so a version
 * bump loses every cached row. Callers insert with addPracticeQuestions and use isChapterPresent
 * to test for a chapter before reading it with getPracticeQuestions. They rewrite a chapter's JSON
 * and question index with updatePracticeQuestions. Each method gets its database from the helper,
 * and some close it afterwards while others leave it open.
 */
package com.lg.aiims.libraries.sqlutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "aiimsPracticeDB";

    // Practice table name
    private static final String TABLE_NAME = "aiims";

    // Practice Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_CHAPTER_ID = "chapter_id";
    private static final String KEY_QUESTION_INDEX = "question_index";
    private static final String KEY_PRACTICE_STRING_JSON = "practice_json";

    public DatabaseHandler(Context context) {
        // The helper compares DATABASE_VERSION with the stored version, so raising it makes
        // existing installs run onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert; chapter_id has no unique
        // constraint, so inserting twice for one chapter leaves two rows.
        String CREATE_PRACTICE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CHAPTER_ID
                + " INTEGER," + KEY_QUESTION_INDEX + " INTEGER,"
                + KEY_PRACTICE_STRING_JSON + " VARCHAR" + ")";
        db.execSQL(CREATE_PRACTICE_TABLE);
        Log.d("DB: ", "DB Created ...");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
        Log.d("DB: ", "DB Upgraded ...");
    }

    // Adding new practice questions
    public void addPracticeQuestions(LocalPracticeQuestions questions) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // id is left out of the values so SQLite picks it, and the JSON response is stored as text
        // in practice_json.
        values.put(KEY_CHAPTER_ID, questions.getChapterId());
        values.put(KEY_QUESTION_INDEX, questions.getQuestionIndex());
        values.put(KEY_PRACTICE_STRING_JSON, questions.getPracticeQuestionResponse());

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    // Getting practice questions for a chapter
    public LocalPracticeQuestions getPracticeQuestions(int chapterId) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The columns are listed in table order, so indexes 0 to 3 read below map to id,
        // chapter_id, question_index and practice_json; the chapter id is bound as a ? argument.
        Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_ID,
                        KEY_CHAPTER_ID, KEY_QUESTION_INDEX, KEY_PRACTICE_STRING_JSON }, KEY_CHAPTER_ID + "=?",
                new String[] { String.valueOf(chapterId) }, null, null, null, null);
        // moveToFirst places the cursor on the first match, so when several rows share a chapter
        // only the first is returned.
        if (cursor != null)
            cursor.moveToFirst();

        // Precondition: at least one row must exist for the chapter, because the reads below need
        // a valid cursor position; isChapterPresent returning more than 0 confirms this.
        LocalPracticeQuestions contact = new LocalPracticeQuestions();
        // Numeric columns are read as strings and parsed back, so a stored 7 comes back as "7" and
        // then 7.
        contact.setId(Integer.parseInt(cursor.getString(0)));
        contact.setChapterId(Integer.parseInt(cursor.getString(1)));
        contact.setQuestionIndex(Integer.parseInt(cursor.getString(2)));
        contact.setPracticeQuestionResponse(cursor.getString(3));
        return contact;
    }


    // Updating caches of a practice question
    public void updatePracticeQuestions(LocalPracticeQuestions questions) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only the JSON and question index are written, with chapter id as the match key, so every
        // row for chapter 3, for example, receives the same values.
        values.put(KEY_PRACTICE_STRING_JSON, questions.getPracticeQuestionResponse());
        values.put(KEY_QUESTION_INDEX, questions.getQuestionIndex());
        // updating row
        db.update(TABLE_NAME, values, KEY_CHAPTER_ID + "=" + questions.getChapterId(), null);
    }

    // Deleting single practice questions row
    public void deletePracticeQuestions(LocalPracticeQuestions questions) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched by row id, not by chapter, so the object must carry the id that
        // getPracticeQuestions filled in.
        db.delete(TABLE_NAME, KEY_ID + " = ?",
                new String[] { String.valueOf(questions.getId()) });
        db.close();
    }

    // delete all records
    public void deleteAllPracticeQuestions() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts work without onCreate.
        db.execSQL("delete from "+ TABLE_NAME);
        db.close();
    }

    // Getting practice questions Count
    public int getPracticeQuestionsCount() {
        // The count comes from fetching every row and reading the cursor's row count, so an empty
        // table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    //is chapter present in table
    public int isChapterPresent(int chapter_id){
        // Returns a row count, not a boolean: 0 means the chapter is absent and 2 or more means it
        // was inserted more than once.
        String countQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_CHAPTER_ID + "=" + chapter_id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
