/*
 * Lets the user pick an institution from a server-fetched list and hands it back to the caller as
 * an activity result. getData loads the list, and SortDataAsyncTask builds pinyin-sorted SortModel
 * rows in the background, with saved search history rows placed in front. On the UI thread the
 * task then installs the SortAdapter, the side-bar letter jumps and the click handling. Search
 * history is stored as one comma-joined string under the SEARCHHISTORY setting, read by getAllList
 * and written by saveSearcHistory. Each selection sets a RESULT_OK intent with "hospitalName" and
 * "hospital" extras and finishes; a place chosen on BaiduMapActivity arrives through
 * onActivityResult instead.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class GetInstitutionListActivity extends BaseActivity {
    //===================listview===================//
    private SideBar sideBar;
    private TextView dialog;
    /**
     * Request code for the BaiduMapActivity launch; onActivityResult acts only on results that
     * carry it.
     */
    public static final int REQUEST_CODE=1314;
    private SortAdapter adapter;
    private MyAutoCompleteTextView mClearEditText;
    String hospital = "";
    String city = "";
    /**
     * Beans from the last successful response; click handlers scan it to map a display name back
     * to its institution id.
     */
    ArrayList<InstitutionNameData.DataBean> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Rows backing the alphabetical list; replaced by the task's result and read by filterData.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    //===================listview===================//

    //===================中间的LinearLayout===================//
    private ListView mSearchContent;
    private ListView mSearchHistory;
    private ListView listView;
    private TextView addTv;
    private TextView searchNoContentTv;
    private Button searchAddHosBtn;
    private TextView searchHistoryTv;
    private TextView searchBgTv;
    private FrameLayout searchFramelayout;
    private LinearLayout searchOtherLl;

    private SearchContentAdapter contentAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private String searchKey;

    //===================中间的LinearLayout===================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchinsurance_sort);
        // City saved under the "CITY" setting, or empty when none is stored.
        city = CaiboSetting.getStringAttr(this,"CITY","");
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
        sideBar.setTextView(dialog);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        getSupportActionBar().setTitle("所在机构");

        // Must run after the views and characterParser are set, because the sort task and its
        // onPostExecute use them.
        getData();

    }
    @OnClick(R.id.search_addhos_btn)
    public void getHospitalName(View view){
        Intent intent = new Intent(GetInstitutionListActivity.this,BaiduMapActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }

    //显示搜索内容列表
    public void getSearchContent(){
        // Shows the frame and, inside it, only the search-content list, hiding history, the
        // no-content text and the add button.
        searchFramelayout.setVisibility(View.VISIBLE);
        searchOtherLl.setVisibility(View.GONE);
        mSearchHistory.setVisibility(View.GONE);
        searchHistoryTv.setVisibility(View.GONE);
        searchNoContentTv.setVisibility(View.GONE);
        searchAddHosBtn.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
    }



    private SortDataAsyncTask sortDataAsyncTask;

    private void getData() {
        // The dialog opened here is closed on every exit path: empty data, a non-success code, a
        // network error, or the task's onPostExecute.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());

        bindObservable(mAppClient.getInstitutionListInfo(),new Action1<InstitutionNameData>() {
            @Override
            public void call(InstitutionNameData institutionNameData) {
                // "0000" is treated as the success code; any other code shows the server's
                // message.
                if ("0000".equals(institutionNameData.getCode())) {
                    if (institutionNameData.getData().size() > 0) {
                        // All three lists are cleared before refilling, so a repeated load does
                        // not duplicate rows.
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(institutionNameData.getData());

                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        // A new task is created per load because an AsyncTask instance can execute
                        // only once.
                        sortDataAsyncTask = new SortDataAsyncTask(GetInstitutionListActivity.this, mList);
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(institutionNameData.getMessage());
                }
            }
        }, new ErrorAction(GetInstitutionListActivity.this) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handling runs first, then the loading dialog is closed.
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) {
        // One row per string, letter taken from the first pinyin character uppercased, or "#" if
        // it is not A to Z; rows are sorted before returning.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0;i < date.length ;i ++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是字母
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
     * History names come first with "#" letters, then one row per bean. A name whose pinyin starts
     * with "b" gets letter "B" and its whole pinyin uppercased as the full letters; other first
     * characters get "#". Called from the task's background thread.
     */
    private List<SortModel> filledDataOther(ArrayList<InstitutionNameData.DataBean> date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        ArrayList<String> allHistoryList = new ArrayList<>();
        allHistoryList.addAll(getHistoryList());
        int historyList = getHistoryList().size();
        for (int j = 0; j < historyList; j++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(allHistoryList.get(j).toString());
            sortModel.setSortLetters("#");
            sortModel.setSortAllLetters("#");
            mSortList.add(sortModel);
        }

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            String mName = date.get(i).getName();
            sortModel.setName(mName);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(mName);
            String sortString = pinyin.toUpperCase();
            // Takes the first character, so each name needs a non-empty pinyin.
            if (sortString.substring(0, 1).matches("[A-Z]")) {
                sortModel.setSortAllLetters(sortString.toUpperCase());
                sortModel.setSortLetters(sortString.substring(0, 1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }

            mSortList.add(sortModel);
        }
        sideBar.removeB(mSortList);
        // postInvalidate rather than invalidate because this runs on the background thread.
        sideBar.postInvalidate();
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        // An empty filter uses sourceDateList itself, so the sort below reorders the stored list
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A row matches if its name contains the filter or its pinyin starts with it; a
                // filter "医院" keeps every name containing those characters.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }


    //历史记录相关
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void deleteHistory(String text) {
            // Removes the entry from the shown list and from the stored history, then reloads the
            // adapter from storage.
            mSearchHistoryAdapter.getHistories().remove(text);
            ArrayList<String> allHistoryList = getAllList();
            allHistoryList.remove(text);
            saveSearcHistory(allHistoryList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }


        @Override
        public void onItemClicked(String text) {
            mClearEditText.setText("");
            mClearEditText.append(text);
            String str = "";
            // Exact name match; the last match wins, and no match leaves the id as "".
            for (int i = 0;i<mList.size();i++){
                if (text.equals(mList.get(i).getName())){
                    str = mList.get(i).getInstitutionId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", text);
            intent.putExtra("hospital", str);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };


    private void initData() {

        // Wires history, search-content list and editor listeners; onPostExecute builds the same
        // history adapter again.
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
        mSearchHistoryAdapter.setCallback(mHistoryCallback);
        mSearchHistory.setAdapter(mSearchHistoryAdapter);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String s = v.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    getSearchContent();
                } else {

                    Toast.makeText(GetInstitutionListActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The clicked position indexes mList, so mSearchContent's rows must be in mList
                // order.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();
                insertHistory(mList.get(position).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                intent.putExtra("hospital", mList.get(position).getInstitutionId());
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the lists on any focus change, whether focus is gained or lost.
                listView.setVisibility(View.GONE);
                searchHistoryTv.setVisibility(View.GONE);
                mSearchHistory.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.GONE);

            }
        });

    }

    public ArrayList<String> getAllList() {
        ArrayList<String> allList = new ArrayList<>();
        // Stored "a,b,c,d,e,f" is read newest first as f,e,d,c,b,a; with six or more entries the
        // oldest is dropped, giving f,e,d,c,b.
        String searchHistory = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            // 存储顺序为旧到新，取出时反转为新到旧
            List<String> list = Arrays.asList(searchHistory.split(","));
            Collections.reverse(list);
            allList.addAll(list);
            if (allList.size() >= 6) {
                allList.remove(allList.size() - 1);
            }
        }
        return allList;
    }

    public void insertHistory(String text) {
        ArrayList<String> allList = getAllList();
        // An existing entry is neither duplicated nor moved to the front.
        if (!allList.contains(text)) {
            allList.add(0, text);
            saveSearcHistory(allList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void saveSearcHistory(ArrayList<String> allList) {
        // Reverses the caller's list in place so storage is oldest first; [g,f,e] is saved as
        // "e,f,g".
        Collections.reverse(allList);
        StringBuilder builder = new StringBuilder();
        for (String s : allList) {
            if (builder.length() == 0) {
                builder.append(s);
            } else {
                builder.append(",").append(s);
            }
        }
        CaiboSetting.setStringAttr(this, "SEARCHHISTORY", builder.toString());
    }

    public ArrayList<String> getHistoryList() {
        return getAllList();
    }
    /**
     * Sorts off the UI thread, then builds the list UI in onPostExecute, which runs on the UI
     * thread.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {
        ArrayList<InstitutionNameData.DataBean> arrayList;
        private Context context;


        SortDataAsyncTask(Context context, ArrayList<InstitutionNameData.DataBean> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        protected List doInBackground(Void... params) {
            LogUtils.LOGD("TAG", "-----doInBackground-1------" + System.currentTimeMillis());
            LogUtils.LOGD("TAG", "-----doInBackground-2------" + System.currentTimeMillis());
            List list = filledDataOther(arrayList);
            LogUtils.LOGD("TAG", "-----doInBackground-3------" + System.currentTimeMillis());
            return list;
        }

        @Override
        protected void onPostExecute(List list) {
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            // The adapter and filterData share this list object.
            sourceDateList = list;
            adapter = new SortAdapter(GetInstitutionListActivity.this, list);
            listView.setAdapter(adapter);
            // Recreated so the history adapter reflects storage at load time.
            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);
            //设置右侧触摸监听
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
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
                    LinearLayout listLayout = (LinearLayout) view;
                    // Requires each row to be a LinearLayout whose second child is the name
                    // TextView.
                    TextView textView = (TextView) listLayout.getChildAt(1);
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = textView.getText().toString();
                    hospital = textView.getText().toString();
                    insertHistory(textView.getText().toString());
                    String str = "";

                    // A history row whose name is no longer in mList leaves the id "".
                    for (int i = 0; i < mList.size();i++){
                        if (textView.getText().toString().equals(mList.get(i).getName())){
                            str = mList.get(i).getInstitutionId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", textView.getText().toString());
                    intent.putExtra("hospital", str);
                   setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            adapter.notifyDataSetChanged();

        }
    }
    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or foreign results are ignored and this screen stays open.
        if (requestCode==REQUEST_CODE && resultCode== Activity.RESULT_OK){
            String uid = "";
            String name="";
            if (data.getStringExtra("uid")==null){
                uid = "";
            }else {
                uid = data.getStringExtra("uid");
            }
            if (data.getStringExtra("name")==null){
                name = "";
            }else {
                name = data.getStringExtra("name");
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", name);
            // A missing extra becomes ""; name "X" with no uid yields "X_".
            intent.putExtra("hospital", name + "_" + uid);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }
}
