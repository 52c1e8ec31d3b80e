/*
 * Feeds a list view whose rows appear to repeat endlessly: with two or more items it reports a
 * very large count and maps every position back onto the list by modulo. Each row shows an avatar
 * and a title. Tapping either one opens a detail screen for that item, chosen by the item's type.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.mvp.model.LoveStorecarModel;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.ImageLoadUtil;

import java.util.List;

public class MasterSayAdapter extends BaseAdapter {

    private List<LoveStorecarModel.MasterSay> items;

    private Context context;

    private Resources resources;

    public MasterSayAdapter(List<LoveStorecarModel.MasterSay> items, Context context) {
        this.items = items;
        this.context = context;
        resources = this.context.getResources();
    }

    @Override
    public int getCount() {
        // With more than one item the count is 3,000,000 times the list size, so 2 items give
        // 6,000,000 positions. A single item is shown once and not repeated, and an empty list
        // gives 0.
        if (items.size() > 1) {
            return 3000000 * items.size();
        } else if (items.size() == 1) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Position 5 with 2 items reads items.get(1). The list is never empty here, because
        // getCount returns 0 in that case and no position is requested.
        return items.get(position % items.size()) ;
    }

    @Override
    public long getItemId(int position) {
        return position % items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonListAdapter.ViewHolder2 holder = CommonListAdapter.ViewHolder2.obtain(
                context, convertView, parent,
                R.layout.listitem_autolove_storecar, position);
        // Uses the same modulo as getItem, so the row content matches what getItem reports for
        // this position.
        final LoveStorecarModel.MasterSay   item = items.get(position % items.size() ) ;
        SimpleDraweeView attavar = (SimpleDraweeView) holder.findView(R.id.atuolove_avatarIv);

        TextView title  =(TextView) holder.findView(R.id.atuolove_contTv) ;
        // The avatar is requested at 144 by 144.
        ImageLoadUtil.loadResizedImage(attavar, item.avatar, 144, 144);
        title.setText(item.title);

        // The title and the avatar share one listener, which captures this row's item so a tap
        // opens that item's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "koubei" opens the praise detail; any other type, including null, falls
                // through to the essay detail.
                if("koubei".equals(item.type)){
                    PraiseDetailActivity.start(  context , item.id ) ;
                }else{
                    // 文章
                    EssayDetailActivity.start( context  ,  item.id );
                }
            }
        };
        title.setOnClickListener(listener);
        attavar.setOnClickListener(listener);


        return holder.getView2();
    }
}
