/*
 * Lets the user pick a hospital and hands it back to the calling activity as a result carrying
 * "hospitalName" and "hospital" extras. On create, a stored city loads that city's hospitals.
 * SortDataAsyncTask turns them into pinyin-keyed SortModel rows in the background, sorts them and
 * binds them to the letter-indexed list and side bar. Typing or the editor action instead queries
 * by name and shows the matches in a separate list; panels are switched only by toggling view
 * visibility. mList holds whichever hospital list arrived last and is where ids are looked up by
 * name, while picked names go into a short search history kept as one comma-joined settings
 * string.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class SearchHospitalSortSearchActivity extends BaseActivity {
    /**
     * Name of the last picked hospital, set on a pick just before the activity finishes; the
     * returned extras are built from the row or list data instead.
     */
    String hospital = "";
    String city = "";
    private ListView mSearchHistory;
    private ListView mSearchContent;
    /**
     * Hospitals from the most recent successful non-empty response, either the city list or a name
     * search, so an id lookup after a search only sees the search results.
     */
    ArrayList<HospitalNameData.DataEntity> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private MyAutoCompleteTextView mClearEditText;
    private ListView listView;
    private FrameLayout searchFramelayout;
    private TextView dialog;
    private SortAdapter adapter;
    private SideBar sideBar;
    private LinearLayout searchOtherLl;
    private TextView searchHistoryTv;
    private TextView searchBgTv;
    private LinearLayout searchNoMessageLl;
    private TextView addHosTv;
    private TextView addTv;
    /**
     * Request code used when opening the add-hospital screen, separate from REQUEST_CODE, which is
     * the only code onActivityResult acts on.
     */
    public static final int REQUEST_CODE_ADD = 0;
    public static final int REQUEST_CODE = 1314;
    private SearchContentAdapter contentAdapter;
    private String searchKey;
    private CharacterParser characterParser;
    /**
     * Rows currently behind the sorted list; onPostExecute replaces it with the task's result, and
     * filterData filters from it.
     */
    private List<SortModel> sourceDateList = new ArrayList<SortModel>();
    private PinyinComparator pinyinComparator;
    /**
     * Kept so the running sort task stays referenced; a new one is created for each non-empty city
     * response.
     */
    private SortDataAsyncTask sortDataAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort_search);
        city = CaiboSetting.getStringAttr(this, "CITY", "");

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        mClearEditText = (MyAutoCompleteTextView) findViewById(R.id.clearEditText);
        listView = (ListView) findViewById(R.id.listView);
        dialog = (TextView) findViewById(R.id.dialog);
        mSearchHistory = (ListView) findViewById(R.id.search_history);
        mSearchContent = (ListView) findViewById(R.id.search_content);
        addTv = (TextView) findViewById(R.id.search_add_tv);
        searchHistoryTv = (TextView) findViewById(R.id.search_history_tv);
        searchBgTv = (TextView) findViewById(R.id.search_bg_tv);
        searchFramelayout = (FrameLayout) findViewById(R.id.search_framelayout);
        searchOtherLl = (LinearLayout) findViewById(R.id.search_other_ll);
        searchNoMessageLl = (LinearLayout) findViewById(R.id.search_hos_no_message_ll);
        addHosTv = (TextView) findViewById(R.id.go_to_add_tv);
        sideBar.setTextView(dialog);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // A stored city is sent without a trailing 市. With none stored, no city list is loaded.
        if (!TextUtils.isEmpty(city)) {
            getData(city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        }

        // Sets the result with addHos "true" before finishing, so the caller learns that the user
        // chose to add a hospital, and also starts the add-hospital screen.
        addHosTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchHospitalSortSearchActivity.this, SearchHosAddHospitalActivity.class);
                Intent data = new Intent();
                data.putExtra("addHos", "true");
                setResult(RESULT_OK, data);
                startActivityForResult(intent, REQUEST_CODE_ADD);
                finish();
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text triggers a name search; clearing the box leaves whichever
                // panel was last shown in place.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchContent();
                    getHospitalData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs initData on the first gain of focus; initData then replaces this listener,
                // so later focus changes only hide panels and never rebuild the history adapter.
                if (hasFocus) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                    searchBgTv.setVisibility(View.VISIBLE);
                    initData();
                }
            }
        });
    }

    /**
     * Shows the name-search panel and hides the city list area, the history and the no-result
     * message; called before and after each name query so the panel is visible while results load.
     */
    public void getSearchContent() {
        searchFramelayout.setVisibility(View.VISIBLE);
        searchOtherLl.setVisibility(View.GONE);
        mSearchHistory.setVisibility(View.GONE);
        searchHistoryTv.setVisibility(View.GONE);
        searchNoMessageLl.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
    }

    /**
     * Queries hospitals by name with empty city and third arguments, the reverse of getData, which
     * sends only the city.
     */
    private void getHospitalData(String hospitalName) {
        bindObservable(mAppClient.getHospitalData(hospitalName, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                // The response code "0000" is taken as success; any other code or a thrown error
                // switches to the no-result panel instead.
                if ("0000".equals(hospitalNameData.getCode())) {
                    getSearchContent();
                    // A successful but empty result keeps the previous adapter and mList, so the
                    // earlier matches stay on screen.
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        // A fresh adapter over mList is needed because mSearchContent's item click
                        // reads mList by position, so adapter rows and mList indexes must line up.
                        contentAdapter = new SearchContentAdapter(SearchHospitalSortSearchActivity.this, mList);
                        mSearchContent.setAdapter(contentAdapter);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    searchFramelayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    mSearchContent.setVisibility(View.GONE);
                    searchNoMessageLl.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                searchFramelayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.GONE);
                searchNoMessageLl.setVisibility(View.VISIBLE);
                closeDialog();
            }
        });
    }

    /**
     * Loads every hospital of a city and hands a copy of mList to SortDataAsyncTask, so later
     * clears or refills of mList on the UI thread cannot change the list the background thread is
     * reading.
     */
    private void getData(String city) {
        // The loading dialog opened here is closed either in onPostExecute, or at once on an
        // error, a failure code or an empty list.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalData("", city, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    // With no hospitals no task runs, so the list adapter, side bar handlers and
                    // history adapter from onPostExecute are never set up by this path.
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortSearchActivity.this, new ArrayList<HospitalNameData.DataEntity>(mList));
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }

                } else {
                    closeImageLogoDialog();
                    showToast(hospitalNameData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }


    /**
     * Same flow as getData but queries getHospitalSjData and hands mList itself to the sort task
     * rather than a copy.
     */
    private void getSJHospitalData(String city) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalSjData("", city, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortSearchActivity.this, mList);
                        sortDataAsyncTask.execute();
                    }

                } else {
                    showToast(hospitalNameData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * Finishes without calling setResult, so the caller receives whatever result was set before,
     * or none.
     */
    @OnClick(R.id.search_add_tv)
    public void addHospital(View view) {
        finish();
    }

    /**
     * Builds and sorts the pinyin list off the UI thread, then binds the list view, history list,
     * side bar and click handlers in onPostExecute on the UI thread. getData gives it a copy of
     * mList.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {
        private Context context;
        ArrayList<HospitalNameData.DataEntity> arrayList;

        SortDataAsyncTask(Context context, ArrayList<HospitalNameData.DataEntity> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        /**
         * Runs off the UI thread, so filledDataOther must not touch views directly; it redraws the
         * side bar with postInvalidate, the variant that may be called from another thread.
         */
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
            // Runs on the UI thread after doInBackground and closes the loading dialog opened in
            // getData.
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            sourceDateList = list;
            adapter = new SortAdapter(SearchHospitalSortSearchActivity.this, list);
            listView.setAdapter(adapter);

            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);

            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // The touched letter's first character picks a section; -1 means no row starts
                    // with that letter, and the list is left where it is.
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
                    // Relies on the SortAdapter row being a LinearLayout whose second child is the
                    // name TextView; a different row layout would break this cast or read the
                    // wrong view.
                    LinearLayout layout = (LinearLayout) view;
                    TextView tv = (TextView) layout.getChildAt(1);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = tv.getText().toString();
                    hospital = tv.getText().toString();

                    insertHistory(tv.getText().toString());

                    // Every entry of mList is checked, so with duplicate names the last match's id
                    // wins; a history row, or a name missing from mList after a search replaced
                    // it, is returned with an empty id.
                    String hospitalId = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (tv.getText().toString().equals(mList.get(i).getName())) {
                            hospitalId = mList.get(i).getId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", tv.getText().toString());
                    intent.putExtra("hospital", hospitalId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Removes a history entry from the adapter list, then rewrites the stored history without it
     * and rebuilds the adapter list from settings, so the screen and storage agree.
     */
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void deleteHistory(String s) {
            mSearchHistoryAdapter.getHistories().remove(s);
            ArrayList<String> result = getAllList();
            // getAllList returns a fresh list, and saveSearcHistory reverses it in place before
            // storing, so this list cannot be reused after the save.
            result.remove(s);
            saveSearcHistory(result);
            mSearchHistoryAdapter.setHistories(getHistoryList());// update
            mSearchHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClicked(String s) {
            // Clearing and then appending fires the TextWatcher, which starts a name search even
            // though the activity finishes right after.
            mClearEditText.setText("");
            mClearEditText.append(s);
            String hospitalId = "";

            for (int i = 0; i < mList.size(); i++) {
                if (s.equals(mList.get(i).getName())) {
                    hospitalId = mList.get(i).getId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", s);
            intent.putExtra("hospital", hospitalId);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * 把汉字转换成拼音
     */
    private List<SortModel> filledData(String[] data) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < data.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data[i]);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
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
     * History names come first, each tagged "#" in both letter fields, followed by one row per
     * hospital; sorting afterwards decides where the "#" rows end up.
     */
    private List<SortModel> filledDataOther(ArrayList<HospitalNameData.DataEntity> data) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        ArrayList<String> allHistoryList = new ArrayList<>();
        allHistoryList.addAll(getHistoryList());
        // The bound re-reads the stored history on each pass; it equals allHistoryList's size as
        // long as nothing writes the history while the task runs.
        for (int j = 0; j < getHistoryList().size(); j++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(allHistoryList.get(j).toString());
            sortModel.setSortLetters("#");
            sortModel.setSortAllLetters("#");
            mSortList.add(sortModel);
        }
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getName());
            // The whole pinyin is upper-cased once; for a name whose pinyin begins with "bei", the
            // full key becomes "BEI..." and the section letter "B", while a name starting with a
            // digit falls under "#".
            String sortString = pinyin.toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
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
        sideBar.postInvalidate();
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 根据输入框输入值的改变来过滤搜索
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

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
        adapter.updateListView(filterDateList);
    }


    /**
     * Binds the history list and wires the editor action, search-result clicks and scroll handling
     * for the name-search panel; it is reached only from the first focus gain in onCreate.
     */
    private void initData() {
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
        mSearchHistoryAdapter.setCallback(mHistoryCallback);
        mSearchHistory.setAdapter(mSearchHistoryAdapter);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String search = v.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    getSearchContent();
                    getHospitalData(search);
                } else {
                    Toast.makeText(SearchHospitalSortSearchActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the editor action to its default handling after the
                // search starts or the hint is shown.
                return false;
            }
        });
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // position indexes mList directly, which holds because the search adapter was
                // built from mList in getHospitalData.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();

                insertHistory(mList.get(position).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                intent.putExtra("hospital", mList.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Replaces the focus listener set in onCreate, so later focus changes hide the sorted
        // list, the history and the search results without running initData again.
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
     * 获取搜过的历史
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> allHistoryList = new ArrayList<>();

        List<String> allHistor = new ArrayList<>();
        String search = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(search)) {
            String[] histories = search.split(",");
            allHistor = Arrays.asList(histories);
            Collections.reverse(allHistor);
            allHistoryList.addAll(allHistor);
            if (allHistoryList.size() >= 6) {
                allHistoryList.remove(allHistoryList.size() - 1);
            }
        }
        return allHistoryList;
    }


    /**
     * 添加历史数据
     */
    public void insertHistory(String s) {
        ArrayList<String> temp = getAllList();
        if (!temp.contains(s)) {//不包含
            temp.add(0, s);
            saveSearcHistory(temp);
            // Requires mSearchHistoryAdapter to exist already, which onPostExecute or initData
            // provide before any pick can reach here.
            mSearchHistoryAdapter.setHistories(getHistoryList());// update
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void saveSearcHistory(ArrayList<String> arrayList) {
        // Reverses the caller's newest-first list in place so it is stored oldest first, matching
        // the reverse that getAllList applies when it reads the string back.
        Collections.reverse(arrayList);
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String temp = (String) it.next();
            // Commas go only between entries, so [c,b,a] reversed is stored as "a,b,c" and an
            // empty list stores "".
            if (sb.length() == 0) {
                sb.append(temp);
            } else {
                sb.append(",");
                sb.append(temp);
            }
        }
        CaiboSetting.setStringAttr(this, "SEARCHHISTORY", sb.toString());
    }

    /**
     * 获取历史数据
     */
    public ArrayList<String> getHistoryList() {
        return getAllList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE with RESULT_OK is forwarded; missing "uid" or "name" extras become "",
        // and the hospital extra joins both, so name "X" and uid "12" give "X_12".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String uid = "", name = "";
            if (data.getStringExtra("uid") == null) {
                uid = "";
            } else {
                uid = data.getStringExtra("uid");
            }
            if (data.getStringExtra("name") == null) {
                name = "";
            } else {
                name = data.getStringExtra("name");
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", name);
            intent.putExtra("hospital", name + "_" + uid);

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
