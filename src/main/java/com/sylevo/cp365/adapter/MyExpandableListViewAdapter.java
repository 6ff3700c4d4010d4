/*
 * Builds the rows of an expandable list of orders for the current account: group rows are headers
 * with a title and an optional count badge, and child rows are order cards. Which list supplies
 * the children, and how each view is filled, depends on two values. The first is the account's
 * userPartId, read once when the adapter is created. The second is the type string, set in the
 * constructor and replaced through setData. Group headers take their titles from the fixed parent
 * array, and their badge numbers from the first entry of orderCountList. getChildView fills
 * recycled child rows through a ViewHolder, so every branch resets the visibilities it depends on.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter behind an ExpandableListView. For userPartId "001", group 0 lists wzList items and every
 * other group lists yyList items. For all other codes, every group lists the same yyList.
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Group titles. Its length alone sets the group count, while the header text shown is chosen
     * in getGroupView from userPartId, type and position rather than read from this array.
     */
    String parent[] = {};
    /**
     * Count records for the header badges. Only element 0 is ever read, and an empty list leaves
     * every badge in its layout default state.
     */
    List<OrderCountData.OrderCount> orderCountList = new ArrayList<OrderCountData.OrderCount>();
    Context context;
    LayoutInflater inflater;
    /**
     * Mode switch for both header and child rendering: "0" selects one set of layouts and text,
     * and any other value selects the other set. It starts as "0" but is overwritten by the
     * constructor.
     */
    String type = "0";
    /**
     * Order items used as children of every group except group 0 under userPartId "001". Replaced
     * wholesale by setData, never modified here.
     */
    private List<MakeAppointmentListItemData.MakeAppointmentItem> yyList = new ArrayList<>();

    /**
     * Items listed only under group 0 when userPartId is "001". For any other code this list is
     * never read.
     */
    private List<InterrogationListItemData.InterrogationItem> wzList = new ArrayList<>();

    /**
     * Captured once at construction, so every branch in this adapter follows the account that was
     * current when the adapter was built, not any later one.
     */
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;


    /**
     * Stores the given arrays and lists by reference, so later changes the caller makes to them
     * show up on the next redraw without a copy being made.
     */
    public MyExpandableListViewAdapter(String[] parent, List<OrderCountData.OrderCount> orderCountList, Context context, String type, List<MakeAppointmentListItemData.MakeAppointmentItem> yyList, List<InterrogationListItemData.InterrogationItem> wzList) {
        super();
        this.parent = parent;
        this.orderCountList = orderCountList;
        this.context = context;
        this.type = type;
        // Created once from the same context that getGroupView and the child click handler also
        // use for resources and for the BaseActivity cast.
        this.inflater = LayoutInflater.from(context);
        this.yyList = yyList;
        this.wzList = wzList;
    }

    /**
     * Swaps in a new mode and new child lists while keeping the group titles and count records,
     * then asks the list to redraw.
     */
    public void setData(String type, List<MakeAppointmentListItemData.MakeAppointmentItem> yyList, List<InterrogationListItemData.InterrogationItem> wzList) {
        this.type = type;
        this.yyList = yyList;
        this.wzList = wzList;
        // Without this call the ExpandableListView would keep the old child counts and could ask
        // for positions that no longer exist in the new lists.
        notifyDataSetChanged();
    }

    // 获得父项的数目
    public int getGroupCount() {
        // The number of headers equals the number of titles passed in, whatever userPartId is. The
        // branches in getGroupView only give meaningful text to groups 0 and 1.
        return parent.length;
    }

    // 获得某个父项的子项数目
    public int getChildrenCount(int groupPosition) {
        // Must pick the same list as getChild and getChildView for each group; otherwise the list
        // could request a childPosition beyond the list actually read. Example: under "001", group
        // 0 with three wzList items reports 3, and group 1 reports yyList.size().
        if ("001".equals(userPartId)) {
            if (groupPosition == 0) {
                return wzList.size();
            } else {
                return yyList.size();
            }
        } else {
            return yyList.size();
        }
    }

    // 获得某个父项
    public Object getGroup(int groupPosition) {
        // Returns the raw title string. The view code does not use it; getGroupView builds its own
        // text.
        return parent[groupPosition];
    }

    // 获得某个父项的某个子项
    public Object getChild(int groupPosition, int childPosition) {
        if ("001".equals(userPartId)) {
            if (groupPosition == 0) {
                return wzList.get(childPosition);
            } else {
                return yyList.get(childPosition);
            }
        } else {
            return yyList.get(childPosition);
        }
    }

    // 获得父项的id
    public long getGroupId(int groupPosition) {
        // The group's position doubles as its id, which matches hasStableIds returning false.
        return groupPosition;
    }

    // 获得某个父项的某个子项的id
    public long getChildId(int groupPosition, int childPosition) {
        // The child's position within its group serves as the id. Ids repeat across groups and
        // change when the lists are replaced.
        return childPosition;
    }

    // 是否具有稳定的id
    public boolean hasStableIds() {
        // Ids are plain positions that shift whenever setData replaces the lists, so they cannot
        // be reported as stable.
        return false;
    }

    // 获得父项显示的view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup viewGroup) {

        // Inflates a fresh header on every call and ignores the recycled view, so no text or
        // visibility carries over from another group. In return, every call pays for an inflation.
        view = inflater.inflate(R.layout.item_expandable_big_wenzhen, viewGroup, false);

        TextView tv_test = (TextView) view.findViewById(R.id.test);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        TextView tv = (TextView) view.findViewById(R.id.make_appointment_tv_online_interrogation_num);
        ImageView make_appointment_iv_online_interrogation_arrow = (ImageView) view.findViewById(R.id.make_appointment_iv_online_interrogation_arrow);
        // The arrow icon and title colour follow the expanded state. The row background is set to
        // match near the end of this method.
        if (isExpanded) {
            make_appointment_iv_online_interrogation_arrow.setImageResource(R.drawable.icon_white_up);
            tv_test.setTextColor(context.getResources().getColor(R.color.bg_white));
        } else {
            make_appointment_iv_online_interrogation_arrow.setImageResource(R.drawable.icon_arraw_down);
            tv_test.setTextColor(context.getResources().getColor(R.color.text_all_black87));
        }
        // The header text is chosen first by userPartId and then by type, with groupPosition
        // choosing between two titles where a code has two groups.
        if ("001".equals(userPartId)) {
            if ("0".equals(type)) {
                if (groupPosition == 0) {
                    tv_test.setText("在线问诊");
                    tv_tag.setText("抢约后请在五分钟内回复");
                    // The badge shows the count from the first record and is hidden when that
                    // count is the string "0". If orderCountList is empty, the badge keeps its
                    // layout default visibility.
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        if (data.getNum_io_treat().equals("0")) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(data.getNum_io_treat());
                        }
                    }
                } else {
                    tv_test.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        if (data.getNum_so_treat().equals("0")) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(data.getNum_so_treat());
                        }
                    }
                }
            } else {
                // When type is not "0", both "001" headers get their titles but no badge. The
                // record fetched here is not used.
                if (groupPosition == 0) {
                    tv_test.setText("在线问诊");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        tv.setVisibility(View.GONE);
                    }
                } else {
                    tv_test.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("002".equals(userPartId) || "004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId) || "007".equals(userPartId)) {
            if ("0".equals(type)) {
                tv_test.setText("预约上门");
                tv_tag.setText("");
                if (orderCountList.size() > 0) {
                    OrderCountData.OrderCount data = orderCountList.get(0);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(data.getNum_so_treat());

                }
            } else {
                // Outside mode "0", only group 0 gets a title. Any further group keeps whatever
                // text the freshly inflated layout carries.
                if (groupPosition == 0) {
                    tv_test.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            // Codes "008" and "009" use one title. The badge comes from the same num_so_treat
            // field used by the other codes and is hidden at "0".
            if ("0".equals(type)) {
                tv_test.setText("送药到家");
                tv_tag.setText("");
                if (orderCountList.size() > 0) {
                    OrderCountData.OrderCount data = orderCountList.get(0);
                    if (data.getNum_so_treat().equals("0")) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(data.getNum_so_treat());
                    }
                }
            } else {
                // Outside mode "0", only group 0 is labelled, and the badge ends up hidden
                // whatever the count is.
                if (groupPosition == 0) {
                    tv_test.setText("送药到家");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        if (data.getNum_so_treat().equals("0")) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.GONE);
                            tv.setText(data.getNum_so_treat());
                        }
                    }
                }
            }

        } else if ("003".equals(userPartId)) {
            // Code "003" has two groups with different titles. In mode "0" both show the
            // num_so_treat count, and in any other mode both hide the badge.
            if (groupPosition == 0) {
                if ("0".equals(type)) {
                    tv_test.setText("名医挂号");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(data.getNum_so_treat());
                    }
                } else {
                    tv_test.setText("名医挂号");
                    tv_tag.setText("");
                    tv.setVisibility(View.GONE);
                }
            } else {
                if ("0".equals(type)) {
                    tv_test.setText("名院病床");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount data = orderCountList.get(0);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(data.getNum_so_treat());
                    }
                } else {
                    tv_test.setText("名院病床");
                    tv_tag.setText("");
                    tv.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the userPartId branches, so the background always follows the expanded state.
        // This includes codes that match no branch, whose title and tag stay at the layout
        // defaults.
        if (isExpanded) {
            view.setBackgroundResource(R.color.colorPrimary);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        // For "007" the inflated header is discarded and an empty View is returned, so no header
        // content appears. Children are still supplied by getChildView.
        if ("007".equals(userPartId)) {
            return new View(context);
        } else {
            return view;
        }
    }

    // 获得子项显示的view
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup viewGroup) {
        // Recycled rows keep the text and visibility set for a previous child. Each branch below
        // therefore sets every view it relies on, and anything a branch leaves alone shows
        // leftover state.
        ViewHolder holder;

        if (view == null) {
            //holder的作用是加载一个view的时候就不需要每次都用findViewById寻找
            holder = new ViewHolder();
            // Inflation and the lookups below run only for brand-new rows. The holder is stored as
            // the tag so later calls with this row skip findViewById.
            view = inflater.inflate(R.layout.item_expandable_small_yuyue, viewGroup, false);
            holder.img_dashang = (RelativeLayout) view.findViewById(R.id.img_dashang);
            holder.ll2 = (LinearLayout) view.findViewById(R.id.ll2);
            holder.ll3 = (LinearLayout) view.findViewById(R.id.ll3);
            holder.tv_qiangyue_select = (TextView) view.findViewById(R.id.tv_qiangyue_selects);
            holder.make_appointment_tv_service_type = (TextView) view.findViewById(R.id.make_appointment_tv_service_types);
            holder.make_appointment_tv_service_price = (TextView) view.findViewById(R.id.make_appointment_tv_service_prices);
            holder.make_appointment_tv_create_time = (TextView) view.findViewById(R.id.make_appointment_tv_create_times);
            holder.service_time = (TextView) view.findViewById(R.id.service_time);
            holder.item_make_appoint_tv_service_time = (TextView) view.findViewById(R.id.item_make_appoint_tv_service_times);
            holder.item_make_appoint_tv_distance = (TextView) view.findViewById(R.id.item_make_appoint_tv_distances);
            holder.item_make_appoint_tv_service_content = (TextView) view.findViewById(R.id.item_make_appoint_tv_service_contents);
            holder.item_make_appoint_tv_service_remarks = (TextView) view.findViewById(R.id.item_make_appoint_tv_service_remarkss);
            holder.item_make_appoint_tv_user_cancled = (TextView) view.findViewById(R.id.item_make_appoint_tv_user_cancleds);
            holder.department1 = (TextView) view.findViewById(R.id.department1);
            holder.department2 = (TextView) view.findViewById(R.id.department2);
            holder.doctor_name = (TextView) view.findViewById(R.id.doctor_name);
            holder.tv_orderid = (TextView) view.findViewById(R.id.tv_orderid);
            holder.img_distance = (ImageView) view.findViewById(R.id.img_distance);
            holder.line_two = (LinearLayout) view.findViewById(R.id.line_two);
            holder.service_specialtip = (TextView) view.findViewById(R.id.item_make_appoint_service_specialtip);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Cleared up front because every branch only writes the creation time when it is present.
        // Without this, a recycled row could show another order's time.
        holder.make_appointment_tv_create_time.setText("");
        // Branches are tried in order: "001"; "005" or "006"; "004"; "008" or "009". Every other
        // code, including "002", "003", "007" and unknown values, falls into the last two
        // branches, chosen by type.
        if ("001".equals(userPartId)) {
            // In mode "0" for "001", the action button is shown. Group 0 renders a wzList
            // consultation item and group 1 renders a yyList order.
            if ("0".equals(type)) {
                holder.tv_qiangyue_select.setVisibility(View.VISIBLE);
                holder.img_dashang.setVisibility(View.GONE);
                if (groupPosition == 0) {
                    // Consultation cards have no department, doctor, second line or price, so
                    // these are hidden explicitly in case the row previously showed an order card.
                    holder.service_specialtip.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.ll3.setVisibility(View.GONE);
                    holder.make_appointment_tv_service_price.setText("");
                    // Guards the get call. Because getChildrenCount returns wzList.size() for this
                    // group, childPosition stays within range whenever the list is non-empty.
                    if (wzList.size() > 0) {
                        // Declared final so the click listener below can read the item captured at
                        // bind time, rather than whatever the row shows later.
                        final InterrogationListItemData.InterrogationItem datas = wzList.get(childPosition);
                        holder.tv_orderid.setText("预约号 " + datas.getOrder_id());
                        holder.make_appointment_tv_service_type.setText(datas.getDepartment());
                        String s = datas.getCreate_time();
                        // Keeps characters 5 to 15 of the timestamp. For a "yyyy-MM-dd HH:mm:ss"
                        // value that is "MM-dd HH:mm", which the two replaces turn into "MM.dd
                        // HH.mm". A non-empty value shorter than 16 characters would throw
                        // StringIndexOutOfBoundsException.
                        String tt = TextUtils.isEmpty(s) ? "" : s.substring(5, 16);
                        tt = tt.replace("-", ".");
                        tt = tt.replace(":", ".");
                        holder.make_appointment_tv_create_time.setText(tt);

                        String name = datas.getReal_name();
                        String relation_ship = datas.getRelation_ship();
                        String sex = TextUtils.isEmpty(datas.getSex()) ? "" : datas.getSex();
                        // Age brings its own leading comma and the 岁 suffix, so a missing age
                        // leaves no stray separator. For example, age "30" becomes ",30岁".
                        String age = TextUtils.isEmpty(datas.getAge()) ? "" : "," + datas.getAge() + "岁";
                        // With no description, the second line is the fixed 发来语音消息 text. Either
                        // way, the line starts after a newline.
                        String text = TextUtils.isEmpty(datas.getDisease_desc()) ? "\n发来语音消息" : "\n" + datas.getDisease_desc();

                        // Gives "name(为relation预约,sex,30岁)" followed by the description line. Sex
                        // here is the raw value, not mapped as it is for yyList items. Empty sex
                        // and age give "name(为relation预约,)".
                        holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + age + ")" + text);
                        holder.item_make_appoint_tv_service_remarks.setText("");

                        // An isNewAnswer value of "0" marks a new reply with the 新回复 label. Any
                        // other value uses INVISIBLE rather than GONE, so the label's space stays
                        // reserved and the row layout does not shift.
                        if (datas.getIsNewAnswer().equals("0")) {
                            holder.item_make_appoint_tv_user_cancled.setText("新回复");
                            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        } else {
                            holder.item_make_appoint_tv_user_cancled.setText("");
                            holder.item_make_appoint_tv_user_cancled.setVisibility(View.INVISIBLE);
                        }
                        // A status of "-1" only changes the button text to the expired label. The
                        // click listener below is still attached in both cases.
                        if ("-1".equals(datas.getStatus())) {
                            holder.tv_qiangyue_select.setText("已过期");
                        } else {
                            holder.tv_qiangyue_select.setText("回复");
                        }
                        // Replaces any listener left from an earlier bind of this row, so the
                        // button always opens the chat for the item currently shown.
                        holder.tv_qiangyue_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatRongYunData chatRongYunData = new ChatRongYunData();
                                chatRongYunData.setReciverUserId(datas.getPatient_user_id());
                                chatRongYunData.setReciverUserHeadPic(datas.getUser_head_pic());
                                chatRongYunData.setOrderId(datas.getOrder_id());
                                chatRongYunData.setReciverUserName(datas.getReal_name());
                                chatRongYunData.setOrderType("");
                                // Stores the chat target through CaiboSetting before the chat
                                // starts. Sender and receiver come from the item fields, and the
                                // order type is left empty.
                                CaiboSetting.setObject(context, chatRongYunData);
                                ((BaseActivity) context).startTimChat(datas.getPatient_user_id(), datas.getReal_name(), datas.getUser_head_pic());
                            }
                        });
                    }
                } else {
                    // Order cards under "001" have no action button. Because the row may have
                    // shown a consultation before, the button is hidden here.
                    holder.tv_qiangyue_select.setVisibility(View.GONE);
                    if (yyList.size() > 0) {
                        final MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
                        holder.make_appointment_tv_service_type.setText(data.getService_name());
                        holder.ll3.setVisibility(View.VISIBLE);
                        holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
                        holder.service_time.setVisibility(View.VISIBLE);
                        // Expects a date and a time separated by a space. For "yyyy-MM-dd
                        // HH:mm:ss", the date part loses "yyyy-" to become "MM-dd", the time keeps
                        // "HH:mm", and the result reads "MM月dd日 HH:mm". A value without a space
                        // would throw ArrayIndexOutOfBoundsException.
                        if (!StringUtil.checkNull(data.getCreate_time())) {
                            String timeFormat = data.getCreate_time();
                            String[] strs = timeFormat.split(" ");
                            String strDate = strs[0];
                            strDate = strDate.substring(5);
                            String strTime = strs[1];
                            strTime = strTime.substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                        }
                        holder.item_make_appoint_tv_service_time.setText(data.getService_time());
                        holder.item_make_appoint_tv_distance.setText(data.getDistance());
                        // A role_code1 of "003" selects the hospital-style card: hospital name,
                        // two departments, an optional doctor line and a title as remarks. Any
                        // other value selects the patient card with a distance field.
                        if (data.getRole_code1().equals("003")) {
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_service_content.setText(data.getHospital());
                            holder.department2.setText(data.getDepartment2());
                            holder.department1.setText(data.getDepartment1());
                            holder.department1.setVisibility(View.VISIBLE);
                            holder.department2.setVisibility(View.VISIBLE);
                            // The doctor line appears only when a name is present, and is shown as
                            // "医生 " plus the name.
                            if (TextUtils.isEmpty(data.getDoctor_name())) {
                                holder.doctor_name.setVisibility(View.GONE);
                            } else {
                                holder.doctor_name.setText("医生 " + data.getDoctor_name());
                                holder.doctor_name.setVisibility(View.VISIBLE);
                            }
                            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());
                        } else {
                            holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.department1.setVisibility(View.GONE);
                            holder.department2.setVisibility(View.GONE);
                            holder.doctor_name.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.GONE);
                            String name = data.getReal_name();
                            String relation_ship = data.getRelation_ship();
                            String sex = "";
                            String age = "";

                            if (!TextUtils.isEmpty(data.getAge())) {
                                age = data.getAge();
                            }
                            if (!TextUtils.isEmpty(data.getSex())) {
                                // Sex "0" shows as 男 and "1" as 女. Any other non-empty value is
                                // shown as it arrives, and empty stays "".
                                if (data.getSex().equals("0")) {
                                    sex = "男";
                                } else if (data.getSex().equals("1")) {
                                    sex = "女";
                                } else {
                                    sex = data.getSex();
                                }
                            }
                            String text = TextUtils.isEmpty(data.getDescrip()) ? "\n发来的语音提示" : "\n" + data.getDescrip();
                            // Unlike the consultation card, the comma after sex is always written.
                            // For example, sex "1" and age "30" give "name(为relation预约,女,30岁)",
                            // while sex "1" with no age gives "name(为relation预约,女,)".
                            holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + text);
                            holder.item_make_appoint_tv_service_remarks.setText("");
                        }

                        // The order's status string is shown as it arrives, and the label is
                        // always made visible for order cards.
                        holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        // An orderType of "0" adds the 特 tag. An empty or different value hides
                        // it, which also clears a tag left from an earlier row.
                        if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                            holder.service_specialtip.setVisibility(View.VISIBLE);
                            holder.service_specialtip.setText("特");
                        } else {
                            holder.service_specialtip.setVisibility(View.GONE);
                        }

                    }
                }

            } else {
                // Outside mode "0", "001" rows have no action button. Group 0 still shows
                // consultations, but with the 月/日 date format and no reply handling.
                holder.tv_qiangyue_select.setVisibility(View.GONE);
                holder.img_dashang.setVisibility(View.GONE);
                if (groupPosition == 0) {
                    holder.service_specialtip.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.ll3.setVisibility(View.GONE);
                    holder.make_appointment_tv_service_price.setText("");
                    if (wzList.size() > 0) {
                        InterrogationListItemData.InterrogationItem datas = wzList.get(childPosition);
                        holder.make_appointment_tv_service_type.setText(datas.getDepartment());
                        // This path formats the date as "MM月dd日 HH:mm", where the mode "0"
                        // consultation path uses "MM.dd HH.mm".
                        if (!StringUtil.checkNull(datas.getCreate_time())) {
                            String timeFormat = datas.getCreate_time();
                            String[] strs = timeFormat.split(" ");
                            String strDate = strs[0];
                            strDate = strDate.substring(5);
                            String strTime = strs[1];
                            strTime = strTime.substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                        }
                        String name = datas.getReal_name();
                        String relation_ship = datas.getRelation_ship();
                        String age = TextUtils.isEmpty(datas.getAge()) ? "" : "," + datas.getAge() + "岁";
                        String sex = TextUtils.isEmpty(datas.getSex()) ? "" : datas.getSex();
                        String text = TextUtils.isEmpty(datas.getDisease_desc()) ? "\n发来语音消息" : "\n" + datas.getDisease_desc();
                        holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + age + ")" + text);
                        holder.item_make_appoint_tv_service_remarks.setText("");
                        // The new-reply label is hidden here whatever isNewAnswer holds, and
                        // INVISIBLE keeps its space in the layout.
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.INVISIBLE);
                        holder.tv_orderid.setText("预约号 " + datas.getOrder_id());
                    }
                } else {
                    // In this mode, ll3 is hidden for order cards as well.
                    holder.ll3.setVisibility(View.GONE);
                    if (yyList.size() > 0) {
                        MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
                        holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
                        if (!StringUtil.checkNull(data.getCreate_time())) {
                            String timeFormat = data.getCreate_time();
                            String[] strs = timeFormat.split(" ");
                            String strDate = strs[0];
                            strDate = strDate.substring(5);
                            String strTime = strs[1];
                            strTime = strTime.substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                        }
                        holder.make_appointment_tv_service_type.setText(data.getService_name());
                        holder.item_make_appoint_tv_service_time.setText(data.getService_time());
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        // Here the hospital-style card is chosen by the service name (名医挂号 or
                        // 名院病床) rather than by role_code1 as in mode "0".
                        if (data.getService_name().equals("名医挂号") || data.getService_name().equals("名院病床")) {
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_service_content.setText(data.getHospital());
                            holder.department2.setText(data.getDepartment2());
                            if (TextUtils.isEmpty(data.getDoctor_name())) {
                                holder.doctor_name.setVisibility(View.GONE);
                            } else {
                                holder.doctor_name.setText("医生 " + data.getDoctor_name());
                                holder.doctor_name.setVisibility(View.VISIBLE);
                            }
                            holder.department1.setText(data.getDepartment1());
                            holder.department1.setVisibility(View.VISIBLE);
                            holder.department2.setVisibility(View.VISIBLE);

                            holder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());


                            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.img_distance.setVisibility(View.GONE);

                        } else {
                            holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.department1.setVisibility(View.GONE);
                            holder.department2.setVisibility(View.GONE);
                            holder.doctor_name.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.GONE);
                            String name = data.getReal_name();
                            String relation_ship = data.getRelation_ship();
                            String sex = "";
                            String age = "";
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
                            // This fallback starts with a space before the newline, unlike the
                            // same fallback in the other branches.
                            String text = TextUtils.isEmpty(data.getDescrip()) ? " \n发来的语音提示" : "\n" + data.getDescrip();
                            holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + text);
                            holder.item_make_appoint_tv_service_remarks.setText("");
                        }
                        holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                            holder.service_specialtip.setVisibility(View.VISIBLE);
                            holder.service_specialtip.setText("特");
                        } else {
                            holder.service_specialtip.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } else if ("005".equals(userPartId) || "006".equals(userPartId)) {
            // Codes "005" and "006" ignore type and groupPosition. getChildrenCount returns
            // yyList.size() for them, so childPosition always falls within yyList and no emptiness
            // check is made.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
            holder.make_appointment_tv_service_type.setText(data.getService_name());
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String timeFormat = data.getCreate_time();
                String[] strs = timeFormat.split(" ");
                String strDate = strs[0];
                strDate = strDate.substring(5);
                String strTime = strs[1];
                strTime = strTime.substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(data.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
            String name = data.getReal_name();
            String relation_ship = data.getRelation_ship();
            String sex = "";
            String age = "";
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
            // This card has no description line. The second line shows the service address in the
            // doctor_name view instead.
            holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
            holder.doctor_name.setText("服务地点 " + data.getAddress());
            holder.line_two.setVisibility(View.VISIBLE);
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // Only role_code "005" shows a remark, built from times with the 个月 suffix. For
            // example, times "3" gives "3个月". Other role codes clear the remark.
            if (data.getRole_code().equals("005")) {
                holder.item_make_appoint_tv_service_remarks.setText(data.getTimes() + "个月");
            } else {
                holder.item_make_appoint_tv_service_remarks.setText("");
            }

            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("004".equals(userPartId)) {
            // Code "004" uses the same card structure as "005"/"006", but puts the description, or
            // its fallback text, in the doctor_name view.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
            holder.make_appointment_tv_service_type.setText(data.getService_name());
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String timeFormat = data.getCreate_time();
                String[] strs = timeFormat.split(" ");
                String strDate = strs[0];
                strDate = strDate.substring(5);
                String strTime = strs[1];
                strTime = strTime.substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(data.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
            String name = data.getReal_name();
            String relation_ship = data.getRelation_ship();
            String sex = "";
            String age = "";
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
            holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
            holder.doctor_name.setText(TextUtils.isEmpty(data.getDescrip()) ? " 发来的语音提示" : data.getDescrip());
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.line_two.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // The remark is always written, as times plus the 周 suffix. A null times value would
            // be shown as "null周".
            holder.item_make_appoint_tv_service_remarks.setText(data.getTimes() + "周");

            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            // Codes "008" and "009" use a fixed service title and show the consignee name and
            // address in place of the patient details.
            holder.ll3.setVisibility(View.GONE);
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
            holder.make_appointment_tv_service_type.setText("送药到家");
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
            if (!StringUtil.checkNull(data.getCreate_time())) {
                String timeFormat = data.getCreate_time();
                String[] strs = timeFormat.split(" ");
                String strDate = strs[0];
                strDate = strDate.substring(5);
                String strTime = strs[1];
                strTime = strTime.substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(data.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + data.getOrder_id());
            // The padding spaces inside these fixed labels align the name and address text
            // visually, so changing them shifts the card layout.
            holder.item_make_appoint_tv_service_content.setText("收货人      " + data.getConsigneeName());

            holder.doctor_name.setText("收货地址  " + data.getConsigneeAddress());
            holder.line_two.setVisibility(View.VISIBLE);
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_remarks.setText("");

            if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("0".equals(type)) {
            // Remaining codes in mode "0" use the same card logic as "001" group 1, with
            // role_code1 "003" choosing the hospital-style card.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            if (yyList.size() > 0) {
                MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
                holder.make_appointment_tv_service_type.setText(data.getService_name());
                // Code "007" is the only one in this branch whose ll3 is hidden.
                if ("007".equals(userPartId)) {
                    holder.ll3.setVisibility(View.GONE);
                } else {
                    holder.ll3.setVisibility(View.VISIBLE);
                }
                holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
                holder.service_time.setVisibility(View.VISIBLE);
                if (!StringUtil.checkNull(data.getCreate_time())) {
                    String timeFormat = data.getCreate_time();
                    String[] strs = timeFormat.split(" ");
                    String strDate = strs[0];
                    strDate = strDate.substring(5);
                    String strTime = strs[1];
                    strTime = strTime.substring(0, 5);
                    holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                }
                holder.item_make_appoint_tv_service_time.setText(data.getService_time());
                holder.item_make_appoint_tv_distance.setText(data.getDistance());
                if (data.getRole_code1().equals("003")) {
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_content.setText(data.getHospital());
                    holder.line_two.setVisibility(View.VISIBLE);
                    holder.department2.setText(data.getDepartment2());
                    if (TextUtils.isEmpty(data.getDoctor_name())) {
                        holder.doctor_name.setVisibility(View.GONE);
                    } else {
                        holder.doctor_name.setText("医生 " + data.getDoctor_name());
                        holder.doctor_name.setVisibility(View.VISIBLE);
                    }
                    holder.department1.setText(data.getDepartment1());
                    holder.department1.setVisibility(View.VISIBLE);
                    holder.department2.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());
                    holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.img_distance.setVisibility(View.GONE);


                } else {
                    holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                    holder.img_distance.setVisibility(View.GONE);
                    holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    String name = data.getReal_name();
                    String relation_ship = data.getRelation_ship();
                    String sex = "";
                    String age = "";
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
                    String text = TextUtils.isEmpty(data.getDescrip()) ? "\n发来的语音提示" : "\n" + data.getDescrip();
                    holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + text);
                    holder.item_make_appoint_tv_service_remarks.setText("");
                }

                holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                    holder.service_specialtip.setVisibility(View.VISIBLE);
                    holder.service_specialtip.setText("特");
                } else {
                    holder.service_specialtip.setVisibility(View.GONE);
                }
            }

        } else {
            // Remaining codes outside mode "0" follow the same rules as "001" group 1 in that
            // mode: ll3 hidden, and the hospital-style card chosen by service name.
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            holder.img_dashang.setVisibility(View.GONE);
            holder.ll3.setVisibility(View.GONE);
            if (yyList.size() > 0) {
                MakeAppointmentListItemData.MakeAppointmentItem data = yyList.get(childPosition);
                holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(data.getPrice()));
                if (!StringUtil.checkNull(data.getCreate_time())) {
                    String timeFormat = data.getCreate_time();
                    String[] strs = timeFormat.split(" ");
                    String strDate = strs[0];
                    strDate = strDate.substring(5);
                    String strTime = strs[1];
                    strTime = strTime.substring(0, 5);
                    holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日 " + strTime);
                }
                holder.make_appointment_tv_service_type.setText(data.getService_name());
                holder.item_make_appoint_tv_service_time.setText(data.getService_time());
                holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                if (data.getService_name().equals("名医挂号") || data.getService_name().equals("名院病床")) {
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_content.setText(data.getHospital());
                    holder.department2.setText(data.getDepartment2());
                    if (TextUtils.isEmpty(data.getDoctor_name())) {
                        holder.doctor_name.setVisibility(View.GONE);
                    } else {
                        holder.doctor_name.setText("医生 " + data.getDoctor_name());
                        holder.doctor_name.setVisibility(View.VISIBLE);
                    }
                    holder.department1.setText(data.getDepartment1());
                    holder.department1.setVisibility(View.VISIBLE);
                    holder.department2.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_remarks.setText(data.getTitle_name());
                    holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.img_distance.setVisibility(View.GONE);

                } else {
                    holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                    holder.img_distance.setVisibility(View.GONE);
                    holder.tv_orderid.setText("预约号 " + data.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    String name = data.getReal_name();
                    String relation_ship = data.getRelation_ship();
                    String sex = "";
                    String age = "";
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
                    String text = TextUtils.isEmpty(data.getDescrip()) ? "\n发来的语音提示" : "\n" + data.getDescrip();
                    holder.item_make_appoint_tv_service_content.setText(name + "(为" + relation_ship + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + text);
                    holder.item_make_appoint_tv_service_remarks.setText("");
                }

                holder.item_make_appoint_tv_user_cancled.setText(data.getStatus());
                holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getOrderType()) && data.getOrderType().equals("0")) {
                    holder.service_specialtip.setVisibility(View.VISIBLE);
                    holder.service_specialtip.setText("特");
                } else {
                    holder.service_specialtip.setVisibility(View.GONE);
                }
            }
        }
        // The recycled or newly inflated row is returned. Its holder stays attached as the tag for
        // the next bind.
        return view;
    }

    /**
     * 用于回收复用
     */
    static class ViewHolder {
        LinearLayout ll2;
        LinearLayout ll3;
        RelativeLayout img_dashang;
        TextView tv_qiangyue_select;
        TextView make_appointment_tv_service_type;
        TextView item_make_appoint_tv_service_time;
        TextView make_appointment_tv_service_price;
        TextView make_appointment_tv_create_time;
        TextView service_time;
        TextView item_make_appoint_tv_distance;
        TextView item_make_appoint_tv_service_content;
        TextView item_make_appoint_tv_service_remarks;
        TextView item_make_appoint_tv_user_cancled;
        TextView tv_orderid;
        ImageView img_distance;
        LinearLayout line_two;
        TextView department1;
        TextView department2;
        TextView doctor_name;
        TextView service_specialtip;
    }

    //子层是否可点击，false为不可点击
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on every child row. This is separate from
        // the reply button's own listener.
        return true;
    }
}
