package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat expressions. In message text an expression is written as its numbered code in brackets,
 * e.g. "[f012]"; its picture is the drawable of the same name (f012).
 */
public class ClubExpressionUtil {

	private static ClubExpressionUtil instance;

	public static ClubExpressionUtil getClubExpressionUtil() {
		if (instance == null) {
			instance = new ClubExpressionUtil();
		}
		return instance;
	}

	/**
	 * Message text with each bracketed expression reduced to its bare code: "hi[f012]" gives
	 * "hif012".
	 */
	public String replaceWithNumber(String text, Context context) {
		return text.replaceAll("\\[(f[0-9]{3})\\]", "$1");
	}

	/**
	 * The text with every code that matches regex (e.g. "f0[0-9]{2}|f10[0-7]") shown as its
	 * picture, sized to the line. Codes without a picture stay as text.
	 */
	public CharSequence getExpressionsString(Context context, String text, String regex) {
		SpannableString span = new SpannableString(text);
		Matcher m = Pattern.compile(regex).matcher(text);
		while (m.find()) {
			int id = context.getResources().getIdentifier(m.group(), "drawable", context.getPackageName());
			if (id != 0) {
				Drawable d = context.getResources().getDrawable(id);
				int size = (int) (20 * context.getResources().getDisplayMetrics().density);
				d.setBounds(0, 0, size, size);
				span.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return span;
	}
}
