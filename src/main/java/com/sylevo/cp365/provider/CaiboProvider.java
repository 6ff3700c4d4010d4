/*
 * Maps two URI shapes onto one SQLite table: the whole account table, and a single account row
 * keyed by its user id in the last path segment. query, update and delete pass the caller's
 * selection through where and whereArgs, which add the id condition for single-row URIs. insert
 * accepts only the whole-table URI. The database helper is created in onCreate, and each call asks
 * it for a readable or writable database.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.sylevo.cp365.provider.CaiboContract.AccountColumns;
import com.sylevo.cp365.provider.CaiboContract.Accounts;
import com.sylevo.cp365.provider.CaiboDatabase.Tables;
import com.sylevo.cp365.util.LogUtils;

/**
 *作用：账户数据的ContentProvider。accounts 是整张表，accounts/<userId> 是一个用户的行。
 * Every change notifies its URI, so observers of the accounts URI (AccountManager) reload.
 */
public class CaiboProvider extends ContentProvider {
    private static final String TAG = LogUtils.makeLogTag(CaiboProvider.class);

    private static final int ACCOUNTS = 100;
    private static final int ACCOUNTS_ID = 101;

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI(CaiboContract.AUTHORITY, CaiboContract.PATH_ACCOUNT, ACCOUNTS);
        // The "*" matches one path segment of any text, so accounts/<id> matches but a deeper path
        // such as accounts/<id>/x gets NO_MATCH.
        sUriMatcher.addURI(CaiboContract.AUTHORITY, CaiboContract.PATH_ACCOUNT + "/*", ACCOUNTS_ID);
    }

    private CaiboDatabase mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new CaiboDatabase(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case ACCOUNTS:
                return "vnd.android.cursor.dir/vnd.caibo.account";
            case ACCOUNTS_ID:
                return "vnd.android.cursor.item/vnd.caibo.account";
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = sUriMatcher.match(uri);
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // For an unmatched URI, where throws IllegalArgumentException before the database is
        // queried.
        Cursor cursor = db.query(Tables.ACCOUNT, projection, where(match, uri, selection),
                whereArgs(match, uri, selectionArgs), null, null, sortOrder);
        // The cursor watches the URI it was queried with, so changes notified on that URI reach
        // the cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (sUriMatcher.match(uri) != ACCOUNTS) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        // insertOrThrow throws on a failed insert instead of returning -1, so a failed insert
        // sends no notification and returns no URI.
        mOpenHelper.getWritableDatabase().insertOrThrow(Tables.ACCOUNT, null, values);
        LogUtils.LOGD(TAG, "insert account " + values.getAsString(AccountColumns.USERID));
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is built from the user id in values, not from the SQLite row id.
        return Accounts.buildAccountUri(values.getAsString(AccountColumns.USERID));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // An unmatched URI makes where throw before anything is written; a single-row URI can only
        // touch rows with that user id.
        int match = sUriMatcher.match(uri);
        int count = mOpenHelper.getWritableDatabase().update(Tables.ACCOUNT, values,
                where(match, uri, selection), whereArgs(match, uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = sUriMatcher.match(uri);
        int count = mOpenHelper.getWritableDatabase().delete(Tables.ACCOUNT,
                where(match, uri, selection), whereArgs(match, uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * accounts/<userId> narrows the caller's selection to that user's row; the id goes in as the
     * first argument.
     */
    private static String where(int match, Uri uri, String selection) {
        switch (match) {
            case ACCOUNTS:
                return selection;
            case ACCOUNTS_ID:
                // Example: selection "a=? OR b=?" becomes "USERID=? AND (a=? OR b=?)". The
                // parentheses stop the caller's OR from widening the id condition. A null or empty
                // selection leaves only "USERID=?".
                return AccountColumns.USERID + "=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    private static String[] whereArgs(int match, Uri uri, String[] selectionArgs) {
        if (match != ACCOUNTS_ID) {
            return selectionArgs;
        }
        // The id is placed first to match where's leading placeholder. Example: accounts/42 with
        // args {"x"} gives {"42", "x"}, and null args give {"42"}.
        int extra = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[extra + 1];
        args[0] = Accounts.getAccountId(uri);
        if (extra > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, extra);
        }
        return args;
    }
}
