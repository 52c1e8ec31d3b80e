/*
 * Renders a row of participant avatars under a title for a lottery. showJoinList turns each entry
 * into a UserHeadViewBean in the list behind a MultiTypeAdapter, then writes the title. In winner
 * mode the title is a fixed winners title; otherwise it is up to two @nicknames followed by a
 * coloured participant count. setJoinCount and setWinnerMode must be called before showJoinList,
 * because the title is built from them there.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DetailJoinListView extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.layout_joinlist;
    private final TextView titleText;
    private ArrayList<Object> items = new ArrayList<>();
    MultiTypeAdapter adapter;
    public View root;
    private Context context;
    private int joinCount;
    private boolean winnerMode;

    @Override
    public void bind(Object obj) {
        showJoinList((List<LotteryInfoModel.JoinListsBean>) obj);
    }


    public DetailJoinListView(View itemView, Context context) {
        super(itemView);
        root = itemView;
        this.context = context;
        adapter = new MultiTypeAdapter(items);
        RecyclerView rv = (RecyclerView) itemView.findViewById(R.id.rv);

        titleText = (TextView)itemView.findViewById(R.id.name);
        UserHeadViewHolder.register(adapter);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerViewSpaceItemDecoration.Builder(context).setSpanCount(DensityUtil2.dpToPx(context, 10.0F)).build());
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.layout_joinlist, DetailJoinListView.class);
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setWinnerMode(boolean winnerMode) {
        this.winnerMode = winnerMode;
    }

    public void showJoinList(List<LotteryInfoModel.JoinListsBean> lists) {

        // Empty input hides the whole view and leaves the previous avatars in items.
        if (lists == null || lists.size() == 0) {
            root.setVisibility(View.GONE);
            return;
        }

        root.setVisibility(View.VISIBLE);
        items.clear();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lists.size(); i++) {
            LotteryInfoModel.JoinListsBean joinListsBean = lists.get(i);
            // Avatar cells are 35dp square, converted to pixels with the view's resources.
            UserHeadViewHolder.UserHeadViewBean userHeadViewBean = new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(joinListsBean.avatar)
                    .setUserId(joinListsBean.uid).setItemWidth(ToastUtil.dpToPx(root.getResources(), 35.0F))
                    .setItemHeight(ToastUtil.dpToPx(root.getResources(), 35.0F)).setHighlighted(true);
            items.add(userHeadViewBean);
            // only the first two nicknames are mentioned in the title
            if (i<2){
                sb.append("@");
                sb.append(joinListsBean.nickname);
                sb.append("、");
            }
            // The break comes after the add, so at most 12 avatars are shown, at indexes 0 to 11.
            if (i>10)
                break;
        }
        if (winnerMode){
            titleText.setText("中奖名单");
        }else {


        String nickname = sb.toString();
        // Example: @Ann、@Bob、 is 10 characters, so its trailing separator is dropped; a text
        // longer than 13 is cut to its first 13 characters, including a separator if one falls
        // there.
        if (nickname.length() <= 13) {
            nickname = nickname.substring(0, nickname.length() - 1);
        } else {
            nickname = nickname.substring(0, 13);
        }
        String ss = String.format("…等%d人已参与", joinCount);
        // Only the count suffix takes text_color17; the nickname part is left as is.
        SpannableString spannableString = SpanUtils.applyForegroundColorToken(context.getResources().getColor(R.color.text_color17), nickname + ss, ss);
        titleText.setText(spannableString);
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void clearViewState() {


    }


}
