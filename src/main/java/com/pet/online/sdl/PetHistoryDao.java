/*
 * Wraps one SQLite database with three tables, opened through a private SQLiteOpenHelper that
 * creates them on first access. History and tags are lists ordered by the autoincrement _id. The
 * login table is written and read through one shared column list, so the account's fields map to
 * columns by position. Every method opens the database through the helper on the calling thread.
 */
package com.pet.online.sdl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pet.online.bean.PetTagBean;
import com.pet.online.login.bean.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store (SQLite): the search history, the tags picked by the user, and the
 * account that is logged in (one row).
 */
public class PetHistoryDao {
    private static final String DB_NAME = "pet_history.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases. onUpgrade changes
     * nothing, so tables created under version 1 stay as they are.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_HISTORY = "history";
    private static final String TABLE_TAG = "tag";
    private static final String TABLE_LOGIN = "login";

    /**
     * Columns of the login table, in the order toValues and queryAccount use.
     */
    private static final String[] ACCOUNT_COLUMNS = {"birthday", "accountId", "id", "headImg", "gender",
            "firstLogin", "nickName", "extra", "job", "token", "phone", "isLogin", "nickID", "invitationCode",
            "fansNumber", "followNumber", "countFavor", "isIM", "imFlag", "accId", "imToken", "userId",
            "neteaseToken"};

    private final DbHelper helper;

    public PetHistoryDao(Context context) {
        // Only the application context is kept, so the DAO holds no reference to the calling
        // activity.
        helper = new DbHelper(context.getApplicationContext());
    }

    /**
     * Adds a word to the search history; returns the row id, or -1 when it was not written.
     */
    public long insert(PetHistoryBean bean) {
        ContentValues values = new ContentValues();
        // No uniqueness check: searching the same word twice stores two rows.
        values.put("hotWords", bean.getHotWords());
        values.put("createTime", bean.getCreateTime());
        return helper.getWritableDatabase().insert(TABLE_HISTORY, null, values);
    }

    /**
     * The search history, newest first.
     */
    public List<PetHistoryBean> queryAll() {
        List<PetHistoryBean> list = new ArrayList<>();
        // _id grows with each insert, so ordering by it descending lists the newest first.
        // Try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_HISTORY,
                new String[]{"hotWords", "createTime"}, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                PetHistoryBean bean = new PetHistoryBean();
                // The cursor indexes follow the projection array: 0 is hotWords, 1 is createTime.
                bean.setHotWords(cursor.getString(0));
                bean.setCreateTime(cursor.getString(1));
                list.add(bean);
            }
        }
        return list;
    }

    public void deleteByHotWords(String hotWords) {
        // Removes every row with that word, duplicates included.
        helper.getWritableDatabase().delete(TABLE_HISTORY, "hotWords = ?", new String[]{hotWords});
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE_HISTORY, null, null);
    }

    /**
     * Keeps a tag the user picked; a tag with the same id is replaced.
     */
    public void insertTag(PetTagBean tag) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Delete then insert gives a re-picked tag a new, larger _id. It therefore moves to the
        // end of the queryTags order.
        db.delete(TABLE_TAG, "id = ?", new String[]{tag.getId()});
        ContentValues values = new ContentValues();
        values.put("id", tag.getId());
        values.put("tagName", tag.getTagName());
        values.put("tagFlag", tag.getTagFlag());
        values.put("createTime", tag.getCreateTime());
        db.insert(TABLE_TAG, null, values);
    }

    /**
     * The tags kept, in the order they were picked.
     */
    public List<PetTagBean> queryTags() {
        List<PetTagBean> list = new ArrayList<>();
        // Ascending _id lists the tags oldest first.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_TAG,
                new String[]{"id", "tagName", "tagFlag", "createTime"}, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                PetTagBean tag = new PetTagBean();
                tag.setId(cursor.getString(0));
                tag.setTagName(cursor.getString(1));
                tag.setTagFlag(cursor.getString(2));
                tag.setCreateTime(cursor.getString(3));
                list.add(tag);
            }
        }
        return list;
    }

    /**
     * Stores the account that logged in.
     */
    public void insertLogin(UserAccount account) {
        // Each call adds a row. queryAccount reads only the row with the highest _id, so the
        // latest insert is the one returned.
        helper.getWritableDatabase().insert(TABLE_LOGIN, null, toValues(account));
    }

    /**
     * Overwrites the stored account, for example with a blanked one on logout.
     */
    public void updateLogin(UserAccount account) {
        // No where clause, so every row of the login table is overwritten with these values.
        helper.getWritableDatabase().update(TABLE_LOGIN, toValues(account), null, null);
    }

    public void deleteLogin() {
        // With the table empty, queryAccount returns an account with no fields set.
        helper.getWritableDatabase().delete(TABLE_LOGIN, null, null);
    }

    /**
     * The stored account; an account with no fields set when none is stored.
     */
    public UserAccount queryAccount() {
        UserAccount account = new UserAccount();
        // Ordering by _id descending with limit "1" picks the most recently inserted row.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_LOGIN, ACCOUNT_COLUMNS,
                null, null, null, null, "_id DESC", "1")) {
            // With no row, moveToFirst returns false and the account is returned untouched.
            if (cursor.moveToFirst()) {
                account.setBirthday(cursor.getString(0));
                account.setAccountId(cursor.getString(1));
                account.setId(cursor.getString(2));
                account.setHeadImg(cursor.getString(3));
                account.setGender(cursor.getString(4));
                account.setFirstLogin(cursor.getString(5));
                account.setNickName(cursor.getString(6));
                account.setExtra(cursor.getString(7));
                account.setJob(cursor.getString(8));
                account.setToken(cursor.getString(9));
                account.setPhone(cursor.getString(10));
                account.setIsLogin(cursor.getString(11));
                account.setNickID(cursor.getString(12));
                account.setInvitationCode(cursor.getString(13));
                account.setFansNumber(cursor.getString(14));
                account.setFollowNumber(cursor.getString(15));
                account.setCountFavor(cursor.getString(16));
                account.setIsIM(cursor.getString(17));
                account.setImFlag(cursor.getString(18));
                account.setAccId(cursor.getString(19));
                account.setImToken(cursor.getString(20));
                account.setUserId(cursor.getString(21));
                account.setNeteaseToken(cursor.getString(22));
            }
        }
        return account;
    }

    private static ContentValues toValues(UserAccount account) {
        // The getters must stay in the order of ACCOUNT_COLUMNS. The loop pairs entries by index,
        // so a shifted entry stores its value under the wrong column.
        String[] fields = {account.getBirthday(), account.getAccountId(), account.getId(), account.getHeadImg(),
                account.getGender(), account.getFirstLogin(), account.getNickName(), account.getExtra(),
                account.getJob(), account.getToken(), account.getPhone(), account.getIsLogin(), account.getNickID(),
                account.getInvitationCode(), account.getFansNumber(), account.getFollowNumber(),
                account.getCountFavor(), account.getIsIM(), account.getImFlag(), account.getAccId(),
                account.getImToken(), account.getUserId(), account.getNeteaseToken()};
        ContentValues values = new ContentValues();
        for (int i = 0; i < ACCOUNT_COLUMNS.length; i++) {
            // A null getter value is stored as SQL NULL and comes back as null from queryAccount.
            values.put(ACCOUNT_COLUMNS[i], fields[i]);
        }
        return values;
    }

    /**
     * SQLiteOpenHelper calls onCreate the first time getWritableDatabase or getReadableDatabase
     * opens a database that does not yet exist.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_HISTORY
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, hotWords TEXT, createTime TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_TAG
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, tagName TEXT, tagFlag TEXT, createTime TEXT)");
            // Produces "CREATE TABLE login (_id INTEGER PRIMARY KEY AUTOINCREMENT, birthday TEXT,
            // accountId TEXT, ...)", with one TEXT column per ACCOUNT_COLUMNS entry in array
            // order.
            StringBuilder login = new StringBuilder("CREATE TABLE " + TABLE_LOGIN + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String column : ACCOUNT_COLUMNS) {
                login.append(", ").append(column).append(" TEXT");
            }
            login.append(")");
            db.execSQL(login.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
