/*
 * Shows one pageable list of punch items for a book, a node or both, loaded through Model. The ids
 * must be set with the chained setters before initView, because that is where they are copied into
 * the model. Each updateData fetches page mPageIndex, marks every returned item checked and hands
 * the list to setData. It also keeps the route's group id for the join-chat button and reports the
 * route's nodes to an optional listener.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.daka;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentDakaListBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DakaListFragment extends BaseBGARefreshFragment {


    /**
     * Receives the nodes from every successful load while set; the owner may clear it to react
     * only once.
     */
    public interface OnDataLoadedListener {
        void onDataLoaded(List<RoadBookDetail.PunchNode> nodes);

    }

    FragmentDakaListBinding binding;
    MultiTypeAdapter adapter;
    public String bookId;

    public String nodeId;
    Model model;
    /**
     * -1 means no group is known yet; any value of zero or below is treated as "no group chat".
     */
    int groupId = -1;
    OnDataLoadedListener listener;

    public DakaListFragment setListener(OnDataLoadedListener listener) {
        this.listener = listener;
        return this;
    }


    public DakaListFragment setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public DakaListFragment setNodeId(String nodeId) {

        this.nodeId = nodeId;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daka_list;
    }


    @Override
    protected void initView() {
        super.initView();

        binding = DataBindingUtil.bind(convertView);
        model = new Model(this);
        model.book_id = bookId;
        model.node_id = nodeId;
        binding.setDakaListFragment(this);


        binding.emptyDataLayout.emptyText.setText("暂时没有人打卡");

        // The adapter is built over the inherited items list, and PunchListItemHolder registers
        // how punch items are drawn.
        adapter = new MultiTypeAdapter(items);

        PunchListItemView.PunchListItemHolder.register(adapter);

        binding.carListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.carListRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.carListRecycler.setAdapter(adapter);


        // Spacing below every item except the last
        binding.carListRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // With five items, positions 0 to 3 get a dp20 bottom gap and position 4 gets
                // none.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = (int) binding.carListRecycler.getResources().getDimension(R.dimen.dp20);
                }
            }
        });

        // Only the text line of the empty layout is used, so the "nobody has checked in yet"
        // message stands alone.
        binding.emptyDataLayout.emptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void setIsEmpty() {
        binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);

        binding.carListRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setHasData() {

        binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
        binding.carListRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        binding.carListRecycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void updateData() {

        // The model sends the page as a string, so page index 2 becomes "2".
        model.page = mPageIndex + "";
        model.getRoadMapDetail(new ResultListener<RoadBookDetail>() {
            @Override
            public void onText(String text) {
                // A text result also ends the loading dialog and refresh, so the spinner never
                // stays after a server or network error.
                dismissLoadingDialog();
                stopRefreshAll();
            }

            @Override
            public void onValue(RoadBookDetail value) {
                dismissLoadingDialog();
                stopRefreshAll();

                if (value == null) {
                    setData(null);
                } else {
                    // The first positive group id is kept; later loads only fill it in while none
                    // is known.
                    if (groupId <= 0) {
                        groupId = value.groupId;
                    }
                    // Recomputed on every load, so the join button appears as soon as any load
                    // brings a positive group id.
                    ViewUtil.setVisible(groupId > 0, new View[]{binding.addImage});


                    // The listener receives value.nodes even when it is empty, and it is called
                    // before the items are shown.
                    if (listener != null) {
                        listener.onDataLoaded(value.nodes);
                    }


                    for (RoadbookDetail.PunchItem item : value.lists) {
                        item.checked = true;
                    }
                    setData(value.lists);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }


    /**
     * Opens the route's group chat. It does nothing when no group is known or when
     * UserUtil.checkLogin returns false. It fetches the group info first, then starts the chat
     * with the stored groupId, not a value from the reply.
     */
    public void joinGroupChat() {

        ToastUtil.log(new Object[]{"onClickToQun", groupId});

        if (groupId <= 0) {
            return;
        }

        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        model.getGroupInfo(groupId, new ResultListener<GroupInfo>() {
            @Override
            public void onText(String text) {
                // A non-zero status or a network error is shown to the user as a toast.
                ToastUtil.toast(getActivity(), text);
            }

            @Override
            public void onValue(GroupInfo value) {
                GroupChatActivity.start(getActivity(), groupId);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
