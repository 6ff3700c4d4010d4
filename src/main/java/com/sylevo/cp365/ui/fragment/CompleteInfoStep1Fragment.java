/*
 * Collects the first step of a profile-completion form: real name, ID number, sex, a cropped head
 * photo, an ID-card photo and an emergency contact. onViewCreated refills these from a JSON string
 * saved per account in CaiboSetting. Photo and contact pickers report back through
 * onActivityResult, which dispatches on request code to crop, decode or rotate an image and keep
 * its file path in userheadpicurl or useridcardpicurl. mCallBacl validates the fields in a fixed
 * order and only then calls verifyIdentityIsReg. On a "0000" reply, that method merges the saved
 * map with the activity's map, writes it back under the same key and calls the activity's
 * updateView.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SelecteAgeDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity;
import com.sylevo.cp365.ui.activity.ShowLocalPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.util.ImageUtilities;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.commons.io.IOUtils;

import rx.functions.Action1;

/**
 * Implements the activity's OnButtonClick so that mCallBacl can run this step's validation and
 * server check.
 */
public class CompleteInfoStep1Fragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

	String username = "";
	String idcard = "";
	/**
	 * "0" means male and "1" female, as set by selectMale and selectFemale and read back from the
	 * saved "usersex" value; the default matches the male selection made in onViewCreated.
	 */
	String sexid = "0";
	
	@Bind(R.id.completeInfo_step1_et_username) MyAutoCompleteTextView completeInfoStep1EtUsername;
	@Bind(R.id.completeInfo_step1_et_idcard) MyAutoCompleteTextView completeInfoStep1EtIdcard;
	@Bind(R.id.emergency_contract_tv)TextView tv_emergency_contract;
	@Bind(R.id.male_tv)TextView tv_male;
	@Bind(R.id.female_tv)TextView tv_female;
	@Bind(R.id.delete_iv)ImageView iv_delete;
	@Bind(R.id.id_card_iv)ImageView iv_id_card;
	@Bind(R.id.completeinfo_step1_iv_female)CircleImageView completeinfoStep1IvFemale;
	@Bind(R.id.completeinfo_step1_male_tv)Button completeinfoStep1MaleTv;
	@Bind(R.id.completeinfo_step1_female_tv)Button completeinfoStep1FemaleTv;

	AlarmDialog alarmDialog;
	
	private static final int REQEST_CODE_CAMERA = 100;
	private static final int REQEST_CODE_ALBUM = 101;
	private static final int REQEST_CODE_CROP_RESULT = 103;
	private SelecteAgeDialog mDialog;
	/**
	 * onActivityResult tells every picker apart only by request code, so this 0 and the codes 10,
	 * 11, 100, 101 and 103 must all stay distinct.
	 */
	private static final int REQUEST_CODE_SELECT_EMERGENCY_CONTRACT = 0;
	private boolean isSelectedPhoto = false;
	String userheadpic = "";
	/**
	 * File path of the head photo; mCallBacl checks that it is not empty before any other field.
	 */
	String userheadpicurl = "";
	
	/**
	 * Filled from saved data or from the contact picker, and handed back to the picker as its
	 * current values.
	 */
	private String contractName = "";
	private String contractPhone = "";

	// Rejects input that parses as an integer, so the name field takes no numbers
	InputFilter filterNumber = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			// Only the newly inserted chunk is checked: typing "5" parses, so returning "" drops
			// it, while "a5" or "-" fails to parse and is kept whole.
			if (isInteger(source.toString())) {
				return "";
			}
			return source;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complete_info_step1, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Decodes the default ID-card drawable only to record its size in mWidths and mHeights.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_idcard_pic_default);
		mWidths = mBitmap.getWidth();
		mHeights = mBitmap.getHeight();
		
		// The key is "completeinfouserdata" plus the current account's userId, so each account
		// keeps its own draft; "" comes back when nothing was saved. verifyIdentityIsReg writes to
		// the same key.
		String jsonstr = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
		CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();

		HashMap<String, String> stringstringHashMap = cActivity.jsonToMap(jsonstr);
		
		tv_male.setSelected(true);
		tv_female.setSelected(false);
		
		// A map with at most one entry counts as no saved draft, so the defaults stay: male
		// selected and no photos.
		if(stringstringHashMap.size() <= 1){
		}else{
			// Name, ID, sex and head photo are restored only when a saved real name exists; the
			// ID-card photo and the contact are restored on their own below.
			if (!StringUtil.checkNull(stringstringHashMap.get("userrealname"))) {
				sexid = stringstringHashMap.get("usersex");
				userheadpicurl = stringstringHashMap.get("userheadpicurl");

				completeInfoStep1EtUsername.setText(stringstringHashMap.get("userrealname"));
				completeInfoStep1EtIdcard.setText(stringstringHashMap.get("useridcard"));

				if(sexid.equals("0")){
					tv_male.setSelected(true);
					tv_female.setSelected(false);
				}else{
					tv_male.setSelected(false);
					tv_female.setSelected(true);
				}
				
				// adjustImageNew returns null when the saved file is gone, which leaves the view
				// with no image.
				Bitmap bm = adjustImageNew(userheadpicurl);
				completeinfoStep1IvFemale.setImageBitmap(bm);
				
				isSelectedPhoto = true;

			}
			
			if(!TextUtils.isEmpty(stringstringHashMap.get("useridcardpicurl"))){
				useridcardpicurl = stringstringHashMap.get("useridcardpicurl");
				Bitmap bm = adjustImageNew(useridcardpicurl);
				iv_id_card.setImageBitmap(bm);
				iv_delete.setVisibility(View.VISIBLE);
			}else{
				iv_delete.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(stringstringHashMap.get("emergencyContact"))){
				contractName = stringstringHashMap.get("emergencyContact");
				contractPhone = stringstringHashMap.get("emergencyMobile");
				// Same name and phone format as the picker result in onActivityResult; mCallBacl
				// only checks that this text is not empty.
				tv_emergency_contract.setText(contractName + "    " + contractPhone);
			}
		}

		completeInfoStep1EtIdcard.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit of the ID number re-enables the server check described at ISGOSERVE.
				ISGOSERVE = true;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Filters run in array order, so digits are removed before the 5-character length cap
		// applies.
		completeInfoStep1EtUsername.setFilters(new InputFilter[]{filterNumber,new InputFilter.LengthFilter(5)});
	}

	@OnClick(R.id.completeinfo_step1_male_tv)
	public void selectMale(View view) {
		tv_male.setSelected(true);
		tv_female.setSelected(false);
		sexid="0";
	}
	
	@OnClick(R.id.completeinfo_step1_female_tv)
	public void selectFemale(View view) {
		tv_male.setSelected(false);
		tv_female.setSelected(true);
		sexid="1";
	}
	
	@OnClick(R.id.completeinfo_step1_iv_female)
	public void selectPhoto() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //先得到构造器
		builder.setTitle("选择拍照"); //设置标题
		String[] items = {"拍照","相册"}; // 对话框内容数组
		builder.setItems(items, new DialogInterface.OnClickListener() { //设置对话框内容，添加点击事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into items: 0 opens the camera, 1 the system image list.
				switch (which) {
					case 0:
						startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
						break;
					case 1:

						Uri photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						Intent pickIntent = new Intent(Intent.ACTION_PICK, photoUri);
						startActivityForResult(pickIntent, REQEST_CODE_ALBUM);

						break;
				}
			}
		});

		builder.setCancelable(true); //设置是否可以取消
		AlertDialog dialog = builder.create();  //生成AlertDialog对象
		dialog.show(); //显示
	}

	@OnClick(R.id.emergency_contract_tv)
	public void selectEmergencyContract(){
		Intent intent=SelecteMergencyContactActivity.getSelectEmergencyIntent(getActivity(),contractName,contractPhone);
		startActivityForResult(intent, REQUEST_CODE_SELECT_EMERGENCY_CONTRACT);
	}
	@OnClick(R.id.delete_iv)
	public void deleteIdcardPhoto(){
		alarmDialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
			@Override
			public boolean callback(int callCode, Object... param) {
				if (callCode == 0) {
					iv_id_card.setImageResource(R.drawable.icon_idcard_pic_default);
					useridcardpicurl="";
					iv_delete.setVisibility(View.GONE);
				}
				return true;
			}
		}, "", "删除此照片?");
		alarmDialog.show();
	}
	@OnClick(R.id.id_card_iv)
	public void selectIdcardPhoto(){
		if(!TextUtils.isEmpty(useridcardpicurl)){
			Intent intent=new Intent(getActivity(),ShowLocalPicActivity.class);
			intent.putExtra("url",useridcardpicurl);
			startActivity(intent);
		}else {
			showChoosePicDialog();
		}
	}
	public void showChoosePicDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //先得到构造器
		builder.setTitle("选择拍照"); //设置标题
		String[] items = {"拍照","相册"}; // 对话框内容数组
		builder.setItems(items, new DialogInterface.OnClickListener() { //设置对话框内容，添加点击事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						// Each pick gets a fresh timestamped name under KEY_FILEPATH. captureFile
						// keeps it so onActivityResult can rebuild the path, and the parent
						// directories are made because the camera writes straight to EXTRA_OUTPUT.
						captureFile = System.currentTimeMillis() + "_yihu.jpg";
						File f0 = new File(CommonContract.KEY_FILEPATH, captureFile);
						if (!f0.exists()) {
							f0.getParentFile().mkdirs();
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f0)); // set the image file name
						intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
						startActivityForResult(intent, CAMERA_RESULT);
						break;
					case 1:
						// The album branch also needs a name, because the PHOTO_LIBRARY_RESULT
						// handler saves the decoded image under it.
						captureFile = System.currentTimeMillis() + "_yihu.jpg";
						File f1= new File(CommonContract.KEY_FILEPATH, captureFile);
						if (!f1.exists()) {
							f1.getParentFile().mkdirs();
						}

						Intent photolibrary = new Intent(Intent.ACTION_PICK);
						photolibrary.setType("image/*");
						startActivityForResult(photolibrary, PHOTO_LIBRARY_RESULT);

						break;
				}
			}
		});

		builder.setCancelable(true); //设置是否可以取消
		AlertDialog dialog = builder.create();  //生成AlertDialog对象
		dialog.show(); //显示
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// userheadpicurl is set to the raw camera file before cropping, so it still points there
		// if the crop never returns RESULT_OK.
		if (requestCode == REQEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
			String path = CameraUtil.getRealFilePath();
			File file = new File(path);
			if (file.exists()) {
				userheadpicurl = path;
				
				Intent mIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
				mIntent.putExtra("PATH", path);
				startActivityForResult(mIntent, REQEST_CODE_CROP_RESULT);
			}
		} else if (requestCode == REQEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
			String path = null;
			if (data != null) {
				Uri originalUri = data.getData();

				ContentResolver cr = getActivity().getContentResolver();
				String[] projection = { MediaStore.Images.Media.DATA }; 

				// Reads the _data column; the loop keeps the last row's path, and a null cursor
				// only shows an "image not found" toast.
				Cursor cursor = cr.query(originalUri, projection, null, null, null);
				if (cursor == null) {
					showToast("图片未找到");
				} else {
					if (cursor.moveToFirst()) {
						do {
							path = cursor.getString(cursor.getColumnIndex("_data"));
						} while (cursor.moveToNext());
					}
					cursor.close();
					
					// Cropping starts only when a non-empty path was found.
					if(!StringUtil.checkNull(path)){

						Intent mIntent = new Intent(getActivity(), ClipHeadImgActivity.class);
						mIntent.putExtra("PATH", path);
						startActivityForResult(mIntent, REQEST_CODE_CROP_RESULT);
						
						userheadpicurl = path;
					}
				}
			}
		} else if (requestCode == REQEST_CODE_CROP_RESULT && resultCode == Activity.RESULT_OK) {
			// The cropped file comes from CropUtil and replaces the raw path kept in
			// userheadpicurl.
			String path = CropUtil.getRealFilePath();
			File file = new File(path);
			if (file.exists()) {
				Bitmap mBitmap = adjustImageNew(path);
				completeinfoStep1IvFemale.setImageBitmap(mBitmap);
				isSelectedPhoto = true;
				
				Hashtable<String, String> hashTable = new Hashtable<String, String>();
				if(path != null){
					hashTable.put("sma_image", path);
					userheadpicurl = path;
				}else{
					hashTable.put("sma_image", "");
					userheadpicurl = "";
				}
			}
		}else if(requestCode == CAMERA_RESULT && resultCode == Activity.RESULT_OK){
			// Example: a 4000x3000 photo gives 4000/1024 = 3 and 3000/1024 = 2, so inSampleSize is
			// 3. A photo under 1024 on both sides gives 0, which is raised to 1, meaning full
			// size.
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inJustDecodeBounds = true;
			//先只返回图片的大小
			BitmapFactory.decodeFile(CommonContract.KEY_FILEPATH+"/"+ captureFile, ops);
			int destWidth=1024;
			int destHeight=1024;
			int sourceWidth=ops.outWidth;
			int sourceHeight=ops.outHeight;
			int res = sourceWidth / destWidth;
			int res1 = sourceHeight/ destHeight;
			int maxSampleSize = Math.max(res, res1);
			if (maxSampleSize < 1)
				maxSampleSize = 1;
			ops.inJustDecodeBounds = false;
			ops.inSampleSize =  maxSampleSize;
			Bitmap bm = BitmapFactory.decodeFile(CommonContract.KEY_FILEPATH+"/"+ captureFile, ops);
			// The degree read from the file by ImageUtils turns the bitmap upright before it is
			// shown.
			int degree = ImageUtils.getBitmapDegree(CommonContract.KEY_FILEPATH + "/" + captureFile);
			bm = ImageUtils.rotateBitmapByDegree(bm, degree);
			iv_id_card.setImageBitmap(bm);
			iv_delete.setVisibility(View.VISIBLE);
			// Only the path is stored; the camera file on disk is left as the camera wrote it.
			useridcardpicurl=CommonContract.KEY_FILEPATH + "/" + captureFile;
		} else if (requestCode == PHOTO_LIBRARY_RESULT ) {
			// The result code is checked inside this branch, so a cancelled album pick ends here
			// without a change.
			if (resultCode == Activity.RESULT_OK) {
				System.out.println("data2-->" + data);
				Uri uri = data.getData();
				ContentResolver cr = getActivity().getContentResolver();
				Bitmap bmp;
				try {	
					BitmapFactory.Options ops = new BitmapFactory.Options();
					ops.inJustDecodeBounds = true;
					//先只返回图片的大小
					InputStream boundsIn = cr.openInputStream(uri);
					BitmapFactory.decodeStream(boundsIn,null,ops);
					IOUtils.closeQuietly(boundsIn);
					int destWidth=1024;
					int destHeight=1024;
					int sourceWidth=ops.outWidth;
					int sourceHeight=ops.outHeight;
					int res = sourceWidth / destWidth;
					int res1 = sourceHeight/ destHeight;
					int maxSampleSize = Math.max(res, res1);
					if (maxSampleSize < 1)
						maxSampleSize = 1;
					ops.inJustDecodeBounds = false;
					ops.inSampleSize =  maxSampleSize;
					Rect rect=new Rect(0,0,destWidth, destHeight);
					InputStream decodeIn = cr.openInputStream(uri);
					bmp = BitmapFactory.decodeStream(decodeIn,rect,ops);
					IOUtils.closeQuietly(decodeIn);
					// The decoded image is written first, then its degree is read from the picked
					// image's media record, then the rotated image overwrites it. The stored path
					// points to that final file.
					ImageUtilities.saveBitMaptoFile(bmp, CommonContract.KEY_FILEPATH + "/" + captureFile, Bitmap.CompressFormat.JPEG);
					int degree = getOrientationFromUri(cr, uri);
					bmp = ImageUtils.rotateBitmapByDegree(bmp, degree);
					ImageUtilities.saveBitMaptoFile(bmp, CommonContract.KEY_FILEPATH + "/" + captureFile, Bitmap.CompressFormat.JPEG);
					// The 300x186 bitmap is for display only; the saved file keeps the decoded,
					// rotated size.
					Bitmap b = Bitmap.createScaledBitmap(bmp, 300, 186, true);
					iv_id_card.setImageBitmap(b);
					iv_delete.setVisibility(View.VISIBLE);
					useridcardpicurl=CommonContract.KEY_FILEPATH + "/" + captureFile;

				} catch (FileNotFoundException e) { 

				}

			}
		}else if(requestCode == REQUEST_CODE_SELECT_EMERGENCY_CONTRACT && resultCode == Activity.RESULT_OK){
			 // The picker returns the "name" and "phone" extras, and these go into the activity's
			 // map at once, ahead of the step's own save.
			 contractName=data.getStringExtra("name");
			 contractPhone=data.getStringExtra("phone");
			 tv_emergency_contract.setText(contractName + "    " + contractPhone);
			
			 CompleteInfoActivity ca = (CompleteInfoActivity) getActivity();
			 ca.setVerifyUserInfoData("emergencyContact", contractName);
			 ca.setVerifyUserInfoData("emergencyMobile", contractPhone);
		}
	}

	private CompleteInfoActivity getCompleteInfoActivity() {
		return (CompleteInfoActivity) getActivity();
	}

	@Override
	public void mCallBacl() {
		// Checks run in this order: head photo, name, ID present, ID format, contact, ID-card
		// photo. The first failure shows its toast and stops, and only a full pass reaches the
		// server.
		if(StringUtil.checkNull(userheadpicurl)){
			showToast("请上传头像");
		}else if (StringUtil.checkNull(completeInfoStep1EtUsername.getText().toString())) {
			showToast("请输入姓名");
		} else if (StringUtil.checkNull(completeInfoStep1EtIdcard.getText().toString())) {
			showToast("请输入身份证号");
		} else if (!StringUtil.verifyIdentity(completeInfoStep1EtIdcard.getText().toString())) {
			showToast("请输入正确的身份证号");
		} else if(StringUtil.checkNull(tv_emergency_contract.getText().toString())){
			showToast("请添加紧急联系人");
		}else if(TextUtils.isEmpty(useridcardpicurl)){
			showToast("请上传身份证照片");
		}else {
			verifyIdentityIsReg(completeInfoStep1EtIdcard.getText().toString(),CaiboApp.getInstance().getCurrentAccount().userId);
		}
	}

	/**
	 * ISGOSERVE gates the server check. It goes false when a request starts and turns true again
	 * on a "0000" reply, on a failed request or when the ID text changes. After any other reply,
	 * further taps send nothing and show the "already registered" toast instead, until the ID is
	 * edited.
	 */
	private boolean ISGOSERVE=true;
	private boolean isIdCardReg=true;

	private void verifyIdentityIsReg(String idcardno, String userid) {
		if (ISGOSERVE) {
			ISGOSERVE=false;
			bindObservable(mAppClient.selectIdCard(idcardno,userid), new Action1<BaseData>() {
				@Override
				public void call(BaseData baseData) {
					// "0000" clears isIdCardReg and re-opens the check; any other code shows the
					// server's message and leaves ISGOSERVE false.
					if (baseData.getCode().equals("0000")) {
						isIdCardReg=false;
						ISGOSERVE=true;
						CompleteInfoActivity ac = (CompleteInfoActivity) getActivity();

						HashMap<String, String> verifyUserInfoMap = new HashMap<String, String>();
						// Merge order: the saved draft goes into the activity map, this step's
						// values overwrite their keys, and the whole map is copied back into the
						// draft. Keys from other steps survive the save this way.
						HashMap<String, String> stringstringHashMap = ac.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
						ac.getVerifyUserInfoMap().putAll(stringstringHashMap);
						ac.setVerifyUserInfoData("userrealname", completeInfoStep1EtUsername.getText().toString());
						ac.setVerifyUserInfoData("useridcard", completeInfoStep1EtIdcard.getText().toString());
						ac.setVerifyUserInfoData("usersex", sexid);
						ac.setVerifyUserInfoData("userheadpicurl", userheadpicurl);
						ac.setVerifyUserInfoData("useridcardpicurl", useridcardpicurl);
						ac.setVerifyUserInfoData("emergencyContact", contractName);
						ac.setVerifyUserInfoData("emergencyMobile", contractPhone);
						stringstringHashMap.putAll(ac.getVerifyUserInfoMap());
						CaiboSetting.setStringAttr(getActivity(),"completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ac.mapToJson(stringstringHashMap));
						ac.updateView();
					} else {
						showToast(baseData.getMessage());
					}
				}
			}, new ErrorAction(getActivity()) {
				@Override
				public void call(Throwable throwable) {
					super.call(throwable);
					ISGOSERVE=true;
				}
			});
		}else {
			// isIdCardReg starts true and only a "0000" reply makes it false, never true again. So
			// a blocked tap shows the "already registered" toast only if no "0000" reply has come
			// before.
			if(isIdCardReg){
				showToast("该身份证号已注册过，请核对。");
			}
		}
	}
	
	/**
	 * Always decodes at a fixed inSampleSize of 4 in RGB_565, whatever the image size: 2000x1600
	 * gives 500x400. The bounds flag is set back to false before decoding, so a real bitmap is
	 * built, and null is returned when the file cannot be opened.
	 */
	public Bitmap adjustImageNew(String path) {
		Bitmap bm = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;

		opt.inTempStorage = new byte[100 * 1024];
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inSampleSize = 4;
		opt.inJustDecodeBounds = false;
		opt.inInputShareable = true;

		FileInputStream fs;
		try {
			fs = new FileInputStream(path);
			bm = BitmapFactory.decodeStream(fs, null, opt);
			IOUtils.closeQuietly(fs);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return bm;
	}
	/**
	 * Set from the default ID-card drawable's size in onViewCreated.
	 */
	float mWidths, mHeights;

	Bitmap defaultBit;

	/**
	 * Request codes for the ID-card photo flow, kept apart from the head-photo codes.
	 */
	static final int CAMERA_RESULT = 10;
	static final int PHOTO_LIBRARY_RESULT = 11;
	/**
	 * Name of the current ID-card file under KEY_FILEPATH; empty until the chooser picks a branch.
	 */
	private String captureFile = "";
	private String useridcardpicurl = "";

	/**
	 * True for "12" or "-3"; false for "", "1.5" or a value past int range such as "3000000000".
	 */
	public static boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Reads the ORIENTATION column of the first row. It returns 0 when there is no cursor, no row
	 * or a RuntimeException, and the cursor is closed in every case.
	 */
	private int getOrientationFromUri(ContentResolver cr, Uri uri) {
		Cursor c = null;
		try {
			c = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
			if (c != null && c.moveToFirst()) {
				return c.getInt(0);
			}
		} catch (RuntimeException e) {
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return 0;
	}
}
