/*
 * Shows one please-play outing: the id from the intent goes to loadDetails with a cap of ten
 * applicants, and the presenter's answer arrives in dataListSucceed, which stores it in detail and
 * fills every view. The team row does nothing until that answer is stored, then opens
 * DrivingHomeActivity for the thread. Null fields are shown as empty text through nonNull, and the
 * intro is flattened from its editor JSON to plain lines.
 */
package com.melvitra.kcwc.driving.please;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.driving.track.DrivingHomeActivity;
import com.melvitra.kcwc.mvp.model.PleaseDetailsBean;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail of a please-play (约玩) outing, opened with its id as a String under "id": what, when,
 * where, the sponsor, the seats and the first applicants; "车队" opens the team.
 */
public class PleasePlayDetailsActivity extends BasePleaseDetailsActivity {

    /** How many applicants the detail shows. */
    private static final String APPLY_NUM = "10";

    /**
     * Null when the extra is missing; it is sent as the thread id and, if the server's threadId is
     * not positive, parsed back for the team screen.
     */
    private String id;
    /**
     * Null until the first successful load, so a team tap before then does nothing.
     */
    private PleaseDetailsBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_please_play_details);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("约玩详情");
        }
    }

    @Override
    protected void setUpViews() {
        findViewById(R.id.please_team).setOnClickListener(this);
        loadDetails(id, APPLY_NUM);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.please_team && detail != null) {
            Map<String, Serializable> map = new HashMap<>();
            // The server's threadId wins when positive; otherwise the intent id is parsed, so
            // threadId 0 with id "37" sends 37.
            map.put("thread_id", detail.threadId > 0 ? detail.threadId : (int) ToastUtil.parseNumber(id));
            map.put("data", "play_car_module");
            ToastUtil.startActivity(mContext, map, DrivingHomeActivity.class);
        }
    }

    @Override
    public void dataListSucceed(PleaseDetailsBean data) {
        detail = data;
        SimpleDraweeView cover = (SimpleDraweeView) findViewById(R.id.please_cover);
        // An empty cover leaves the image as the layout sets it; otherwise it is requested scaled
        // to 750 by 420.
        if (!TextUtils.isEmpty(data.cover)) {
            cover.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(data.cover, 750, 420)));
        }
        setText(R.id.please_title, data.title);
        setText(R.id.please_type, "类型：" + typeName(data.type));
        setText(R.id.please_time, nonNull(data.beginTime) + " | " + nonNull(data.endTime));
        setText(R.id.please_deadline, TextUtils.isEmpty(data.deadlineTime) ? "" : "报名截止：" + data.deadlineTime);
        // The start, destination and rendezvous block is shown only for self-drive outings, though
        // its texts are filled for every type.
        boolean selfDrive = "self_drive".equals(data.type);
        findViewById(R.id.please_route).setVisibility(selfDrive ? View.VISIBLE : View.GONE);
        setText(R.id.please_start, "出发：" + nonNull(data.startCity) + " " + nonNull(data.start));
        setText(R.id.please_dest, "目的地：" + nonNull(data.destCity) + " " + nonNull(data.destination));
        setText(R.id.please_rend, "集合：" + nonNull(data.rendCity) + " " + nonNull(data.rendezvous));
        // A num of 0 means no cap: passNum 3 with num 0 reads 名额：3/无限, and with num 8 it reads
        // 名额：3/8.
        setText(R.id.please_num, "名额：" + data.passNum + "/" + (data.num != 0 ? "" + data.num : "无限"));
        setText(R.id.please_sponsor, "发起人：" + nonNull(data.nickname));
        setText(R.id.please_intro, introText(data.intro));
        LinearLayout applicants = (LinearLayout) findViewById(R.id.please_applicants);
        // Cleared first so a repeated answer replaces the applicant rows rather than adding to
        // them.
        applicants.removeAllViews();
        if (data.applyList != null) {
            for (PleaseDetailsBean.Applicant applicant : data.applyList) {
                TextView name = new TextView(this);
                name.setText(applicant.nickname);
                name.setPadding(0, 8, 0, 8);
                applicants.addView(name);
            }
        }
        setText(R.id.please_apply_count, "已报名 " + data.applyNum + " 人");
    }

    /** The text of the intro the outing form writes ({"mEditorDatas":[{inputStr, imageUrl, ...}]}), one line a part. */
    private static String introText(String intro) {
        StringBuilder text = new StringBuilder();
        // An empty intro yields an empty array, so the loop runs zero times and the text is empty.
        JSONArray parts = TextUtils.isEmpty(intro) ? new JSONArray() : JSON.parseObject(intro).getJSONArray("mEditorDatas");
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.getJSONObject(i).getString("inputStr");
            if (!TextUtils.isEmpty(part)) {
                // Only parts with text count, and a newline goes only between them: parts "A", ""
                // and "B" give A and B on two lines.
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }

    private static String typeName(String type) {
        if ("self_drive".equals(type)) {
            return "自驾游";
        } else if ("test_drive".equals(type)) {
            return "试乘试驾";
        }
        // Null and any unknown type end up here.
        return "其他";
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(nonNull(text));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void dataListDefeated(String msg) {
        // A message from the presenter is shown as given; only an empty one falls back to 活动不存在.
        ToastUtil.show(mContext, TextUtils.isEmpty(msg) ? "活动不存在" : msg);
    }
}
