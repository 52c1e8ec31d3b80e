/*
 * Shows a road book's route as a vertical timeline of nodes, each with a punch-in button.
 * showNodes copies the first group's nodes from the bound list into the nodes list that backs a
 * CommonListAdapter, showing only three behind a more control when there are more. The adapter's
 * convert draws each row, using the shared collapsed flag to choose the connector at the last
 * visible row. It opens the route map when a node name is clicked and starts the punch page for
 * logged-in users. setRoadbookId supplies the id the map screen receives.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.mvp.model.NodesModel;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;

/**
 * Road book detail: route nodes with punch-in buttons.
 */

public class DetaiNodeItemView extends BaseMultiTypeViewHolder {

    int layoutId = R.layout.layout_roaddetail_nodes;
    private ArrayList<NodesModel.DataBean> nodes = new ArrayList<>();
    private View view;
    private Activity activity;
    private MyListView listView;
    private CommonListAdapter adapter;
    private View moreLayout;
    /**
     * True while only the first three nodes are shown; convert reads it when drawing the last row,
     * so it must be set before notifyDataSetChanged.
     */
    private boolean collapsed;
    /**
     * Zero until setRoadbookId is called; the map launch reads it at click time.
     */
    private int roadbookId;

    @Override
    public void bind(Object obj) {
        showNodes((ArrayList<NodesModel>)obj);
    }

    public DetaiNodeItemView(View itemView, Activity activity) {
        super(itemView);
        view=itemView;
        this.activity=activity;
        listView = (MyListView) itemView.findViewById(R.id.roadbook_nodesELV);
        moreLayout = itemView.findViewById(R.id.roadbook_nodesMoreLayout);
        adapter = new CommonListAdapter<NodesModel.DataBean>(getContext(), R.layout.listitem_road_node, nodes) {
            @Override
            public void convert(ViewHolder2 holder, final NodesModel.DataBean item) {


                final int position = holder.getPosition();
                TextView topLineTv = (TextView) holder.findView(R.id.road_tvTopLine);
                TextView topDot = (TextView) holder.findView(R.id.road_bottomLineTv);
                ImageView tvDot = (ImageView) holder.findView(R.id.road_tvDot);
                TextView progressActionTv = (TextView) holder.findView(R.id.road_progressActionTv);
                ImageView dakaBtn = (ImageView) holder.findView(R.id.road_dakaBtn);


                // Connector visibility by row: a single row hides both views, the first row hides
                // only topLineTv, middle rows show both, and the last row shows topDot only while
                // collapsed, so the line runs on toward the hidden nodes.
                if (getCount() == 1) {
                    topLineTv.setVisibility(View.INVISIBLE);
                    topDot.setVisibility(View.INVISIBLE);
                } else if (position == 0) {
                    topLineTv.setVisibility(View.INVISIBLE);
                    topDot.setVisibility(View.VISIBLE);
                } else if (position == getCount() - 1) {
                    //最后如果收起则收起状态
                    if (collapsed){
                        topLineTv.setVisibility(View.VISIBLE);
                        topDot.setVisibility(View.VISIBLE);
                    }else {
                        topDot.setVisibility(View.INVISIBLE);
                        topLineTv.setVisibility(View.VISIBLE);
                    }



                } else {
                    topLineTv.setVisibility(View.VISIBLE);
                    topDot.setVisibility(View.VISIBLE);
                }

                progressActionTv.setText(item.name);
                // An is_punch of 1 marks a node as already punched and selects the punched
                // drawables; any other value counts as not punched.
                if (item.is_punch==1){
                    tvDot.setImageResource(R.drawable.road_hasdaka);
                    dakaBtn.setImageResource(R.drawable.icon_daka_dj);
                }else {
                    dakaBtn.setImageResource(R.drawable.icon_daka_m);
                    tvDot.setImageResource(R.drawable.road_nodedaka);
                }
                progressActionTv.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        // item.id must be decimal integer text, since Integer.parseInt throws
                        // NumberFormatException otherwise.
                        RoadMapActivity.launch(DetaiNodeItemView.this.getContext(), roadbookId,Integer.parseInt(item.id));
                    }
                });




                //打卡
                dakaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless checkLogin reports a logged-in user.
                        if (UserUtil.checkLogin(activity)) {
                            PunchStoreBean punchStoreBean = new PunchStoreBean();
                            punchStoreBean.id = ToastUtil.toInt(item.id);
                            punchStoreBean.org_id = ToastUtil.toInt(item.org_id);
                            punchStoreBean.name = item.name;
                            // activity_id is only filled when the host is a BaseActivity;
                            // otherwise it keeps the bean's default.
                            if (activity instanceof BaseActivity) {
                                punchStoreBean.activity_id = ((BaseActivity) activity).getAwardForwardActId();
                            }

                            PunchHolder.openPunchPageWithStore(activity, punchStoreBean);
                        }
                    }
                });

            }
        };

        listView.setAdapter(adapter);

    }

    public void setRoadbookId(int roadbookId){
      this.roadbookId=roadbookId;
    }

    public void showNodes(final ArrayList<NodesModel> nodesList) {
        // Clearing and notifying first means an early return below leaves an empty list instead of
        // the previous road's nodes.
        nodes.clear();
        adapter.notifyDataSetChanged();

        if (ListUtils.isListEmpty(nodesList)){
            moreLayout.setVisibility(View.GONE);
            return;
        }
        // Only the first NodesModel group is used; any later groups are ignored.
        if (ListUtils.isListEmpty(nodesList.get(0).data)){
            moreLayout.setVisibility(View.GONE);
            return;
        }

        // more than three nodes: show the first three until "more" is clicked
        if (nodesList.get(0).data.size() > 3) {
            moreLayout.setVisibility(View.VISIBLE);

            // Example: with 5 nodes, rows 0 to 2 show here, and the click handler below replaces
            // them with all 5.
            nodes.addAll(nodesList.get(0).data.subList(0, 3));
            collapsed=true;
            moreLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    nodes.clear();
                    // Expands from the list captured when this listener was set; each showNodes
                    // call with more than three nodes installs a new listener.
                    nodes.addAll(nodesList.get(0).data);
                    moreLayout.setVisibility(View.GONE);
                    collapsed=false;
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            nodes.addAll(nodesList.get(0).data);
            moreLayout.setVisibility(View.GONE);
            collapsed=false;

        }

        adapter.notifyDataSetChanged();


    }


    @Override
    public void clearViewState() {

    }
}
