/*
 * Shows a dialog that pages through punch lists in a ViewPager under a "check-in leaderboard"
 * title. The static show methods store the ids and show the dialog, and initViews builds the pages
 * from those ids. With a book id, the whole-route list reports the route's nodes on its first
 * load, and the dialog appends one node page per node to the fragments list the adapter holds.
 * Without a book id, a single node list is shown and the tab strip is hidden.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.daka;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.FragmentDakaListDialogBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DakaDialogFragment extends BaseDialogFragment {

    FragmentDakaListDialogBinding binding;
    public String          bookId;
    public String          nodeId;
    Model                  model;
    MyPagerAdapter         pagerAdapter;
    final ArrayList<BaseFragment> fragments = new ArrayList<>();
    DakaListFragment listFragment;

    /**
     * Leaves nodeId null, so the dialog relies on bookId alone.
     */
    public static void showFromFragment(Fragment fragment, String bookId) {
        DakaDialogFragment dialog = new DakaDialogFragment();
        dialog.setBookId(bookId);
        dialog.show(fragment.getFragmentManager(), "DakaDialogFragment");
    }

    public static void showFromActivity(FragmentActivity activity, String bookId) {
        DakaDialogFragment dialog = new DakaDialogFragment();
        dialog.setBookId(bookId);
        dialog.show(activity.getSupportFragmentManager(), "DakaDialogFragment");
    }

    /**
     * Returns without showing only when HtmlFontUtil.isBlankText reports both ids blank, so one
     * usable id is enough.
     */
    public static void showWithIds(FragmentManager fm,String bookId,String nodeId){
        if(HtmlFontUtil.isBlankText(bookId) && HtmlFontUtil.isBlankText(nodeId)){
            return;
        }
        DakaDialogFragment dialog = new DakaDialogFragment();
        dialog.bookId=bookId;
        dialog.nodeId=nodeId;
        dialog.show(fm, "DakaDialogFragment"); 
    }


    public DakaDialogFragment setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daka_list_dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {

        // The ids are copied into the model here, so they must be set before the dialog's views
        // are created.
        binding = DataBindingUtil.bind(rootView);
        model = new Model(this);
        model.book_id= bookId;
        model.node_id=nodeId;

        binding.setDakaDialogFragment(this);

        // With a book id: a whole-route tab first, then one tab per node once the nodes are loaded
        if (ToastUtil.toInt(bookId, 0) > 0) {

            // The chain ends in setFragmentTitle, so its result is cast back to keep a typed
            // reference that the callback can clear.
            listFragment = (DakaListFragment) new DakaListFragment().setListener(new DakaListFragment.OnDataLoadedListener() {
                @Override
                public void onDataLoaded(List<RoadBookDetail.PunchNode> nodes) {

                    // Cleared on the first load so that later refreshes or pages of the
                    // whole-route list do not append the node tabs a second time.
                    listFragment.setListener(null);

                    for (RoadBookDetail.PunchNode node: nodes) {
                        // Each node page gets the book id, the node id as a string (node id 7
                        // becomes "7") and the node name as its tab title.
                        BaseFragment fragment=new DakaListFragment().setBookId(bookId).setNodeId(""+node.id).setFragmentTitle(node.name);

                        fragments.add(fragment);
                    }

                    pagerAdapter.setFragments(fragments);
                }
            }).setBookId(bookId).setFragmentTitle("全线路");

            ViewUtil.setVisible(new View[]{binding.tabStrip});

        } else {

           listFragment = new DakaListFragment().setNodeId(nodeId);

            ViewUtil.setGone(binding.tabStrip);
        }


        // Added before the adapter is built, so this list is page 0 and any node pages follow it.
        fragments.add(listFragment);


        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabStrip.setViewPager(binding.viewPager);


        binding.titleBar.titleFunctionBtn0.setVisibility(View.GONE);
        binding.titleBar.titleFunctionBtn.setVisibility(View.GONE);
        binding.titleBar.titleBarText.setText("签到打卡榜");

        binding.titleBar.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back arrow closes only this dialog, not the screen beneath it.
                DakaDialogFragment.this.dismiss();
            }
        });


    }


    public void onClickQun() {
        ToastUtil.log(new Object[]{"onClickQun"});
    }
}
