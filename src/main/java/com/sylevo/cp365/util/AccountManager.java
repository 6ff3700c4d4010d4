/*
 * Keeps an in-memory map from user id to Account that mirrors the rows of the accounts content
 * provider. The constructor loads every row, then registers an AccountObserver on the accounts URI
 * and its descendants, so a change reported there reruns initUserMap and rebuilds the map.
 * addAccount writes an Account as a row, choosing update or insert by whether the map already
 * holds its id, and deleteAccount drops both the map entry and the row. getAccount reads only the
 * map, so it reflects the last load plus any deletions made here.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountManager {

    private static final String TAG = LogUtils.makeLogTag(AccountManager.class);
    Context  mContext;
    /**
     * Keyed by Account.userId; when two rows share a user id, the later row read replaces the
     * earlier one.
     */
    HashMap<String, Account> mUserMap;
    /**
     * Created in the constructor and again by addAccount if null; deleteAccount unregisters it
     * once the map is empty but keeps the reference.
     */
    AccountObserver observer;
    public AccountManager(Context context){
        mContext = context;
        mUserMap = new HashMap<>();
        initUserMap();
        observer = new AccountObserver(new Handler());
        mContext.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI,true,observer);
    }

    /**
     * Returns null when the id is not in the map.
     */
    public Account getAccount(String userId){
        Account ac = null;
        if(mUserMap.containsKey(userId)){
            ac = mUserMap.get(userId);
        }
        return ac;
    }

    private void initUserMap(){
        Cursor cursor = mContext.getContentResolver().query(CaiboContract.Accounts.CONTENT_URI,null,null,null,null);
        try {
            LogUtils.LOGD(TAG,"query account cursor size = "+cursor.getCount());
            // Cleared only after the query has returned, so the map is rebuilt wholesale and rows
            // deleted from the provider drop out of it.
            mUserMap.clear();
            // An empty table skips the loop and leaves the map empty.
            if(cursor.moveToFirst()){
                do {
                    Account account = new Account();
                    // These column names must match the keys addAccount writes, or the values will
                    // not round-trip.
                    account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                    account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
                    account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    account.userName = cursor.getString(cursor.getColumnIndex("user_name"));
                    account.userMobile = cursor.getString(cursor.getColumnIndex("userMobile"));
                    account.userType = cursor.getString(cursor.getColumnIndex("userType"));

                    //新增账户后台返回字段
                    account.hospitalName = cursor.getString(cursor.getColumnIndex("hospitalName"));
                    account.firstDepartmentId = cursor.getString(cursor.getColumnIndex("firstDepartmentId"));
                    account.secondDepartmentId = cursor.getString(cursor.getColumnIndex("secondDepartmentId"));
                    account.firstDepartmentName = cursor.getString(cursor.getColumnIndex("firstDepartmentName"));
                    account.professionName = cursor.getString(cursor.getColumnIndex("professionName"));
                    account.secondDepartmentName = cursor.getString(cursor.getColumnIndex("secondDepartmentName"));
                    account.hospital = cursor.getString(cursor.getColumnIndex("hospital"));
                    account.departmentsId = cursor.getString(cursor.getColumnIndex("departmentsId"));
                    account.skilledSymptom = cursor.getString(cursor.getColumnIndex("skilledSymptom"));
                    account.overallHeadImg = cursor.getString(cursor.getColumnIndex("overallHeadImg"));
                    account.roleProfessionCode = cursor.getString(cursor.getColumnIndex("roleProfessionCode"));
                    account.userPartId = cursor.getString(cursor.getColumnIndex("userPartId"));
                    account.userAccountStatus = cursor.getString(cursor.getColumnIndex("userAccountStatus"));
                    account.userStatus = cursor.getString(cursor.getColumnIndex("userStatus"));
                    account.userIdCardNo = cursor.getString(cursor.getColumnIndex("userIdCardNo"));

                    // A row whose user_id is null is stored under the null key, which HashMap
                    // allows.
                    mUserMap.put(account.userId, account);
                }while (cursor.moveToNext());
            }
        }finally {
            // Runs even when reading a row throws, so the cursor is not left open.
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
            }
        }
    }

    public void addAccount(Account account){
        if(observer==null){
            observer = new AccountObserver(new Handler());
        }
        // Unregistering first avoids a double registration, and registering again reattaches the
        // observer after deleteAccount may have detached it when the map emptied.
        mContext.getContentResolver().unregisterContentObserver(observer);
        mContext.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI,true,observer);
        ContentValues cv = new ContentValues();
        cv.put("user_id",account.userId);
        cv.put("nick_name",account.nickName);
        cv.put("true_name",account.trueName);
        cv.put("user_name",account.userName);
        cv.put("userMobile",account.userMobile);
        cv.put("userType",account.userType);

        //newadd account field
        cv.put("hospitalName", account.hospitalName);
        cv.put("firstDepartmentId",account.firstDepartmentId);
        cv.put("secondDepartmentId",account.secondDepartmentId);
        cv.put("firstDepartmentName",account.firstDepartmentName);
        cv.put("secondDepartmentName",account.secondDepartmentName);
        cv.put("hospital",account.hospital);
        cv.put("overallHeadImg",account.overallHeadImg);
        cv.put("professionName",account.professionName);
        cv.put("roleProfessionCode",account.roleProfessionCode);
        cv.put("userPartId",account.userPartId);
        cv.put("skilledSymptom",account.skilledSymptom);
        cv.put("departmentsId",account.departmentsId);
        cv.put("userAccountStatus",account.userAccountStatus);
        cv.put("userStatus",account.userStatus);
        cv.put("userIdCardNo",account.userIdCardNo);
        // A known id is updated in place through its account URI; an unknown id is inserted as a
        // new row.
        if(mUserMap.containsKey(account.userId)){
            updateAccount(account.userId,cv);
        }else {
            mContext.getContentResolver().insert(CaiboContract.Accounts.CONTENT_URI, cv);
        }
    }

    /**
     * Sends one update as a batch to the provider authority named by the string; a failed batch is
     * only printed, so callers get no signal.
     */
    public void updateAccount(String userId,ContentValues value){
        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();
        cpo.add(ContentProviderOperation.newUpdate(CaiboContract.Accounts.buildAccountUri(userId)).
                withValues(value).build());
        try {
            mContext.getContentResolver().applyBatch("com.sylevo.o2o.youyidao.provider.sqlite.provider", cpo);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }
    /**
     * The map entry is removed at once rather than waiting for the observer; an id not in the map
     * still issues the delete.
     */
    public void deleteAccount(String userId){
        if(mUserMap.containsKey(userId)){
            mUserMap.remove(userId);
        }
        mContext.getContentResolver().delete(CaiboContract.Accounts.buildAccountUri(userId),null,null);
        // With no account left, the observer stops listening until addAccount registers it again.
        if(mUserMap.size()==0){
            if(observer!=null){
                mContext.getContentResolver().unregisterContentObserver(observer);
            }
        }
    }

    /**
     * Runs onChange through the Handler it was given; the constructor and addAccount both pass a
     * Handler bound to the calling thread's looper.
     */
    class AccountObserver extends ContentObserver{

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public AccountObserver(Handler handler) {
            super(handler);
        }
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.LOGD(TAG,"account contentObserver onchange");
            // Reloads the whole table on every change, self changes included.
            initUserMap();
        }
    }
}
