/*
 * Builds the filter header for a ListView: three filter buttons (departure, destination,
 * itinerary) plus a "more" text. fillListView inflates the layout, stores the views in fields,
 * wires each to this click listener, sets the default labels and adds the row as a header. onClick
 * turns each click into an empty message on the Handler supplied by the owning screen, and the
 * set*Text methods relabel the buttons. Those setters use fields that are assigned only in
 * fillListView, so they must be called after it.
 */
package com.melvitra.kcwc.tripbook;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewTextUtil;

/**
 * List header with the departure, destination and itinerary filters; clicks are sent to the handler
 * as messages 0 to 3.
 */
public class DriveFilterHeader extends com.melvitra.kcwc.view.SmoothListView.ListViewBinder<Object> implements
        View.OnClickListener {

    private LinearLayout startLayout;
    private LinearLayout destinationLayout;
    private LinearLayout routeLayout;
    private TextView moreText;

    private Activity activity;
    private Handler handler;

    public DriveFilterHeader(Activity context,Handler handler) {
        super(context);
        this.activity = context;
        this.handler = handler;
    }

    /**
     * The rowData argument is not read; the header content is fixed apart from the labels set
     * later.
     */
    @Override
    protected void fillListView(final Object rowData, ListView listView) {
        // attachToRoot is false because addHeaderView attaches the row below; passing listView
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_drivi_filter, listView, false);
        startLayout = (LinearLayout) root.findViewById(R.id.listact_categroy);
        destinationLayout = (LinearLayout) root.findViewById(R.id.listact_kilometer);
        routeLayout = (LinearLayout) root.findViewById(R.id.listact_rank);
        moreText = (TextView)root.findViewById(R.id.more);
        startLayout.setOnClickListener(this);
        destinationLayout.setOnClickListener(this);
        routeLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);

        ViewTextUtil.setText(startLayout, "出发地");
        ViewTextUtil.setText(destinationLayout, "目的地");
        ViewTextUtil.setText(routeLayout, "行程");
        listView.addHeaderView(root);
    }

    /**
     * Called by the owner to show the chosen value in place of the default label; startLayout is
     * null until fillListView has run.
     */
    public void setStartText(String str){
        ViewTextUtil.setText(startLayout, str);
    }

    public void setDestinationText(String str){
        ViewTextUtil.setText(destinationLayout, str);
    }

    public void setRouteText(String str){
        ViewTextUtil.setText(routeLayout, str);
    }

    @Override
    public void onClick(View view) {
        // Message codes are start = 0, destination = 1, route = 2 and more = 3, and the handler
        // switches on msg.what; any other view id sends nothing.
        switch (view.getId()){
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
