/*
 * Builds a five-tab bottom bar on a FragmentTabHost, picks the starting tab from the host
 * activity's intent extra "index", and sends every later tab change through handleTabSelection.
 * That handler records an analytics event for the tab and asks the activity to show or hide its
 * main tabs. It also recolors the middle label. Before it lets the "message" or "me" tab open, it
 * checks that the user is logged in. currentTabIndex holds the last accepted tab, so a failed
 * login check can switch back to it. onCreate also starts a city-list request whose link URL's
 * last path segment is parsed into cityIndex.
 */
package com.melvitra.kcwc.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.fragments.TabCarFragment;
import com.melvitra.kcwc.fragments.TabMeFragment;
import com.melvitra.kcwc.friend.TabFriendFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.wxapi.ResponseCallback;

import java.util.HashMap;

/**
 * 主Fragment
 */

public class MainFragment extends BaseFragment {

    private FragmentTabHost tabHost;
    /**
     * Index of the last tab handleTabSelection accepted; the "message" and "me" cases switch back
     * to it when the login check fails, and initTabs seeds it from the intent index.
     */
    private int             currentTabIndex = 0;

    /**
     * Parallel to menuTitles: entry i of each array belongs to the same menu item, three entries
     * each.
     */
    private static final Integer[] menuIcons  = { R.drawable.icon_pop_menu_camera,
            R.drawable.icon_pop_menu_picture, R.drawable.icon_pop_menu_article };

    private static final String[]  menuTitles = { "拍摄", "图片", "文章" };


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Clicking this layout selects tab 2, so it acts as the visible button for the "message" tab,
     * whose own indicator gets no text or icon.
     */
    LinearLayout middleBottomLayout;
     /**
      * Drawn in #323333 while the "message" tab is current and in #BEBFC2 after any other tab is
      * accepted.
      */
     TextView     pleasePlayText;
    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        initTabs();
    }

    /**
     * Set to 1 by openCarPlayIndex and reset at the end of handleTabSelection, except when a login
     * check returns early.
     */
    private int pendingTab = -1; // -1-None/0-Main/1-Car/2-Message/3-Friends/4-Me

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();

        // Asynchronous request; the callback acts only when statusCode is 0 and otherwise leaves
        // cityIndex unchanged.
        HttpClientUtil.subscribeWithResponse(ServiceFactory.getApiService().openCitylist(params),new ResponseCallback<ResponseMessage<KeyCityModel>>() {
            @Override
            public void onResponse(ResponseMessage<KeyCityModel> response) {
                if(response.statusCode == 0)
                {
                    String url = response.data.link_url;
                    if(url.contains("/"))
                    {
                        // Example: a link "a/b/7" splits to ["a","b","7"], so index is "7" and
                        // cityIndex becomes 7; String.split drops trailing empty strings, so
                        // "a/b/7/" gives the same result.
                        String[] s = url.split("/");
                        String index = s[s.length-1];
                        // A non-numeric last segment makes parseInt throw; the exception is
                        // swallowed and cityIndex keeps its previous value.
                        try {
                            cityIndex = Integer.parseInt(index);
                            Logger.debug("MainFragment","车展链接index = "+url);
                        }catch (Exception e){

                        }

                    }
                }
            }
        });

    }

    /**
     * Stays 0 until a city-list response with a numeric last segment arrives.
     */
    int cityIndex;
    private void initTabs() {

        middleBottomLayout = (LinearLayout) convertView.findViewById(R.id.llMiddleBottom);
        pleasePlayText = (TextView) convertView.findViewById(R.id.tvPleasePlay);
        tabHost = (FragmentTabHost) convertView.findViewById(android.R.id.tabhost);
        // setup must run before any addTab call on a FragmentTabHost.
        tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);

        // 主页
        View homeIndicator = getLayoutInflater().inflate(R.layout.tab_main_indicator,
                tabHost.getTabWidget(), false);
        ((TextView) homeIndicator.findViewById(R.id.tvTabMainIndicator)).setText("帖子");
        ImageView homeIcon = (ImageView) homeIndicator.findViewById(R.id.ivTabMain);
        homeIcon.setImageResource(R.drawable.tab_home_selector);
        // The order of addTab calls fixes indices 0 to 4 (home, car, message, friend, me), which
        // handleTabSelection passes to setCurrentTab; each tag is also the id it switches on and
        // the tag used to find the child fragment.
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator(homeIndicator),
                TabHomeFragment.class, null);

        // 车
        View carIndicator = getLayoutInflater().inflate(R.layout.tab_main_indicator,
                tabHost.getTabWidget(), false);
        ((TextView) carIndicator.findViewById(R.id.tvTabMainIndicator)).setText("车");
        ImageView carIcon = (ImageView) carIndicator.findViewById(R.id.ivTabMain);
        carIcon.setImageResource(R.drawable.tab_see_selector);
        tabHost.addTab(tabHost.newTabSpec("car").setIndicator(carIndicator),
                TabCarFragment.class, null);

        // 消息
        View messageIndicator = getLayoutInflater().inflate(R.layout.tab_main_indicator,
                tabHost.getTabWidget(), false);
        tabHost.addTab(tabHost.newTabSpec("message").setIndicator(messageIndicator),
                CommonWebFragment.class, null);

        middleBottomLayout.setOnClickListener(v -> onMiddleBottomClicked(v));

        View friendIndicator = getLayoutInflater().inflate(R.layout.tab_main_indicator,
                tabHost.getTabWidget(), false);
        ((TextView) friendIndicator.findViewById(R.id.tvTabMainIndicator)).setText("友");
        ImageView friendIcon = (ImageView) friendIndicator.findViewById(R.id.ivTabMain);
        friendIcon.setImageResource(R.drawable.tab_see_car_selector);
        tabHost.addTab(tabHost.newTabSpec("friend").setIndicator(friendIndicator),
                TabFriendFragment.class, null);

        // 我的
        View meIndicator = getLayoutInflater().inflate(R.layout.tab_main_indicator,
                tabHost.getTabWidget(), false);
        ((TextView) meIndicator.findViewById(R.id.tvTabMainIndicator)).setText(getResources().getText(R.string.me).toString());
        ImageView meIcon = (ImageView) meIndicator.findViewById(R.id.ivTabMain);
        meIcon.setImageResource(R.drawable.tab_me_selector);
        tabHost.addTab(tabHost.newTabSpec("me").setIndicator(meIndicator), TabMeFragment.class,
                null);

        // Without the extra the default -1 selects tab 0.
        int tabIndex = getActivity().getIntent().getIntExtra("index", -1);
        if (tabIndex != -1) {
            tabHost.setCurrentTab(tabIndex);
            currentTabIndex = tabIndex;
        } else {
            tabHost.setCurrentTab(0);
        }
        // The listener is attached only after the starting tab is set, so the first selection
        // skips handleTabSelection: no analytics event, no visibility change, no login check.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                onTabSelected(s);
            }
        });

    }

    /**
     * Goes through the tab-change listener, so the "message" login check still applies.
     */
    private void onMiddleBottomClicked(View v) {
        tabHost.setCurrentTab(2);
    }

    /**
     * TabHost ignores a request for the tab that is already current, so no listener call and no
     * analytics event happen then.
     */
    public void selectTab(int index) {
        tabHost.setCurrentTab(index);
    }

    public void onTabSelected(String tabId) {
        handleTabSelection(tabId,null);
    }

    /**
     * 切换Tab
     *
     * @param tabId
     * @param index
     */
    public void handleTabSelection(String tabId,String index) {
        // Each case calls setCurrentTab with its own index again; the tab is already current by
        // then, so TabHost does not fire the listener a second time.
        switch (tabId) {
            case "home":
                tabHost.setCurrentTab(0);
                currentTabIndex = 0;
                AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageClick");
                setMainTabsVisible(true);
                pleasePlayText.setTextColor(Color.parseColor("#BEBFC2"));
                break;

            case "car":
                tabHost.setCurrentTab(1);
                currentTabIndex = 1;
                AnalyticsEvents.trackEvent(getContext(), "TGF_CarPageClick");
                setMainTabsVisible(false);
                pleasePlayText.setTextColor(Color.parseColor("#BEBFC2"));

                // Only an explicit "0" resets the car fragment's inner tab; a plain tab tap passes
                // null. The work is posted so that it runs after the tab switch has added the
                // child fragment, which is then found by its tag.
                if("0".equals(index)){
                    getActivity().getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            TabCarFragment fragment = (TabCarFragment) getChildFragmentManager().findFragmentByTag(
                                    tabId);
                            fragment.setCurrentTab(0);
                        }
                    });
                }

                break;

            case "message":
                AnalyticsEvents.trackEvent(getContext(), "TGF_PubButtonClick");
                // If the login check fails, the user is switched back to the previous tab, which
                // fires the listener for that tab's id. The return skips the pendingTab reset.
                if (!UserUtil.checkLogin(mContext)) {
                    tabHost.setCurrentTab(currentTabIndex);
                    return;
                }
                ((MainActivity) getActivity()).onLoginTabSelected();
                tabHost.setCurrentTab(2);
                currentTabIndex = 2;
                setMainTabsVisible(false);
                pleasePlayText.setTextColor(Color.parseColor("#323333"));

                // Posted so that the child fragment looked up by tag exists after the switch; if
                // it still isn't found, no URL is set.
                getActivity().getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        CommonWebFragment fragment = (CommonWebFragment) getChildFragmentManager().findFragmentByTag(
                                tabId);
                        if(fragment != null){
                            fragment.setUrl("https://m.webhost.example/#/webview/funly/");
                        }

                    }
                });

                break;

            case "friend":
                currentTabIndex = 3;
                tabHost.setCurrentTab(3);
                AnalyticsEvents.trackEvent(getContext(), "TGF_CarFriendPageClick");
                // A tab tap passes null, which leaves any stored "playindex" value in place.
                if(index != null){
                    KPlayCarApp.putValue("playindex", index);
                }
                setMainTabsVisible(false);
                pleasePlayText.setTextColor(Color.parseColor("#BEBFC2"));
                break;
            case "me":
                AnalyticsEvents.trackEvent(getContext(), "TGF_MinePageClick");
                if (!UserUtil.checkLogin(mContext)) {
                    tabHost.setCurrentTab(currentTabIndex);
                    return;
                }
                ((MainActivity) getActivity()).onLoginTabSelected();
                tabHost.setCurrentTab(4);
                currentTabIndex = 4;
                setMainTabsVisible(false);
                pleasePlayText.setTextColor(Color.parseColor("#BEBFC2"));
                break;
        }
        pendingTab = -1;
    }


    /**
     * Casts the host activity to MainActivity, so this fragment only works inside that activity.
     */
    private void setMainTabsVisible(boolean visible) {
        ((MainActivity) getActivity()).setMainTabsVisible(visible);
    }

    public void onSelectedAgain() {
    }

    /**
     * Stores the index and then switches to tab 1, which reaches the "car" case with a null index.
     * If tab 1 is already current, TabHost fires no listener and only the stored value changes.
     */
    public void openCarPlayIndex(String index) {
        pendingTab = 1;
        KPlayCarApp.putValue("playindex", index);
        tabHost.setCurrentTab(1);

    }
}
