/*
 * Presents winning records as a seemingly endless list: the reported count is three million times
 * the record count, and every position is folded back onto a record by taking it modulo the list
 * size. Rows whose record has an empty name are hidden view by view rather than removed.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter.ViewHolder2;
import com.melvitra.kcwc.mvp.model.TransmitWinningDetailsBean;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class WinningRecordAdapter extends BaseAdapter {
    private List<TransmitWinningDetailsBean.RecordList> records;
    private Context context;
    private Resources resources;

    public WinningRecordAdapter(List<TransmitWinningDetailsBean.RecordList> records, Context context) {
        this.records = records;
        this.context = context;
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        // With 4 records the list reports 12,000,000 rows and position 7 maps to record 3. The
        // product fits in an int only up to 715 records; an empty list reports 0 rows.
        return records.size()>0?records.size()*3000000:0;
    }

    @Override
    public Object getItem(int i) {
        // i % records.size() divides by the list size, so these methods must not run while records
        // is empty; the zero count keeps the list from calling them.
        return records.get(i%records.size());
    }

    @Override
    public long getItemId(int i) {
        return i % records.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder = ViewHolder2.obtain( context, view,viewGroup, R.layout.tansmitwinning_lottery_item,i);
        TransmitWinningDetailsBean.RecordList record = records.get(i % records.size());
        SimpleDraweeView head = (SimpleDraweeView) viewHolder.findView(R.id.head);
        TextView name = (TextView) viewHolder.findView(R.id.name);
        TextView describe = (TextView) viewHolder.findView(R.id.describe);
        TextView cz = (TextView) viewHolder.findView(R.id.czTv);
        // The avatar is requested at 144 by 144.
        head.setImageURI(Uri.parse( ImageUrlUtil.getResizedImageUrl(record.avatar,144,144)));
        name.setText(record.name);
        describe.setText(record.prizeNameSub);
        // All four views are shown again in the else branch because a reused row may have been
        // hidden for a record without a name.
        if(TextUtils.isEmpty(record.name)){
            name.setVisibility(View.GONE);
            describe.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            cz.setVisibility(View.GONE);
        }else{
            name.setVisibility(View.VISIBLE);
            describe.setVisibility(View.VISIBLE);
            head.setVisibility(View.VISIBLE);
            cz.setVisibility(View.VISIBLE);}
        return viewHolder.getConvertView();
    }
}
