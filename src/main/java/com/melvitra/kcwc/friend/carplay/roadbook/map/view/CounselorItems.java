/*
 * Binds a counselor block: a title chosen by type, a list of up to twelve avatar heads fed through
 * a MultiTypeAdapter, and a label when there are more people than that. It works as a registered
 * multi-type holder, where bind forwards a CounselorInfo to setData. It also works through the
 * CounselorItems binding attribute, which builds a fresh holder on the view for every value. The
 * items list is shared with the adapter, so setData refills it in place and notifies the adapter.
 * onClickMore reads salespersonId from the last bound info.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadMapCounselorItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.see.dealer.SalespersonListActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CounselorItems extends BaseMultiTypeViewHolder {

    /**
     * Plain value carried into setData: people supplies the heads, type picks the title, and
     * salespersonId is the target of onClickMore.
     */
    public static class CounselorInfo {
        public int rank;
        public List<RoadbookDetail.SaleUser> people;
        public int type;
        public int salespersonId;

        public CounselorInfo(int rank, int salespersonId, int type, List<RoadbookDetail.SaleUser> people) {
            this.rank = rank;
            this.type = type;
            this.salespersonId = salespersonId;
            this.people = people;
        }
    }

    CounselorInfo counselor;

    @Override
    public void bind(Object item) {
        setData((CounselorInfo)item);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_road_map_counselor_item, CounselorItems.class);
    }

    /**
     * Each attribute update constructs a new holder, which rebinds the view and attaches a new
     * adapter before setData runs.
     */
    @BindingAdapter(value = "CounselorItems")
    public static void setCounselor(View view,CounselorInfo counselor){
         new CounselorItems(view).setData(counselor);
    }

    private RoadMapCounselorItemBinding binding;
    private final ArrayList<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    private final int maxItems = 12;

    public CounselorItems(View view) {
        super(view);
        // The adapter is built over items, so setData later refills this same list object rather
        // than handing over a new one.
        adapter = new MultiTypeAdapter(items);
        UserHeadViewHolder.register(adapter);

        binding = DataBindingUtil.bind(view);
        binding.recyclerView.setAdapter(adapter);

    }

    public void onClickMore(){
        // A null info or a negative salespersonId leaves the click without effect.
        if(null == counselor || counselor.salespersonId < 0 ){
            return;
        }
        ToastUtil.log(itemView.getContext(),"onClickMore");
        SalespersonListActivity.start(itemView.getContext(), "" + counselor.salespersonId);
    }

    public void setData(CounselorInfo counselor){
       this.counselor = counselor;
        ToastUtil.log("CounselorItems bind");
        try {
            // The JSON string only feeds the log; a serialization failure is logged and the bind
            // carries on.
            String s = new ObjectMapper().writeValueAsString(counselor);
            ToastUtil.log("bind",s);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            ToastUtil.log(e.getMessage());
        }
        // The handler is set before the empty check, so onClickMore is wired even when the item
        // ends up hidden.
        binding.setHandler(this);
        if (counselor == null || counselor.people == null || counselor.people.size() == 0) {
            itemView.setVisibility(View.GONE);
        } else {
            String title = "店小二";
            // Any type other than 1 keeps the default title.
            if(counselor.type == 1){
                title = "销售顾问";
            }
            ViewUtil.setTextShow(binding.nameView,title);
            ToastUtil.log("show");
            itemView.setVisibility(View.VISIBLE);
            // drop heads from a previous bind so a reused holder doesn't accumulate them
            items.clear();
            int showCount =Math.min(counselor.people.size(), maxItems);
            for (int i = 0; i < showCount; i++) {
                RoadbookDetail.SaleUser user = counselor.people.get(i);
                // Each head is 35dp square, converted to pixels from the view's resources, drawn
                // highlighted, and carries the user's id and sex.
                UserHeadViewHolder.UserHeadViewBean bean = new UserHeadViewHolder.UserHeadViewBean()
                        .setAvatarUrl(user.avatar)
                        .setUserId(user.userId)
                        .setItemWidth(ToastUtil.dpToPx(itemView.getResources(),35.0F))
                        .setItemHeight(ToastUtil.dpToPx(itemView.getResources(),35.0F))
                        .setHighlighted(true)
                        .setSex(user.sex);
                items.add(bean);
            }
            adapter.notifyDataSetChanged();
            // With 15 people, 12 heads are drawn and this label names the total of 15. At 12 or
            // fewer, the next line keeps it hidden.
            if(counselor.people.size()>maxItems){
                binding.titleView.setText("更多" + counselor.people.size() + "个"+title);
            }
            ViewUtil.setVisible(counselor.people.size()>maxItems,binding.titleView);
        }
    }

    @Override
    public void clearViewState() {

    }

}
