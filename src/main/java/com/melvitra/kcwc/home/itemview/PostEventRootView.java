/*
 * Renders one feed card. The constructors inflate the layout and bind its views; bindItem then
 * fills the author header, follow state, title and cover from an IDynamic item. It hides the
 * optional rows and passes the attachment's source model to one binder per model, which shows its
 * own rows, sets the type label and installs the click handler for the whole card.
 * bindActionButton then sets up the bottom button. Follow clicks go to the adapter's EventCallback
 * with the stored position; all other clicks start screens directly.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

import java.util.List;

/**
 * 动态信息流-活动展会-根视图
 */
public class PostEventRootView extends RelativeLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, DynamicItemView {
    /**
     * Fields injected by ButterKnife.bind in initView; they are null until that call has run, so
     * no bind method may run earlier.
     */
    @BindView(R.id.homeevent_nicknameTv)
    TextView mHomeeventNicknameTv;
    @BindView(R.id.homeevent_contTv)
    TextView mHomeeventContTv;
    @BindView(R.id.homeevent_colorIv)
    ImageView colorIv;
    @BindView(R.id.homeevent_colorNameTv)
    TextView colorNameTv;
    @BindView(R.id.homeevent_TypeTv)
    TextView typeTv;
    @BindView(R.id.homeevent_starttimetv)
    TextView startTimeTv;
    @BindView(R.id.homeevent_startv)
    TextView mhomeeventStartv;
    @BindView(R.id.homeevent_loctv)
    TextView mhomeeventLoctv;

    @BindView(R.id.homeevent_colorLayout)
    RelativeLayout colorLayout;

    @BindView(R.id.homeevent_avatarIv)
    AvatarBadgeView mHomeeventAvatarIv;
    @BindView(R.id.homeevent_addfellowTv)
    TextView mHomeeventAddfellowTv;
    @BindView(R.id.homeevent_timeTv)
    TextView mHomeeventTimeTv;

    @BindView(R.id.homeevent_coverIv)
    SimpleDraweeView homeeventCoverIv;
    @BindView(R.id.homeevent_attrGV)
    GridView gridView;
    @BindView(R.id.homeevent_btn2)
    TextView mHomeeventBtn;

    @BindView(R.id.homeevent_priceNumTv)
    TextView priceNumTv;
    @BindView(R.id.homeevent_priceLayout)
    LinearLayout priceLayout;
    @BindView(R.id.homeevent_priceTv)
    TextView priceTv;


    /**
     * Injected highlight colour, passed to DateUtil as the accent colour for the sign-up countdown
     * and the date-range span.
     */
    @BindColor(R.color.text_color68)
    int c_orange;
    /**
     * Item from the latest bindItem. Click listeners read this field when the click happens, so
     * they always act on the item currently shown in this reused view.
     */
    HomeListItem dataItem;
    private Resources resources;
    private Context context;
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Adapter position from the latest bindItem; onClick reports it to eventCallback so the host
     * knows which row the follow button belongs to.
     */
    private int position;
    private DynamicItemView<HomeListItem> itemListener;

    /**
     * Every constructor ends in initView, so a view built from code or from XML has the same
     * children and bindings.
     */
    public PostEventRootView(Context context) {
        super(context);
        initView(context);
    }

    public PostEventRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PostEventRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Stores the context and resources for later colour lookups, makes the card full width with
     * wrapping height, and inflates the layout into this view. The inflate must come before
     * ButterKnife.bind, because binding finds the fields by id among the inflated children.
     */
    private void initView(Context context) {
        this.context = context;
        resources = context.getResources();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_eventroot, this);
        ButterKnife.bind(this);

    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Shared handler for the follow button, which bindItem registers with this view as its
     * listener. It forwards the clicked view id and the stored row position to the adapter instead
     * of acting itself.
     */
    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void bind(Object data, int position, Object[] args) {
        IDynamic<HomeListItem> itemData = (IDynamic) data;
        bindItem(itemData, position, args);
    }

    /**
     * Reads dataItem.user_info and media.attache with no null checks, so the item must carry a
     * user, a media attachment, source info and a non-null source model.
     */
    public void bindItem(IDynamic<HomeListItem> data, int position, Object... args) {
        dataItem = data.getDynamic();
        HomeUserInfo info = dataItem.user_info;
        final HomeListItem.SourceInfo sourceInfo = dataItem.media.attache.source_info;
        final String sourceModel = dataItem.media.attache.source_model;
        // Stored before any listener is registered, so a click from this binding reports this row.
        this.position = position;
        //头像
        {
            // vip_type picks the badge: 0 hides it, and 1, 2 and 3 select orange, blue and red.
            // Any other value makes no badge call, so the badge from an earlier binding stays as
            // it was.
            mHomeeventAvatarIv.setAvatarUrl(info.avatar);
            if (info.vip_type == 0) {
                mHomeeventAvatarIv.hideGender();
            } else if (info.vip_type == 1) {
                mHomeeventAvatarIv.showVipOrange();
            } else if (info.vip_type == 2) {
                mHomeeventAvatarIv.showVipBlue();
            } else if (info.vip_type == 3) {
                mHomeeventAvatarIv.showVipRed();
            }
            // Organisation posts open the shop of user_info.org_id; all others open the exhibit
            // detail screen with the user id.
            mHomeeventAvatarIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataItem.isOrg()) {
                        GotoModuleUtils.openShop(context, dataItem.user_info.org_id);
                    } else {
                        ExhibitDetailActivity.start(getContext(), dataItem.user_info.id);
                    }
                }
            });
        }
        //用户昵称和组织名称
        {
            mHomeeventNicknameTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataItem.isOrg()) {
                        GotoModuleUtils.openShop(context, dataItem.user_info.org_id);
                    } else {
                        ExhibitDetailActivity.start(getContext(), dataItem.user_info.id);
                    }
                }
            });
            // The text is the nickname when the item is an event, otherwise the organisation name.
            // The click handler above instead branches on isOrg, so the two checks are separate.
            mHomeeventNicknameTv.setText(dataItem.isEvent() ? info.nickname : info.org_name);
        }


        //是否已关注
        if ("not_concern".equals(dataItem.relation)) {
            mHomeeventAddfellowTv.setText("关注");
            mHomeeventAddfellowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow, 0, 0, 0);
            mHomeeventAddfellowTv.setBackgroundResource(R.drawable.orangeborder_whitefillrect_bg);
            mHomeeventAddfellowTv.setTextColor(resources.getColor(R.color.text_color68));
        } else {
            mHomeeventAddfellowTv.setText("已关注");
            mHomeeventAddfellowTv.setTextColor(resources.getColor(R.color.text_color));
            mHomeeventAddfellowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow, 0, 0, 0);
            mHomeeventAddfellowTv.setBackgroundResource(R.drawable.grayborder_whitefillrect_bg);
        }

        //数据更新时间
        {
            mHomeeventTimeTv.setText(dataItem.time_human);
        }
        // The listener is this view, so the click reaches onClick and from there the adapter
        // callback with the view id.
        mHomeeventAddfellowTv.setOnClickListener(this);

        //标题和描述
        {
            // Resets the line limit to 2 on every bind, because bindEventNewCar lowers it to 1 and
            // a reused view would otherwise keep that limit.
            mHomeeventContTv.setMaxLines(2);
            // An empty or null column gives the bare title. Otherwise the column is put first:
            // column "A" and title "B" give "A | B".
            String titleAndDesc = TextUtils.isEmpty(sourceInfo.column) ? sourceInfo.title : sourceInfo.column + " | " + sourceInfo.title;
            mHomeeventContTv.setText(titleAndDesc);
            // The cover is requested at 750x422 through ImageUrlUtil and handed to Fresco as a
            // parsed Uri.
            String coverUrl = ImageUrlUtil.buildResizedUrl(sourceInfo.cover, 750, 422);
            homeeventCoverIv.setImageURI(Uri.parse(coverUrl));
        }
        //重置显示，便于View重用，在不相应的项隐藏相关控件
        {
            // Hides every optional row before the dispatch, so each model binder only has to make
            // visible the rows it uses. Rows left over from an earlier card stay hidden.
            colorLayout.setVisibility(GONE);
            mhomeeventLoctv.setVisibility(GONE);
            mhomeeventStartv.setVisibility(GONE);
            startTimeTv.setVisibility(GONE);
            priceLayout.setVisibility(GONE);
            gridView.setVisibility(GONE);
            // The model binder has to run before bindActionButton, and both run after the reset
            // above; the binders also set the listener on the card itself.
            bindBySourceModel(sourceInfo, dataItem.getSourceIdInt(), sourceModel);
            bindActionButton(dataItem);
        }

    }

    /**
     * Compares the source model against fixed keys, and the first match picks the binder. A key
     * that matches nothing binds no extra rows and no card click handler. The model must be
     * non-null, because equals is called on it.
     */
    private void bindBySourceModel(HomeListItem.SourceInfo info, int sourceId, String sourceMode) {
        if (sourceMode.equals("storeCar")) {
            //现车更新
            bindStoreCar(info, sourceId);
        } else if (sourceMode.equals("eventNews")) {
            //展会快讯
            bindEventNews(info, sourceId);
        } else if (sourceMode.equals("activity")) {
            //活动召集
            bindActivity(info, sourceId);
        } else if (sourceMode.equals("coupon")) {
            //优惠券
            bindCoupon(info, sourceId);
        } else if (sourceMode.equals("specialBenefit")) {
            //品牌钜惠
            bindSpecialBenefit(info, sourceId);
        } else if (sourceMode.equals("eventActivity")) {
            //活动播报
            bindEventActivity(info, sourceId);
        } else if (sourceMode.equals("eventNewCar")) {
            //新车发布
            bindEventNewCar(info, sourceId);
        } else if (sourceMode.equals("event")) {
            //近期车展
            bindEvent(info, sourceId);
        } else if (sourceMode.equals("specialCar")) {
            //特价车
            bindSpecialCar(info, sourceId);
        } else if (sourceMode.equals("benefit")) {
            //限时特惠
            bindBenefit(info, sourceId);
        } else if (sourceMode.equals("orgCycle")) {
            //活动召集
            bindOrgCycle(info, sourceId);
        }

    }

    /**
     * Shows the same label as bindActivity but opens the module with the "orgCycle" key and the
     * source id.
     */
    private void bindOrgCycle(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setText("活动召集");
        typeTv.setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "orgCycle", sourceId);
            }
        });
    }

    /**
     * Shows the attribute grid only when attrs holds at least one entry, with one cell per string.
     * It also shows the price row and the sign-up state.
     */
    private void bindSpecialCar(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setVisibility(VISIBLE);
        List<String> simpleInfoList2 = info.attrs;
        boolean has = simpleInfoList2 != null && simpleInfoList2.size() != 0;
        if (has) {
            gridView.setVisibility(VISIBLE);
            gridView.setAdapter(new CommonListAdapter<String>(context, R.layout.listitem_newlimitdiscount_item, simpleInfoList2) {
                @Override
                public void convert(ViewHolder2 holder, String item) {
                    holder.setText3(R.id.name, item);
                }
            });
        }
        //限量25台
        SpannableString spannableString = SpanUtils.applyForegroundColorToken(resources.getColor(R.color.text_color17), "限量" + info.sale_num + "台", info.sale_num + "");
        priceNumTv.setText(spannableString);
        typeTv.setText("特价车");
        priceLayout.setVisibility(VISIBLE);
        priceTv.setText(info.sale_rate_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "specialCar", sourceId);
            }
        });
        // Sign-up state comes from the apply window, not from the event's start and end times.
        bindSignupTime(info.apply_begin_time, info.apply_end_time, info.event_status);
    }

    /**
     * Chooses the text of startTimeTv from the sign-up window. A start that does not parse to a
     * positive time removes the row when event_status is 0; otherwise the row is made invisible
     * and keeps its height. The countdown span is built before the branch even though only the
     * ongoing case shows it.
     */
    private void bindSignupTime(String args1, String args2, int event_status) {
        SpannableString endTimeSpan = DateUtil.buildCountdownSpan(args2, c_orange);
        long ms1 = DateUtil.parseTimeMillis(args1);
        long ms2 = DateUtil.parseTimeMillis(args2);
        long now = System.currentTimeMillis();
        if (ms1 <= 0) {
            if (event_status == 0) {
                //隐藏
                startTimeTv.setVisibility(GONE);
            } else {
                //占位隐藏
                startTimeTv.setVisibility(INVISIBLE);
            }
        } else {
            // Example: sign-up opens at 10:00, closes at 18:00, and it is now 12:00. The start is
            // in the past and the end in the future, so the text is "报名仅剩" followed by the
            // countdown span. At 09:00 it would be "报名未开始"; at 18:00 or later, "报名已结束".
            if (ms1 > now) {
                //未开始
                startTimeTv.setText("报名未开始");
                startTimeTv.setVisibility(VISIBLE);
            } else {
                //开始以后
                boolean isEnded = ms2 <= now;
                if (isEnded) {
                    //已经结束
                    startTimeTv.setText("报名已结束");
                    startTimeTv.setVisibility(VISIBLE);
                } else {
                    //仍在进行中
                    SpannableStringBuilder endTimeText = new SpannableStringBuilder("报名仅剩");
                    endTimeText.append(endTimeSpan);
                    startTimeTv.setText(endTimeText);
                    startTimeTv.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Works like bindSpecialCar for the grid, but shows a date range for the offer instead of the
     * sign-up state, and no price row.
     */
    private void bindBenefit(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setVisibility(VISIBLE);
        startTimeTv.setVisibility(VISIBLE);

        List<String> simpleInfoList2 = info.attrs;
        boolean has = simpleInfoList2 != null && simpleInfoList2.size() != 0;
        if (has) {
            gridView.setVisibility(VISIBLE);
            gridView.setAdapter(new CommonListAdapter<String>(context, R.layout.listitem_newlimitdiscount_item, simpleInfoList2) {
                @Override
                public void convert(ViewHolder2 holder, String item) {
                    holder.setText3(R.id.name, item);
                }
            });
        }
        SpannableString spSys = DateUtil.buildDateRangeSpan(info.begin_time, info.end_time, c_orange);
        // A null range span leaves the row invisible, so the card keeps the same height as cards
        // that show a date.
        if (spSys == null) {
            startTimeTv.setVisibility(INVISIBLE);
        } else {
            startTimeTv.setText(spSys);
        }
        typeTv.setText("限时特惠");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "benefit", sourceId);
            }
        });


    }

    /**
     * Shows the address and a plain "start - end" text made from the two raw strings, without
     * reformatting them.
     */
    private void bindEvent(HomeListItem.SourceInfo info, final int sourceId) {
        mhomeeventLoctv.setVisibility(VISIBLE);
        startTimeTv.setVisibility(VISIBLE);
        typeTv.setText("近期车展");
        typeTv.setVisibility(VISIBLE);
        mhomeeventLoctv.setText(info.address);
        String s1 = info.start_time;
        String s2 = info.end_time;
        startTimeTv.setText(s1 + " - " + s2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "event", sourceId);
            }
        });
    }

    /**
     * Lowers the title to one line to make room for the release time, the hall and the optional
     * star line.
     */
    private void bindEventNewCar(HomeListItem.SourceInfo info, final int sourceId) {
        mhomeeventLoctv.setVisibility(VISIBLE);
        mHomeeventContTv.setMaxLines(1);
        startTimeTv.setVisibility(VISIBLE);
        typeTv.setText("新车发布");
        typeTv.setVisibility(VISIBLE);
        startTimeTv.setText(info.release_time);
        // The star line appears only for a non-empty value. Otherwise it stays hidden from the
        // reset in bindItem.
        if (!TextUtils.isEmpty(info.star)) {
            mhomeeventStartv.setVisibility(VISIBLE);
            mhomeeventStartv.setText(info.star);
        }
        String loc = info.hall;
        mhomeeventLoctv.setText(loc);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "eventNewCar", sourceId);
            }
        });
    }

    /**
     * Same layout as bindEvent (address plus a raw "start - end" range), but with its own label
     * and the "eventActivity" module key.
     */
    private void bindEventActivity(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setText("活动播报");
        typeTv.setVisibility(VISIBLE);
        mhomeeventLoctv.setVisibility(VISIBLE);
        mhomeeventLoctv.setText(info.address);
        startTimeTv.setVisibility(VISIBLE);
        String s1 = info.start_time;
        String s2 = info.end_time;
        startTimeTv.setText(s1 + " - " + s2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "eventActivity", sourceId);
            }
        });
    }

    /**
     * Grid handling matches bindSpecialCar, with no price row. The sign-up state again comes from
     * the apply window.
     */
    private void bindSpecialBenefit(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setVisibility(VISIBLE);

        List<String> simpleInfoList2 = info.attrs;
        boolean has = simpleInfoList2 != null && simpleInfoList2.size() != 0;
        if (has) {
            gridView.setVisibility(VISIBLE);
            gridView.setAdapter(new CommonListAdapter<String>(context, R.layout.listitem_newlimitdiscount_item, simpleInfoList2) {
                @Override
                public void convert(ViewHolder2 holder, String item) {
                    holder.setText3(R.id.name, item);
                }
            });
        }
        typeTv.setText("品牌钜惠");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "specialBenefit", sourceId);
            }
        });
        bindSignupTime(info.apply_begin_time, info.apply_end_time, info.event_status);
    }

    /**
     * The only binder that hides the type label. It shows the denomination in the price row
     * instead.
     */
    private void bindCoupon(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setVisibility(GONE);
        priceLayout.setVisibility(VISIBLE);
        // TextUtil.formatDoubleNumber formats the denomination, and "价值 ￥" goes in front of it.
        String text = "价值 ￥" + TextUtil.formatDoubleNumber(Double.valueOf(info.denomination));
        // Only the keyword "价值" is resized, to 12dp converted to pixels; the amount keeps the
        // row's own text size.
        priceTv.setText(TextUtil.sizeKeyword(text, "价值", BitmapUtils.dip2px(getContext(), 12.0F)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "coupon", sourceId);
            }
        });
    }

    private void bindActivity(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setText("活动召集");
        typeTv.setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "activity", sourceId);
            }
        });
    }

    private void bindEventNews(HomeListItem.SourceInfo info, final int sourceId) {
        typeTv.setText("展会快讯");
        typeTv.setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoModuleUtils.openEventNewsModule(context, "eventNews", sourceId);
            }
        });
    }

    /**
     * Shows the colour row with its name. The swatch is a square 15dp bitmap.
     */
    private void bindStoreCar(HomeListItem.SourceInfo info, final int sourceId) {
        colorLayout.setVisibility(VISIBLE);
        int h = DensityUtil2.dip2px(context, 15);
        colorNameTv.setText(info.appearance_color_name);
        // The value "全部" hides the swatch with INVISIBLE, so the colour name stays in the same
        // place.
        if ("全部".equals(info.appearance_color_value)) {
            colorIv.setVisibility(INVISIBLE);
        } else {
            colorIv.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(info.appearance_color_value)) {
                // The value is split on commas into colour entries: "a,b" gives a two-entry array
                // drawn as one gradient. BitmapUtils falls back to style_bg4 where it cannot build
                // one. An empty value clears the image so a reused view shows no old swatch.
                Bitmap gB = BitmapUtils.createGradientBitmapOrDefault(getContext(), info.appearance_color_value.split(","), h, h, R.color.style_bg4, 1);
                colorIv.setImageBitmap(gB);
            } else {
                colorIv.setImageBitmap(null);
            }

        }


        typeTv.setText("现车更新");
        typeTv.setVisibility(VISIBLE);
        // Unlike the other binders, this opens the store-car screen directly by organisation id
        // instead of going through GotoModuleUtils.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreCarActivity.startByOrgId(getContext(), sourceId);
            }
        });
    }

    /***
     * 绑定按钮状态
     */
    private void bindActionButton(final HomeListItem dataItem) {
        // Clears any listener and clickability left from an earlier binding. In the organisation
        // branch only "coupon" registers a new listener, so the "benefit" and "storeCar" buttons
        // are shown but not clickable.
        mHomeeventBtn.setOnClickListener(null);
        mHomeeventBtn.setClickable(false);
        if (dataItem.isOrg()) {
            //组织动态
            String modelName = dataItem.media.attache.source_model;
            // A switch on a String fails with a NullPointerException for a null model, so this
            // branch needs source_model to be set.
            switch (modelName) {
                case "coupon"://优惠券
                    mHomeeventBtn.setVisibility(VISIBLE);
                    mHomeeventBtn.setText("免费领");
                    mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
                    mHomeeventBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The coupon id is read from the attachment when the click happens,
                            // not when the view is bound.
                            CouponDetailActivity.start(getContext(), dataItem.getAttache().source_info.coupon_id);
                        }
                    });
                    break;
                case "benefit":
                    mHomeeventBtn.setVisibility(VISIBLE);
                    mHomeeventBtn.setText("我要买");
                    mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
                    break;
                case "storeCar"://现车更新
                    mHomeeventBtn.setVisibility(VISIBLE);
                    mHomeeventBtn.setText("预约");
                    mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
                    break;
                default:
                    mHomeeventBtn.setVisibility(GONE);
            }
        } else {
            //展会动态
            int status = dataItem.getAttache().source_info.event_status;
            if (status == 1) {
                mHomeeventBtn.setVisibility(VISIBLE);
                mHomeeventBtn.setText("申领赠票");
                mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
            } else if (status == 2) {
                mHomeeventBtn.setVisibility(VISIBLE);
                mHomeeventBtn.setText("申领证件");
                mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
            } else if (status == 3) {
                mHomeeventBtn.setVisibility(VISIBLE);
                mHomeeventBtn.setText("抢门票");
                mHomeeventBtn.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);

            } else {
                mHomeeventBtn.setVisibility(GONE);
            }
            //按钮的点击
            mHomeeventBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExhibitDetailActivity.start(getContext(), dataItem.getAttache().source_info.event_id);
                }
            });
        }
    }
}
