/*
 * Shows one medicine order, loaded from the network by an order id passed in the intent, and
 * offers the actions the viewer's role allows. onCreate sets up the list adapter and
 * pull-to-refresh and then calls initDatas, which copies the response into fields and views.
 * initInfo then turns the order status and the account's role code into a status label and an
 * action button. ClickReceiveBtn picks its action from that button's label: a status-change
 * request, a delivery confirmation, or printing three receipts over Bluetooth on a worker thread
 * that reports back through a Handler. The click handlers and print methods read the fields that
 * initDatas filled, so they only have real data after a successful load.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.MyMeasureListView;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The class uses members it inherits: mAppClient, mPtrFrameLayout, mFontUtil, showDialog,
 * closeDialog, showToast, showAlert and bindObservable.
 */
public class MedicineShopAndDeliverDetailActivity extends BaseActivity {
    /**
     * The delivery button calls initDoor, which reloads the order only when the server answers
     * with code "0000".
     */
    @OnClick(R.id.bt_delivery)
    void onDelivery() {
        initDoor();
    }

    /**
     * The refuse button calls rejectMedicineOrder, which reloads the order after any response that
     * arrives without an error.
     */
    @OnClick(R.id.bt_user_refuse)
    void onUserRefuse() {
        rejectMedicineOrder();
    }

    /**
     * The generated binder fills these fields in onCreate's setContentView path, so every id
     * listed here must exist in activity_medicalshop_delivery_detail or binding fails.
     */
    @Bind(R.id.medical_detail_ll)
    LinearLayout orderDetailsLL;
    @Bind(R.id.order_details_delivery_name)
    TextView orderDetailsDeliveryName;
    @Bind(R.id.order_details_delivery_phone)
    TextView orderDetailsDeliveryPhone;
    @Bind(R.id.order_detail_phone_iv)
    ImageView orderDetailDelieryPhoneIv;
    @Bind(R.id.order_details_medicalshop_addess)
    TextView orderDetailsMedeicalshopAddess;
    @Bind(R.id.order_detail_location_iv)
    ImageView orderDetailMedLocationIv;

    @Bind(R.id.order_detail_delivery_info)
    LinearLayout orderDetailDeliveryInfo;
    @Bind(R.id.order_detail_delivery_rl)
    RelativeLayout orderDetailDeliveryRl;
    @Bind(R.id.order_detail_goods_allmoney_tip)
    TextView orderDetailGoodsAllmoneyTip;
    @Bind(R.id.order_detail_goods_allmoney)
    TextView orderDetailGoodsAllmoney;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_reacher)
    TextView orderDetailReacher;
    @Bind(R.id.order_detail_reach_phone)
    TextView orderDetailReachPhone;
    @Bind(R.id.order_detail_reach_phone_iv)
    ImageView orderDetailReachPhoneIv;
    @Bind(R.id.order_detail_reach_address)
    TextView orderDetailReachAddress;
    @Bind(R.id.order_detail_reach_location_iv)
    ImageView orderDetailReachLocationIv;
    @Bind(R.id.order_detail_delivery_info_ll)
    LinearLayout orderDetailDeliveryInfoLl;
    @Bind(R.id.order_detail_medical_num)
    TextView orderDetailMedicalNum;
    @Bind(R.id.order_detail_medical_totalprice)
    TextView orderDetailMedicalTotalprice;
    @Bind(R.id.order_detail_medical_arrow)
    ImageView orderDetailMedicalArrow;
    @Bind(R.id.order_detail_listshow)
    LinearLayout orderDetailListshow;
    @Bind(R.id.order_detail_medical_list_ll)
    MyMeasureListView orderDetailMedicalListLl;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.order_detail_receive_btn)
    Button orderDetailReceiveBtn;
    @Bind(R.id.tv_memo)
    TextView tvMemo;
    @Bind(R.id.ll_bt_for_delivery)
    LinearLayout llButtonsForDelivery;
    @Bind(R.id.im_chufang_1)
    ImageView imChufang1;

    /**
     * The view is only made visible when strChufang1 is non-empty, so a click normally passes the
     * URL from the last load to the preview screen.
     */
    @OnClick(R.id.im_chufang_1)
    void onChufang1Click() {
        Intent i = new Intent(this, ImagePreviewActivity.class);
        i.putExtra(ImagePreviewActivity.KEY_RES_URI, strChufang1);
        startActivity(i);
    }

    @Bind(R.id.im_chufang_2)
    ImageView imChufang2;

    /**
     * Same as onChufang1Click, but for the second image slot and strChufang2.
     */
    @OnClick(R.id.im_chufang_2)
    void onChufang2Click() {
        Intent i = new Intent(this, ImagePreviewActivity.class);
        i.putExtra(ImagePreviewActivity.KEY_RES_URI, strChufang2);
        startActivity(i);
    }

    @Bind(R.id.im_chufang_3)
    ImageView imChufang3;

    /**
     * Third image slot, passing strChufang3.
     */
    @OnClick(R.id.im_chufang_3)
    void onChufang3Click() {
        Intent i = new Intent(this, ImagePreviewActivity.class);
        i.putExtra(ImagePreviewActivity.KEY_RES_URI, strChufang3);
        startActivity(i);
    }

    @Bind(R.id.im_chufang_4)
    ImageView imChufang4;

    /**
     * Fourth image slot, passing strChufang4.
     */
    @OnClick(R.id.im_chufang_4)
    void onChufang4Click() {
        Intent i = new Intent(this, ImagePreviewActivity.class);
        i.putExtra(ImagePreviewActivity.KEY_RES_URI, strChufang4);
        startActivity(i);
    }

    @Bind(R.id.ll_chufang)
    LinearLayout llChufang;

    /**
     * The adapter is built over mlist itself, not a copy, so refilling mlist and calling
     * notifyDataSetChanged updates the list.
     */
    private MedicalListAdapter mAdapter;
    /**
     * Created in onCreate and released in onDestroy. printOrder uses it to find and connect the
     * default printer.
     */
    protected MGBluetoothUtil mgBluetoothUtil;
    private Context mContext;
    /**
     * Read from the intent in onCreate and sent with every request this screen makes.
     */
    private String orderid = "";
    /**
     * Order status code from the last load. initInfo branches on it, and a "0" also keeps the
     * receiver's location icon from being shown.
     */
    private String morderstatus = "";
    private String mshoplatitudeLongitude = "";
    private String mshopmobile = "";
    private String mshopId = "";
    private String mshopNickName = "";
    private String mshopAddress = "";
    private String mdeliveryId = "";
    private String mdeliverymobile = "";
    private String mdeliveryName = "";
    private String muserId = "";
    private String muserLatitudeLongitude = "";
    private String muserAddress = "";
    private String muserMobile = "";
    private String muserName = "";
    /**
     * mtransFee, mreducePrice and mtotalMoney have no default, so before a load they are null and
     * string concatenation prints them as "null".
     */
    private String mtransFee;
    private String mreducePrice;
    /**
     * Defaults to "0" until a load replaces it. initInfo compares it with "0" and "1" to choose
     * the pharmacist's button label.
     */
    private String medicineStatus = "0";
    private String mcreateDate = "";
    private String mmedicaltotalnum = "";
    private String mmedicaltotalprice = "";
    private String mtotalMoney;
    /**
     * Both values are read once, when the activity is constructed, from the current account.
     * initDoor reads userId again at call time instead of using this field.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
  /**
   * Role code that selects which labels, rows and buttons are shown. The code only tests for "008"
   * and "009"; any other value gets the branch used for roles other than 009.
   */
  private String mroletype = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * One list is shared with the adapter and the print methods. initDatas clears and refills it
     * in place and never replaces it.
     */
    ArrayList<MedicalData.DataEntity.MedicalListEntity> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalshop_delivery_detail);
        getSupportActionBar().setTitle("预约详情");
        // getStringExtra returns null when the extra is missing, and the contains call below needs
        // a non-null id.
        orderid = getIntent().getStringExtra("orderid");
        mContext = this;
        mgBluetoothUtil = new MGBluetoothUtil(this);
        // the id may arrive formatted as a decimal number, e.g. "123.0"
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }
        // Moves focus onto the outer layout so that a child view, such as the embedded list, does
        // not take the first focus.
        orderDetailsLL.setFocusable(true);
        orderDetailsLL.setFocusableInTouchMode(true);
        orderDetailsLL.requestFocus();
        // The adapter has to exist before initDatas' callback calls mAdapter.notifyDataSetChanged.
        initMedicallist();
        initDatas();
        // checkCanDoRefresh uses the library's default test, which allows a pull only when the
        // content is already scrolled to its top. A refresh simply runs initDatas again, and both
        // of its callbacks end the refresh.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                    View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
    }

    /**
     * Shows a blocking progress dialog and requests the order. Code "0000" fills fields and views
     * and then calls initInfo; any other code shows the server's message. Errors go through
     * ErrorAction. Every path closes the dialog and ends any pull-to-refresh.
     */
    private void initDatas() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getSelectOrderForShopData(orderid), new Action1<MedicalData>() {
            @Override
            public void call(MedicalData medicalData) {
                Log.i("cpm", "预约详情 = " + medicalData.toString());
                // refreshComplete is called on every response, including ones that did not start
                // from a pull, so the refresh header never stays open.
                mPtrFrameLayout.refreshComplete();
                if (medicalData.getCode().equals("0000")) {
                  closeDialog();
                  morderstatus = medicalData.getData().getOrderStatus();
                  mtransFee = medicalData.getData().getTransFee();
                  mreducePrice = medicalData.getData().getReducePrice();
                  mdeliveryName = medicalData.getData().getSongUserName();
                  mdeliverymobile = medicalData.getData().getSongUserMobile();
                  mshopNickName = medicalData.getData().getMedNickName();
                  mshopmobile = medicalData.getData().getMedUserMobile();
                  mshopmobile = medicalData.getData().getMedUserMobile();
                  mshoplatitudeLongitude = medicalData.getData().getLatitudeLongitude();
                  mshopAddress = medicalData.getData().getMedAddress();
                  muserName = medicalData.getData().getUserName();
                  muserMobile = medicalData.getData().getUserMobile();
                  muserAddress = medicalData.getData().getUserAddress();
                  muserLatitudeLongitude = medicalData.getData().getUserLatitudeLongitude();
                  mtotalMoney = medicalData.getData().getAmount();
                  mcreateDate = medicalData.getData().getCreateDate();

                  // The amount is shown as returned, with the currency sign in front.
                  orderDetailGoodsAllmoney.setText("￥" + medicalData.getData().getAmount());
                  // The count is only overwritten when it is non-empty, so an empty value keeps
                  // the previous text and the previous mmedicaltotalnum.
                  if (!TextUtils.isEmpty(medicalData.getData().getMedicalCount())) {
                    mmedicaltotalnum = medicalData.getData().getMedicalCount();
                    orderDetailMedicalNum.setText("共" + mmedicaltotalnum + "件");
                  }
                  if (!TextUtils.isEmpty(medicalData.getData().getMedicalTotalAmount())) {
                    mmedicaltotalprice = medicalData.getData().getMedicalTotalAmount();
                    // Wraps the total in HTML that colours it #ff3b30 at a 12sp-based size, and
                    // converts it to styled text behind the "金额" prefix.
                    orderDetailMedicalTotalprice.setText(mFontUtil.toHtmlFormat("金额" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(12), mmedicaltotalprice + "元")));
                  }
                  tvOrderId.setText("预约号 " + medicalData.getData().getOrderId());
                  // Keeps the first ten characters, the date part of a timestamp laid out as
                  // yyyy-MM-dd followed by a time. A value shorter than ten characters makes
                  // substring throw.
                  tvCreateTime.setText("发布日期 " + medicalData.getData().getCreateDate().substring(0, 10));
                  // The list is only replaced when the response has items. An empty or missing
                  // list leaves the items from the previous load on screen.
                  if (medicalData.getData().getMedicalList() != null && medicalData.getData().getMedicalList().size() > 0) {
                    mlist.clear();
                    mlist.addAll(medicalData.getData().getMedicalList());
                    mAdapter.notifyDataSetChanged();
                  }
                  // This must be set before initInfo runs below, because the button label depends
                  // on it.
                  medicineStatus = medicalData.getData().getMedicineStatus();

                  // Reset on every load, then set to true by any of the four image URLs that is
                  // non-empty. initInfo reads it to decide whether llChufang is shown.
                  hasChufang = false;
                  tvMemo.setText(medicalData.getData().getRemark());
                  // Each of the four slots follows the same rule: a non-empty URL shows the view
                  // and loads the image through ImageLoader; null or empty hides the view. The URL
                  // is kept for the slot's click handler.
                  strChufang1 = medicalData.getData().getPrescriptionImgUrl1();
                  if (strChufang1 != null && strChufang1.length() > 0) {
                    imChufang1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(strChufang1, imChufang1);
                    hasChufang = true;
                  }
                  else {
                    imChufang1.setVisibility(View.GONE);
                  }
                  strChufang2 = medicalData.getData().getPrescriptionImgUrl2();
                  if (strChufang2 != null && strChufang2.length() > 0) {
                    imChufang2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(strChufang2, imChufang2);
                    hasChufang = true;
                  }
                  else {
                    imChufang2.setVisibility(View.GONE);
                  }
                  strChufang3 = medicalData.getData().getPrescriptionImgUrl3();
                  if (strChufang3 != null && strChufang3.length() > 0) {
                    imChufang3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(strChufang3, imChufang3);
                    hasChufang = true;
                  }
                  else {
                    imChufang3.setVisibility(View.GONE);
                  }
                  strChufang4 = medicalData.getData().getPrescriptionImgUrl4();
                  if (strChufang4 != null && strChufang4.length() > 0) {
                    imChufang4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(strChufang4, imChufang4);
                    hasChufang = true;
                  }
                  else {
                    imChufang4.setVisibility(View.GONE);
                  }

                  // Runs after morderstatus, medicineStatus and hasChufang are set, because it
                  // reads all three.
                  initInfo();
                  // Role "008" sees the pharmacy's name, address and phone in the top rows. Each
                  // row is only written when its value is non-empty, so an empty value keeps the
                  // text from an earlier load.
                  if (mroletype.equals("008")) {
                    if (!TextUtils.isEmpty(mshopNickName)) {
                      orderDetailsDeliveryName.setText("药        店   " + mshopNickName);
                    }
                    if (!TextUtils.isEmpty(mshopAddress)) {
                      orderDetailsMedeicalshopAddess.setText("药店地址   " + mshopAddress);
                      orderDetailMedLocationIv.setVisibility(View.VISIBLE);
                      // The map opens only when StringUtil.checkNull returns false for the stored
                      // pharmacy coordinates. The listener reads the fields when clicked, so a
                      // later reload's values are used.
                      orderDetailMedLocationIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          if (!StringUtil.checkNull(mshoplatitudeLongitude)) {
                            goToMap(mshoplatitudeLongitude, mshopAddress);
                          }
                        }
                      });
                    }
                    if (!TextUtils.isEmpty(mshopmobile)) {
                      // The number is shown through StringUtil.getReplaceString with arguments 2
                      // and 4. The unaltered number is still passed to the dial dialog.
                      orderDetailsDeliveryPhone.setText("药店电话   " + StringUtil.getReplaceString(mshopmobile, 2, 4));
                      // The dial icon appears only when MedUserMobileOpen is exactly "1". If the
                      // pharmacy mobile is empty, this block is skipped and the icon keeps its
                      // earlier visibility.
                      if (!TextUtils.isEmpty(medicalData.getData().getMedUserMobileOpen()) && medicalData.getData().getMedUserMobileOpen().equals("1")) {
                        orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                        orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打药店电话？", new String[]{mshopmobile, "取消"});
                          }
                        });
                      }
                      else {
                        orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                      }
                    }
                    orderDetailListshow.setVisibility(View.VISIBLE);
                    orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                  }


                  // Role "009" reuses the same three rows with different labels: the name row
                  // shows the delivery person and the address row shows the pharmacy name. The
                  // dial rule follows SongUserMobileOpen.
                  if (mroletype.equals("009")) {
                    orderDetailListshow.setVisibility(View.VISIBLE);
                    orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                    orderDetailsDeliveryName.setText("送药员   " + mdeliveryName);
                    orderDetailsMedeicalshopAddess.setText("药    店   " + mshopNickName);
                    if (!TextUtils.isEmpty(mdeliverymobile)) {
                      orderDetailsDeliveryPhone.setText("电    话   " + StringUtil.getReplaceString(mdeliverymobile, 2, 4));
                      if (!TextUtils.isEmpty(medicalData.getData().getSongUserMobileOpen()) && medicalData.getData().getSongUserMobileOpen().equals("1")) {
                        orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                        orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打送药人员电话？", new String[]{mdeliverymobile, "取消"});
                          }
                        });
                      }
                      else {
                        orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                      }
                    }
                  }

                  // The receiver rows below are filled for every role.
                  orderDetailReacher.setText(muserName);

                  if (!TextUtils.isEmpty(muserAddress)) {
                    orderDetailReachAddress.setText(muserAddress);
                    // The location icon is made visible only when the status is not "0", and this
                    // code never hides it. The click listener is attached either way.
                    if (!morderstatus.equals("0")) {
                      orderDetailReachLocationIv.setVisibility(View.VISIBLE);
                    }
                    orderDetailReachLocationIv.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        if (!StringUtil.checkNull(muserLatitudeLongitude)) {
                          goToMap(muserLatitudeLongitude, muserAddress);
                        }
                      }
                    });
                  }

                  // Same masking and dial rule as the other phone rows, controlled by
                  // UserMobileOpen.
                  if (!TextUtils.isEmpty(muserMobile)) {
                    orderDetailReachPhone.setText(StringUtil.getReplaceString(muserMobile, 2, 4));
                    if (!TextUtils.isEmpty(medicalData.getData().getUserMobileOpen()) && medicalData.getData().getUserMobileOpen().equals("1")) {
                      orderDetailReachPhoneIv.setVisibility(View.VISIBLE);
                      orderDetailReachPhoneIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打收货人电话？", new String[]{muserMobile, "取消"});
                        }
                      });
                    }
                    else {
                      orderDetailReachPhoneIv.setVisibility(View.GONE);
                    }
                  }
                  // Only a positive item count makes the list header clickable. Integer.valueOf
                  // throws on text that is not a whole number, so the count has to be integer
                  // text.
                  if (!TextUtils.isEmpty(mmedicaltotalnum) && Integer.valueOf(mmedicaltotalnum) > 0) {
                    orderDetailListshow.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        // When showlist is true, the next click shows the list. Starting from
                        // true, the first click shows the list with an up arrow and the second
                        // hides it with a down arrow.
                        if (showlist) {
                          showlist = false;
                          orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                          orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                        }
                        else {
                          showlist = true;
                          orderDetailMedicalListLl.setVisibility(View.GONE);
                          orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_downarrow_img));
                        }
                      }
                    });
                    orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                  }
                }
                else {
                  // A code other than "0000" leaves the screen unchanged and only shows the
                  // server's message.
                  showToast(medicalData.getMessage());
                  closeDialog();
                }
            }
        }, new ErrorAction(this){
          @Override
          public void call(Throwable throwable) {
            super.call(throwable);
            mPtrFrameLayout.refreshComplete();
            closeDialog();
          }
        });
    }

    /**
     * Public and called from onCreate before any data has arrived, so the list starts empty.
     */
    public void initMedicallist() {
        mAdapter = new MedicalListAdapter(mContext, mlist);
        orderDetailMedicalListLl.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Toggle state for the item list header; see the click listener set in initDatas.
     */
    private boolean showlist = true;
    private boolean hasChufang = false;

    /**
     * Hides the delivery button row first, so only status "1" for roles other than "009" shows it
     * again. Next it decides whether llChufang is visible, then sets the label, button and
     * delivery row from morderstatus. A status this code does not recognise clears the label and
     * hides both.
     */
    public void initInfo() {
        llButtonsForDelivery.setVisibility(View.GONE);

        if (mroletype.equals("009")) {
          // The image container is shown only to role "009", and only when the last load had at
          // least one image URL.
          if (hasChufang) {
            llChufang.setVisibility(View.VISIBLE);
          }
          else {
            llChufang.setVisibility(View.GONE);
          }
        }
        else {
          llChufang.setVisibility(View.GONE);
        }

        // Status "0": role "009" gets a "配药" button only while medicineStatus is "0". Every other
        // role gets a "抢约" button and sees the delivery row.
        if ("0".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("待抢约");
            orderDetailReceiveBtn.setVisibility(View.VISIBLE);
            if (mroletype.equals("009")) {
                if (medicineStatus.equals("0")) {
                    orderDetailReceiveBtn.setText("配药");
                } else {
                    orderDetailReceiveBtn.setVisibility(View.GONE);
                }
            } else {
                orderDetailDeliveryRl.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setText("抢约");
            }
        } else if ("1".equals(morderstatus)) {
            orderDetailStatus.setText("配送中");
            if (mroletype.equals("009")) {
                if ("1".equals(medicineStatus)) {
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                    orderDetailReceiveBtn.setText("打印小票");
                } else {
                    orderDetailReceiveBtn.setText("配药");
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                }
            } else {
                orderDetailReceiveBtn.setVisibility(View.GONE);
                llButtonsForDelivery.setVisibility(View.VISIBLE);
            }
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
        } else if ("2".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已送达");
            orderDetailStatus.setVisibility(View.VISIBLE);
        } else if ("3".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);
        } else if ("-1".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);
        } else if ("7".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("人工取消");
        } else if ("8".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已送达");
        } else if ("9".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已拒收");
        } else {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("");
        }
        // The colour is chosen from the label text just set, so any new status label must be added
        // here if it should show in red.
        String orderStatusStr = orderDetailStatus.getText().toString();
        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务") || orderStatusStr.equals("陪诊中")) {
            orderDetailStatus.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            orderDetailStatus.setTextColor(getResources().getColor(R.color.text_153));
        }
    }

    /**
     * Opens the map screen, passing the coordinate string and the address as extras under the keys
     * shown.
     */
    private void goToMap(String p_latitude_longitude, String address) {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", p_latitude_longitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * ClickReceiveBtn only calls this with "0" (for "抢约") or "2" (for "配药"), so each successful
     * change closes the screen. A failed change shows the server's message and leaves the screen
     * open.
     */
    private void initOrderChangeStatus(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i("wqq", "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status) || "2".equals(status)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
                }

            }
        }, new ErrorAction(this){
          @Override
          public void call(Throwable throwable) {
            super.call(throwable);
            closeDialog();
          }
        });
    }

    /**
     * Sends the order id with the account's user id, read again at call time. On code "0000" the
     * order is reloaded so initInfo can show the new status; any other code shows the message.
     */
    private void initDoor() {
        bindObservable(mAppClient.getDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
            @Override
            public void call(BaseData door) {
                if (door.getCode().equals("0000")) {
                    initDatas();
                }
                else {
                    showToast(door.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Goes through the AppClient singleton and passes this activity to bindObservable. The
     * response code is not checked: any non-error response triggers a reload.
     */
    private void rejectMedicineOrder() {
        AppClient client = AppClient.getInstance();
        client.bindObservable(client.rejectMedicineOrder(orderid, userId), this, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                initDatas();
            }
        }, new ErrorAction(this));
    }

    /**
     * Created with the default constructor while the activity is being built, so it uses that
     * thread's Looper and handleMessage runs there instead of on the print thread. what 0 means
     * success and any other value means failure; both close the printing dialog.
     */
    Handler printHadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeDialog();
            if (msg.what == 0) {
                showAlert("打印成功", "提示");
            }
            else {
                showAlert("打印失败，请检查打印机后重试", "提示");
            }
        }
    };

    /**
     * With no default printer, or when connect returns false, the printer setup screen opens.
     * Otherwise the three receipts print on a new thread in the order customer, pharmacy,
     * delivery.
     */
    private void printOrder() {
        if (mgBluetoothUtil.getDefaultPrinter() == null) {
            Intent i = new Intent(this, MGPrintOrderActivity.class);
            startActivity(i);
        }
        else {
            if (mgBluetoothUtil.getDefaultPrinter().connect()) {
                showDialog("打印中。。。");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each bill method catches its own IOException, so only other
                            // exceptions, such as a NumberFormatException from an item's price,
                            // reach the catch below and report failure.
                            printUserBill();
                            printShopBill();
                            printDelieverBill();
                            printHadler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            printHadler.sendEmptyMessage(-1);
                        }
                    }
                }).start();
            }
            else {
                Intent i = new Intent(this, MGPrintOrderActivity.class);
                startActivity(i);
            }
        }
    }

    /**
     * Set by initDatas for each image slot and read by the matching click handler. They stay null
     * until a load sets them.
     */
    String strChufang1;
    String strChufang2;
    String strChufang3;
    String strChufang4;

    /**
     * The label that initInfo wrote on the button decides the action, so any label changed there
     * must be changed here too. A label that matches no branch does nothing.
     */
    @OnClick(R.id.order_detail_receive_btn)
    void ClickReceiveBtn() {
        String tip = orderDetailReceiveBtn.getText().toString();

        if (tip.equals("抢约")) {
            initOrderChangeStatus(orderid, "0");
        } else if (tip.equals("配药")) {
            initOrderChangeStatus(orderid, "2");
        } else if (tip.equals("打印小票")) {
            // Printing asks for confirmation first. "取消" passes a null listener, so it only closes
            // the dialog.
            AlertDialog.Builder db = new AlertDialog.Builder(this);
            db.setMessage("确定要打印该订单吗？");
            db.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printOrder();
                }
            });
            db.setNegativeButton("取消", null);
            db.create().show();
        } else if (tip.equals("确认已送达")) {
                        initDoor();
        }
    }

    @Override
    protected void onDestroy() {
        // The Bluetooth helper's receiver is unregistered before the superclass teardown.
        if (mgBluetoothUtil != null) {
            mgBluetoothUtil.unregisterReceiver();
        }
        super.onDestroy();
    }

    /**
     * Holds one list row's child views so a recycled row does not need findViewById again.
     */
    class ViewHolder {
        ImageView medicalimg;
        TextView medicalname, medicalnorms, medicalprice, medicalnum;
    }

    /**
     * Shows the order's items from the shared list.
     */
    public class MedicalListAdapter extends BaseAdapter {

        LayoutInflater moneyInflater;
        Context mcontext;
        private int selectItem = -1;
        ArrayList<MedicalData.DataEntity.MedicalListEntity> mlist;

        public MedicalListAdapter(Context context, ArrayList<MedicalData.DataEntity.MedicalListEntity> mlist) {
            moneyInflater = LayoutInflater.from(context);
            mcontext = context;
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            MedicalData.DataEntity.MedicalListEntity bean = mlist.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = moneyInflater.inflate(R.layout.item_medical_shop_list, null);
                holder = new ViewHolder();
                holder.medicalimg = (ImageView) convertView.findViewById(R.id.item_medical_img);
                holder.medicalname = (TextView) convertView.findViewById(R.id.item_medical_name);
                holder.medicalnorms = (TextView) convertView.findViewById(R.id.item_medical_norms);
                holder.medicalprice = (TextView) convertView.findViewById(R.id.item_medical_price);
                holder.medicalnum = (TextView) convertView.findViewById(R.id.item_medical_num);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // GlideUtil loads the item picture, using medical_default_img as the default image.
            GlideUtil.setNormalImage(mcontext, bean.getMedicalPic(), holder.medicalimg, R.drawable.medical_default_img, -1);
            holder.medicalname.setText(bean.getMedicalName());
            holder.medicalnorms.setText("规格: " + bean.getMedicalSpec());
            holder.medicalprice.setText("￥" + bean.getMedicalAmount());
            holder.medicalnum.setText("X" + bean.getMedicalCount());
            return convertView;
        }


        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

    }


    /**
     * Prints the pharmacy's copy: a right-aligned header, the centred pharmacy name and order id,
     * one block per item, then the totals and the customer's details. "实收" repeats mtotalMoney.
     */
    public void printShopBill() {
      MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getCurrentPrinter();
      try {
        printer.setAlignRight();
        printer.printString("药店留用\n\n");
        printer.setAlignCenter();
        printer.printString(mshopNickName + "\n");
        printer.printString("预约号:" + orderid + "\n\n\n");

        for (int i = 0; i < mlist.size(); ++i) {
          printer.setAlignLeft();
          MedicalData.DataEntity.MedicalListEntity item = mlist.get(i);
          printer.printString("药品名称:" + item.getMedicalName() + "\n");
          printer.printString("厂家:" + item.getProdent() + "\n");
          printer.printString("规格:" + item.getMedicalSpec() + "\n");
          printer.printString("单价          数量          金额\n");
          String price = item.getMedicalAmount();
          String count = item.getMedicalCount();
          // Line amount is price times count, to two decimals. Example: price "12.5" and count "3"
          // give "37.50". Either value that is not numeric makes parseDouble throw.
          String amount = String.format("%.2f",
              Double.parseDouble(price) * Double.parseDouble(count));

          int i1 = 16 - price.length() - count.length() - amount.length() - 2;
          // pad the price, count and amount into columns on the receipt
          printer.printString("￥" + price);
          // Worked example with price "12.5", count "3" and amount "37.50": the first gap is
          // 16-4-2-0 = 10 spaces and the second is 16-5-2-1 = 8 spaces. The space template has 31
          // characters, so a computed width below zero, for example from a price longer than 14
          // characters, makes substring throw.
          String sp = "                               ".substring(0,
              16 - price.length() - 2 - (count.length() - 1) / 2);
          printer.printString(sp);
          printer.printString(count);
          sp = "                               ".substring(0,
              16 - amount.length() - 2 - (count.length() + 1) / 2);
          printer.printString(sp);
          printer.printString("￥" + amount + "\n");
        }

        printer.printString("\n");
        printer.printString("药品数量:" + mmedicaltotalnum + "\n");
        printer.printString("配送费:  ￥" + mtransFee + "\n");
        printer.printString("优惠:    ￥" + mreducePrice + "\n");
        printer.printString("应收金额:￥" + mtotalMoney + "\n");
        printer.printString("日期:    " + mcreateDate + "\n");
        printer.printString("实收:    ￥" + mtotalMoney + "\n");
        printer.printString("用户:    " + muserName + "\n");
        printer.printString("电话:    " + muserMobile + "\n");
        printer.printString("地址:    " + muserAddress + "\n");

        printer.printString("\n--------------------------------\n\n");
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

    /**
     * Prints the customer's copy with the same item layout as printShopBill, plus a returns-policy
     * line and a service phone line before the payment and customer details.
     */
    public void printUserBill() {
      MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getCurrentPrinter();
      try {
        printer.setAlignRight();
        printer.printString("\n客户留用\n\n");
        printer.setAlignCenter();
        printer.printString(mshopNickName + "\n");
        printer.printString("预约号:" + orderid + "\n\n\n");

        for (int i = 0; i < mlist.size(); ++i) {
          printer.setAlignLeft();
          MedicalData.DataEntity.MedicalListEntity item = mlist.get(i);
          printer.printString("药品名称:" + item.getMedicalName() + "\n");
          printer.printString("厂家:" + item.getProdent() + "\n");
          printer.printString("规格:" + item.getMedicalSpec() + "\n");
          printer.printString("单价          数量          金额\n");
          String price = item.getMedicalAmount();
          String count = item.getMedicalCount();
          String amount = String.format("%.2f",
              Double.parseDouble(price) * Double.parseDouble(count));

          int i1 = 16 - price.length() - count.length() - amount.length() - 2;
          // pad the price, count and amount into columns on the receipt
          printer.printString("￥" + price);
          String sp = "                               ".substring(0,
              16 - price.length() - 2 - (count.length() - 1) / 2);
          printer.printString(sp);
          printer.printString(count);
          sp = "                               ".substring(0,
              16 - amount.length() - 2 - (count.length() + 1) / 2);
          printer.printString(sp);
          printer.printString("￥" + amount + "\n");
        }

        printer.printString("\n");
        printer.printString("药品数量:" + mmedicaltotalnum + "\n");
        printer.printString("配送费:  ￥" + mtransFee + "\n");
        printer.printString("优惠:    ￥" + mreducePrice + "\n");
        printer.printString("应收金额:￥" + mtotalMoney + "\n");
        printer.printString("日期:    " + mcreateDate + "\n");
        printer.printString("药品属特殊商品，如无质量问题，一经销售概不退换\n");
        printer.printString("客服电话:4000-000-000\n\n");
        printer.printString("实收:    ￥" + mtotalMoney + "\n");
        printer.printString("用户:    " + muserName + "\n");
        printer.printString("电话:    " + muserMobile + "\n");
        printer.printString("地址:    " + muserAddress + "\n\n");

        printer.printString("\n--------------------------------\n\n");
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

    /**
     * Prints the delivery copy without item lines: a fixed centred title, the order id, the
     * recipient's name, phone and address, the total, and a centred line naming the pharmacy.
     */
    public void printDelieverBill() {
      MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getCurrentPrinter();
      try {
        printer.setAlignRight();
        printer.printString("\n送药员留用\n\n");
        printer.setAlignCenter();
        printer.printString("健康速递\n");
        printer.printString("预约号:" + orderid + "\n\n\n");
        printer.setAlignLeft();
        printer.printString("用户:    " + muserName + "\n");
        printer.printString("电话:    " + muserMobile + "\n");
        printer.printString("地址:    " + muserAddress + "\n");
        printer.printString("总金额:  ￥" + mtotalMoney + "\n\n");
        printer.setAlignCenter();
        printer.printString("由" + mshopNickName + "出库");
        printer.printString("\n--------------------------------\n\n");
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }

}
