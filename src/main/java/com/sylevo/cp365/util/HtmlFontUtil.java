package com.sylevo.cp365.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Text with differently coloured and sized parts: getHtmlStr marks a part, toHtmlFormat turns the
 * marked text into styled text for a TextView.
 */
public class HtmlFontUtil {

	/**
	 * Marks text with a colour ("#ff3b30") and a size in pixels. The marks can be joined with
	 * plain text before toHtmlFormat.
	 */
	public String getHtmlStr(String color, int sizePx, String text) {
		return "<font color=\"" + color + "\"><fontsize" + sizePx + ">" + text + "</fontsize" + sizePx + "></font>";
	}

	/**
	 * Styled text from html; the marks of getHtmlStr get their colour and pixel size.
	 */
	public CharSequence toHtmlFormat(String html) {
		return Html.fromHtml(html, null, new Html.TagHandler() {
			@Override
			public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
				if (!tag.startsWith("fontsize")) {
					return;
				}
				if (opening) {
					output.setSpan(new SizeMark(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
				} else {
					SizeMark[] marks = output.getSpans(0, output.length(), SizeMark.class);
					if (marks.length == 0) {
						return;
					}
					SizeMark mark = marks[marks.length - 1];
					int start = output.getSpanStart(mark);
					output.removeSpan(mark);
					if (start < output.length()) {
						output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(tag.substring(8))), start, output.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		});
	}

	private static class SizeMark {
	}
}
