/*
 * Turns a list of order entries into RecyclerView rows, all inflated from one layout.
 * onBindViewHolder picks which fields to fill and show from userPartId, which is read once from
 * the current account when the adapter is built. The list comes from the constructor and can be
 * replaced with setData, which redraws every row. Row taps go to the listener set through
 * setItemClickListener. After the role branch, the status text already on screen decides the
 * status colour.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference as given by the constructor or setData, so the row count
     * and contents follow that list.
     */
    private List<OrderListData.DataEntity> yyList = new ArrayList<>();
    private Context mContext;
    LayoutInflater inflater;

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds and its
     * click listener picks up the new position. No per-item diffing is done.
     */
    public void setData(List<OrderListData.DataEntity> orderGroups) {
        yyList = orderGroups;
        notifyDataSetChanged();
    }

    /**
     * The context is kept for inflating rows and for looking up colours in onBindViewHolder.
     */
    public MyOrderRecyclerViewAdapter(Context context, List<OrderListData.DataEntity> yuyue) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        yyList = yuyue;
    }

    /**
     * Called directly from each row's click handler, so it is expected to be set before rows can
     * be tapped.
     */
    private ItemClickListener listener;
    /**
     * Set during field initialisation, so it is fixed for the adapter's lifetime. A change of
     * account only takes effect in a newly created adapter. Every bind branch is chosen by
     * comparing this value.
     */
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    @Override
    public int getItemCount() {
        // The row count is the size of the list currently held, whether it came from the
        // constructor or from setData.
        return yyList.size();
    }

    /**
     * Receives the adapter position that was captured when the row was last bound.
     */
    public interface ItemClickListener {
        void onclick(int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expandable_small_yuyue, parent, false);
        // The holder binds all its view fields in its constructor, so they are ready before
        // onBindViewHolder.
        MyOrderEntityViewHolder holder = new MyOrderEntityViewHolder(view);
        return holder;
    }

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" timestamp and reformats only its date part. If parsing
     * fails, time stays 0, so the result is the date of epoch 0 in the default time zone.
     */
    private String getDateTime(String timeStr) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * Same parse as getDateTime but returns only "HH:mm". On a parse failure it formats epoch 0 in
     * the default time zone.
     */
    private String getTime(String timeStr) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeStr).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("HH:mm").format(time);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only MyOrderEntityViewHolder.
        final MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder viewHolder = (MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder) holder;
        // A new listener replaces the old one on every bind. The captured position stays correct
        // only as long as rows are rebound after the list changes.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(position);
            }
        });
        // Cleared first because each branch sets the create time only when it is present. Without
        // this, a recycled row would keep the previous entry's time.
        viewHolder.make_appointment_tv_create_time.setText("");
        // Each role branch sets visibility explicitly for the views it uses, because holders are
        // recycled across rows shown under earlier binds.
        if ("001".equals(userPartId)) {
            viewHolder.tv_qiangyue_select.setVisibility(View.GONE);
            viewHolder.img_dashang.setVisibility(View.GONE);
            viewHolder.ll3.setVisibility(View.GONE);
            // Guards the get below. The status colouring after the branches still runs when this
            // is skipped.
            if (yyList.size() > 0) {
                OrderListData.DataEntity data = yyList.get(position);
                // An empty distance clears the text and hides the view, so a recycled row never
                // shows another entry's distance.
                if (!TextUtils.isEmpty(data.getDistance())) {
                    viewHolder.item_make_appoint_tv_distance.setText(data.getDistance());
                    viewHolder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item_make_appoint_tv_distance.setText("");
                    viewHolder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                }
                // The price goes through StringUtil.showDiffSizeString before it is shown.
                viewHolder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
                if (!StringUtil.checkNull(data.getCreate_time())) {
                    // Expects "date time" separated by a space. Trace for "YYYY-MM-DD hh:mm:ss":
                    // strs[0].substring(5) gives "MM-DD", and "-" becomes 月 to give "MM月DD".
                    // strs[1].substring(0, 5) gives "hh:mm", so the shown text is "MM月DD日 hh:mm".
                    String[] strs = data.getCreate_time().split(" ");
                    String strDate = strs[0].substring(5);
                    String strTime = strs[1].substring(0, 5);
                    viewHolder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                }
                viewHolder.make_appointment_tv_service_type.setText(data.getService_name());
                viewHolder.item_make_appoint_tv_service_time.setText(data.getService_time());
                // The "003" role code uses the hospital layout: the second line, both departments,
                // the doctor name when present, and the title in the remarks view.
                if (data.getRole_code1().equals("003")) {
                    viewHolder.line_two.setVisibility(View.VISIBLE);
                    viewHolder.item_make_appoint_tv_service_content.setText(data.getHospital());
                    viewHolder.department2.setText(data.getDepartment2());
                    // An empty doctor name hides the view instead of showing only the "医生 "
                    // prefix.
                    if (TextUtils.isEmpty(data.getDoctor_name())) {
                        viewHolder.doctor_name.setVisibility(View.GONE);
                    } else {
                        viewHolder.doctor_name.setText("医生 " + data.getDoctor_name());
                        viewHolder.doctor_name.setVisibility(View.VISIBLE);
                    }
                    viewHolder.department1.setText(data.getDepartment1());
                    viewHolder.department1.setVisibility(View.VISIBLE);
                    viewHolder.department2.setVisibility(View.VISIBLE);
                    viewHolder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());
                    viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
                    viewHolder.tv_orderid.setVisibility(View.VISIBLE);
                    viewHolder.img_distance.setVisibility(View.GONE);
                }else {
                    viewHolder.img_distance.setVisibility(View.GONE);
                    viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
                    viewHolder.tv_orderid.setVisibility(View.VISIBLE);
                    viewHolder.department1.setVisibility(View.GONE);
                    viewHolder.department2.setVisibility(View.GONE);
                    viewHolder.doctor_name.setVisibility(View.GONE);
                    viewHolder.line_two.setVisibility(View.GONE);
                    String age ="";
                    String sex ="";
                    if(!TextUtils.isEmpty(data.getAge())){
                        age = data.getAge();
                    }
                    if(!TextUtils.isEmpty(data.getSex())){
                        // Sex "0" maps to 男 and "1" to 女. Any other non-empty value is shown raw,
                        // and an empty value gives "".
                        if(data.getSex().equals("0")){
                            sex = "男";
                        }else if(data.getSex().equals("1")){
                            sex = "女";
                        }else {
                            sex = data.getSex();
                        }
                    }
                    // The age gets the 岁 suffix only when present. For an empty age and sex "0"
                    // the bracket reads "(为<relation>预约,男,)". The description follows on a new
                    // line, or the fixed voice-prompt text is used when it is empty.
                    viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name()+"(为"+data.getRelation_ship()+"预约,"+sex+","+(age.equals("")?"":age+"岁")+")"+(!TextUtils.isEmpty(data.getDescrip())?"\n"+data.getDescrip():" \n发来的语音提示"));
                    viewHolder.item_make_appoint_tv_service_remarks.setText("");
                }
                // The status text written here is read back after the branches to pick its colour.
                viewHolder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                viewHolder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty runs first, so a null order type goes to the else branch
                // instead of reaching equals. Only "0" shows the 特 marker.
                if(!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")){
                    viewHolder.service_specialtip.setVisibility(View.VISIBLE);
                    viewHolder.service_specialtip.setText("特");
                }else {
                    viewHolder.service_specialtip.setVisibility(View.GONE);
                }
            }
        } else if("005".equals(userPartId)||"006".equals(userPartId)){
            viewHolder.img_dashang.setVisibility(View.GONE);
            viewHolder.tv_qiangyue_select.setVisibility(View.GONE);

            OrderListData.DataEntity data = yyList.get(position);
            if (!TextUtils.isEmpty(data.getDistance())) {
                viewHolder.item_make_appoint_tv_distance.setText(data.getDistance());
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_make_appoint_tv_distance.setText("");
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            viewHolder.make_appointment_tv_service_type.setText(data.getService_name());
            viewHolder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String[] strs = data.getCreate_time().split(" ");
                String strDate = strs[0].substring(5);
                String strTime = strs[1].substring(0, 5);
                viewHolder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            // service_time is made visible here. The "001" branch and the final branch leave it as
            // it is.
            viewHolder.service_time.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_service_time.setText(data.getService_time());
            viewHolder.img_distance.setVisibility(View.GONE);
            viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
            String age = "";
            String sex = "";
            if (!TextUtils.isEmpty(data.getAge())) {
                age = data.getAge();
            }
            if (!TextUtils.isEmpty(data.getSex())) {
                if (data.getSex().equals("0")) {
                    sex = "男";
                } else if (data.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = data.getSex();
                }
            }
            // "006" shows the service address in the content line and hides the second line. "005"
            // shows the person's details in the content line and puts the address in the
            // doctor_name view.
            if("006".equals(userPartId)){
                viewHolder.line_two.setVisibility(View.GONE);
                viewHolder.doctor_name.setVisibility(View.GONE);
                viewHolder.item_make_appoint_tv_service_content.setText("服务地点 "+data.getAddress());
            }else {
                viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name() + "(为" + data.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
                viewHolder.doctor_name.setText("服务地点 "+data.getAddress());
                viewHolder.line_two.setVisibility(View.VISIBLE);
                viewHolder.doctor_name.setVisibility(View.VISIBLE);
            }
            viewHolder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            viewHolder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // This check uses getRole_code, not getRole_code1 as elsewhere. "005" shows the times
            // value with a 个月 suffix, and anything else clears the remarks.
            if(data.getRole_code().equals("005")){
                viewHolder.item_make_appoint_tv_service_remarks.setText(data.getTimes()+"个月");
            }else {
                viewHolder.item_make_appoint_tv_service_remarks.setText("");
            }
            if(!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")){
                viewHolder.service_specialtip.setVisibility(View.VISIBLE);
                viewHolder.service_specialtip.setText("特");
            }else {
                viewHolder.service_specialtip.setVisibility(View.GONE);
            }
        }else if("004".equals(userPartId)){
            viewHolder.img_dashang.setVisibility(View.GONE);
            viewHolder.tv_qiangyue_select.setVisibility(View.GONE);

            OrderListData.DataEntity data = yyList.get(position);
            if (!TextUtils.isEmpty(data.getDistance())) {
                viewHolder.item_make_appoint_tv_distance.setText(data.getDistance());
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_make_appoint_tv_distance.setText("");
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            viewHolder.make_appointment_tv_service_type.setText(data.getService_name());
            viewHolder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String[] strs = data.getCreate_time().split(" ");
                String strDate = strs[0].substring(5);
                String strTime = strs[1].substring(0, 5);
                viewHolder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            viewHolder.service_time.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_service_time.setText(data.getService_time());
            viewHolder.img_distance.setVisibility(View.GONE);
            viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
            String age = "";
            String sex = "";
            if (!TextUtils.isEmpty(data.getAge())) {
                age = data.getAge();
            }
            if (!TextUtils.isEmpty(data.getSex())) {
                if (data.getSex().equals("0")) {
                    sex = "男";
                } else if (data.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = data.getSex();
                }
            }
            viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name() + "(为" + data.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
            // The fallback text begins with a space, so the prompt is offset from the view's edge.
            viewHolder.doctor_name.setText(!TextUtils.isEmpty(data.getDescrip())?data.getDescrip():" 发来的语音提示");
            viewHolder.doctor_name.setVisibility(View.VISIBLE);
            viewHolder.line_two.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            viewHolder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_service_remarks.setText(data.getTimes()+"周");
            if(!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")){
                viewHolder.service_specialtip.setVisibility(View.VISIBLE);
                viewHolder.service_specialtip.setText("特");
            }else {
                viewHolder.service_specialtip.setVisibility(View.GONE);
            }
        }else if("008".equals(userPartId)||"009".equals(userPartId)){
            viewHolder.ll3.setVisibility(View.GONE);
            viewHolder.img_dashang.setVisibility(View.GONE);
            viewHolder.tv_qiangyue_select.setVisibility(View.GONE);

            OrderListData.DataEntity data = yyList.get(position);
            if (!TextUtils.isEmpty(data.getDistance())) {
                viewHolder.item_make_appoint_tv_distance.setText(data.getDistance());
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_make_appoint_tv_distance.setText("");
                viewHolder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            viewHolder.make_appointment_tv_service_type.setText("送药到家");
            viewHolder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String[] strs = data.getCreate_time().split(" ");
                String strDate = strs[0].substring(5);
                String strTime = strs[1].substring(0, 5);
                viewHolder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            viewHolder.service_time.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_service_time.setText(data.getService_time());
            viewHolder.img_distance.setVisibility(View.GONE);
            viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
            // The spaces after each label keep the consignee name and address lines visually
            // aligned.
            viewHolder.item_make_appoint_tv_service_content.setText("收货人      "+data.getConsigneeName());
            viewHolder.doctor_name.setText("收货地址  "+data.getConsigneeAddress());
            viewHolder.line_two.setVisibility(View.VISIBLE);
            viewHolder.doctor_name.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            viewHolder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            viewHolder.item_make_appoint_tv_service_remarks.setText("");
            if(!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")){
                viewHolder.service_specialtip.setVisibility(View.VISIBLE);
                viewHolder.service_specialtip.setText("特");
            }else {
                viewHolder.service_specialtip.setVisibility(View.GONE);
            }
        }else  {
            viewHolder.tv_qiangyue_select.setVisibility(View.GONE);
            viewHolder.img_dashang.setVisibility(View.GONE);
            viewHolder.ll3.setVisibility(View.VISIBLE);
            if (yyList.size() > 0) {
                OrderListData.DataEntity data = yyList.get(position);
                if (!TextUtils.isEmpty(data.getDistance())) {
                    viewHolder.item_make_appoint_tv_distance.setText(data.getDistance());
                    viewHolder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item_make_appoint_tv_distance.setText("");
                    viewHolder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                }
                // The iv_jigou image shows only for part "002" when the entry's institution flag
                // is "1". Every other case hides it so recycled rows reset.
                if("002".equals(userPartId)&&"1".equals(data.getIsInstitutionFlag())) {
                    viewHolder.iv_jigou.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.iv_jigou.setVisibility(View.GONE);
                }
                // The price gets a "/次" suffix only for a "003" order seen by part "002", before
                // it is formatted. For example, a price P becomes "P/次".
                String mPrice = data.getPrice();
                if (data.getRole_code1().equals("003")&&"002".equals(userPartId)){
                    mPrice = data.getPrice()+"/次";
                }
                viewHolder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(mPrice));
                if (!StringUtil.checkNull(data.getCreate_time())) {
                    String[] strs = data.getCreate_time().split(" ");
                    String strDate = strs[0].substring(5);
                    String strTime = strs[1].substring(0, 5);
                    viewHolder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                }
                viewHolder.make_appointment_tv_service_type.setText(data.getService_name());
                viewHolder.item_make_appoint_tv_service_time.setText(data.getService_time());
                // The condition is true when the order is not "003" or the user is "002". So part
                // "002" always takes the person path, and the hospital path below is reached only
                // for "003" orders seen by other part ids.
                if(!(data.getRole_code1().equals("003")&&!"002".equals(userPartId))){
                    viewHolder.img_distance.setVisibility(View.GONE);
                    viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
                    viewHolder.tv_orderid.setVisibility(View.VISIBLE);
                    viewHolder.department1.setVisibility(View.GONE);
                    viewHolder.department2.setVisibility(View.GONE);
                    viewHolder.doctor_name.setVisibility(View.GONE);
                    viewHolder.line_two.setVisibility(View.GONE);
                    String age ="";
                    String sex ="";
                    if(!TextUtils.isEmpty(data.getAge())){
                        age = data.getAge();
                    }
                    if(!TextUtils.isEmpty(data.getSex())){
                        if(data.getSex().equals("0")){
                            sex = "男";
                        }else if(data.getSex().equals("1")){
                            sex = "女";
                        }else {
                            sex = data.getSex();
                        }
                    }
                    // The content format is chosen by role_code1. "003" shows name, sex, age and
                    // relation, plus the hospital on a new line when present. "019" shows the
                    // hospital and the description. "006" shows the address and the description.
                    // "002" falls back to a voice-message text, and any other code falls back to a
                    // blank line.
                    if(data.getRole_code1().equals("003")){
                        viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name()+","+sex+","+(age.equals("")?"":age+"岁")+","+data.getRelation_ship()+(!TextUtils.isEmpty(data.getHospital())?"\n"+data.getHospital():""));
                    }else if(data.getRole_code1().equals("019")){
                        // Each part is skipped when empty. With an empty hospital and a
                        // description D, the text becomes "\nD". With both empty, it is "".
                        StringBuffer addressDescrip = new StringBuffer();
                        addressDescrip.append(TextUtils.isEmpty(data.getHospital())?"":data.getHospital());
                        addressDescrip.append(TextUtils.isEmpty(data.getDescrip())?"":"\n"+data.getDescrip());
                        viewHolder.item_make_appoint_tv_service_content.setText(addressDescrip.toString());
                    }else if(data.getRole_code1().equals("006")){
                        viewHolder.item_make_appoint_tv_service_content.setText(data.getAddress()+(!TextUtils.isEmpty(data.getDescrip())?"\n"+data.getDescrip():"\n"));
                    }else{
                        if(data.getRole_code1().equals("002")) {
                            viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name() + "," + sex + "," + (age.equals("") ? "" : age + "岁") + "," + data.getRelation_ship() + (!TextUtils.isEmpty(data.getDescrip()) ? "\n" + data.getDescrip() : " \n发来语音消息"));

                        }else {
                            viewHolder.item_make_appoint_tv_service_content.setText(data.getReal_name()+","+sex+","+(age.equals("")?"":age+"岁")+","+data.getRelation_ship()+(!TextUtils.isEmpty(data.getDescrip())?"\n"+data.getDescrip():" \n"));
                        }
                    }
                    // Both remark views are cleared so this path never shows text left over from a
                    // hospital-layout row.
                    viewHolder.item_make_appoint_tv_service_remarks.setText("");
                    viewHolder.remarkTips.setText("");
                }else {
                    // The hospital layout shows the doctor name, when present, before the
                    // patient's name in brackets. With no doctor name it shows only the bracketed
                    // patient part.
                    viewHolder.line_two.setVisibility(View.VISIBLE);
                    viewHolder.item_make_appoint_tv_service_content.setText(data.getHospital());
                    viewHolder.department2.setText(data.getDepartment2());
                    if (TextUtils.isEmpty(data.getDoctor_name())) {
                        viewHolder.doctor_name.setText("(患者 " +data.getReal_name()+ ")");
                        viewHolder.doctor_name.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.doctor_name.setText(data.getDoctor_name() +"(患者 " +data.getReal_name()+ ")");
                        viewHolder.doctor_name.setVisibility(View.VISIBLE);
                    }
                    viewHolder.department1.setText(data.getDepartment1());
                    // department1 gets its text but stays hidden, and only department2 is shown on
                    // this path.
                    viewHolder.department1.setVisibility(View.GONE);
                    viewHolder.department2.setVisibility(View.VISIBLE);
                    viewHolder.tv_orderid.setText("预约号 "+data.getOrder_id());
                    viewHolder.tv_orderid.setVisibility(View.VISIBLE);
                    viewHolder.img_distance.setVisibility(View.GONE);
                    // Only one of the two remark views carries text. A non-empty remark goes to
                    // remarkTips. Otherwise the remarks view shows title_name1, falling back to
                    // title_name when title_name1 is empty.
                    if(!TextUtils.isEmpty(data.getRemark())){
                        viewHolder.remarkTips.setText(data.getRemark());
                        viewHolder.item_make_appoint_tv_service_remarks.setText("");
                    }else{
                        if(TextUtils.isEmpty(data.getTitle_name1())){
                            viewHolder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());
                        }else{
                            viewHolder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name1());
                        }
                        viewHolder.remarkTips.setText("");
                    }
                }
                viewHolder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                viewHolder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                // Unlike the other branches, the 特 marker here also requires
                // StringUtil.checkNull(data.getRemark()) to be true.
                if(!TextUtils.isEmpty(data.getOrderType())&&data.getOrderType().equals("0")&&StringUtil.checkNull(data.getRemark())){
                    viewHolder.service_specialtip.setVisibility(View.VISIBLE);
                    viewHolder.service_specialtip.setText("特");
                }else{
                    viewHolder.service_specialtip.setVisibility(View.GONE);
                }
            }
        }
        // The colour is chosen from the text on screen rather than from the entry, so this works
        // after any branch. It also covers a skipped bind, where the view keeps its earlier text.
        String orderStatusStr = viewHolder.item_make_appoint_tv_user_cancled.getText().toString();
        // Only an exact match with one of these three status strings turns red. Both outcomes set
        // a colour, so a recycled row always resets.
        if (orderStatusStr.equals("待抢约") || orderStatusStr.equals("待服务")||orderStatusStr.equals("陪诊中")) {
            viewHolder.item_make_appoint_tv_user_cancled.setTextColor(mContext.getResources().getColor(R.color.text_all_red));
        } else {
            viewHolder.item_make_appoint_tv_user_cancled.setTextColor(mContext.getResources().getColor(R.color.text_153));
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The field types
     * must match the views in the layout, because binding casts each found view to the declared
     * type.
     */
    class MyOrderEntityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_dashang)
        RelativeLayout img_dashang;
        @Bind(R.id.ll3)
        LinearLayout ll3;
        @Bind(R.id.tv_qiangyue_selects)
        TextView tv_qiangyue_select;
        @Bind(R.id.make_appointment_tv_service_types)
        TextView make_appointment_tv_service_type;
        @Bind(R.id.make_appointment_tv_service_prices)
        TextView make_appointment_tv_service_price;
        @Bind(R.id.make_appointment_tv_create_times)
        TextView make_appointment_tv_create_time;
        @Bind(R.id.service_time)
        TextView service_time;
        @Bind(R.id.item_make_appoint_tv_service_times)
        TextView item_make_appoint_tv_service_time;
        @Bind(R.id.item_make_appoint_tv_distances)
        TextView item_make_appoint_tv_distance;
        @Bind(R.id.item_make_appoint_tv_service_contents)
        TextView item_make_appoint_tv_service_content;
        @Bind(R.id.item_make_appoint_tv_service_remarkss)
        TextView item_make_appoint_tv_service_remarks;
        @Bind(R.id.item_make_appoint_tv_user_cancleds)
        TextView item_make_appoint_tv_user_cancled;
        @Bind(R.id.department1)
        TextView department1;
        @Bind(R.id.department2)
        TextView department2;
        @Bind(R.id.doctor_name)
        TextView doctor_name;
        @Bind(R.id.tv_orderid)
        TextView tv_orderid;
        @Bind(R.id.img_distance)
        ImageView img_distance;
        @Bind(R.id.line_two)
        LinearLayout line_two;
        @Bind(R.id.item_make_appoint_service_specialtip)
        TextView service_specialtip;
        @Bind(R.id.remark_tips)
        TextView remarkTips;
        @Bind(R.id.order_jigou_iv)
        ImageView iv_jigou;
        public MyOrderEntityViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView. It must run here, before onBindViewHolder
            // reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
