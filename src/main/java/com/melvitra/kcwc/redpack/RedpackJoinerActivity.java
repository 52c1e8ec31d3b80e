/*
 * Lists the winners of one red packet and lets the user search them and follow or unfollow each
 * one. The packet id comes from the launching intent. setUpViews builds a single result callback
 * that the initial load, keyword searches and follow changes all reuse through the same
 * JoinerecordParamBuilder. Each result replaces the shared joiners list and swaps between the list
 * and the empty view. Follow actions go through AttentionDataPresenter, whose success callbacks
 * reload the whole record so the follow icons reflect the new state.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.RedpackJoinerModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.JoinerecordParamBuilder;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Description  中奖记录
 */
public class RedpackJoinerActivity extends BaseActivity implements AttentionView {
    private ListView joinerListView;
    private EditText searchEdit;
    private EmptylayoutBtnView emptyView;
    private ResultListener joinerCallback;
    /**
     * Backing data for the adapter; it is emptied and refilled on every result rather than
     * appended to.
     */
    private ArrayList<RedpackJoinerModel.RedpackJoinerItem> joiners = new ArrayList<>();
    private int redpackId;
    private JoinerecordParamBuilder paramBuilder;
    private AttentionDataPresenter attentionPresenter;//添加关注

    /**
     * The id goes under the "id" extra that setUpViews reads back with a default of 0 when absent.
     */
    public static void start(Context context, int redpackId) {
        Intent intent = new Intent(context, RedpackJoinerActivity.class);
        intent.putExtra("id", redpackId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackjoiner);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView,
                                    TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText("中奖记录");
    }

    @Override
    protected void setUpViews() {
        paramBuilder = new JoinerecordParamBuilder(this);
        joinerListView = (ListView) findViewById(R.id.redpackjoiner_lv);
        searchEdit = (EditText) findViewById(R.id.redpackjoiner_searchEd);
        emptyView = (EmptylayoutBtnView) findViewById(R.id.redpackjoiner_emptyTv);
        redpackId = getIntent().getIntExtra("id", 0);
        // Failures and text results are ignored, so on an error the list keeps whatever it showed
        // before.
        joinerCallback = new ResultListener<RedpackJoinerModel>() {

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onValue(final RedpackJoinerModel model) {
                // Clearing first keeps repeated loads (search, follow, unfollow) from stacking
                // duplicate rows.
                joiners.clear();
                if (ListUtils.isEmpty(model.list)) {
                    emptyView.setVisibility(View.VISIBLE);
                    joinerListView.setVisibility(View.GONE);
                } else {
                    joiners.addAll(model.list);
                    emptyView.setVisibility(View.GONE);
                    joinerListView.setVisibility(View.VISIBLE);
                }
                // A fresh adapter is set on every result instead of notifying the old one, so each
                // row is bound again from the current joiners list.
                joinerListView.setAdapter(
                        new CommonListAdapter<RedpackJoinerModel.RedpackJoinerItem>(RedpackJoinerActivity.this.getContext(),
                                joiners, R.layout.listitem_redpack_joiner) {

                            @Override
                            public void convert(ViewHolder2 holder,
                                                final RedpackJoinerModel.RedpackJoinerItem item) {

                                holder.loadImage(R.id.redpack_joinerAvatarIv,
                                        ImageUrlUtil.buildSizedUrl(item.avatar, 144, 144));
                                holder.setText3(R.id.redpack_joinerNameTv, item.nickname);
                                holder.setText3(R.id.redpack_joinerNickIv, item.sign_text);
                                holder.setText3(R.id.redpack_joinerPhoneIv, item.tel);
                                holder.setText3(R.id.redpack_repackNameIv, item.name);
                                // send_type 1, 2 and 3 map to cash, voucher and ticket labels; any
                                // other value sets no type text here.
                                if (item.send_type == 1) {
                                    holder.setText3(R.id.redpack_typeTv, "现金红包");
                                } else if (item.send_type == 2) {
                                    holder.setText3(R.id.redpack_typeTv, "代金券红包");
                                } else if (item.send_type == 3) {
                                    holder.setText3(R.id.redpack_typeTv, "门票红包");
                                }
                                // The amount is shown with a yen sign prefix, so money 20 displays
                                // as "￥20".
                                holder.setText3(R.id.redpack_prizeTitleTv, "￥" + item.money);
                                holder.setText3(R.id.redpack_joinerTimeIv,
                                        DateUtil.formatTime(item.open_time));

                                // is_follow 1 shows the unfollow icon, any other value the follow
                                // icon.
                                if (item.is_follow == 1) {
                                    holder.setImageResource3(R.id.redpack_joiner_addgaunzhuiv,
                                            R.drawable.redpack_quxiaoguanzhu);
                                } else {
                                    holder.setImageResource3(R.id.redpack_joiner_addgaunzhuiv,
                                            R.drawable.redpack_tianjiaguanzhu);
                                }

                                /***********
                                 * 添加关注 1 代表已经关注，0代表未关注
                                 ************/
                                holder.findView(R.id.redpack_joiner_addgaunzhuiv)
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The decision uses the is_follow value from when
                                                // the row was bound. The uid is sent as a string
                                                // with the current user token, and the outcome comes
                                                // back through showAddAttention or
                                                // showCancelAttention.
                                                if (item.is_follow == 1) {
                                                    attentionPresenter.cancelAttention("" + item.uid,
                                                            UserUtil.getToken(RedpackJoinerActivity.this.getContext()));
                                                } else {
                                                    attentionPresenter.execAttention("" + item.uid,
                                                            UserUtil.getToken(RedpackJoinerActivity.this.getContext()));
                                                }
                                            }
                                        });


                            }
                        });
            }

            @Override
            public void onText(String text) {

            }
        };
        // Page 1 with a page size of 9999 asks for the record as one large page, so there is no
        // paging in this screen.
        paramBuilder.setId(redpackId).setPage(1).setPageSize(9999);
        paramBuilder.getRedpackJoinRecord(joinerCallback);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME_NULL action triggers a search. The keyword stays set on the
                // builder, so later reloads after follow changes keep the same filter.
                if (i == EditorInfo.IME_NULL) {
                    paramBuilder.setKeyword(textView.getText().toString());
                    paramBuilder.getRedpackJoinRecord(joinerCallback);
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        // The presenter is attached with this activity as its AttentionView, which is how follow
        // results reach the show methods below.
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading state from the presenter is passed straight to the base activity's indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the adapter, toasts and token lookups.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showAddAttention(Object data) {
        // The reload reuses the builder's id, page and keyword, so the follow icons update under
        // the current search.
        paramBuilder.getRedpackJoinRecord(joinerCallback);
        ToastUtil.show(getContext(), "关注成功");
    }

    @Override
    public void showCancelAttention(Object data) {
        ToastUtil.show(getContext(), "取消关注成功");
        // Same reload as after following, so the row switches back to the follow icon.
        paramBuilder.getRedpackJoinRecord(joinerCallback);
    }

}
