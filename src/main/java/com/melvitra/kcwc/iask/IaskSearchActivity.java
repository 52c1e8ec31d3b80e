/*
 * Search screen for questions and experts that switches among three panes in one place: the
 * history fragment inside the frame, a keyword hint list, and a two-tab result pager. Typing
 * non-empty text asks the presenter for hints and shows the hint list; clearing the text brings
 * back history. Pressing Enter, tapping a hint or tapping a history row all end in performSearch.
 * It saves the keyword, publishes it in searchKeyword, tells both result fragments to reload and
 * shows the pager. The fragments read searchEditText and searchKeyword directly from this
 * activity, so those fields stay public.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.presenter.AskassociatePresenter;
import com.melvitra.kcwc.mvp.view.AskassociatePresenterView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IaskSearchActivity extends BaseActivity implements AskassociatePresenterView {


    ArrayList<String> associateKeywords = new ArrayList<String>();
    public EditText searchEditText;
    private FragmentManager fragmentManager;
    private IaskSearchHistoryFragment historyFragment;
    private FrameLayout contentFrame;
    private AskassociatePresenter associatePresenter;
    private String userId;
    private ListView associateListView;
    private SearchHistoryManager historyStore;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private MyPagerAdapter pagerAdapter;
    private View resultView;
    private IaskSearchQuesFrag questionFrag;
    private IaskSearchExpertFrag expertFrag;
    private String[] tabTitles = new String[]{"问题", "专家"};
    /**
     * Keyword of the latest accepted search. The result fragments read it in their updateData, so
     * it must be set before they are told to reload.
     */
    public String searchKeyword = "";
    /**
     * Last keyword removed from history, delivered over RxBus from the history fragment.
     */
    private String lastHistoryKeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iasksearch);
        // Uses the same arguments as the history fragment. Searches performed here are added to
        // this store, and the history pane reads from it.
        historyStore = SearchHistoryManager.getInstance(getContext(), 20);
        //历史记录列表点击清除条目事件监听
        RxBus.getInstance().observe(IaskSearchHistoryFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof String) {
                    lastHistoryKeyword = (String) o;
                }
            }
        });
    }

    @Override
    protected void setUpViews() {
        associatePresenter = new AskassociatePresenter();
        associatePresenter.attachView(this);
        // The hint request goes out under the signed-in user's token (the service's token field).
        userId = UserUtil.getToken(getContext());
        historyFragment = new IaskSearchHistoryFragment();
        fragmentManager = getSupportFragmentManager();
        contentFrame = (FrameLayout) findViewById(R.id.iasksearch_framelayout);
        findViewById(R.id.iask_searchBackTv).setOnClickListener(this);
        resultView = findViewById(R.id.search_resultView);

        // History is the first pane shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.iasksearch_framelayout, historyFragment);
        transaction.commit();
        searchEditText = (EditText) findViewById(R.id.iask_searched);
        associateListView = (ListView) findViewById(R.id.iasksearch_keylv);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every edit, so each keystroke that leaves text sends a new hint request. An
            // empty field switches back to history and reloads it.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content.length() > 0) {
                    requestAssociates(content);
                } else {
                    showHistory();
                }
            }
        });
        // Must run before any search, because performSearch calls updateData on the fragments
        // created here.
        setupPager();
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts on key down only, so one Enter press searches once. Returning false also
                // leaves the event to normal handling.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    performSearch();
                }
                return false;
            }
        });

    }

    /**
     * 执行搜索
     */
    public void performSearch() {
        // The text is trimmed before validation and storage, so " car " is saved and searched as
        // "car".
        String keyword = searchEditText.getText().toString().trim();
        // An invalid keyword leaves the current pane unchanged and only shows a toast.
        if (TextUtil.isValidText(keyword)) {
            historyStore.addItem(keyword);
            searchKeyword = keyword;
            questionFrag.updateData();
            expertFrag.updateData();
            showResultView();
        } else
            ToastUtil.show(mContext, "请输入要搜索的关键词!");
    }

    private void requestAssociates(String keyword) {
        // Hints are requested under the user's token with type 1 for this keyword. The response
        // arrives in showSearchAssociates.
        associatePresenter.getAssociate(userId, 1, keyword);
        associateListView.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
    }

    /**
     * Each of the three pane methods shows one pane and hides the other two. Here the history list
     * is reloaded from the store, so keywords added by searches appear.
     */
    private void showHistory() {
        associateListView.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        historyFragment.updateData();
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleView) {

    }

    @Override
    public void onClick(View view) {
        // Only the back text is registered with this listener; tapping it closes the screen.
        if (view.getId() == R.id.iask_searchBackTv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(IaskSearchHistoryFragment.class.getSimpleName());
        associatePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSearchAssociates(final ArrayList<String> keywords) {
        // A new adapter is built for every response, replacing the previous hint list.
        associateListView.setAdapter(new CommonListAdapter<String>(getContext(), R.layout.activity_seek_item, keywords) {
            @Override
            public void convert(ViewHolder2 holder, String item) {
                holder.setText3(R.id.name, item);
            }
        });
        associateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setText fires the text watcher first, which requests hints and shows the hint
                // list; performSearch then switches to the results pane. A hint response arriving
                // later only replaces the list's adapter and does not change which pane is
                // visible.
                searchEditText.setText(keywords.get(i));
                performSearch();
            }
        });
    }

    /**
     * 结果展示
     */
    void showResultView() {
        associateListView.setVisibility(View.GONE);
        contentFrame.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
    }

    private void setupPager() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setBackgroundColor(mRes.getColor(R.color.app_layout_bg_color));
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setBackgroundColor(mRes.getColor(R.color.app_layout_bg_color));

        // Fragment order must match tabTitles: the first tab holds questions, the second experts.
        List fragments = new ArrayList<>();
        questionFrag = new IaskSearchQuesFrag();
        fragments.add(questionFrag);
        expertFrag = new IaskSearchExpertFrag();
        fragments.add(expertFrag);

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // Opens on the question tab.
        viewPager.setCurrentItem(0);
        styleTabs();

    }

    /**
     * TAB 图标对应文字风格
     */
    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPaddingTopBottom(12);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.app_layout_bg_color));
        //底部游标颜色
        tabStrip.setIndicatorHeight(2);
        tabStrip.setIndicatorColorResource(R.color.tab_text_s_color);

        //tab标题颜色
        tabStrip.setTextSize(14);
        tabStrip.setSelectedTextColorResource(R.color.tab_text_s_color);
        tabStrip.setTextColorResource(R.color.text_color);

    }

}
