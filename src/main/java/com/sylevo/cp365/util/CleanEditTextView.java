/*
 * Wraps an inflated EditText with an ImageButton that clears it. The button shows only while the
 * field holds text and, after a focus change, only when the field regains focus with text still in
 * it. Every text change reports the field's type tag and new length to the ICallBack given to the
 * constructor, and afterTextChanged caches the length and content that the getters return. Only
 * the three-argument constructor builds the child views; the other two add no children.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

/**
 * 带清除按钮的输入框
 */
public class CleanEditTextView extends LinearLayout {

	private LayoutInflater mInflater;
	public EditText edittext;
	LinearLayout password_lin;
	int type;
	ImageButton clean;
	public int length;
	public String content="";
	/**
	 * Records whether the field last held text, so the focus listener knows whether to show the
	 * clear button.
	 */
	boolean iswriteing = false;
	ICallBack callback;
	public CleanEditTextView(Context context) {
		super(context);
	}

	public CleanEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CleanEditTextView(Context context,ICallBack callback,int type) {
		super(context);
		this.callback = callback;
		this.type = type;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams flp = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		// Inflated with no root, so the LayoutParams passed to addView decide the child's size.
		View view = mInflater.inflate(
				R.layout.clean_edittext_view, null);
		edittext = (EditText) view.findViewById(R.id.password);
		password_lin = (LinearLayout) view.findViewById(R.id.password_lin);
		// The type is kept as the tag so the callback can tell which field changed.
		edittext.setTag(type);
		clean = (ImageButton) view.findViewById(R.id.password_clean);
		edittext.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus&&iswriteing){
					clean.setVisibility(View.VISIBLE);
				}else {
					clean.setVisibility(View.INVISIBLE);
				}
			}
		});
		edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					clean.setVisibility(View.VISIBLE);
					iswriteing = true;
				}
				else {
					clean.setVisibility(View.INVISIBLE);
					iswriteing = false;
				}
				// Reports code 0, the tag set from type, and the length after the change.
				callback.callback(0, edittext.getTag(), s.length(),edittext);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (s.length() == 0){
					clean.setVisibility(View.INVISIBLE);
					iswriteing = false;
				}
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Caching here, after the edit, means the getters see the text as it now stands;
				// before any edit they give 0 and an empty string.
				if (s.length() == 0){
					clean.setVisibility(View.INVISIBLE);
					iswriteing = false;
				}
				length = s.length();
				content = edittext.getText().toString();
			}
		});

		clean.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.equals(clean)) {
					// Setting empty text fires the watcher, which hides the button and reports
					// length 0.
					edittext.setText("");
				}
			}
		});

		addView(view, flp);
	}

	public int getEditTextLength(){
		return length;
	}

	public String getEditTextContent(){
		return  content;
	}


	public void cleanEditText(){
		edittext.setText("");
	}

	public void getfouce(){
		edittext.requestFocus();
	}

	public void cleanBackGroud(){
		// Zero is a fully transparent color.
		password_lin.setBackgroundColor(0);
	}
	
	public void cleanHint(){
		edittext.setHint("");
	}
	
	public void setToPassWord(){
		edittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	public void setMHint(String hint){
		edittext.setHint(hint);
	}
	
	public void setText(String text){
		edittext.setText(text);
	}
	
	public void setNumStyle(){
		// Accepts digits and one decimal point, but no sign.
		edittext.setKeyListener(new DigitsKeyListener(false, true));
	}
}
