/*
 * Opens the SQLite file caibo.db at schema version VERSION and defines its accounts table from the
 * contract's column names. SQLiteOpenHelper compares VERSION with the version stored in the file
 * when the database is first opened. It calls onCreate for a new file and onUpgrade when VERSION
 * is higher. onUpgrade only logs, and for the version jumps its comment names it drops and
 * rebuilds the accounts table, losing every stored account row.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.sylevo.cp365.provider.CaiboContract.AccountColumns;
import com.sylevo.cp365.util.LogUtils;

/**
 *作用：caibo数据库
 */
public class CaiboDatabase extends SQLiteOpenHelper {
    private static final String TAG = LogUtils.makeLogTag(CaiboDatabase.class);

    /**
     * Table names used in the SQL strings of this class.
     */
    interface Tables {
        String ACCOUNT = "accounts";
        String CONVERSION ="conversion_table";
        String CHATRECORD ="chat_record_table";
    }
    private static final String DATABASE_NAME = "caibo.db";

    // 每次修改数据库递增这个值
    private static final int VERSION = 5;

    public CaiboDatabase(Context context) {
        // A null CursorFactory makes SQLite return its default cursors.
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT apart from the autoincrement _ID. Because USERID, USERNAME,
        // USERMOBILE, USERTYPE and USERACCOUNTSTATUS are NOT NULL, an insert that lacks any of
        // them fails. The other columns may stay null.
        db.execSQL("CREATE TABLE " + Tables.ACCOUNT + "("
                + BaseColumns._ID+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + AccountColumns.USERID + " TEXT NOT NULL,"
                + AccountColumns.NICKNAME + " TEXT,"
                + AccountColumns.USERNAME + " TEXT NOT NULL,"
                + AccountColumns.USERMOBILE + " TEXT NOT NULL,"
                + AccountColumns.USERTYPE + " TEXT NOT NULL,"
                + AccountColumns.USERACCOUNTSTATUS + " TEXT NOT NULL,"
                + AccountColumns.HOSPITALNAME + " TEXT,"
                + AccountColumns.FIRSTDEPARTMENTID + " TEXT,"
                + AccountColumns.SECONDDEPARTMENTID + " TEXT,"
                + AccountColumns.FIRSTDEPARTMENTNAME + " TEXT,"
                + AccountColumns.SECONDDEPARTMENTNAME + " TEXT,"
                + AccountColumns.HOSPITAL + " TEXT,"
                + AccountColumns.OVERALLHEADIMG + " TEXT,"
                + AccountColumns.PROFESSIONNAME + " TEXT,"
                + AccountColumns.ROLEPROFESSIONCODE + " TEXT,"
                + AccountColumns.USERPARTID + " TEXT,"
                + AccountColumns.DEPARTMENTSID + " TEXT,"
                + AccountColumns.SKILLEDSYMPTOM + " TEXT,"
                + AccountColumns.USERSTATUS + " TEXT,"
                + AccountColumns.USERIDCARDNO + " TEXT,"
                + AccountColumns.TRUENAME + " TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.LOGD(TAG, "upgrade from " + oldVersion + " to " + newVersion);
        // The accounts table is dropped and made again only for a jump of two or more versions,
        // for example 3 to 5; a jump from 4 to 5 keeps it with its rows.
        if (newVersion - oldVersion >= 2) {
            // IF EXISTS lets the drop succeed even when the table is absent; onCreate then
            // rebuilds it empty with the current columns.
            db.execSQL("DROP TABLE IF EXISTS " + Tables.ACCOUNT);
            onCreate(db);
        }

    }
}
