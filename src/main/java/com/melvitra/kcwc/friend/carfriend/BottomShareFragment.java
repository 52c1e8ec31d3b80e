/*
 * Shows a horizontal row of share targets as a bottom panel and reports which one the user taps.
 * newInstance puts the target names into the arguments. initViews reads them back and builds one
 * DataItem per name, with an icon looked up in SHARE_ICONS. ShareAdapter binds each item and
 * forwards clicks to the listener given through setListener. Because initViews reads the argument
 * bundle and uses shareList, the fragment has to be built through newInstance and its content view
 * created first.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.BottomShareBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomShareFragment extends DbBaseFragment<BottomShareBinding> {

    String[] shareNames;
    RecyclerView shareList;
    /**
     * Maps a displayed share name to its icon; some targets have two names that share one icon,
     * such as 朋友圈 and 微信朋友圈.
     */
    private static HashMap<String, Integer> SHARE_ICONS = new HashMap<>();

    static {
        SHARE_ICONS.put("看车玩车", R.drawable.kcwc_share_logo);
        SHARE_ICONS.put("微信朋友圈", R.drawable.icon_fx81_pyq2x);
        SHARE_ICONS.put("朋友圈", R.drawable.icon_fx81_pyq2x);
        SHARE_ICONS.put("微信好友", R.drawable.icon_fx81_wx2x);
        SHARE_ICONS.put("新浪微博", R.drawable.icon_fx81_wb2x);
        SHARE_ICONS.put("QQ空间", R.drawable.btn_qq_zone);
        SHARE_ICONS.put("QQ好友", R.drawable.icon_fx81_qq2x);
        SHARE_ICONS.put("QQ", R.drawable.icon_fx81_qq2x);
        SHARE_ICONS.put("复制链接", R.drawable.btn_clip_url);
        SHARE_ICONS.put("车友", R.drawable.btn_carfriend_icon);
        SHARE_ICONS.put("保存图片", R.drawable.icon_fx81_bc2x);

    }

    /**
     * The names are stored under the "data" key, which is the same key initViews reads.
     */
    public static BottomShareFragment newInstance(String[] shares) {
        BottomShareFragment fragment = new BottomShareFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArray("data", shares);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_share,container,false);
        shareList = view.findViewById(R.id.bottom_shares);

        return view;
    }

    @Override
    protected void initViews() {
        shareNames = getArguments().getStringArray("data");
        populateShares();
    }

    private void populateShares() {
        // With no names the list is hidden rather than shown empty.
        if (ArrayUtils.isEmpty(shareNames)) {
            shareList.setVisibility(View.GONE);
            return;
        }
        List<DataItem> items = new ArrayList<>();

        for (String s :
                shareNames) {
            DataItem dataItem = new DataItem();
            dataItem.title = s;
            // A name that is missing from the map gets icon resource 0.
            dataItem.iconRes = SHARE_ICONS.containsKey(s) ? SHARE_ICONS.get(s) : 0;
            items.add(dataItem);
        }
        ShareAdapter adapter = new ShareAdapter();
        adapter.setList(items);
        shareList.setAdapter(adapter);
    }

    /**
     * The listener is read at click time, so one set after the list is bound still receives
     * clicks; while it is null, taps do nothing.
     */
    private ShareSelectionListener listener;

    public void setListener(ShareSelectionListener listener){
        this.listener = listener;
    }

    class  ShareAdapter extends BaseRVAdapter {

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_share, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            View image_container = holder.itemView.findViewById(R.id.layout_action);
            RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image_container.getLayoutParams();
            // Both end cells are 87.5dp wide with a 15dp outer margin and a 2.5dp inner margin.
            // Middle cells are 75dp wide with 2.5dp on each side. This gives the action area 70dp
            // in every cell (87.5 - 17.5 = 75 - 5). With a single item the first-position branch
            // applies, so that item gets the left end's margins.
            if (position == 0) {
                rootParams.width = BitmapUtils.dip2px(getContext(),87.5f);
                layoutParams.setMargins(BitmapUtils.dip2px(getContext(),15f), 0, BitmapUtils.dip2px(getContext(),2.5f), 0);
            } else if (position == getItemCount() - 1) {
                rootParams.width = BitmapUtils.dip2px(getContext(),87.5f);
                layoutParams.setMargins(BitmapUtils.dip2px(getContext(),2.5f), 0, BitmapUtils.dip2px(getContext(),15f), 0);
            } else{
                rootParams.width = BitmapUtils.dip2px(getContext(),75f);
                layoutParams.setMargins(BitmapUtils.dip2px(getContext(),2.5f), 0, BitmapUtils.dip2px(getContext(),2.5f), 0);
            }
            holder.itemView.setLayoutParams(rootParams);

            DataItem item = (DataItem) getItem(position);
            SimpleDraweeView img = holder.itemView.findViewById(R.id.img);
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(item.title);
            img.setImageResource(item.iconRes);
            // The listener receives the title and the position as of this bind.
            image_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onShareSelected(item.title,position);
                    }
                }
            });
        }
    }


    /**
     * Receives the tapped target's title and its index in the row.
     */
    public interface  ShareSelectionListener{
        void onShareSelected(String title, int position);
    }
}
