/*
 * Supplies a filter bar as a ListView header, with three labelled option rows and a "more" text.
 * Taps on them go to the Handler given in the constructor as empty messages. The owner reacts to
 * those messages and writes the chosen values back through setCategory, setDestination and
 * setTime. Those setters only work after fillListView has created the views.
 */
package com.melvitra.kcwc.driving.driv;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewTextUtil;

public class FilterHeaderAdapter extends com.melvitra.kcwc.view.SmoothListView.ListViewBinder<Object> implements View.OnClickListener {

    private TextView moreText;

    private Activity activity3;
    private LinearLayout categoryLayout;
    private LinearLayout kilometerLayout;
    private LinearLayout rankLayout;
    /**
     * Receives what codes 0 to 3 from onClick, with no data attached.
     */
    private Handler handler;

    public FilterHeaderAdapter(Activity activity3, Handler handler) {
        super(activity3);
        this.activity3 = activity3;
        this.handler = handler;

    }

    /**
     * The data argument is never read, so the header content is always the same.
     */
    @Override
    protected void fillListView(Object heards, ListView parent) {
        View home_heads3 = inflater.inflate(R.layout.activity_drivi_filter, parent, false);
        categoryLayout = (LinearLayout) home_heads3.findViewById(R.id.listact_categroy);
        kilometerLayout = (LinearLayout) home_heads3.findViewById(R.id.listact_kilometer);
        rankLayout = (LinearLayout) home_heads3.findViewById(R.id.listact_rank);
        moreText = (TextView) home_heads3.findViewById(R.id.more);

        categoryLayout.setOnClickListener(this);
        kilometerLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);

        // The default labels read departure place, destination and departure time. The kilometer
        // and rank layouts therefore hold the destination and the time, despite their names.
        ViewTextUtil.setText(categoryLayout,"出发地");
        ViewTextUtil.setText(kilometerLayout,"目的地");
        ViewTextUtil.setText(rankLayout,"出发时间");

        parent.addHeaderView(home_heads3);

    }


    /**
     * The setters need fillListView to have run first, since it assigns the layouts they write to.
     */
    public void setCategory(String string) {
        ViewTextUtil.setText(categoryLayout,string);
    }

    /**
     * Writes to kilometerLayout, which is the row labelled destination.
     */
    public void setDestination(String string) {
        ViewTextUtil.setText(kilometerLayout,string);
    }

    /**
     * Writes to rankLayout, which is the row labelled departure time.
     */
    public void setTime(String string) {
        ViewTextUtil.setText(rankLayout,string);
    }

    @Override
    public void onClick(View v) {
        // The codes are 0 for the category row, 1 for the destination row, 2 for the time row and
        // 3 for more. Any other view id sends nothing.
        switch (v.getId()) {
            case R.id.listact_categroy:

                handler.sendEmptyMessage(0);
                break;
            case R.id.listact_kilometer:
                handler.sendEmptyMessage(1);
                break;
            case R.id.listact_rank:
                handler.sendEmptyMessage(2);
                break;
            case R.id.more:
                handler.sendEmptyMessage(3);
                break;
        }


    }

}
