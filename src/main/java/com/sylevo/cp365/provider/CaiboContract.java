/*
 * Defines the content-provider authority, the accounts path and the account column names, and
 * builds account URIs from them. BASE_URI joins the content scheme with AUTHORITY.
 * Accounts.CONTENT_URI appends the accounts segment, buildAccountUri appends a user id after that,
 * and getAccountId reads the id back. getAccountId relies on the URI having that exact shape.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 *作用：描述数据特征，方便构建URI
 */
public class CaiboContract {

    public static final String AUTHORITY = "com.sylevo.o2o.youyidao.provider.sqlite"
            + ".provider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    public static final String PATH_ACCOUNT = "accounts";

    /**
     * Column names used by the accounts table definition in CaiboDatabase; _ID comes from
     * BaseColumns.
     */
    public interface AccountColumns extends BaseColumns{

        public final static String USERID = "user_id";
        public static final String NICKNAME = "nick_name";

        String USERNAME = "user_name";
        String USERMOBILE = "userMobile";
        String USERTYPE="userType";
        String HOSPITALNAME="hospitalName";
        String USERACCOUNTSTATUS="userAccountStatus";
        String FIRSTDEPARTMENTID="firstDepartmentId";
        String SECONDDEPARTMENTID="secondDepartmentId";
        String FIRSTDEPARTMENTNAME="firstDepartmentName";
        String SECONDDEPARTMENTNAME="secondDepartmentName";
        String HOSPITAL ="hospital";
        String OVERALLHEADIMG = "overallHeadImg";
        String PROFESSIONNAME = "professionName";
        String ROLEPROFESSIONCODE = "roleProfessionCode";
        String USERPARTID ="userPartId";
        String DEPARTMENTSID ="departmentsId";
        String SKILLEDSYMPTOM = "skilledSymptom";
        String USERSTATUS = "userStatus";
        String USERIDCARDNO = "userIdCardNo";
        String TRUENAME="true_name";

    }

    public static class Accounts implements AccountColumns{

        public static final Uri CONTENT_URI =
                BASE_URI.buildUpon().appendPath(PATH_ACCOUNT).build();

        /** Build {@link Uri} for requested {@link AccountColumns#USERID}. */
        public static Uri buildAccountUri(String userid) {
            return CONTENT_URI.buildUpon().appendPath(userid).build();
        }

        /** Read item ID item from {@link Uri}. */
        public static String getAccountId(Uri uri){
            // For .../accounts/42 the path segments are [accounts, 42], so index 1 yields "42"; a
            // URI with fewer than two segments throws IndexOutOfBoundsException.
            return uri.getPathSegments().get(1);
        }
    }

}
