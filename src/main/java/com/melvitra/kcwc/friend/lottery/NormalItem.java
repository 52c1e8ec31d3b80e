/*
 * Renders one lottery entry row as a RelativeLayout that inflates its own contents. Every
 * constructor inflates the row layout into this view and binds the child fields. The adapter then
 * hands it a LotteryModel.ListBean through bind, which forwards to bindData. bindData fills the
 * cover, title, amount and draw-rule text, switches the row between a greyed and a coloured
 * palette by status, and installs a click listener that opens the lottery's detail screen by id.
 * The position recorded during binding is the value onClick reports through the adapter's event
 * callback.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.LotteryModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * Acts as both item binder and event-callback host, so one instance carries the bound data and the
 * listener hook.
 */
public class NormalItem extends RelativeLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.item_cover)
    SimpleDraweeView itemCover;
    @BindView(R.id.item_title)
    TextView         itemTitle;
    @BindView(R.id.item_value)
    TextView         itemValue;
    @BindView(R.id.item_log)
    TextView         itemLog;
    @BindView(R.id.item_action)
    TextView         itemAction;
    @BindView(R.id.item_value_kay)
    TextView         itemValueKay;
    @BindView(R.id.item_cover_lay_tv)
    TextView         itemCoverLayTv;
    @BindView(R.id.item_cover_lay)
    View             itemCoverLay;
    @BindView(R.id.item_action_logo)
    ImageView        itemActionLogo;
    /**
     * Adapter position from the latest bind. onClick reports this value, so it is only current
     * after bindData has run for this row.
     */
    private int position;

    @Override
    public void bind(Object data, int position, Object[] callbacks) {
        // The cast assumes only LotteryModel.ListBean arrives here, and any other type throws
        // ClassCastException. The callbacks array becomes bindData's tags, which bindData never
        // reads.
        bindData((LotteryModel.ListBean) data,position,callbacks);
    }

    public NormalItem(Context context) {
        super(context);
        initView();
    }

    public NormalItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public NormalItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NormalItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    /**
     * Every constructor calls this. The layout is inflated with this view as its root, so
     * ButterKnife.bind has to come after inflation; before it, the required-view lookups would
     * find no children and throw.
     */
    public void initView(){
        View.inflate(getContext(), R.layout.item_lottery_nomal,this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view){
        // Sends the clicked child's id together with the bound position. eventCallback is only
        // assigned in setOnEventCallback, so that must be called before any click reaches here.
        eventCallback.onEvent(view.getId(), position);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Every visual property below is set on both branches of each condition, so a recycled row
     * keeps nothing from the entity it showed before.
     */
    public void bindData(LotteryModel.ListBean entity, int position, Object... tags){
        this.position = position;
        // The Fresco hierarchy is replaced before the URI is set, so this load gets the
        // hierarchy's 2000 ms fade.
        itemCover.setHierarchy(buildHierarchy(getResources()));
        if (!TextUtils.isEmpty(entity.cover)) {
            itemCover.setImageURI(Uri.parse(ImageUrlUtil.getThumbnailUrl(entity.cover,180,180)));
        } else {
            Uri uri = Uri.parse("res://com.melvitra.kcwc/2131230911");
            itemCover.setImageURI(uri);
        }
        // The title gets a fixed bracketed label in front, and the amount is followed by the yuan
        // unit.
        itemTitle.setText("[普通锦鲤]"+entity.name);
        itemValue.setText(entity.money+" 元");
        // Status 3 greys every text and shows the cover overlay. Any other status restores the
        // normal colours, and the overlay goes INVISIBLE rather than GONE.
        if (entity.status == 3){
            itemCoverLay.setVisibility(VISIBLE);
            itemCoverLayTv.setVisibility(VISIBLE);
            itemTitle.setTextColor(getResources().getColor(R.color.tv_999999));
            itemValue.setTextColor(getResources().getColor(R.color.tv_999999));
            itemValueKay.setTextColor(getResources().getColor(R.color.tv_999999));
            itemLog.setTextColor(getResources().getColor(R.color.tv_999999));
            itemAction.setTextColor(getResources().getColor(R.color.tv_999999));
        }else {
            itemCoverLay.setVisibility(INVISIBLE);
            itemCoverLayTv.setVisibility(INVISIBLE);
            itemTitle.setTextColor(getResources().getColor(R.color.tv_333333));
            itemValue.setTextColor(getResources().getColor(R.color.tv_ff7f2c));
            itemValueKay.setTextColor(getResources().getColor(R.color.tv_ff7f2c));
            itemLog.setTextColor(getResources().getColor(R.color.tv_c0c0c0));
            itemAction.setTextColor(getResources().getColor(R.color.tv_1fb497));
        }
        // The action text and its logo follow one rule: shown only when is_join is 1, and removed
        // from layout (GONE) otherwise.
        itemAction.setVisibility(entity.is_join == 1 ? VISIBLE : GONE);
        itemActionLogo.setVisibility(entity.is_join == 1 ? VISIBLE : GONE);
        // Draw-rule text works like this. open_type 1 with open_nums 0 shows open_time followed by
        // the automatic-draw label. open_type 1 with, for example, open_nums 50 shows the
        // draw-when-50-reached label. Any other open_type shows the initiator-draws-manually text.
        if (entity.is_open == 0) {
            if (entity.open_type == 1) {
                if (entity.open_nums == 0) {
                    itemLog.setText(entity.open_time+" 自动开奖");
                } else {
                    itemLog.setText("满"+entity.open_nums+" 开奖");
                }
            } else {
                itemLog.setText("发起人手动开奖");
            }
        } else {

            if (entity.open_type == 1) {
                if (entity.open_nums == 0) {
                    itemLog.setText(entity.open_time+" 自动开奖");
                } else {
                    itemLog.setText("满"+entity.open_nums+" 开奖");
                }
            } else {
                itemLog.setText("发起人手动开奖");
            }
        }
        // Each bind replaces the row's click listener, so a tap opens LotteryInfoActivity for the
        // entity bound most recently, with its id passed as a string.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LotteryInfoActivity.launch(getContext(), entity.id+"");
            }
        });

    }
    /**
     * Builds the hierarchy applied to the cover on every bind, including a 2000 ms fade-in.
     */
    private GenericDraweeHierarchy buildHierarchy(Resources resources) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10.0f);
        return GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadius(10.0f))
                .setFadeDuration(2000)
                .build();
    }
}
