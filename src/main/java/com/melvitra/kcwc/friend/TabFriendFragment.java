/*
 * Hosts a three-page friend section in a ViewPager (car friends 0, car-play 1, road books 2) and
 * swaps the header controls to match the page shown. initViews builds the pages, the adapter and
 * the tab bar, and wires both the header clicks and a page listener. Each page selection writes a
 * string under "playindex" in KPlayCarApp. onResume reads that key back, jumps to the matching
 * page and removes the key. Filtering for the car-friend page runs through a dialog that is
 * targeted back at that page.
 */
package com.melvitra.kcwc.friend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FriendBinding;
import com.melvitra.kcwc.friend.carfriend.CarFriend4Fragment;
import com.melvitra.kcwc.friend.carfriend.FriendFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.CarPlayHome1116Fragment;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterActivity;
import com.melvitra.kcwc.friend.carplay.activity.EventHomeSearchActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.addfriend.SearchFriendsActivity;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.me.mylike.MyLikeActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.audiotrack.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class TabFriendFragment extends DbBaseFragment<FriendBinding> implements View.OnClickListener {

    /**
     * Backing list handed to the adapter; the index order here is what recordPlayIndex,
     * restoreSavedPage and the back-button case rely on.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab titles, in the same order as fragments.
     */
    String[] titles = {"车友", "玩车", "路书"};

    CarFriend4Fragment carFriendFragment;
    CarPlayHome1116Fragment carPlayFragment;
    TabRoadBookFragment roadBookFragment;

    /**
     * Cached in initViews and reused by showFilterDialog and getChildManager, so both expect
     * initViews to have run first.
     */
    FragmentManager childFragmentManager;

    /**
     * Last page index set by this class: by initViews, the page listener or a delayed restore.
     */
    int currentPage = 0;


    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The root view is inflated with attachToParent false because the fragment framework
        // attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend, container, false);

        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.carNewsLogo.setOnClickListener(this);
        binding.carNewsSearch.setOnClickListener(this);
        binding.friendPlayScan.setOnClickListener(this);
        binding.friendPlaySearch.setOnClickListener(this);
        binding.friendPlayFiltor.setOnClickListener(this);
        binding.listPlusRl.setOnClickListener(this);
        binding.carBackBtn.setOnClickListener(this);
        binding.carNewsLikeBtn.setOnClickListener(this);

        carFriendFragment = new CarFriend4Fragment();
        carPlayFragment = CarPlayHome1116Fragment.newInstance();
        roadBookFragment = TabRoadBookFragment.newInstance();
        // The card event on the car-friend page opens the same filter dialog as the header logo.
        carFriendFragment.setCardActionListener(new CarFriend4Fragment.CardActionListener() {
            @Override
            public void onCardEvent() {
                showFilterDialog();
            }
        });

        // Cleared first so that running initViews again does not add a second copy. The pages sit
        // at the indexes that recordPlayIndex and restoreSavedPage use: car friends 0, car-play 1,
        // road books 2.
        fragments.clear();
        fragments.add(carFriendFragment);
        fragments.add(carPlayFragment);
        fragments.add(roadBookFragment);

        // The child manager is used rather than the activity's, so the pages and the filter dialog
        // stay scoped to this fragment.
        childFragmentManager = getChildFragmentManager();
        CommonPageAdapter adapter = new CommonPageAdapter(childFragmentManager, fragments, titles);
        binding.friendContentVp.setAdapter(adapter);
        binding.friendTabBar
                .setViewPager(new com.melvitra.kcwc.view.audiotrack.ViewPagerHelper(binding.friendContentVp));

        // Applied before the page listener is set on the tab bar, so this initial move to page 0
        // does not write "playindex".
        currentPage = 0;
        binding.friendContentVp.setCurrentItem(currentPage, true);

        // 禁止滑动
        binding.friendContentVp.setScroll(false);
        binding.friendTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Position is the left-most page being shown during a scroll, so the header
                // changes as a drag crosses a page boundary, not only once a page settles.
                updateTabVisibility(position);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Saved so that a later onResume can return to this page.
                recordPlayIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Drops any value left from an earlier view, so a stale entry cannot move the newly built
        // pager.
        KPlayCarApp.removeValue("playindex");
    }

    /**
     * 记录当前选中的Tab
     *
     * @param position
     */
    private void recordPlayIndex(int position) {
        // Positions outside 0 to 2 store nothing. Example: selecting road books (2) stores
        // "TripBookeListFragment", which restoreSavedPage maps back to 2.
        switch (position) {
        case 0:
            KPlayCarApp.putValue("playindex", "TabPlayFragment");
            break;
        case 1:
            KPlayCarApp.putValue("playindex", "DrivingFragment");
            break;
        case 2:
            KPlayCarApp.putValue("playindex", "TripBookeListFragment");

            break;
        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断切换哪个
        updateTabVisibility(binding.friendContentVp.getCurrentItem());
        // The key can hold either an Integer or a String. This branch handles only Integer 1; any
        // other type or value falls through to restoreSavedPage.
        Object obj = KPlayCarApp.getValue("playindex");
        if (obj != null && obj instanceof Integer) {
            Integer value = (Integer) obj;
            if (value == 1) {
                // The page switch and the key removal run as a task through RxTasks.runTaskDelayed
                // with a delay argument of 1, not directly inside onResume.
                RxTasks.runTaskDelayed(new Task<Object>() {
                    @Override
                    public void execute() {
                        currentPage = 1;
                        binding.friendContentVp.setCurrentItem(currentPage);
                        //清除数据
                        KPlayCarApp.removeValue("playindex");
                    }
                }, 1L);

                // Stops restoreSavedPage from running against a key that the delayed task has not
                // yet removed.
                return;

            }
        }

        //读取需要切换的页面
        restoreSavedPage();
    }

    /**
     * 读取需要切换的页面
     */
    private void restoreSavedPage() {
        // Non-String values are ignored and left in place. Example: an Integer 2 passes the
        // onResume check, is skipped here and stays stored.
        Object obj = KPlayCarApp.getValue("playindex");
        if (obj != null && obj instanceof String) {
            String key = (String) obj;
            Logger.d("-------(String)key----" + key);
            int tabIndex = 0;
            switch (key) {
            case "TabPlayFragment":
                tabIndex = 0;
                break;
            case "DrivingFragment":
                tabIndex = 1;
                break;
            case "TripBookeListFragment":
                tabIndex = 2;
                break;
            default:
                // An unrecognised string yields -1, which is still passed to setCurrentItem; the
                // key is removed either way.
                tabIndex = -1;
            }
            final int targetIndex = tabIndex;
            RxTasks.runTaskDelayed(new Task<Object>() {
                @Override
                public void execute() {
                    currentPage = targetIndex;
                    binding.friendContentVp.setCurrentItem(currentPage);
                    //清除数据
                    KPlayCarApp.removeValue("playindex");
                }
            }, 1L);

        }
    }

    private void updateTabVisibility(final int position) {
        // Exactly one header control group is visible per page: the news layout on page 0, the
        // filter on page 1, the plus button on any other position.
        if (position == 0) {//当前是cartab
            binding.friendPlayScan.setVisibility(View.GONE);
            binding.listPlusRl.setVisibility(View.GONE);
            binding.friendPlaySearch.setVisibility(View.GONE);
            binding.friendPlayFiltor.setVisibility(View.GONE);
            binding.carNewsRelayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {//当前是drivingfragment
            binding.carNewsRelayout.setVisibility(View.GONE);
            binding.friendPlayScan.setVisibility(View.GONE);
            binding.listPlusRl.setVisibility(View.GONE);
            binding.friendPlaySearch.setVisibility(View.GONE);
            binding.friendPlayFiltor.setVisibility(View.VISIBLE);
        } else {//当前是TripBookeListFragment
            binding.friendPlayScan.setVisibility(View.GONE);
            binding.carNewsRelayout.setVisibility(View.GONE);
            binding.friendPlaySearch.setVisibility(View.GONE);
            binding.friendPlayFiltor.setVisibility(View.GONE);
            binding.listPlusRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.car_friend_news_logo:
            showFilterDialog();
            break;
        case R.id.car_friend_news_search:
            SearchFriendsActivity.start(getActivity());
            break;
        case R.id.friend_play_filtor:
            ActivityFilterActivity.startWithCalendarOpen(context, false);
            break;
        case R.id.friend_play_search:
            EventHomeSearchActivity.startActivity(context);
            break;
        case R.id.listPlusRl:
            openRoadBookSearch();
            break;
        case R.id.car_friend_back_btn:
            // Recall is delegated only when slot 0 holds the car-friend page, so reordering
            // fragments silently disables this button.
            if (fragments.get(0) instanceof CarFriend4Fragment) {
                Log.i("11","-->点击了撤回按钮");
                ((CarFriend4Fragment) fragments.get(0)).recallCard();
            }

            break;
        case R.id.car_friend_news_like_btn:
            // Without a login the toast is shown and MyLikeActivity is not opened; the argument 3
            // is passed to it unchanged.
            if (!UserUtil.isLogin(getActivity())) {
                ToastUtil.showToast(getActivity(), "请先登录");
                return;
            }
            MyLikeActivity.invoke(getActivity(), 3);
            break;
        }
    }

    /**
     * 显示筛选弹框
     */
    public void showFilterDialog() {
        // Does nothing when not logged in. The dialog starts from the car-friend page's current
        // filter bundle.
        if (UserUtil.isLogin(context)) {
            FriendFilterDialogFragment friendFilterDialogFragment = new FriendFilterDialogFragment();
            Bundle bundle = carFriendFragment.getFilterBundle();
            friendFilterDialogFragment.setArguments(bundle);
            // The dialog is targeted at the car-friend page with request code 3501, so it can
            // reach that page through getTargetFragment.
            friendFilterDialogFragment.setTargetFragment(carFriendFragment, 3501);
            friendFilterDialogFragment
                    .show(childFragmentManager, FriendFilterDialogFragment.class.getSimpleName());
        }
    }

    public void openRoadBookSearch() {
        // Only calls RoadBookSearchActivity.initScreenSize with the current context.
        RoadBookSearchActivity.initScreenSize(context);
    }

    /**
     * Returns null until initViews has stored the child manager.
     */
    public FragmentManager getChildManager() {
        return childFragmentManager;
    }
}
