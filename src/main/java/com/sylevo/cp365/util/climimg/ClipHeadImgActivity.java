/*
 * Shows an image file so the user can crop it, then saves the crop. onCreate reads the file path
 * from the PATH intent extra. onStart decodes that file, rotates it by the degree
 * ImageUtils.getBitmapDegree reports, and hands it to the CropImageView. The clip button saves the
 * cropped bitmap through CropUtil and sets RESULT_OK only when the save succeeds; both buttons
 * close the activity.
 */
package com.sylevo.cp365.util.climimg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.ImageUtils;

public class ClipHeadImgActivity extends Activity implements View.OnClickListener {

	/**
	 * Intent extra key that callers use to pass the path of the image file to crop.
	 */
	public static final String PATH = "PATH";

	private CropImageView cropImageView;

	private Button clipbtn, canclebtn, save;

	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.clipheadimg);

		// 初始化控件
		initview();

		cropImageView = (CropImageView) findViewById(R.id.clipimg);

		path = getIntent().getStringExtra(PATH);

	}

	public void initview() {

		canclebtn = (Button) findViewById(R.id.clipimg_cancle);

		clipbtn = (Button) findViewById(R.id.clipimg_clip);

		canclebtn.setOnClickListener(this);

		clipbtn.setOnClickListener(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible again, so the file is decoded,
		// rotated and set on the view anew every time.
		Bitmap bitmap = BitmapFactory.decodeFile(path);

		int degree = ImageUtils.getBitmapDegree(path);

		bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);

		cropImageView
				.setDrawable(new BitmapDrawable(getResources(), bitmap), 300, 300);
	}

	@Override
	public void onClick(View v) {
		// Cancel never calls setResult, so the caller receives the default RESULT_CANCELED.
		if (v.equals(canclebtn)) {
			finish();
		}
		if (v.equals(clipbtn)) {
			 // If the save fails, the result stays RESULT_CANCELED, but the activity still
			 // finishes.
			 if (CropUtil.saveBitmap2Crop(cropImageView.getCropImage())) {
				 setResult(RESULT_OK);
			 }
			 finish();
		}
	}

}
