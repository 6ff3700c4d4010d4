package com.sylevo.cp365.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract.Accounts;
import com.sylevo.cp365.provider.CaiboDatabase;
import com.sylevo.cp365.util.AccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The local account store (CaiboProvider over caibo.db) as the login and logout paths use it. */
public class AccountStoreTest extends AppTestBase {

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** user_id and the given column of every row the uri selects. */
    private static String rows(Uri uri, String column) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = resolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                out.append(c.getString(c.getColumnIndex("user_id"))).append('=')
                        .append(c.getString(c.getColumnIndex(column))).append(';');
            }
        }
        return out.toString();
    }

    @Test
    public void loginStoresRefreshesAndLogoutRemovesTheAccount() {
        logIn("13800000002", "nurse123");
        assertEquals("1001=王丽;", rows(Accounts.CONTENT_URI, "true_name"));
        assertEquals("002", CaiboApp.getInstance().getCurrentAccount().userPartId);
        assertEquals("13800000002", CaiboApp.getInstance().getCurrentAccount().userMobile);

        ContentValues stale = new ContentValues();
        stale.put("true_name", "旧名字");
        resolver().update(Accounts.buildAccountUri("1001"), stale, null, null);
        await(() -> "旧名字".equals(CaiboApp.getInstance().getCurrentAccount().trueName));
        logIn("13800000002", "nurse123");
        assertEquals("1001=王丽;", rows(Accounts.CONTENT_URI, "true_name"));
        await(() -> "王丽".equals(CaiboApp.getInstance().getCurrentAccount().trueName));

        CaiboApp.getInstance().doLogout();
        assertEquals("", rows(Accounts.CONTENT_URI, "true_name"));
        assertNull(CaiboApp.getInstance().getCurrentAccount());
    }

    @Test
    public void oneUsersUriTouchesOnlyThatUsersRow() {
        AccountManager store = new AccountManager(RuntimeEnvironment.getApplication());
        for (String id : new String[]{"1", "2"}) {
            Account a = new Account();
            a.userId = id;
            a.userName = a.userMobile = "1380000000" + id;
            a.userType = "1";
            a.userAccountStatus = "1";
            a.userStatus = "0";
            store.addAccount(a);
        }
        await(() -> store.getAccount("2") != null);
        ContentValues approved = new ContentValues();
        approved.put("userStatus", "2");
        store.updateAccount("2", approved);
        assertEquals("1=0;2=2;", rows(Accounts.CONTENT_URI, "userStatus"));
        assertEquals("2=2;", rows(Accounts.buildAccountUri("2"), "userStatus"));
        await(() -> "2".equals(store.getAccount("2").userStatus));

        store.deleteAccount("1");
        assertNull(store.getAccount("1"));
        assertEquals("2=2;", rows(Accounts.CONTENT_URI, "userStatus"));
    }

    /** An install whose caibo.db is at version 4 opens it after the update and keeps its account. */
    @Test
    public void anAccountStoredAtVersionFourOutlivesTheUpdate() {
        logIn("13800000002", "nurse123");
        SQLiteDatabase old = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("caibo.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.setVersion(4);
        old.close();
        try (Cursor c = new CaiboDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase().query("accounts", new String[]{"true_name"}, null, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("王丽", c.getString(0));
        }
    }
}
