/*
 * Runs the order search screen and picks one of two layouts from the current account's userPartId.
 * For "003" the activity pages through keyword results itself in a RecyclerView, with
 * pull-to-refresh and load-more. For "002" it shows three SearchOrderFragment tabs in a ViewPager
 * and passes each search to the visible tab through SearchCallBack. A text watcher and the
 * keyboard's search action keep keyWord current. While the field is empty, the screen shows
 * per-user search history stored through CaiboSetting under "orderhistorylist" plus userId, and
 * each history row starts a search when tapped. For any other userPartId neither layout is set up,
 * and only the history list runs.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.SearchOrderFragment;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class SearchOrderActivity extends BaseActivity {
    /**
     * These fields are filled in by SearchOrderActivity$$ViewBinder, which fails if the layout
     * lacks any of these ids.
     */
    @Bind(R.id.search_order_et)
    AppCompatEditText EtSearchOrder;
    @Bind(R.id.search_order_etdelete_img)
    ImageView IvSearchOrderDelete;
    @Bind(R.id.search_order_rcyclerview)
    RecyclerView RvSearchOrder;
    @Bind(R.id.fl_support)
    FrameLayout fl_support;
    @Bind(R.id.search_result_tips)
    public TextView searchResultTips;
    @Bind(R.id.ll_history)
    public LinearLayout ll_history;
    @Bind(R.id.ll_history_content)
    LinearLayout ll_history_content;
    @Bind(R.id.tv_delete_all_his)
    TextView tv_delete_all_his;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Appended to "orderhistorylist" to build the storage key, so each user gets a separate
     * history.
     */
    String userId = "";
    /**
     * Read from the account in onCreate. "003" or "002" chooses the layout, and on item click it
     * also chooses which detail screen opens.
     */
    private String roolType = "";
    /**
     * The current search term. An empty value means the history list is shown instead of results.
     */
    private String keyWord = "";
    /**
     * Set by the keyboard search action and passed unchanged to the fragments through
     * searchCallBack.
     */
    boolean isNeedGetData = false;
    /**
     * Filled only on the "002" path with three entries. MyPagerAdapter.instantiateItem overwrites
     * an entry with the fragment instance the pager actually shows.
     */
    private final List<SearchOrderFragment> fragmentList = new ArrayList<>();
    /**
     * Indexed by pager position. It has to stay as long as fragmentList, because getPageTitle
     * reads it at every position below getCount.
     */
    private String[] mFragmentTitles = new String[]{"护士上门", "挂号陪诊", "陪诊服务"};

    /**
     * Ordered oldest first. initSupportData adds to it and keeps it at no more than five entries.
     */
    public ArrayList<String> historyList = new ArrayList<>();
    /**
     * The selected tab on the "002" path, updated by onPageSelected. The "003" path sets it to 2.
     */
    private int currentIndex = 0;
    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Page size sent with each request. A page with fewer rows than this marks the list as fully
     * loaded.
     */
    private static final int PAGECOUNT = 10;
    /**
     * The zero-based page to request next. A new search resets it to 0, and each non-empty page
     * adds 1. After two full pages it is 2, so the next load-more asks for page "2".
     */
    private int mPageNum = 0;
    private List<OrderListData.DataEntity> orderList = new ArrayList<>();
    public MyOrderRecyclerViewAdapter mAdapter;
    /**
     * Holds the last SearchOrderFragment the "002" setup loop created.
     */
    SearchOrderFragment fragment;

    /**
     * Handles the three bound click targets. Cancel closes the screen. The clear icon empties the
     * field and the results for the active layout, then shows stored history again. Delete-all
     * empties the history and saves that.
     */
    @OnClick({R.id.search_order_top_title_cancletv, R.id.search_order_etdelete_img, R.id.tv_delete_all_his})
    void removeKeyword(final View view) {
        switch (view.getId()) {
            case R.id.search_order_top_title_cancletv:
                finish();
                break;
            case R.id.search_order_etdelete_img:
                // setText("") also fires the text watcher's empty branch, which clears results and
                // redraws history. The code below then repeats those steps.
                EtSearchOrder.setText("");
                keyWord = "";
                if (roolType.equals("002")) {
                    // The tab fragment gets the empty keyword and decides for itself how to reset.
                    SearchOrderFragment searchOrderFragment = (SearchOrderFragment) myPagerAdapter.getItem(currentIndex);
                    searchOrderFragment.searchCallBack(isNeedGetData, keyWord);
                } else if (roolType.equals("003")) {
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                updateHistoryData();
                break;
            case R.id.tv_delete_all_his:
                // Storage is only written when there is something to remove.
                if (historyList.size() > 0) {
                    historyList.clear();
                    // Saving the empty list means the following updateHistoryData finds size 0 and
                    // shows the no-history tip.
                    CaiboSetting.setObject(this, historyList, "orderhistorylist" + userId);
                    updateHistoryData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        roolType = CaiboApp.getInstance().getCurrentAccount().userPartId;
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // When the text becomes empty, the watcher resets keyWord, clears the active result list
        // and rebuilds history rows from memory. Otherwise it stores the text in keyWord and shows
        // the clear icon.
        EtSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    keyWord = "";
                    if (roolType.equals("002")) {
                        // Reads fragmentList directly. MyPagerAdapter swaps restored instances
                        // into that list, so this is the fragment the pager is showing.
                        SearchOrderFragment fragment = fragmentList.get(currentIndex);
                        if (fragment.getOrderList().size() > 0) {
                            fragment.clearOrderList();
                            fragment.mAdapter.notifyDataSetChanged();
                        }
                    } else if (roolType.equals("003")) {
                        orderList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Draws the same rows as updateHistoryData, but from the in-memory list and
                    // with the click listener on the whole row view.
                    if (historyList == null || historyList.size() == 0) {
                        ll_history.setVisibility(View.GONE);
                        searchResultTips.setVisibility(View.VISIBLE);
                        searchResultTips.setText("暂无搜索记录哟~");
                    } else {
                        ll_history.setVisibility(View.VISIBLE);
                        searchResultTips.setVisibility(View.GONE);
                        ll_history_content.removeAllViews();
                        for (String dataBean : historyList) {
                            View view = View.inflate(SearchOrderActivity.this, R.layout.item_search_history_tv, null);
                            TextView textView = (TextView) view.findViewById(R.id.search_his_tv);
                            textView.setText(dataBean);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setText runs onTextChanged with non-empty text first.
                                    // keyWord is then set to the raw entry, with no leading-space
                                    // trimming.
                                    EtSearchOrder.setText(dataBean);
                                    keyWord = dataBean;
                                    if (roolType.equals("003")) {
                                        initSupportData();
                                    } else if (roolType.equals("002")) {
                                        SearchOrderFragment searchOrderFragment = (SearchOrderFragment) myPagerAdapter.getItem(currentIndex);
                                        searchOrderFragment.searchCallBack(isNeedGetData, keyWord);
                                    }
                                }
                            });

                            ll_history_content.addView(view);
                        }
                    }
                    // INVISIBLE keeps the icon's space in the layout, so the field does not shift
                    // when the icon comes back.
                    IvSearchOrderDelete.setVisibility(View.INVISIBLE);
                } else {
                    // Only one leading space is removed. " abc" becomes "abc", and "  abc" becomes
                    // " abc".
                    if (s.toString().startsWith(" ")) {
                        keyWord = s.toString().substring(1, s.toString().length());
                    } else {
                        keyWord = s.toString();
                    }
                    IvSearchOrderDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (roolType.equals("003")) {
            // Tabs are hidden on this path, and the results list inside fl_support is shown
            // instead.
            currentIndex = 2;
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            fl_support.setVisibility(View.VISIBLE);
            EtSearchOrder.setHint("医院、医生、患者、预约号");
            // This has to run before any search, because initSupportData and the callbacks use
            // mAdapter, mRecyclerViewUtil and the pull-to-refresh handler it sets.
            initRecyclerview();
            EtSearchOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Handled for the search action or a key-down event. Anything else returns
                    // false, so the editor's default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        // Compares against the old keyWord before overwriting it. The watcher
                        // already keeps keyWord in step with the field, so the two differ when the
                        // text has a leading space. For " abc", keyWord holds "abc" and this sets
                        // true.
                        isNeedGetData = !keyWord.equals(EtSearchOrder.getText().toString());
                        // keyWord now takes the raw text, including any leading space.
                        keyWord = EtSearchOrder.getText() == null ? "" : EtSearchOrder.getText().toString();
                        // An empty submission is still consumed, since true is returned, but
                        // starts no request and leaves the keyboard open.
                        if (!TextUtils.isEmpty(keyWord)) {
                            initSupportData();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(EtSearchOrder.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });


        } else if (roolType.equals("002")) {
            fl_support.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            EtSearchOrder.setHint("服务项名称、患者姓名、预约号");
            // Builds one fragment per tab. The "index0" argument becomes "0", "1" and "3" for
            // positions 0, 1 and 2.
            for (int i = 0; i < 3; i++) {
                fragment = new SearchOrderFragment();
                Bundle bundle = new Bundle();
                // the third tab uses order type index 3
                int index = i;
                if (i == 2) {
                    index = 3;
                }
                bundle.putString("index0", "" + index);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentIndex in step so the clear icon and history taps target the
                    // visible tab.
                    currentIndex = position;
                    if (position == 1) {
                        EtSearchOrder.setHint("医院、医生、患者、预约号");
                    } else if (position == 2) {
                        EtSearchOrder.setHint("服务项名称、医院、患者、预约号");
                    } else {
                        EtSearchOrder.setHint("服务项名称、患者姓名、预约号");
                    }
                    // With no keyword, the history list is shown. Otherwise the current keyword is
                    // run again on the newly selected tab.
                    if (TextUtils.isEmpty(keyWord)) {
                        updateHistoryData();
                    } else {
                        SearchOrderFragment searchOrderFragment = (SearchOrderFragment) myPagerAdapter.getItem(position);
                        searchOrderFragment.searchCallBack(isNeedGetData, keyWord);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            EtSearchOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        isNeedGetData = !keyWord.equals(EtSearchOrder.getText().toString());
                        keyWord = EtSearchOrder.getText() == null ? "" : EtSearchOrder.getText().toString();
                        if (!TextUtils.isEmpty(keyWord)) {
                            if (fragmentList.size() > 0) {
                                // The cast to SearchCallBack compiles without a cast, so
                                // SearchOrderFragment implements it. The fragment shown at the
                                // pager's current position receives the search.
                                SearchCallBack searchCallBack = fragmentList.get(viewPager.getCurrentItem());
                                searchCallBack.searchCallBack(isNeedGetData, keyWord);
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(EtSearchOrder.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The adapter is attached later in a posted Runnable, so myPagerAdapter is still null
            // when onCreate returns.
            initViewPager();
        }
        // Runs for every role and shows any saved history on first display.
        updateHistoryData();
    }


    /**
     * Starts a new "003" search from page 0. The first page replaces orderList, and a success code
     * of "0000" also records the keyword in history. With an empty keyword it only ends the
     * pull-to-refresh and marks the list fully loaded.
     */
    private void initSupportData() {
        if (!TextUtils.isEmpty(keyWord)) {
            showDialog("加载中...");
            mPageNum = 0;
            // The role argument is fixed at "003" here, while doLoadMoreData passes roolType. This
            // method only runs on the "003" path.
            bindObservable(mAppClient.searchOrderByKeyWord(keyWord, "003", userId, "" + mPageNum, "" + PAGECOUNT,"2"), new Action1<OrderListData>() {
                @Override
                public void call(OrderListData baseData) {
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    searchResultTips.setVisibility(View.GONE);
                    // The old results are cleared before the response code is checked, so a code
                    // other than "0000" leaves the list empty with no tip.
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    if (baseData.getCode().equals("0000")) {
                        ll_history.setVisibility(View.GONE);
                        boolean isAdded = false;
                        // A keyword already in the history is neither duplicated nor moved to the
                        // end.
                        for (String myData : historyList) {
                            if (keyWord.equals(myData)) {
                                isAdded = true;
                                break;
                            }
                        }
                        if (!isAdded) {
                            // keep at most five history entries
                            if (historyList.size() == 5) {
                                historyList.remove(0);
                            }
                            historyList.add(keyWord);
                            CaiboSetting.setObject(SearchOrderActivity.this, historyList, "orderhistorylist" + userId);
                        }
                        if (baseData.getData() == null || baseData.getData().size() <= 0) {
                            // mPageNum was reset to 0 before the request, so an empty first page
                            // shows the no-results tip.
                            if (mPageNum == 0) {
                                searchResultTips.setVisibility(View.VISIBLE);
                                searchResultTips.setText("没有您要的内容，换个词试试吧~");
                            } else {
                                searchResultTips.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            mRecyclerViewUtil.onLoadComplete(true);
                        } else {
                            searchResultTips.setVisibility(View.GONE);
                            List<OrderListData.DataEntity> data = baseData.getData();
                            if (data.size() > 0) {
                                orderList.addAll(data);
                                mPageNum++;
                            }

                            mAdapter.setData(orderList);
                            // A full page of 10 leaves load-more enabled. A page of 7 marks the
                            // list as complete.
                            mRecyclerViewUtil.onLoadComplete(baseData.getData().size() >= PAGECOUNT ? false : true);

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    mPtrFrameLayout.refreshComplete();
                    mRecyclerViewUtil.onLoadMoreFailed();
                    closeDialog();
                }
            });
        } else {
            // Without a keyword there is nothing to fetch, so the pull indicator stops and
            // load-more is turned off.
            mPtrFrameLayout.refreshComplete();
            mRecyclerViewUtil.onLoadComplete(true);

        }
    }

    /**
     * Fetches page mPageNum for the current keyword and appends it to orderList. Starting at
     * mPageNum 1, a page of 10 rows makes orderList 20 long and mPageNum 2, and load-more stays
     * enabled.
     */
    private void doLoadMoreData() {
        bindObservable(mAppClient.searchOrderByKeyWord(keyWord, roolType, userId, "" + mPageNum, "" + PAGECOUNT,"2"), new Action1<OrderListData>() {
            @Override
            public void call(OrderListData baseData) {
                closeDialog();
                mPtrFrameLayout.refreshComplete();
                if (baseData.getCode().equals("0000")) {
                    if (baseData.getData() != null) {
                        List<OrderListData.DataEntity> data = baseData.getData();
                        // An empty list leaves the page number as it was and marks the list as
                        // fully loaded.
                        if (data.size() > 0) {
                            mPageNum++;
                            orderList.addAll(data);
                            mAdapter.setData(orderList);
                            mRecyclerViewUtil.onLoadComplete(data.size() >= PAGECOUNT ? false : true);

                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    // A code other than "0000" leaves mPageNum unchanged, so a retry asks for the
                    // same page again.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    /**
     * doRefresh does nothing because pull-to-refresh goes through the PtrHandler set in
     * initRecyclerview. doLoadMore skips the request when there is no keyword.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            if (!TextUtils.isEmpty(keyWord)){
                doLoadMoreData();
            }else {
                mRecyclerViewUtil.onLoadComplete(true);
            }

        }
    };

    /**
     * The adapter is built on orderList itself, so adding to or clearing that list changes what
     * the adapter shows once it is notified.
     */
    public void initRecyclerview() {
        mAdapter = new MyOrderRecyclerViewAdapter(this, orderList);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, RvSearchOrder, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A pull only starts a refresh when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A refresh runs the same first-page search as the keyboard action.
                initSupportData();
            }
        });
        // Opens a detail screen chosen by roolType and then by the row's role or service code,
        // passing the row's order id as "orderid". Nothing happens while orderList is empty.
        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onclick(int position) {
                if (orderList.size() > 0) {
                    if ("001".equals(roolType)) {
                        if (orderList.get(position).getRole_code1().equals("003")) {   //陪诊
                            Intent intent = new Intent(SearchOrderActivity.this, PzOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        } else {
                            if (orderList.get(position).getServicecode().equals("004")) {
                                Intent intent = new Intent(SearchOrderActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            }
                        }
                    } else if ("004".equals(roolType) || "005".equals(roolType) || "006".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, HycOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }
                    else if ("007".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }else if ("008".equals(roolType) || "009".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }
                    else if ("003".equals(roolType) || "002".equals(roolType)) {
                        if (orderList.get(position).getRole_code1().equals("003")) {   //陪诊
                            Intent intent = null;
                            if ("002".equals(roolType)) {
                                intent = new Intent(SearchOrderActivity.this, TzNursePzOrderDetailActivity.class);
                            } else {
                                intent = new Intent(SearchOrderActivity.this, PzOrderDetailActivity.class);
                            }
                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent);
                        } else {
                            if ("011".equals(orderList.get(position).getRole_code1())) {
                                Intent intent = new Intent(SearchOrderActivity.this, MedicallyExamOrderDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            } else if ("001".equals(orderList.get(position).getRole_code1())) {
                                Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            } else if ("019".equals(orderList.get(position).getRole_code1())){
                                Intent intent = new Intent(SearchOrderActivity.this, TzPzServiceOrderDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(SearchOrderActivity.this, NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                startActivity(intent);
                            }
                        }
                    }else if (roolType.equals("016") || roolType.equals("017")){
                        Intent intent = new Intent(SearchOrderActivity.this, MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Reloads history from storage. If the stored list is non-empty, it replaces historyList and
     * the tappable rows are rebuilt. Otherwise historyList is cleared and the no-history tip is
     * shown. The stored object is read up to three times, once for each check and copy.
     */
    private void updateHistoryData(){
        if (CaiboSetting.getObject(SearchOrderActivity.this, historyList, "orderhistorylist" + userId) != null &&
                ((Collection) CaiboSetting.getObject(SearchOrderActivity.this, historyList, "orderhistorylist" + userId)).size() != 0) {
            historyList.clear();
            historyList.addAll((Collection) CaiboSetting.getObject(SearchOrderActivity.this, historyList, "orderhistorylist" + userId));
            ll_history.setVisibility(View.VISIBLE);
            searchResultTips.setVisibility(View.GONE);
            ll_history_content.removeAllViews();
            for (String dataBean : historyList) {
                View view = View.inflate(SearchOrderActivity.this, R.layout.item_search_history_tv, null);
                TextView textView = (TextView) view.findViewById(R.id.search_his_tv);
                textView.setText(dataBean);
                // Here the listener is set on the text view inside the row, not on the row itself
                // as in the text watcher's copy of this code.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EtSearchOrder.setText(dataBean);
                        keyWord = dataBean;
                        if (roolType.equals("003")) {
                            initSupportData();
                        } else if (roolType.equals("002")) {
                            SearchOrderFragment searchOrderFragment = (SearchOrderFragment) myPagerAdapter.getItem(currentIndex);
                            searchOrderFragment.searchCallBack(isNeedGetData, keyWord);
                        }
                    }
                });

                ll_history_content.addView(view);
            }
        } else {
            // Clearing keeps the in-memory list in step with an empty or missing stored list.
            historyList.clear();
            ll_history.setVisibility(View.GONE);
            searchResultTips.setVisibility(View.VISIBLE);
            searchResultTips.setText("暂无搜索记录哟~");
        }
    }

    /**
     * Stays null until the Runnable posted by initViewPager runs. Only the "002" path ever creates
     * it.
     */
    MyPagerAdapter myPagerAdapter;

    /**
     * Tab fragments implement this to receive each search: the keyword plus the flag set by the
     * keyboard search action.
     */
    public interface SearchCallBack {
        void searchCallBack(boolean isNeedGetData, String keyWord);
    }

    /**
     * Builds the adapter in a Runnable posted to the pager, so it runs on the UI thread after
     * onCreate returns. An offscreen limit of 2 keeps all three tabs alive. The current keyword,
     * usually empty at this point, is then sent to the visible tab.
     */
    private void initViewPager() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(myPagerAdapter);
                viewPager.setOffscreenPageLimit(2);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                hideKeyboard();
                if (fragmentList.size() > 0) {
                    SearchCallBack searchCallBack = fragmentList.get(viewPager.getCurrentItem());
                    searchCallBack.searchCallBack(isNeedGetData, keyWord);
                }
            }
        });
    }


    /**
     * Pages come from fragmentList, and instantiateItem puts a page the fragment manager restored
     * back into it, so fragmentList holds the instances the pager shows.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SearchOrderFragment page = (SearchOrderFragment) super.instantiateItem(container, position);
            fragmentList.set(position, page);
            return page;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mFragmentTitles has three entries, which matches the three fragments the "002" setup
            // adds.
            return mFragmentTitles[position];
        }
    }
}
