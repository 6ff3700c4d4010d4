package com.sylevo.cp365.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sylevo.cp365.R;

public class Util {

	/**
	 * Shows title with the items as choices, e.g. {phone, "取消"}. Choosing the first item opens
	 * the dialer with that number; the last item only closes the dialog.
	 */
	public static void showDailDialog(final Context context, String title, final String[] items) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (which < items.length - 1) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[which]));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}).show();
	}

	/**
	 * True when the password equals the user name (the mobile number).
	 */
	public static boolean isSameToUsername(String username, String password) {
		return username != null && username.equals(password);
	}

	/**
	 * 1.密码不能全为同一个数字
	 * 2.密码不能包含大写字母、特殊字符
	 * 3.密码不能是递增递减数字
	 * 4.密码长度在 6 到 16 位之间
	 *
	 * @return 有效，返回0;无效，返回提示信息的字符串资源id
	 */
	public static int doValidPassword(String password) {
		if (password.length() > 0 && password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
			return R.string.password_same_number;
		}
		if (password.matches(".*[A-Z].*")) {
			return R.string.password_upper_case;
		}
		if (!password.matches("[a-z0-9_]+")) {
			return R.string.password_feifa;
		}
		if (isConsecutiveNum(password, -1) || isConsecutiveNum(password, 1)) {
			return R.string.password_consecutive_number;
		}
		if (password.length() < 6 || password.length() > 16) {
			return R.string.password_length_limit;
		}
		return 0;
	}

	/**
	 * Digits that go up (ads 1) or down (ads -1) by one each step; other characters are skipped.
	 * The first character must be a digit.
	 */
	private static boolean isConsecutiveNum(String str, int ads) {
		char x = str.charAt(0);
		if (x < '0' || x > '9') {
			return false;
		}
		int prev = x - '0';
		for (int j = 1; j < str.length(); j++) {
			x = str.charAt(j);
			if (x >= '0' && x <= '9') {
				if (x - '0' != prev + ads) {
					return false;
				}
				prev = x - '0';
			}
		}
		return true;
	}
}
