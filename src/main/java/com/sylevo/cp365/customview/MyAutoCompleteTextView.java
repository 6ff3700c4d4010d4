/*
 * Edit text that draws a clear icon at its right edge while it has focus and holds text, and
 * empties the text when a touch goes down in that area. onDraw decides each frame whether the icon
 * shows and records it in misVisiable; the gesture listener reads that flag, so the hit test
 * follows what was last drawn. onFocusChanged feeds the focus flag that onDraw checks. Every
 * constructor loads the icon bitmap, its size and the paint through InitGestureDetector.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sylevo.cp365.R;

/*自定义AutoCompleteTextView，内部一个清除数据图标，点击后可清除数据*/
public class MyAutoCompleteTextView extends AppCompatEditText {

	Bitmap closeBitMap;
	GestureDetector mGestureDetector; //手势
	/**
	 * Gap in pixels between the icon and the right edge.
	 */
	float mXOffset=10;
	float mYOffset=0;
	float mImgIcoWidth;
	float mImgIcoHeight;
	boolean misVisiable = false;
	boolean mOnFocus=true;
	Paint mPaint;	

	public MyAutoCompleteTextView(Context context) {
		super(context);
		InitGestureDetector();
	}
	
	public MyAutoCompleteTextView(Context context, AttributeSet attribute){
		super(context, attribute);
		InitGestureDetector();
	}
	
	public MyAutoCompleteTextView(Context context, AttributeSet attribute, int defStyle) {
		super(context, attribute, defStyle);
		InitGestureDetector();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event before the normal handling, and its result is ignored, so
		// typing, cursor placement and selection still work.
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	class LearnGestureListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onDown(MotionEvent e) {
			super.onDown(e);
			if(misVisiable)
			{
			  //点击位置
			  float X = e.getX();
			  float Y = e.getY();
			  // The hit area runs from the icon's left edge to the view's right edge and from the
			  // icon's top down to the view's bottom. For a height of 100 and an icon 40 high, y
			  // between 30 and 100 counts.
			  if(X > getImgPositionX() 
				 && X < getWidth() 
				 && Y> getImgPositionY() 
				 && Y< getHeight())
			  {
				setText("");
			  }
			}
			return true;
		}
		
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		// Without focus the icon is not drawn, and misVisiable is cleared.
		if(mOnFocus){
			if(getText().length()>0){
				misVisiable=true;
				// Drawn before super.onDraw, so the text is painted over the icon.
				canvas.drawBitmap(closeBitMap, getImgPositionX(), getImgPositionY(), mPaint);
			}else{
				misVisiable=false;
			}
		}else{
			misVisiable=false;
		}
		super.onDraw(canvas);
	}
	
	private float getImgPositionX(){
		// For a width of 300 and an icon 40 wide, the icon starts at 300 - 40 - 10 = 250.
		return getWidth()-mImgIcoWidth-mXOffset;
	}
	
	private float getImgPositionY(){
		// Centres the icon vertically, e.g. (100 - 40) / 2 = 30.
		return (getHeight()-mImgIcoHeight)/2-mYOffset;
	}
	
	public Paint initPaint(int color, int TextSize, Paint.Style style){
		Paint mPaint = new Paint();
		mPaint.setColor(color);
		mPaint.setTextSize(TextSize);
		mPaint.setStyle(style);
		mPaint.setAntiAlias(true);
		return mPaint; 
	}
	
	private void InitGestureDetector(){
		// The detector is created once; the bitmap, its size and the paint are reloaded on each
		// call.
		if (mGestureDetector == null) {
			LearnGestureListener lgl = new LearnGestureListener();
			mGestureDetector = new GestureDetector(getContext(), lgl);
		}
		closeBitMap = BitmapFactory.decodeResource(getResources(),R.drawable.login_closeicon);
		mImgIcoWidth = closeBitMap.getWidth();
		mImgIcoHeight = closeBitMap.getHeight();
		mPaint = initPaint(Color.BLUE,0,Paint.Style.STROKE);
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Stored before super so the next onDraw hides or shows the icon for the new focus state.
		mOnFocus = focused;
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}
		

}
