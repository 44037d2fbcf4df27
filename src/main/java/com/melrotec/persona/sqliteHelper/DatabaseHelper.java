/*
 * Keeps app data in the local SQLite database "personaManager" through SQLiteOpenHelper, which
 * creates six tables in onCreate. The methods open the readable or writable database, run one
 * query, insert or update, and close their cursors. id_question holds question ids, while
 * id_question_answered pairs a question id with a chat id, each unique, and insertQuestion checks
 * the chat id through getAnsweredChatCount first. College and emoticon rows are inserted, updated
 * by their id column and read back into objects. The clear methods empty only the two question
 * tables, and getAnsweredChatCount and insertQuestion close the shared connection, which the next
 * call reopens.
 */
package com.melrotec.persona.sqliteHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrotec.persona.object.ChannelObject;
import com.melrotec.persona.sqliteHelper.object.CollegeObjectSql;
import com.melrotec.persona.sqliteHelper.object.EmoticonObjectSql;
import com.melrotec.persona.sqliteHelper.object.QuestionObjectSql;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite storage for questions, answered questions, notifications, colleges and emoticons.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // DATABASE VERSION
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "personaManager";

    // Table Names
    private static final String TABLE_QUESTION = "id_question";
    /**
     * Answered questions; its key_question column shares its name with the one in id_question.
     */
    private static final String TABLE_QUESTION_ANSWERED = "id_question_answered";
    private static final String TABLE_NOTIFICATION = "table_notification";
    private static final String TABLE_COLLEGE = "table_college";
    private static final String TABLE_EMOTICON = "table_emoticon";
    /**
     * Holds a unique media text column and a posted integer.
     */
    private static final String TABLE_SOCIAL_MEDIA = "table_social_media";

    // Nama tabel: id_question
    private static final String KEY_QUESTION = "key_question";

    // Nama tabel: table_notification
    private static final String KEY_NOTIFICATION_VALUES = "notification_value";

    // Nama tabel: id_question_answered
    private static final String KEY_QUESTION_ANSWERED = "key_question";

    /**
     * Unique in id_question_answered; insertQuestion(QuestionObjectSql) checks it before inserting.
     */
    private static final String KEY_CHAT_ID = "id_chat";

    //Nama tabel : table_college
    private static final String KEY_COLLEGE_NAME = "college_name";
    private static final String KEY_COLLEGE_DESC = "college_desc";
    private static final String KEY_COLLEGE_ICON = "college_icon";
    /**
     * The college id is stored in the column named college_type, and updateCollege matches on it.
     */
    private static final String KEY_COLLEGE_ID = "college_type";
    private static final String KEY_COLLEGE_CODE = "college_code";

    //Nama tabel : table_emoticon
    private static final String KEY_EMOTICON_STATUS = "emoticon_status";
    private static final String KEY_EMOTICON_REQUIREMENT = "emoticon_requirement";
    private static final String KEY_EMOTICON_NAME = "emoticon_name";
    private static final String KEY_EMOTICON_ID = "emoticon_id";
    /**
     * INTEGER column written by addEmoticon; none of the readers below copies it into the objects.
     */
    private static final String KEY_EMOTICON_JUMLAH = "emoticon_jumlah";



    // Common column names
    private static final String KEY_ID = "id";

    public DatabaseHelper(Context context) {
        // The file is created or opened on the first getReadableDatabase or getWritableDatabase
        // call, which is when onCreate or onUpgrade runs. Raising DATABASE_VERSION above 1 makes
        // that open call onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so inserts fill it in without a
        // value.
        String CREATE_TABLE_QUESTION = "CREATE TABLE "
                + TABLE_QUESTION + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_QUESTION
                + " TEXT)";
        String CREATE_TABLE_NOTIFICATION = "CREATE TABLE "
                + TABLE_NOTIFICATION + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NOTIFICATION_VALUES
                + " TEXT)";
        // Both key_question and id_chat are UNIQUE. An insert repeating either value fails, and
        // insert() reports this with -1 instead of throwing.
        String CREATE_TABLE_QUESTION_ANSWERED = "CREATE TABLE "
                + TABLE_QUESTION_ANSWERED + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_QUESTION_ANSWERED
                + " TEXT UNIQUE,"
                + KEY_CHAT_ID
                + " TEXT UNIQUE)";
        String CREATE_TABLE_COLLEGE = "CREATE TABLE "
                + TABLE_COLLEGE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_COLLEGE_ID
                + " TEXT," + KEY_COLLEGE_NAME + " TEXT,"
                + KEY_COLLEGE_DESC + " TEXT,"
                + KEY_COLLEGE_ICON + " TEXT,"
                + KEY_COLLEGE_CODE + " TEXT)";
        String CREATE_TABLE_EMOTICON = "CREATE TABLE "
                + TABLE_EMOTICON + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_EMOTICON_NAME
                + " TEXT," + KEY_EMOTICON_ID + " TEXT,"
                + KEY_EMOTICON_STATUS + " TEXT,"
                + KEY_EMOTICON_REQUIREMENT + " TEXT,"
                + KEY_EMOTICON_JUMLAH + " INTEGER)";
        String CREATE_TABLE_SOCIAL_MEDIA = "CREATE TABLE "
                + TABLE_SOCIAL_MEDIA + "(" + KEY_ID + " INTEGER PRIMARY KEY," + "media"
                + " TEXT UNIQUE," + "posted"
                + " INTEGER)";

        // creating required tables
        db.execSQL(CREATE_TABLE_QUESTION);
        // No table references another, so the order of creation does not matter.
        db.execSQL(CREATE_TABLE_QUESTION_ANSWERED);
        db.execSQL(CREATE_TABLE_NOTIFICATION);
        db.execSQL(CREATE_TABLE_COLLEGE);
        db.execSQL(CREATE_TABLE_SOCIAL_MEDIA);
        db.execSQL(CREATE_TABLE_EMOTICON);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION);
        // Nothing is migrated: for any old and new version every table is dropped and rebuilt
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION_ANSWERED);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLLEGE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMOTICON);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOCIAL_MEDIA);

        // create new tables
        onCreate(db);
    }



    // ------------------------ "id_question" table methods ----------------//





    /*
     * get all stored question ids
     */
    public List<QuestionObjectSql> getAllQuestionId() {
        // An empty table makes moveToFirst false, so the method returns an empty list, not null.
        List<QuestionObjectSql> questionObjectSqls = new ArrayList<QuestionObjectSql>();
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTION;
        Log.e(DatabaseHelper.class.getSimpleName(), selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {


                    QuestionObjectSql question = new QuestionObjectSql();
                    question.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                    question.setQuestion_id(c.getString(c.getColumnIndex(KEY_QUESTION)));
                    // adding to list
                    questionObjectSqls.add(question);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return questionObjectSqls;
    }

    /*
     * check whether the given question id is stored
     */
    public boolean isQuestionIdStored(String question_id) {
        String selectQuery = "SELECT * FROM " + TABLE_QUESTION + " WHERE "
                + KEY_QUESTION + "=?";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null id into the text "null", so a null argument matches only a
        // row storing that text. The ? binding keeps quotes in the id from changing the query.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(question_id)});
        boolean isSet = false;
        try {
            // Any number of matches counts, so ids repeated by addQuestion still give true.
            isSet = c.getCount() > 0;
        } finally {
            c.close();
        }
        return isSet;
    }

    // delete ALL DATA
    public void deleteAllData() {
        // Deletes the rows but keeps the table. Without AUTOINCREMENT, SQLite then gives the next
        // insert id 1 again.
        String deleteQuery = " delete from " + TABLE_QUESTION;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(deleteQuery);
    }

    // delete ALL DATA
    public void clearData() {
        // Clears id_question_answered the same way deleteAllData() clears id_question.
        String deleteQuery = " delete from " + TABLE_QUESTION_ANSWERED;

        // Runs on the writable connection and leaves id_question untouched.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(deleteQuery);
    }

    public long addQuestion(QuestionObjectSql questionObjectSql) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_QUESTION, questionObjectSql.getQuestion_id());
        // Returns the new row id, or -1 when the insert fails, because insert reports errors
        // instead of throwing. Repeated question ids give duplicate rows, and isQuestionIdStored(String) is the
        // check for them.
        long id = db.insert(TABLE_QUESTION, null, values);
        return id;
    }
    public int getQuestionCount() {
        // Counts by fetching every row and reading the cursor size, so the cost grows with the
        // table.
        String countQuery = "SELECT  * FROM " + TABLE_QUESTION;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // ------------------------ "id_question_answered" table methods ----------------//
    public List<QuestionObjectSql> getAllQuestionAnsweredId() {
        // Only id and key_question are read; id_chat is not copied into the objects.
        List<QuestionObjectSql> questionObjectSqls = new ArrayList<QuestionObjectSql>();
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_ANSWERED;
        Log.e("Data Base Question Answered ", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    QuestionObjectSql question = new QuestionObjectSql();
                    question.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                    question.setQuestion_id(c.getString(c.getColumnIndex(KEY_QUESTION_ANSWERED)));
                    // adding to list
                    questionObjectSqls.add(question);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return questionObjectSqls;
    }
    public int getAnsweredChatCount(String id_chat) {
        Cursor cursor = null;
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // COUNT(*) returns exactly one row, holding 0, or 1 for a stored chat id, since
            // id_chat is UNIQUE.
            String query = "SELECT " +
                    "COUNT(*)" +
                    " FROM " +
                    TABLE_QUESTION_ANSWERED
                    + " WHERE " + KEY_CHAT_ID + "=?";
            cursor = db.rawQuery(query, new String[]{String.valueOf(id_chat)});
            if (!cursor.moveToFirst()) {
                return count;
            }
            count = cursor.getInt(0);

        } catch (SQLiteException e) {
            // A failing query is printed and the method returns 0, which insertQuestion reads as a
            // chat id not yet stored.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // Closing here shuts the helper's shared connection; the next get*Database call
                // reopens it, and a db reference taken earlier cannot be used again.
                db.close();
            }
        }
        return count;
    }
    public void insertQuestion(QuestionObjectSql questionObjectSql) {


            // insert only if this chat id is not stored yet
            int isItDup = getAnsweredChatCount(questionObjectSql.getId_chat());
            // Example: a stored chat "c1" gives 1, and nothing is inserted. A new chat "c2" whose
            // question id is already stored passes this check, but the UNIQUE key_question makes
            // insert() return -1, and that result is not read.
            if (isItDup == 0) {

                // Reopens the connection that getAnsweredChatCount has just closed.
                SQLiteDatabase db = this.getWritableDatabase();

                try {

                    ContentValues values = new ContentValues();
                    values.put(KEY_QUESTION_ANSWERED, questionObjectSql.getQuestion_id());
                    values.put(KEY_CHAT_ID, questionObjectSql.getId_chat());
                    db.insert(TABLE_QUESTION_ANSWERED, null, values);

                } finally {
                    if (db != null) {
                        // Closes the shared connection again, as getAnsweredChatCount does.
                        db.close();
                    }

                }
            }


    }
    /////////////ROW COUNTS////////////

    public int getEmoticonCount()
    {
        int count = 0;
        // Any SQLiteException, such as a missing table, leaves the result at 0, so 0 means either
        // an empty or an unreadable table.
        try{
            String countQuery = "SELECT  * FROM " + TABLE_EMOTICON;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
            // return count

        }catch (SQLiteException e)
        {
            // count stays 0
        }

        return count;
    }
    public int getNotificationCount()
    {
        // Same as getEmoticonCount() for table_notification: 0 for an empty table or a failed query.
        int count = 0;
        try{
            String countQuery = "SELECT  * FROM " + TABLE_NOTIFICATION;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
            // return count

        }catch (SQLiteException e)
        {
            // count stays 0
        }

        return count;
    }

    // ------------------------ "table_college" table methods ----------------//


    public void addCollege(CollegeObjectSql collegeObjectSql) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // college_desc is not set, so rows inserted here hold NULL there, and getAllCollege passes
        // that null to setDescChannel.
        values.put(KEY_COLLEGE_NAME, collegeObjectSql.getCollege_name());
        values.put(KEY_COLLEGE_ICON, collegeObjectSql.getCollege_icon());
        values.put(KEY_COLLEGE_ID, collegeObjectSql.getCollege_id());
        values.put(KEY_COLLEGE_CODE, collegeObjectSql.getCollege_code());
        db.insert(TABLE_COLLEGE, null, values);
    }

    public int updateCollege(CollegeObjectSql collegeObjectSql) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_COLLEGE_CODE, collegeObjectSql.getCollege_code());
        values.put(KEY_COLLEGE_ICON, collegeObjectSql.getCollege_icon());
        values.put(KEY_COLLEGE_NAME, collegeObjectSql.getCollege_name());
        // Matches rows by college id and returns how many changed. 0 means no such college, and
        // nothing is inserted. The description and id columns are left as they are.
        return db.update(TABLE_COLLEGE,values,KEY_COLLEGE_ID+"=?",new String[] {collegeObjectSql.getCollege_id()});
    }

    public int getCollegeCount()
    {
        // Same as getEmoticonCount() for table_college: 0 for an empty table or a failed query.
        int count = 0;
        try{
            String countQuery = "SELECT  * FROM " + TABLE_COLLEGE;
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
            cursor.close();
            // return count

        }catch (SQLiteException e)
        {
            // count stays 0
        }

        return count;
    }
    public List<ChannelObject> getAllCollege() {
        List<ChannelObject> channelObjects = new ArrayList<ChannelObject>();
        // A readable connection is opened before the try, so only the query and the reads inside
        // it are covered by the catch below.
        SQLiteDatabase db = this.getReadableDatabase();

        try{
            String selectQuery = "SELECT  * FROM " + TABLE_COLLEGE;
            Cursor c = db.rawQuery(selectQuery, null);
            try {
                // looping through all rows and adding to list
                if (c.moveToFirst()) {
                    do {
                        ChannelObject channel = new ChannelObject();
                        channel.setChannelName(c.getString(c.getColumnIndex(KEY_COLLEGE_NAME)));
                        channel.setDescChannel(c.getString(c.getColumnIndex(KEY_COLLEGE_DESC)));
                        channel.setImageChannel(c.getString(c.getColumnIndex(KEY_COLLEGE_ICON)));
                        channel.setIdChannel(c.getString(c.getColumnIndex(KEY_COLLEGE_ID)));
                        // adding to list
                        channelObjects.add(channel);
                    } while (c.moveToNext());
                }
            } finally {
                c.close();
            }
        }catch (SQLiteException e){
            // A failed query returns null, while an empty table returns an empty list, so callers
            // must handle both.
            channelObjects = null;
            return channelObjects;

        }

        return channelObjects;
    }

    // ------------------------ "table_emoticon" table methods ----------------//
    public void addEmoticon(EmoticonObjectSql emoticonObjectSql) {
        // emoticon_id is not UNIQUE, so inserting the same emoticon twice keeps both rows, and
        // getEmoticon(String) then reads only the first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_EMOTICON_NAME, emoticonObjectSql.getEmoticon_name());
        // Written to the emoticon_id column, which updateEmoticonStatus and getEmoticon match on.
        values.put(KEY_EMOTICON_ID, emoticonObjectSql.getEmoticon_id());
        values.put(KEY_EMOTICON_STATUS, emoticonObjectSql.getEmotiton_status());
        values.put(KEY_EMOTICON_REQUIREMENT, emoticonObjectSql.getEmoticon_requirement());
        values.put(KEY_EMOTICON_JUMLAH, emoticonObjectSql.getEmoticon_jumlah());
        db.insert(TABLE_EMOTICON, null, values);
    }

    public int updateEmoticonStatus(String status, String idEmot) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_EMOTICON_STATUS, status);
        // Changes every row with that emoticon id, as the column is not unique, and returns how
        // many; 0 when the id is absent.
        return db.update(TABLE_EMOTICON,values,KEY_EMOTICON_ID+"=?",new String[] {idEmot});
    }

    public List<EmoticonObjectSql> getAllEmoticon() {
        List<EmoticonObjectSql> emoticonObjectSqls = new ArrayList<EmoticonObjectSql>();
        String selectQuery = "SELECT  * FROM " + TABLE_EMOTICON;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {


                    EmoticonObjectSql emoticon = new EmoticonObjectSql();
                    // Fills name, id, status and requirement for each row, in the order the cursor
                    // returns them.
                    emoticon.setEmoticon_name(c.getString(c.getColumnIndex(KEY_EMOTICON_NAME)));
                    emoticon.setEmoticon_id(c.getString(c.getColumnIndex(KEY_EMOTICON_ID)));
                    emoticon.setEmotiton_status(c.getString(c.getColumnIndex(KEY_EMOTICON_STATUS)));
                    emoticon.setEmoticon_requirement(c.getString(c.getColumnIndex(KEY_EMOTICON_REQUIREMENT)));
                    // adding to list emoticonObjectSqls
                    emoticonObjectSqls.add(emoticon);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return emoticonObjectSqls;
    }

    public List<EmoticonObjectSql> getEmoticonSelector() {
        List<EmoticonObjectSql> emoticonObjectSqls = new ArrayList<EmoticonObjectSql>();
        String selectQuery = "SELECT  * FROM " + TABLE_EMOTICON;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {


                    EmoticonObjectSql emoticon = new EmoticonObjectSql();
                    // Only the emoticon id is filled in; the other fields are not set here.
                    emoticon.setEmoticon_id(c.getString(c.getColumnIndex(KEY_EMOTICON_ID)));

                    // adding to list emoticonObjectSqls
                    emoticonObjectSqls.add(emoticon);
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return emoticonObjectSqls;
    }
    public EmoticonObjectSql getEmoticon(String id) {

        SQLiteDatabase database = this.getReadableDatabase();
        EmoticonObjectSql response = null;
        String countQuery="SELECT * FROM "+TABLE_EMOTICON+" WHERE "+KEY_EMOTICON_ID+"=?";
        // A null id becomes the text "null" here, as in isQuestionIdStored.
        Cursor cursor = database.rawQuery(countQuery, new String[]{String.valueOf(id)});

        try{
            // Returns null when no row matches; with duplicate ids only the first row the cursor
            // yields is read.
            if (cursor.getCount() != 0){
                cursor.moveToFirst();
                response = new EmoticonObjectSql();
                response.setEmoticon_name(cursor.getString(cursor.getColumnIndex(KEY_EMOTICON_NAME)));
                response.setEmoticon_id(cursor.getString(cursor.getColumnIndex(KEY_EMOTICON_ID)));
                response.setEmotiton_status(cursor.getString(cursor.getColumnIndex(KEY_EMOTICON_STATUS)));
                response.setEmoticon_requirement(cursor.getString(cursor.getColumnIndex(KEY_EMOTICON_REQUIREMENT)));

            }
        }finally {

            cursor.close();
        }
        return response;
    }

    // The university channel is kept with the colleges
    public void addUniversity(CollegeObjectSql collegeObjectSql) {
        // Universities go into table_college through addCollege, so getAllCollege and
        // getCollegeCount include them.
        addCollege(collegeObjectSql);
    }

    public void resetTables() {
        // Empties only id_question_answered.
        clearData();
    }

    public void clearTables() {
        // Empties both question tables; colleges, emoticons and notifications remain.
        deleteAllData();
        clearData();
    }

    public void clearUserData() {
        // Same effect as clearTables().
        clearTables();
    }

    public void closeDatabase() {
        // Closes the helper's connection; any later call on this helper reopens it.
        close();
    }
}
