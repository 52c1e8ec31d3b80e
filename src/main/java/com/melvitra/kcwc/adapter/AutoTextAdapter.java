/*
 * Makes a short list of users look endless in an AdapterView. It reports three million rows per
 * user and maps every position back to a real user with a modulo. Each row is reused through
 * CommonListAdapter.ViewHolder2.obtain. The row shows the nickname, a fixed status text and a
 * styled brand and series line.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ApplyTicketModel;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class AutoTextAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference. Every position in getItem, getItemId and getView is
     * reduced modulo its size.
     */
    private List<ApplyTicketModel.User> users;

    private Context context;
    /**
     * Cached once from the context so each bind can pass it to ToastUtil.setStyledText.
     */
    private Resources resources;

    public AutoTextAdapter(List<ApplyTicketModel.User> users, Context context) {
        this.users = users;
        this.context = context;
        this.resources = this.context.getResources();
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so the modulo calls below never divide by zero. The
        // product stays within int range only while the list holds at most 715 users. For example,
        // 4 users give 12,000,000 rows.
        if (users.size() > 0) {
            return 3000000 * users.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With 3 users, position 5 maps to 5 % 3 = 2, the third user.
        return users.get(position % users.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in users, so repeated rows share ids. With 3 users, positions 1 and
        // 4 both get id 1.
        return position % users.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is supplied; otherwise it inflates auto_text_item_view for
        // this position.
        CommonListAdapter.ViewHolder2 holder =
                CommonListAdapter.ViewHolder2.obtain(this.context, convertView, parent, R.layout.auto_text_item_view, position);
        ApplyTicketModel.User u = users.get(position % users.size());
        TextView nicknameTv = (TextView) holder.findView(R.id.nicknameTv);
        TextView contentTv = (TextView) holder.findView(R.id.contentTv);
        TextView brandTv = (TextView) holder.findView(R.id.brandTv);

        // The sizes are set on every bind, so they override whatever the layout declares.
        nicknameTv.setTextSize(12f);
        contentTv.setTextSize(12f);
        brandTv.setTextSize(12f);
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.rl);

        nicknameTv.setText(u.nickname);
        // The nickname and the status text are shown or hidden together. An empty or null nickname
        // removes both from layout.
        if (!TextUtils.isEmpty(u.nickname)) {
            nicknameTv.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            nicknameTv.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
        }

        // Built before the brand check, so the text is set on brandTv even when the view is
        // hidden.
        final String str = ",   关注   " + u.brand + u.series;
        contentTv.setText("刚刚预约观展");
        // Only brand decides visibility; an empty series alone still shows the line.
        if (TextUtils.isEmpty(u.brand)) {
            brandTv.setVisibility(View.GONE);
        } else {
            brandTv.setVisibility(View.VISIBLE);
        }


        ToastUtil.setStyledText(str, brandTv, resources);


        return holder.getView2();
    }
}
