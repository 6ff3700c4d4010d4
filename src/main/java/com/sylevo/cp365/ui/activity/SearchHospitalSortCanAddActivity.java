/*
 * Lets the user pick a hospital and returns it to the caller through setResult with the extras
 * "hospitalName" and "hospital". On start it loads the hospitals for the stored city. It turns
 * them, plus the saved search history, into SortModel rows off the UI thread and shows them in an
 * alphabetical list with a letter side bar. Typing, the add text, the keyboard action or the add
 * button run a name search whose results replace mList and appear in a second list. Picking from
 * either list or from the history finishes the activity, and so do the replies from the map and
 * search screens opened for a result. The search history lives in settings as one comma-joined
 * string, oldest first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SearchHospitalSortCanAddActivity extends BaseActivity {

    /**
     * Built in onPostExecute over sourceDateList and null until the first sort task finishes, so
     * the side bar and filterData depend on that task.
     */
    private SortAdapter adapter;
    private ListView listView;
    private TextView dialog;
    private SideBar sideBar;
    private RelativeLayout searchHosRL;
    /**
     * Search box whose text feeds getHospitalData; initData replaces its focus listener on first
     * focus.
     */
    private MyAutoCompleteTextView mClearEditText;
    
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private ListView mSearchHistory;
    private ListView mSearchContent;
    private SearchContentAdapter contentAdapter;
    private TextView addTv;
    private TextView searchHistoryTv,searchBgTv,searchNoContentTv;
    private Button searchAddHosBtn;
    private FrameLayout searchFramelayout;
    private LinearLayout searchOtherLl;

    /**
     * Set to the chosen hospital name just before a pick finishes the activity.
     */
    String hospital = "";
    /**
     * Read from the "CITY" setting in onCreate with "" as default; when empty, no hospital list is
     * loaded.
     */
    String city = "";
    private String searchKey;
    /**
     * Entries from the latest successful non-empty load: the city list from getData or
     * getSJHospitalData, or the results of getHospitalData, whichever arrived last. Item clicks
     * and the history callback look up ids here, so an id is found only for names in that latest
     * load.
     */
    ArrayList<HospitalNameData.DataEntity> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    
    /**
     * Sorted rows shown by listView; replaced wholesale by the sort task's result.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();

    private CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
     
    private SortDataAsyncTask sortDataAsyncTask;

    /**
     * Request code for BaiduMapActivity, whose reply is forwarded with "hospital" set to name_uid.
     */
    public static final int REQUEST_CODE = 1314;
    /**
     * Request code for SearchHospitalSortSearchActivity, whose reply is forwarded or ends this
     * screen.
     */
    public static final int REQUEST_CODE_SEARCH_HOS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort_can_add);

        city = CaiboSetting.getStringAttr(this, "CITY", "");

        initViews();

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // With no stored city nothing is fetched, so the alphabetical list and side bar stay empty
        // and onPostExecute never runs.
        if (!StringUtil.checkNull(city)) {
            String cityName = city;
            // A stored city ending with 市 is sent without it.
            if (city.endsWith("市")) {
                cityName = city.substring(0, city.length() - 1);
            }
            // The "PzPersonalDetail" extra equal to that same string selects the getHospitalSjData
            // source; any other value, or no extra, loads by city through getHospitalData.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("PzPersonalDetail"))) {
                if (getIntent().getStringExtra("PzPersonalDetail").equals("PzPersonalDetail")) {
                    getSJHospitalData(cityName);
                } else {
                    getData(cityName);
                }
            } else {
                getData(cityName);
            }
        }
        
        // Opens the separate search screen; its reply is handled in onActivityResult under
        // REQUEST_CODE_SEARCH_HOS.
        searchHosRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchHospitalSortCanAddActivity.this,SearchHospitalSortSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_HOS);
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every non-empty edit starts a new request, one per keystroke; clearing the box sends
            // nothing and leaves the last results on screen.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())) {
                    getSearchContent();
                    getHospitalData(s.toString());
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
        
        // Only the first gain of focus reaches this branch, because initData installs a
        // replacement listener that just hides the lists, so the history adapter and other
        // handlers are set up once.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                    searchBgTv.setVisibility(View.VISIBLE);
                    initData();
                }
            }
        });
        
        // Same search path as the keyboard action and the add button; an empty box shows a toast
        // instead.
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = mClearEditText.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    getSearchContent();
                    getHospitalData(search);
                } else {
                    Toast.makeText(SearchHospitalSortCanAddActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The iv_back view opens BaiduMapActivity for a result; onActivityResult turns its uid and
     * name into this screen's result.
     */
    @OnClick(R.id.iv_back)
    public void getHospitalName(View view) {
        Intent intent = new Intent(this, BaiduMapActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * Switches to search-result mode: shows the frame and results list and hides the other panel,
     * history, no-content text and add button. getHospitalData calls it again on a successful
     * reply.
     */
    public void getSearchContent() {
        searchFramelayout.setVisibility(View.VISIBLE);
        searchOtherLl.setVisibility(View.GONE);
        mSearchHistory.setVisibility(View.GONE);
        searchHistoryTv.setVisibility(View.GONE);
        searchNoContentTv.setVisibility(View.GONE);
        searchAddHosBtn.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
    }

    /**
     * Searches by name with the city and third argument empty. A "0000" reply with at least one
     * entry clears the lists, copies the entries into mList and gives mSearchContent a new
     * adapter; a "0000" reply with no entries keeps the previous results. Any other code hides the
     * lists and shows the no-content text with the add button.
     */
    private  void getHospitalData(String hospitalName){
        bindObservable(mAppClient.getHospitalData(hospitalName,"",""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    getSearchContent();
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        contentAdapter = new SearchContentAdapter(SearchHospitalSortCanAddActivity.this,mList);
                        mSearchContent.setAdapter(contentAdapter);
                    }
                    // Null until the first non-empty search, so an empty first reply leaves the
                    // results list with no adapter.
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    searchFramelayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    mSearchContent.setVisibility(View.GONE);
                    searchNoContentTv.setVisibility(View.VISIBLE);
                    searchAddHosBtn.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Closes the general dialog, not the logo dialog that getData uses.
                closeDialog();
            }
        });
    }

    /**
     * Loads every hospital for the city behind the logo dialog. Only a successful, non-empty
     * result clears the lists and starts the sort task that closes the dialog; any other reply
     * closes it at once.
     */
    private void getData(String cityName) {
        // The logo dialog stays up across the network call and the background sort; onPostExecute
        // or one of the failure branches below closes it.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" +System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalData("",cityName,""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" +System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortCanAddActivity.this,new ArrayList<HospitalNameData.DataEntity>(mList));
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(hospitalNameData.getMessage());
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }
    
    /**
     * Same flow as getData, but the hospitals come from getHospitalSjData; the reply, the lists
     * and the sort task are handled identically.
     */
    private void getSJHospitalData(String cityName) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" +System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalSjData("",cityName,""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" +System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortCanAddActivity.this,new ArrayList<HospitalNameData.DataEntity>(mList));
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(hospitalNameData.getMessage());
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * Searches again with the text typed in the search box, and only when that text is non-empty.
     */
    @OnClick(R.id.search_addhos_btn)
    public void addHospital(View view) {
        TextView tv = mClearEditText;
        if (!TextUtils.isEmpty(tv.getText())) {
            getSearchContent();
            getHospitalData(tv.getText().toString());
        } else {
            Toast.makeText(this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts off the UI thread. arrayList is a copy of the activity's mList, so a search may
     * refill mList while the task runs.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {

        ArrayList<HospitalNameData.DataEntity> arrayList;
        private Context context;

        SortDataAsyncTask(Context context,ArrayList<HospitalNameData.DataEntity> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        protected List doInBackground(Void... voids) {
            List list;
            LogUtils.LOGD("TAG", "-----doInBackground-1------" +System.currentTimeMillis());
            LogUtils.LOGD("TAG", "-----doInBackground-2------" +System.currentTimeMillis());
            // Runs on the worker thread; filledDataOther also reads the history from settings and
            // calls into sideBar from here.
            list = filledDataOther(arrayList);
            LogUtils.LOGD("TAG", "-----doInBackground-3------" +System.currentTimeMillis());
            return list;
        }

        @Override
        protected void onPostExecute(List list) {
            // Runs on the UI thread after the sort; the logo dialog opened by getData or
            // getSJHospitalData is closed first, whatever the list size.
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            
            // The result replaces sourceDateList and a new SortAdapter is built on it. The side
            // bar, scroll and click listeners are installed here, so they exist only after a sort
            // completes.
            sourceDateList = list;
            adapter = new SortAdapter(SearchHospitalSortCanAddActivity.this, sourceDateList);
            listView.setAdapter(adapter);
            // The history adapter is created here as well as in initData; insertHistory needs one
            // of them to have run.
            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);
            
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // -1 means no row has that letter, so the list keeps its position.
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            });

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row is taken as a LinearLayout whose child at index 1 is the name
                    // TextView, so this depends on the SortAdapter row layout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    TextView tv = (TextView) linearLayout.getChildAt(1);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = tv.getText().toString();
                    hospital = tv.getText().toString();
                    insertHistory(tv.getText().toString());
                    String uid = "";
                    // Scans all of mList, so the last entry with an equal name wins. If mList now
                    // holds search results, or the row is a history entry without a match, uid
                    // stays "" and the caller gets the name with an empty id.
                    for (int i = 0; i < mList.size(); i++ ) {
                        if (tv.getText().toString().equals(mList.get(i).getName())) {
                            uid = mList.get(i).getId();
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", tv.getText().toString());
                    intent.putExtra("hospital", uid);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            adapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen's reply is reshaped: name "A" and uid "7" give hospitalName "A" and
        // hospital "A_7"; missing extras become "", giving for example "A_".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String uid = data.getStringExtra("uid") == null ? "" : data.getStringExtra("uid");
            String name = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");

            Intent intent = new Intent();
            intent.putExtra("hospitalName", name);
            intent.putExtra("hospital", name+"_"+uid);
            setResult(RESULT_OK, intent);
            finish();

        } else if (requestCode == REQUEST_CODE_SEARCH_HOS && resultCode == RESULT_OK) {
            // An "addHos" extra of "true" finishes without setting a result, so the caller gets
            // RESULT_CANCELED. Otherwise both extras are passed through unchanged.
            if (data.getStringExtra("addHos")!= null && data.getStringExtra("addHos").equals("true")) {
                finish();
            }else {
                String name = data.getStringExtra("hospitalName") == null ? "" : data.getStringExtra("hospitalName");
                String hospitalId = data.getStringExtra("hospital") == null ? "" : data.getStringExtra("hospital");

                Intent intent = new Intent();
                intent.putExtra("hospitalName", name);
                intent.putExtra("hospital", hospitalId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 为ListView填充数据
     */
     
    private List<SortModel> filledData(String[] date) {
        // Each name gets the upper-cased first letter of its spelling as its section letter, or
        // "#" when that letter is not A–Z. The list is then sorted with pinyinComparator.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音，首字母不在A-Z内的归为#
            String sortString = characterParser.getSelling(date[i]).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }
    
    /**
     * Builds rows in two groups: history names first, with letters " #", then each hospital with
     * its first letter and its full upper-cased spelling.
     */
    private List<SortModel> filledDataOther(ArrayList<HospitalNameData.DataEntity> data) {
        List<SortModel> mSortList = new ArrayList<>();

        // 搜索历史以" #"标记
        ArrayList<String> allHistoryList = new ArrayList<>();
        allHistoryList.addAll(getHistoryList());
        // The loop bound calls getHistoryList, which reads settings again on every check, while
        // the names come from allHistoryList.
        for (int i = 0; i < getHistoryList().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(allHistoryList.get(i).toString());
            sortModel.setSortLetters(" #");
            sortModel.setSortAllLetters(" #");
            mSortList.add(sortModel);
        }
        
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getName());
            String pinyin = characterParser.getSelling(data.get(i).getName());
            String sortString = pinyin.toUpperCase();
            // When the first character is not A–Z, both letters fall back to "#". Example: a
            // spelling "xiehe" gives sortAllLetters "XIEHE" and sortLetters "X"; one starting with
            // a digit gives "#" for both.
            if (sortString.substring(0,1).matches("[A-Z]")) {
                sortModel.setSortAllLetters(sortString.toUpperCase());
                sortModel.setSortLetters(sortString.substring(0,1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }
            mSortList.add(sortModel);
        }
        
        // This runs on the AsyncTask's worker thread, so the side bar is redrawn with
        // postInvalidate, the View method meant for calls from outside the UI thread.
        sideBar.removeB(mSortList);
        sideBar.postInvalidate();

        // Sorting comes after sideBar.removeB, so that call sees history rows first and hospitals
        // in response order.
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
     
    private void filterData(String filterStr) {
        // An empty filter reuses sourceDateList itself, so the sort below reorders the shown list
        // in place. Otherwise a name matches if it contains the text or its spelling starts with
        // it, for example "xie" matches a name spelled "xiehe"; both tests are case-sensitive.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Needs adapter to exist, so it works only after the sort task has run.
        adapter.updateListView(filterDateList);
    }

    /**
     * Looks up the views this screen uses; it must run after setContentView and before any
     * listener is attached.
     */
    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        mClearEditText = (MyAutoCompleteTextView) findViewById(R.id.clearEditText);
        listView = (ListView) findViewById(R.id.listView);
        dialog = (TextView) findViewById(R.id.dialog);
        mSearchHistory = (ListView) findViewById(R.id.search_history);
        mSearchContent = (ListView) findViewById(R.id.search_content);
        addTv = (TextView) findViewById(R.id.search_add_tv);
        searchHistoryTv = (TextView) findViewById(R.id.search_history_tv);
        searchBgTv = (TextView) findViewById(R.id.search_bg_tv);
        searchNoContentTv = (TextView) findViewById(R.id.search_nocontent_tv);
        searchAddHosBtn = (Button) findViewById(R.id.search_addhos_btn);
        searchFramelayout = (FrameLayout) findViewById(R.id.search_framelayout);
        searchOtherLl = (LinearLayout) findViewById(R.id.search_other_ll);
        searchHosRL = (RelativeLayout) findViewById(R.id.search_hospital_rl);
    }

    /**
     * Runs on the first focus of the search box. It refreshes the history list and installs the
     * keyboard-action, result-click and scroll handlers, then replaces the focus listener.
     */
    private void initData() {
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
        mSearchHistoryAdapter.setCallback(mHistoryCallback);
        mSearchHistory.setAdapter(mSearchHistoryAdapter);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Any editor action, whatever its actionId, runs the search; returning false
                    // leaves the event to default handling.
                    String search = v.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        getSearchContent();
                        getHospitalData(search);
                    } else {
                        Toast.makeText(SearchHospitalSortCanAddActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                    }
                return false;
            }
        });

        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // position indexes mList directly, which is the list SearchContentAdapter was
                // built on.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();
                insertHistory(mList.get(position).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                // Unlike the map reply, "hospital" here is the bare id.
                intent.putExtra("hospital", mList.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        
        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Each scroll-state change hides the keyboard for the view that currently has focus.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                ( (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // From now on, focus changes in either direction hide the alphabetical, history and result
        // lists.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listView.setVisibility(View.GONE);
                searchHistoryTv.setVisibility(View.GONE);
                mSearchHistory.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stored history is oldest first; splitting and reversing gives newest first, and at six or
     * more entries the oldest one is dropped. Example: "A,B,C,D,E,F" gives F,E,D,C,B. An empty
     * setting gives an empty list.
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> allHistoryList = new ArrayList<>();
        ArrayList<String> historyList = new ArrayList<>();
        String search = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(search)) {
            String[] allSearch = search.split(",");
            // Arrays.asList is a fixed-size view of the array, so it can be reversed in place but
            // not shrunk; the copy into allHistoryList allows the removal below.
            List<String> mList = Arrays.asList(allSearch);
            Collections.reverse(mList);
            allHistoryList.addAll(mList);
            if (allHistoryList.size()>=6) {
                allHistoryList.remove(allHistoryList.size()-1);
            }
        }
        return allHistoryList;
    }

    /**
     * Puts a new name at the front and saves it; a name already present leaves storage and order
     * unchanged. Together with the cap in getAllList, stored "B,C,D,E,F,G" plus "H" becomes
     * "C,D,E,F,G,H".
     */
    public void insertHistory(String search) {
        ArrayList<String> historyList = getAllList();
        if (!historyList.contains(search)) {
            historyList.add(0, search);
            saveSearcHistory(historyList);
            // Reloads from settings rather than reusing historyList, which saveSearcHistory has
            // just reversed in place.
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverses the given list in place, so the caller's list ends oldest first. Names are joined
     * with commas, so a name that contains a comma comes back as two entries on the next read.
     */
    private void saveSearcHistory(ArrayList<String> historyList) {
        //逆序排序使最新搜索的一致在第一个
        Collections.reverse(historyList);
        StringBuilder result = new StringBuilder();
        for (String s : historyList) {
            if (result.length() == 0) {
                result.append(s);
            } else {
                result.append(",").append(s);
            }
        }
        CaiboSetting.setStringAttr(this, "SEARCHHISTORY", result.toString());
    }

    /**
     * Same as getAllList; every call reads settings again.
     */
    public ArrayList<String> getHistoryList() {

        return getAllList();
    }

    /**
     * Handles taps and deletions in the history list.
     */
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void onItemClicked(String search) {
            // append fires the text watcher with non-empty text, which starts a search request
            // before finish is reached.
            mClearEditText.setText("");
            mClearEditText.append(search);
            String uid = "";
            // Looks up the id in mList as the list click does; uid stays "" when no current entry
            // has that name.
            for (int i = 0; i < mList.size(); i++ ) {
                if (search.equals(mList.get(i).getName())) {
                    uid = mList.get(i).getId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", search);
            intent.putExtra("hospital", uid);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void deleteHistory(String search) {
            // Removes the name from the adapter's list, then saves the stored history without it
            // and resets the adapter from settings, so the view matches storage.
            mSearchHistoryAdapter.getHistories().remove(search);
            ArrayList<String> allList = getAllList();
            allList.remove(search);
            saveSearcHistory(allList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    };

}
