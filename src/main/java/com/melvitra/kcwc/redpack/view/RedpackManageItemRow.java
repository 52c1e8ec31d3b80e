/*
 * List row for one red packet in a manager's list, filled from a
 * RedpackManageListModel.RedpackItem. The adapter calls bind, which casts the item and forwards it
 * to bindItem. Each bindItem call sets the texts, the review label, the button visibilities and
 * fresh click listeners that capture that item. Delete and on/off taps are reported through the
 * EventCallback from setOnEventCallback. Edit, QR code, winners and row taps start activities
 * directly.
 */
package com.melvitra.kcwc.redpack.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.RedpackManageListModel;
import com.melvitra.kcwc.redpack.RedpackCashDetailActivity;
import com.melvitra.kcwc.redpack.RedpackCashEditActivity;
import com.melvitra.kcwc.redpack.RedpackCouponDetailActivity;
import com.melvitra.kcwc.redpack.RedpackCouponEditActivity;
import com.melvitra.kcwc.redpack.RedpackJoinerActivity;
import com.melvitra.kcwc.redpack.RedpackTicketDetailActivity;
import com.melvitra.kcwc.redpack.RedpackTicketEditActivity;
import com.melvitra.kcwc.redpack.RepackErcodeActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;

public class RedpackManageItemRow  extends LinearLayout implements BaseRVAdapter.ItemBinder {

    protected ImageView icon;
    @BindView(R.id.redpack_name)
    TextView redpackName;
    @BindView(R.id.redpack_ediv)
    ImageView redpackEdiv;
    @BindView(R.id.redpack_createtime)
    TextView redpackCreatetime;
    @BindView(R.id.redpack_joinnums)
    TextView redpackJoinnums;
    @BindView(R.id.redpack_ercodeiv)
    ImageView redpackErcodeiv;
    @BindView(R.id.redpack_deliv)
    ImageView redpackCandeliv;
    @BindView(R.id.redpack_isonbtn)
    ImageView redpackIsonbtn;
    @BindView(R.id.redpack_checkstatusTv)
    TextView redpackCheckstatusTv;

    /**
     * Must be set before delete or on/off is tapped, because those listeners call it without a
     * null check.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    private Resources resources;

    /**
     * The item must be a RedpackItem, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Object item, int position, Object[] CustomBinderParam) {
        RedpackManageListModel.RedpackItem redpackItem = (RedpackManageListModel.RedpackItem) item;
        bindItem(redpackItem, position, CustomBinderParam);
    }

    public RedpackManageItemRow(Context context) {
        super(context);
        init();
    }

    public RedpackManageItemRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedpackManageItemRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        resources = getContext().getResources();

        inflate(getContext(), R.layout.listitem_redpack_manage, this);
        ButterKnife.bind(this);
    }

    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void bindItem(final RedpackManageListModel.RedpackItem item, final int position, final Object... extras) {
        redpackName.setText(item.name);
        redpackCreatetime.setText("创建时间: " + item.create_time);

        final TextView redpackJoinnums = this.redpackJoinnums;
        final ImageView redpackEdiv = this.redpackEdiv;
        final ImageView redpackErcodeiv = this.redpackErcodeiv;
        final ImageView redpackIsonbtn = this.redpackIsonbtn;

        // With join_nums 5 and join_nums_person 2 this builds "5人参与 2人中奖 中奖记录>>". With join_nums 0
        // and join_nums_person 3 it builds "3人中奖 " with no link.
        StringBuilder textBuilder = new StringBuilder();
        if (item.join_nums != 0) {
            textBuilder.append(item.join_nums);
            textBuilder.append("人参与 ");
        }
        if (item.join_nums_person != 0) {
            textBuilder.append(item.join_nums_person);
            textBuilder.append("人中奖 ");
        }
        if (item.join_nums != 0) {
            textBuilder.append("中奖记录>>");
        }
        // The link text is present only when join_nums is non-zero. The colour span runs from the
        // link's start to the end of the string.
        int linkPosition = textBuilder.toString().indexOf("中奖记录>>");
        if (linkPosition != -1) {
            SpannableString ss = new SpannableString(textBuilder.toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(R.color.text_color10));
            ss.setSpan(colorSpan, linkPosition, textBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            redpackJoinnums.setText(ss);

        } else {
            redpackJoinnums.setText(textBuilder.toString());
        }

        redpackJoinnums.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing with no participants, matching the missing link text.
                if (item.join_nums == 0) return;

                RedpackJoinerActivity.start(getContext(), item.id);
            }
        });

        TextView statusTv = redpackCheckstatusTv;
        statusTv.setVisibility(VISIBLE);
        // A check_status of 0 shows "审核中" (under review), and 2 shows "未通过" (not passed). Any
        // other value hides the label.
        if (item.check_status == 0) {
            statusTv.setText("审核中");
            statusTv.setBackgroundColor(resources.getColor(R.color.btn_color1));
        } else if (item.check_status == 2) {
            statusTv.setText("未通过");
            statusTv.setBackgroundColor(resources.getColor(R.color.btn_color2));

            // A non-blank reason replaces the participation text built above with the reason,
            // coloured in text_color20 across its whole length.
            if (!HtmlFontUtil.isBlankText(item.check_fail_reason)) {
                redpackJoinnums.setVisibility(VISIBLE);

                String textReason = "不通过原因:" + item.check_fail_reason;
                SpannableString ss = new SpannableString(textReason);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(R.color.text_color20));
                ss.setSpan(colorSpan, 0, textReason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                redpackJoinnums.setText(ss);
            }
        } else {
            statusTv.setVisibility(GONE);
        }

        // The edit button only shows while check_status is 0.
        if (item.check_status == 0) {
            redpackEdiv.setVisibility(VISIBLE);
        } else {
            redpackEdiv.setVisibility(GONE);
        }

        // The QR code button needs both act_type 4 and check_status 1.
        if (item.act_type == 4 && item.check_status == 1) {
            redpackErcodeiv.setVisibility(VISIBLE);
        } else {
            redpackErcodeiv.setVisibility(GONE);
        }

        // is_on 1 shows the take-down image and word; any other value shows the put-up ones.
        if (item.is_on == 1) {
            redpackIsonbtn.setImageResource(R.drawable.btn_xiajia);
        } else {
            redpackIsonbtn.setImageResource(R.drawable.btn_shangjia);
        }
        ((TextView) findViewById(R.id.redpack_isonword)).setText(item.is_on == 1 ? "下架" : "上架");

        // Only the visibility depends on can_del; the listener below is attached either way.
        if (item.can_del == 1) {
            redpackCandeliv.setVisibility(VISIBLE);
        } else {
            redpackCandeliv.setVisibility(GONE);
        }
        redpackCandeliv.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(R.id.redpack_deliv, item);
            }
        });

        // A status of 2 hides the on/off button, whatever is_on says.
        if (item.status == 2) {
            redpackIsonbtn.setVisibility(GONE);
        } else {
            redpackIsonbtn.setVisibility(VISIBLE);
        }

        redpackIsonbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(R.id.redpack_isonbtn, item);
            }
        });

        redpackEdiv.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // 编辑
                if (item.send_type== 1) { // 编辑现金
                    intent = new Intent(getContext(), RedpackCashEditActivity.class);
                } else if (item.send_type == 2) { // 编辑优惠券
                    intent = new Intent(getContext(), RedpackCouponEditActivity.class);
                } else { // 编辑门票
                    intent = new Intent(getContext(), RedpackTicketEditActivity.class);
                }
                intent.putExtra("id", item.id);
                getContext().startActivity(intent);
            }
        });

        redpackErcodeiv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //二维码
                RepackErcodeActivity.start(getContext(), "" + item.id, item.name);
            }
        });

        // Unlike edit, a send_type outside 1–3 opens nothing here. The last argument is 1 when
        // join_nums > 0, otherwise 0.
        this.setOnClickListener(new  OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.send_type == 3) {//门票红包
                    RedpackTicketDetailActivity.start(getContext(), item.id, item.join_nums > 0 ? 1 : 0);
                } else if (item.send_type == 2) {//优惠券
                    RedpackCouponDetailActivity.launch(getContext(), item.id, item.join_nums > 0 ? 1 : 0);
                } else if (item.send_type == 1) {//现金红包
                    RedpackCashDetailActivity.start(getContext(), item.id, item.join_nums > 0 ? 1 : 0);
                }

            }
        });
    }
}
