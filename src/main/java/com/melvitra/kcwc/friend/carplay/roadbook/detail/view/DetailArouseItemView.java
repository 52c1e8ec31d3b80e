/*
 * Shows a road book's reward section: two reward texts and a ranked list of attendees with their
 * granted rewards. bind hands the model to showArouse, which stores it and hides the whole view
 * when there is no reward info. Otherwise it fills the texts through the data binding, then builds
 * a fresh NestListAdapter over a local copy of the attendee list, hiding only that part when the
 * list is empty.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadDetailArouseBinding;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;

public class DetailArouseItemView extends BaseMultiTypeViewHolder {
    int layoutId=R.layout.layout_roaddetail_arouse;
    private View view;
    private final RoadDetailArouseBinding binding;
    private Context context;
    private RoadBookDetailModel.ArouseInfo arouseInfo;
    /**
     * Copy of attend_lists that backs the adapter; cleared and refilled on each showArouse.
     */
    private ArrayList<RoadBookDetailModel.Attend> attends = new ArrayList<>();
    @Override
    public void bind(Object obj) {
        showArouse((RoadBookDetailModel.ArouseInfo)obj);
    }

    public DetailArouseItemView(View itemView,Context context) {
        super(itemView);
        view=itemView;
        this.context=context;
        binding = (RoadDetailArouseBinding) DataBindingUtil.bind(itemView);


    }


    public void showArouse(RoadBookDetailModel.ArouseInfo arouseInfo){
        this.arouseInfo=arouseInfo;
        // An id of 0 counts as no reward section, the same as null.
        if (arouseInfo==null||arouseInfo.id==0){
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.getRoot().setVisibility(View.VISIBLE);

        binding.consumeRewardText.setText(arouseInfo.consume_reward);
        binding.myRewardText.setText(arouseInfo.my_reward);

        if (arouseInfo.attend_lists==null||arouseInfo.attend_lists.size()==0){
            binding.attendLayout.setVisibility(View.GONE);
            // Returning here leaves any adapter from an earlier bind attached, but its layout is
            // hidden.
            return;
        }

        binding.attendLayout.setVisibility(View.VISIBLE);
        attends.clear();
        attends.addAll(arouseInfo.attend_lists);
        binding.attendList.setAdapter(new NestListAdapter<RoadBookDetailModel.Attend>(R.layout.listitem_road_shangjing,attends) {
            @Override
            public void onBind(int i, RoadBookDetailModel.Attend attend, NestViewHolder nestViewHolder) {

                // grant_reward is cast to CharSequence, so it must hold text.
                nestViewHolder.setText(R.id.arouse_moneyTV, (CharSequence) attend.grant_reward);
                TextView rankText=(TextView) nestViewHolder.getView(R.id.arouse_rankTv);
                // i is zero-based, so the first attendee shows rank 1.
                rankText.setText((i+1) + "");
                // the top three ranks are highlighted
                if (i < 3) {
                    rankText.setTextColor(DetailArouseItemView.this.context.getResources().getColor(R.color.tv_ff7f2c));

                } else {
                    rankText.setTextColor(DetailArouseItemView.this.context.getResources().getColor(R.color.text_color_new));
                }
                SimpleDraweeView imageView=(SimpleDraweeView) nestViewHolder.getView(R.id.avatar);
                ImageLoadUtil.loadResizedImage(imageView, attend.avatar,34,34);

            }
        });


    }

    @Override
    public void clearViewState() {

    }
}
