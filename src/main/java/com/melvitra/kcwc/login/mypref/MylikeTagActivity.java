/*
 * Second onboarding step, where the user picks interest tags after choosing brands. The presenter
 * loads hobby categories, and showHobbyTags shows each one as a list row holding a grid of its
 * sub-tags. Tapping a tag flips its isSelected flag and updates a running count. Three selected
 * tags unlock submit, which sends the brand ids from the "id" extra together with the selected tag
 * pairs. On success it opens MyprefUserActivity and finishes, and the back key does nothing.
 */
package com.melvitra.kcwc.login.mypref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.BaseLoginActivity;
import com.melvitra.kcwc.mvp.model.HobbyTag;
import com.melvitra.kcwc.mvp.presenter.MyprefLikeTagsPresenter;
import com.melvitra.kcwc.mvp.view.MyprefLikeView;
import com.melvitra.kcwc.util.ThrottledClickListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;

import java.util.List;

public class MylikeTagActivity extends BaseLoginActivity implements MyprefLikeView {

    private ListView hobbyListView;
    private TextView submitTv;
    /**
     * id holds the comma-joined brand ids passed by the brand screen.
     */
    private String id, seriesId;
    String extraValue;
    CommonListAdapter<HobbyTag> adapter;
    private MyprefLikeTagsPresenter presenter;

    /**
     * The same list backs the outer adapter, so flipping isSelected on its sub-tags shows up on
     * the next redraw.
     */
    private List<HobbyTag> hobbyTags; // 绑定的数据

    /**
     * True once selectedCount exceeds 2, that is three or more tags.
     */
    private boolean canProceed;
    /**
     * One running total across all categories, changed by one on each tap.
     */
    private int selectedCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myliketag);

    }


    @Override
    protected void setUpViews() {

        submitTv = (TextView) findViewById(R.id.mypref_likesumitTv);

        hobbyListView = (ListView) findViewById(R.id.mypref_likehobbyLV);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        seriesId = intent.getStringExtra("series_id");

        submitTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {

                // Without three selections the tap only shows a toast and nothing is sent.
                if (canProceed) {

                    StringBuilder sb = new StringBuilder();

                    // Walks every category's sub-tags. With category 5 and sub-tags 12 and 13
                    // selected, it builds "5-12,5-13,".
                    for (HobbyTag tag : hobbyTags) {
                        for (HobbyTag subTag : tag.second) {
                            if (subTag.isSelected) {
                                sb.append(subTag.parentId + "-" + subTag.id + ",");
                            }
                        }
                    }

                    String extra = sb.toString();

                    // Drops the trailing comma, so the example above becomes "5-12,5-13".
                    String extraParam = extra.substring(0, extra.length() - 1);

                    // The brand ids from the previous screen and the tag pairs are sent in one
                    // request, and the presenter answers with showCreateSuccess or
                    // showCreateFailed.
                    presenter.createMyprefLikeTags(AppConfig.account.userInfo.token, id, "", extraParam);

                } else {
                    ToastUtil.show(getContext(), "至少选择3个标签");
                }
            }
        });

        presenter = new MyprefLikeTagsPresenter();
        presenter.attachView(this);
        // The presenter calls showHobbyTags with the result.
        presenter.getMyprefLikeTags(AppConfig.account.userInfo.token);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {


    }

    /**
     * Submit clicks are handled by the throttled listener set in setUpViews, so this case does
     * nothing.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.mypref_likesumitTv:


                break;
        }

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * The outer adapter makes one row per category. Each time a row is drawn it builds a new grid
     * adapter over that category's sub-tags.
     */
    @Override
    public void showHobbyTags(List<HobbyTag> tags) {
        hobbyTags = tags;

        adapter = new CommonListAdapter<HobbyTag>(this, R.layout.listitem_mypref_liketitle, hobbyTags) {
            @Override
            public void convert(ViewHolder2 holder, final HobbyTag item) {
                holder.loadImage(R.id.mypref_hobbycover, ImageUrlUtil.buildImageUrl(item.icon));
                holder.setText3(R.id.mypref_hobbytitle, item.name);
                MyGridView gridView = (MyGridView) holder.findView(R.id.mypref_hobbyconttentGr);
                gridView.setAdapter(new CommonListAdapter<HobbyTag>(getContext(), R.layout.griditem_mypref_like, item.second) {
                    @Override
                    public void convert(ViewHolder2 holder, final HobbyTag item) {
                        TextView tv = (TextView) holder.findView(R.id.griditem_hobbytagtv);
                        tv.setText(item.name);
                        // Selected and unselected tags differ in background and text colour.
                        if (item.isSelected) {
                            tv.setBackgroundResource(R.drawable.button_bg_1111);
                            tv.setTextColor(mRes.getColor(R.color.text_color10));
                        } else {
                            tv.setTextColor(mRes.getColor(R.color.text_color17));
                            tv.setBackgroundResource(R.drawable.button_bg_555);
                        }

                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping a selected tag deselects it and lowers the count;
                                // otherwise it selects it and raises the count.
                                if (item.isSelected) {//点击后选中状态 取消
                                    item.isSelected = false;
                                    selectedCount--;
                                } else {
                                    item.isSelected = true;
                                    selectedCount++;
                                }

                                // A count of 2 keeps submit locked, and a count of 3 unlocks it.
                                if (selectedCount > 2) {
                                    canProceed = true;
                                } else {
                                    canProceed = false;
                                }

                                updateSubmitButton(canProceed);

                                // Refreshing the outer adapter redraws every row, which rebuilds
                                // each grid with the new flags.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        };
        hobbyListView.setAdapter(adapter);
    }

    @Override
    public void showCreateSuccess() {

        // The next onboarding screen opens and this one closes, so it cannot be returned to.
        startActivity(new Intent(getContext(), MyprefUserActivity.class));
        finish();
    }

    @Override
    public void showCreateFailed(String msg) {
        ToastUtil.show(getContext(), msg);
    }


    /**
     * Switches the button between the "下一步" label and the three-tag hint with its inactive colour.
     */
    private void updateSubmitButton(boolean isActive) {
        if (isActive) {
            submitTv.setText("下一步");
            submitTv.setBackgroundColor(mRes.getColor(R.color.style_bg6));
        } else {
            submitTv.setText("至少选择3个标签");
            submitTv.setBackgroundColor(mRes.getColor(R.color.btn_bg4));
        }
    }

    /**
     * Overridden without calling super, so the back key cannot leave this step.
     */
    @Override
    public void onBackPressed() {

    }
}
