/*
 * Lets the user pick a hospital and hands the choice back to the calling screen as a result. On
 * creation it reads the stored city, removes a trailing "市", and loads that city's hospitals from
 * one of two endpoints. A background task then turns the hospitals into pinyin-sorted rows, with
 * the stored search history placed ahead of them, and a letter side bar jumps through the list.
 * Typing or pressing search runs a keyword query into a second list. Picking any row, a history
 * entry or a place from the map screen saves history where relevant, sets a result with -1
 * (RESULT_OK) and finishes.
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

/**
 * 搜索医院
 */
public class SearchHospitalSortActivity extends BaseActivity {
    /**
     * Request code for the map screen started from getHospitalName; onActivityResult reacts only
     * to results carrying this code.
     */
    public static final int REQUEST_CODE = 1314;
    private CharacterParser characterParser;
    private ListView listView;
    private TextView addTv;
    private TextView dialog;
    private SortAdapter adapter;
    private MyAutoCompleteTextView mClearEditText;
    private ListView mSearchHistory;
    private ListView mSearchContent;
    private TextView searchHistoryTv;
    private TextView searchBgTv;
    private TextView searchNoContentTv;
    private Button searchAddHosBtn;
    private FrameLayout searchFramelayout;
    private LinearLayout searchOtherLl;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    String hospital = "";
    String city = "";
    private String searchKey;
    private PinyinComparator pinyinComparator;
    /**
     * Hospitals from the most recent successful non-empty response, from either the city load or a
     * keyword search. Keyword result positions index into it, and the sorted-list and history
     * clicks look up ids in it by name.
     */
    ArrayList<HospitalNameData.DataEntity> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    private SearchContentAdapter contentAdapter;
    private SideBar sideBar;
    private SortDataAsyncTask sortDataAsyncTask;
    /**
     * Sorted rows from the last finished SortDataAsyncTask, the same list handed to the
     * SortAdapter; filterData reads from it.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort);
        // An empty string comes back when no city is stored, and in that case no list is loaded
        // below.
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
        searchNoContentTv = (TextView) findViewById(R.id.search_nocontent_tv);
        searchAddHosBtn = (Button) findViewById(R.id.search_addhos_btn);
        searchFramelayout = (FrameLayout) findViewById(R.id.search_framelayout);
        searchOtherLl = (LinearLayout) findViewById(R.id.search_other_ll);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Only a non-empty city triggers a load. A trailing "市" is cut off first, so a stored
        // "某某市" is sent as "某某".
        if (!StringUtil.checkNull(city)) {
            String cityName = city;
            if (city.endsWith("市")) {
                cityName = city.substring(0, city.length() - 1);
            }
            // The caller picks the second endpoint by passing the extra "PzPersonalDetail" with
            // that exact same text as its value; any other value or no extra uses getData.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("PzPersonalDetail")) && getIntent().getStringExtra("PzPersonalDetail").equals("PzPersonalDetail")) {
                getSJHospitalData(cityName);
            } else {
                getData(cityName);
            }

        }
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change sends its own keyword request. Clearing the field sends
                // nothing and leaves the current results on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchContent();
                    getHospitalData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This listener applies only to the first focus gain: initData replaces it with a
        // different focus listener, so the history setup runs at most once through here.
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

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = mClearEditText.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    getSearchContent();
                    getHospitalData(search);
                } else {
                    Toast.makeText(SearchHospitalSortActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the map picker for a result; the chosen place comes back through onActivityResult
     * under REQUEST_CODE.
     */
    @OnClick(R.id.search_addhos_btn)
    public void getHospitalName(View view ){
        Intent intent =new Intent(this,BaiduMapActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }
/**
 * Switches the screen into the search-result mode by hiding the history, no-content and
 * add-hospital views and showing the keyword result list.
 */
public void  getSearchContent(){
    searchFramelayout.setVisibility(View.VISIBLE);
    searchOtherLl.setVisibility(View.GONE);
    mSearchHistory.setVisibility(View.GONE);
    searchHistoryTv.setVisibility(View.GONE);
    searchNoContentTv.setVisibility(View.GONE);
    searchAddHosBtn.setVisibility(View.GONE);
    mSearchContent.setVisibility(View.VISIBLE);
}
    /**
     * Sends a keyword-only query with empty city and third argument. On code "0000" the result
     * list is shown; an empty data list keeps the previous adapter and rows.
     */
    private void getHospitalData(String s) {
        bindObservable(mAppClient.getHospitalData(s, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    getSearchContent();
                    if (hospitalNameData.getData().size() > 0) {
                        // All three lists are cleared before refilling, so mList always reflects
                        // this response. A new adapter is built on mList, which keeps list
                        // positions in step with mList for the item click in initData.
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        contentAdapter = new SearchContentAdapter(SearchHospitalSortActivity.this, mList);
                        mSearchContent.setAdapter(contentAdapter);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than "0000" hides every list and offers the manual add button
                    // instead.
                    searchFramelayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    mSearchContent.setVisibility(View.GONE);
                    searchNoContentTv.setVisibility(View.VISIBLE);
                    searchAddHosBtn.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    private void getData(String cityName) {
        // This dialog is closed in SortDataAsyncTask.onPostExecute, or at once on an error, a
        // failure code or an empty list.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        // City-only query; the first and third arguments are empty, the reverse of the keyword
        // search.
        bindObservable(mAppClient.getHospitalData("", cityName, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        // The task receives a copy of mList. It builds the sorted
                        // list off the UI thread, together with the stored history.
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortActivity.this, new ArrayList<HospitalNameData.DataEntity>(mList));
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
     * Works the same way as getData, including the dialog and list handling, but takes its data
     * from getHospitalSjData.
     */
    private void getSJHospitalData(String cityName) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalSjData("", cityName, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalNameData) {
                if ("0000".equals(hospitalNameData.getCode())) {
                    if (hospitalNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortActivity.this, new ArrayList<HospitalNameData.DataEntity>(mList));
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
     * Runs the same keyword search as the search text's click listener in onCreate, or shows the
     * same prompt when the field is empty.
     */
    @OnClick(2131755495)
    public void addHospital(View view) {
        // Works because MyAutoCompleteTextView is a TextView subtype; only the text is used.
        TextView textView = mClearEditText;
        if (!TextUtils.isEmpty(textView.getText())) {
            getSearchContent();
            getHospitalData(textView.getText().toString());
        } else {
            Toast.makeText(this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 为ListView填充数据  无 # 标题项
     *
     * @param data
     * @return
     */
    private List<SortModel> filledData(String[] data) {
        // Each name becomes one row tagged with the uppercased first letter of its pinyin. For
        // example, pinyin "beijing" gives "B", while a first character outside A–Z gives "#". The
        // rows are then sorted with pinyinComparator.
        List<SortModel> mSortList = new ArrayList<>();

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
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }


    /**
     * 为ListView填充数据
     *
     * @param data
     * @return
     */
    private List<SortModel> filledDataOther(ArrayList<HospitalNameData.DataEntity> data) {
        // History entries come first and are tagged " #" in both letter fields, with no pinyin
        // computed for them. Each hospital is then tagged with its first pinyin letter and full
        // uppercased pinyin, for example "beijing" gives "B" and "BEIJING", or "#" for both when
        // the first character is not A–Z.
        List<SortModel> mSortList = new ArrayList<>();
        ArrayList<String> allHistoryList = new ArrayList<>();
        allHistoryList.addAll(getHistoryList());
        // The loop bound reads the stored history again; it matches allHistoryList's size as long
        // as the store is not written to in between.
        for (int j = 0; j < getHistoryList().size(); j++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(allHistoryList.get(j).toString());
            sortModel.setSortLetters(" #");
            sortModel.setSortAllLetters(" #");
            mSortList.add(sortModel);
        }
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getName());
            String sortAllString = pinyin.toUpperCase();
            String sortString = pinyin.toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.substring(0, 1).matches("[A-Z]")) {
                sortModel.setSortAllLetters(sortAllString.toUpperCase());
                sortModel.setSortLetters(sortString.substring(0, 1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }

            mSortList.add(sortModel);
        }
        // The unsorted rows go to sideBar.removeB. postInvalidate is used because this method runs
        // on the AsyncTask's worker thread, and that call may be made from any thread.
        sideBar.removeB(mSortList);
        sideBar.postInvalidate();
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty filter uses sourceDateList itself, so the sort below reorders that shared list
        // in place. Any other filter keeps names that contain the text or whose pinyin starts with
        // it.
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
        adapter.updateListView(filterDateList);
    }

    /**
     * Builds the history adapter from storage and wires the keyboard search action, result clicks
     * and result scrolling. insertHistory relies on mSearchHistoryAdapter being set, either here
     * or in SortDataAsyncTask.onPostExecute.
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
                    Toast.makeText(SearchHospitalSortActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the editor also carry out its default handling of the
                // action.
                return false;
            }
        });
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The position indexes mList directly. This matches because contentAdapter was
                // built on mList and mList is only refilled together with a new adapter.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();
                insertHistory(mList.get(position).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                intent.putExtra("hospital", mList.get(position).getId());
                // -1 is Activity.RESULT_OK. The caller receives the name under "hospitalName" and
                // the id under "hospital".
                setResult(-1,intent);
                finish();
            }
        });

        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // Replaces the listener set in onCreate, so from now on a focus change only hides the
        // lists and never calls initData again.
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
     * Callbacks from history rows: a tap returns that entry as the result, and delete removes it
     * from storage and refreshes the adapter.
     */
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {

        @Override
        public void onItemClicked(final String search) {
            // Clearing sends nothing, because the TextWatcher skips empty text. The append makes
            // the text non-empty, so a keyword request also starts just before the activity
            // finishes.
            mClearEditText.setText("");
            mClearEditText.append(search);
            String hospitalId = "";
            // The last entry with an equal name wins. If no entry in mList has the name, the
            // result carries an empty id.
            for (int i = 0; i < mList.size(); i++) {
                if (search.equals(mList.get(i).getName())) {
                    hospitalId = mList.get(i).getId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", search);
            intent.putExtra("hospital", hospitalId);
            setResult(-1,intent);
            finish();
        }

        @Override
        public void deleteHistory(String search) {
            // Removes the entry from the adapter's list right away. Storage is then re-read,
            // changed and saved, and the adapter is reloaded from storage so both agree.
            mSearchHistoryAdapter.getHistories().remove(search);
            ArrayList<String> allList = getAllList();
            allList.remove(search);
            saveSearcHistory(allList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();

        }
    };


    /**
     * The store keeps entries oldest first and comma-joined; this returns them newest first. When
     * six or more entries are read, one oldest entry is dropped. For example, "a,b,c,d,e,f"
     * becomes [f,e,d,c,b].
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> allHistoryList = new ArrayList<>();
        ArrayList<String> currentHistoryList = new ArrayList<>();
        String searchHistory = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            String[] histories = searchHistory.split(",");
            List<String> list = Arrays.asList(histories);
            // Arrays.asList is fixed-size, but reverse only sets elements in place, so this works;
            // the result is then copied into a growable list.
            Collections.reverse(list);
            allHistoryList.addAll(list);
            if (allHistoryList.size() >= 6) {
                allHistoryList.remove(allHistoryList.size() - 1);
            }
        }
        return allHistoryList;
    }

    /**
     * Inserts at the front (newest) and saves only when the entry is not already present. For
     * example, stored "a,b" reads as [b,a], inserting c gives [c,b,a], and it is saved as "a,b,c".
     */
    public void insertHistory(String search) {
        ArrayList<String> historyList = getAllList();
        // 先判断历史记录是否已经包含了要保存的内容，只有不存在的情况才进行保存，以免带来严重的'冗余'
        if (!historyList.contains(search)) {
            historyList.add(0, search);
            saveSearcHistory(historyList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverses the caller's list in place back to oldest-first order, then joins it with commas.
     * The list passed in is therefore left reversed afterwards.
     */
    private void saveSearcHistory(ArrayList<String> historyList) {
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

    public ArrayList<String> getHistoryList() {
        return getAllList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the map screen is passed on. Missing "uid" or "name" extras
        // become empty strings, and "hospital" is built as name_uid. For example, name "X" and uid
        // "u1" give "X_u1".
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String uid = "",hosName="";
                if (data.getStringExtra("uid") == null) {
                    uid = "";
                } else {
                    uid = data.getStringExtra("uid");
                }
                if (data.getStringExtra("name") == null) {
                    hosName = "";
                } else {
                    hosName = data.getStringExtra("name");
                }
                Intent intent = new Intent();
                intent.putExtra("hospitalName",hosName);
                intent.putExtra("hospital",hosName+"_"+uid);
                setResult(-1,intent);
                finish();
            }
        }
    }

    /**
     * Builds the sorted rows on a worker thread and then binds the sorted list, the side bar and
     * the history list on the UI thread. The constructor takes its own copy of the hospitals.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {
        private Context context;
        ArrayList<HospitalNameData.DataEntity> arrayList;

        SortDataAsyncTask(Context context, ArrayList<HospitalNameData.DataEntity> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        protected List doInBackground(Void... params) {
            List list;
            LogUtils.LOGD("TAG", "-----doInBackground-1------" + System.currentTimeMillis());
            LogUtils.LOGD("TAG", "-----doInBackground-2------" + System.currentTimeMillis());

            // Runs off the UI thread. The history is read from storage here, and the rows are
            // built and sorted before being handed to onPostExecute.
            list = filledDataOther(arrayList);
            LogUtils.LOGD("TAG", "-----doInBackground-3------" + System.currentTimeMillis());
            return list;
        }

        @Override
        protected void onPostExecute(List list) {
            // Runs on the UI thread. It closes the dialog opened by getData or getSJHospitalData
            // and makes the new list the source for filterData.
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            sourceDateList = list;
            adapter = new SortAdapter(SearchHospitalSortActivity.this, list);
            listView.setAdapter(adapter);
            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);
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
                    // Reads the name from the row view itself, which requires each row to be a
                    // LinearLayout whose second child is the name TextView.
                    TextView textView = (TextView) ((LinearLayout) view).getChildAt(1);
                    InputMethodManager imm = (InputMethodManager) SearchHospitalSortActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = textView.getText().toString();
                    hospital = textView.getText().toString();
                    insertHistory(textView.getText().toString());
                    String hospitalId = "";
                    // History rows share the list, so a tapped name may have no entry in mList.
                    // The id is then returned as an empty string, and when several entries match,
                    // the last one wins.
                    for (int i = 0; i < mList.size(); i++) {
                        if (textView.getText().toString().equals(mList.get(i).getName())) {
                            hospitalId = mList.get(i).getId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", textView.getText().toString());
                    intent.putExtra("hospital", hospitalId);
                    setResult(-1,intent);
                    finish();
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

}
