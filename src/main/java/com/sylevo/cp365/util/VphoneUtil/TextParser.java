package com.sylevo.cp365.util.VphoneUtil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds one text from parts of different size and colour, e.g. "报价剩余" black, "25" red,
 * "分钟" black, and shows it in a TextView.
 */
public class TextParser {

	private final SpannableStringBuilder text = new SpannableStringBuilder();

	/**
	 * Adds a part with its size in pixels and its colour.
	 */
	public void append(String part, int sizePx, int color) {
		int start = text.length();
		text.append(part);
		text.setSpan(new AbsoluteSizeSpan(sizePx), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public void parse(TextView view) {
		view.setText(text);
	}
}
