/*
 * Shows the team of one outing: setUpViews binds a member list and asks for the thread's details
 * with a cap of 200 applicants, and dataListSucceed turns the answer into a route header and the
 * list's rows. The member list is one object that is cleared and refilled on each answer before
 * the adapter is told to redraw.
 */
package com.melvitra.kcwc.driving.track;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.driving.please.BasePleaseDetailsActivity;
import com.melvitra.kcwc.mvp.model.PleaseDetailsBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * The team (车队) of an outing: its route and everyone who signed up. Extras: "thread_id" (int)
 * the outing, "data" the module that opened it ("play_car_module" for please-play).
 */
public class DrivingHomeActivity extends BasePleaseDetailsActivity {

    /** The whole team is listed on one page. */
    private static final String TEAM_SIZE = "200";

    /**
     * 0 when the extra is missing; it is sent as a decimal string, so 0 becomes "0".
     */
    private int threadId;
    private final List<PleaseDetailsBean.Applicant> members = new ArrayList<>();
    private CommonListAdapter<PleaseDetailsBean.Applicant> adapter;
    private TextView headerText;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        threadId = getIntent().getIntExtra("thread_id", 0);
        setContentView(R.layout.activity_driving_home);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("车队");
        }
    }

    @Override
    protected void setUpViews() {
        headerText = (TextView) findViewById(R.id.driving_home_route);
        emptyText = (TextView) findViewById(R.id.driving_home_empty);
        ListView listView = (ListView) findViewById(R.id.driving_home_list);
        // Each row shows the applicant's avatar and nickname; the adapter is built over members,
        // so its rows follow that list.
        adapter = new CommonListAdapter<PleaseDetailsBean.Applicant>(this, R.layout.item_driving_member, members) {
            @Override
            public void convert(ViewHolder2 holder, PleaseDetailsBean.Applicant item) {
                holder.loadImageSafely(R.id.driving_member_avatar, item.avatar);
                holder.setText3(R.id.driving_member_name, item.nickname);
            }
        };
        listView.setAdapter(adapter);
        loadDetails("" + threadId, TEAM_SIZE);
    }

    @Override
    public void dataListSucceed(PleaseDetailsBean data) {
        // Title first, then a start → destination line if either end is set, then a 集合 line; title
        // T with start A and no destination gives T, then "A → " with an empty end.
        StringBuilder route = new StringBuilder(data.title == null ? "" : data.title);
        if (!TextUtils.isEmpty(data.start) || !TextUtils.isEmpty(data.destination)) {
            route.append('\n').append(data.start == null ? "" : data.start)
                    .append(" → ").append(data.destination == null ? "" : data.destination);
        }
        if (!TextUtils.isEmpty(data.rendezvous)) {
            route.append("\n集合：").append(data.rendezvous);
        }
        headerText.setText(route);
        // Cleared and refilled in place rather than replaced, since the adapter was built over
        // this list.
        members.clear();
        if (data.applyList != null) {
            members.addAll(data.applyList);
        }
        adapter.notifyDataSetChanged();
        // The empty text is shown only when the answer has no applicants.
        emptyText.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dataListDefeated(String msg) {
        ToastUtil.show(mContext, TextUtils.isEmpty(msg) ? "车队不存在" : msg);
    }
}
