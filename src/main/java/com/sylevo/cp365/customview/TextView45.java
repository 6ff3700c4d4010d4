/*
 * Text view that draws its content rotated 45 degrees about a point shifted off its centre. The
 * shift comes from the height of one line of text at the view's text size and from the height of a
 * drawable resource. The drawable is decoded on every draw only to read its height. Only the
 * two-argument constructor switches to a software layer.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class TextView45 extends TextView {
    public TextView45(Context context) {
        super(context);
    }

    public TextView45(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView45(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, used when inflating from XML, forces software rendering.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint();
        p.setColor(Color.GREEN);
        p.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        path.lineTo(300, 200);
        path.lineTo(300, 300);
        path.lineTo(0, 0);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home_tips_new);
        int bm_h = bitmap.getHeight();
        int bm_w = bitmap.getWidth();

        Paint paint = new Paint();
        paint.setTextSize(getTextSize());

        Paint.FontMetrics fm = paint.getFontMetrics();
        // One line's height: from the font's top to its descent, rounded up, plus 2 pixels.
        float tempH = (float) (Math.ceil(fm.descent - fm.top) + 2);
        // For a bitmap 80 high and tempH 20, the result is 1.414 * 80 / 4 - 20, which is about
        // 8.28.
        float temp2 = (float)(Math.sqrt(2) * bm_h/4 - tempH);

        // 绕偏移后的中心点旋转45度绘制文字
        canvas.rotate(45, (getMeasuredWidth() + tempH) /2 + temp2, (getMeasuredHeight() + tempH) /2 + temp2);


        // The rotation is set before super draws, so the text is rotated. The background is drawn
        // before onDraw and stays upright.
        super.onDraw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
