/*
 * Renders one activity or exhibition card in a list. The adapter calls bind, which casts the item
 * to ActivityModel; bindActivity then fills the cover, title, date and place line, counts, scene
 * tag, hot badge and price, and rebuilds the action buttons from the model's button labels.
 * Tapping the card opens an exhibition or self-drive detail screen. Tapping a button goes through
 * onButtonClicked, which picks sharing, ticket, check-in or sign-up by label, or reports an
 * interest event to the callback given to setOnEventCallback. The activity and position fields
 * hold the last bound item, and every click handler reads them when clicked, so bindActivity must
 * run before any click.
 */
package com.melvitra.kcwc.friend.carplay.activity.itemview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.CarFriendForwardBuilder;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 车友会热门活动view
 */
public class ActivityFilterItemView extends RelativeLayout implements BaseRVAdapter.BindableView, BaseRVAdapter.EventSource {

    /**
     * ButterKnife.bind in initView assigns the BindView fields after the layout is inflated, so
     * they are unusable before that call and must stay non-private for the binding class to write
     * them.
     */
    @BindView(R.id.item_activity_cover)
    SimpleDraweeView ivPic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题

    @BindView(R.id.tv_desc1)
    TextView tvDesc1; // 详情

    @BindView(R.id.tv_desc2)
    TextView tvDesc2; // 详情

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.layout_btns)
    LinearLayout layoutBtns;

    @BindView(R.id.item_activity_hot)
    TextView itemActivityHot;

    /**
     * Last bound model; listeners read it when clicked rather than capturing it, so a recycled
     * view acts on its current item.
     */
    ActivityModel activity;

    /**
     * Adapter position of the bound item, sent back with interest events.
     */
    int position;

    /**
     * R.dimen.sp11 resolved to pixels, used to size the "起" suffix of the price.
     */
    @BindDimen(R.dimen.sp11)
    int d_text;

    @Override
    public void bind(Object o, int i, Object[] objects) {
        // o must be an ActivityModel or the cast throws ClassCastException.
        bindActivity((ActivityModel)o,i,objects);
    }

    public ActivityFilterItemView(Context context) {
        super(context);
        // Every constructor runs initView, so the view works whether it is built in code or
        // inflated from XML.
        initView();
    }

    public ActivityFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActivityFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Maps a button label to its left icon; it is filled once when the class loads and shared by
     * all instances. Labels containing "兴趣" bypass it in addButtons.
     */
    static private HashMap<String, Integer> iconResIds = new HashMap<>();

    static {
        iconResIds.put("分享", R.drawable.icon_activity_item_share);
        iconResIds.put("免费抢票", R.drawable.icon_activity_item_rob);
        iconResIds.put("购票", R.drawable.icon_activity_item_buy);
        iconResIds.put("有兴趣", R.drawable.icon_activity_item_interst);
        iconResIds.put("报名", R.drawable.icon_activity_item_add);
        iconResIds.put("免费领证", R.drawable.icon_activity_item_credentials);

    }


    private void initView() {
        // Padding is dp15 on the sides, dp10 on top and dp30 at the bottom, converted to pixels.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp10);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.dp30);
        setPadding(padding, paddingTop, padding, paddingBottom);

        LayoutInflater.from(getContext()).inflate(R.layout.item_activity_filter, this);


        // Must follow the inflate, because binding looks up the child views just added to this
        // view.
        ButterKnife.bind(this);
    }


    public void bindActivity(ActivityModel activityModel, final int position, final Object... extras) {

        // Every field is rewritten on each bind, because a recycled view still shows the previous
        // item's state.
        this.activity = activityModel;
        this.position = position;

        ivPic.setHierarchy(buildHierarchy(getResources()));
        // The cover is requested resized to 750 by 460 through ImageUrlUtil.
        ivPic.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(activity.cover, 750, 460)));

        tvTitle.setText(activity.title);

        // Uses begin_time when begin_date is null or empty, giving date, week, " · ", hold, " | ",
        // distance; null fields are concatenated as "null".
        String desc = TextUtils.isEmpty(activity.begin_date) ? activity.begin_time : activity.begin_date;
        desc += " " + activity.week + " · " + activity.hold +" | "+ activity.distance;
        tvDesc1.setText(desc);

        String desc2 = activity.digg_count + "人有兴趣 · " + activity.apply_num + "人报名";
        tvDesc2.setText(desc2);

        addButtons();

        itemActivityHot.setVisibility(activity.is_apply ==1 ? VISIBLE : GONE); // 热门

        // Visibility is set on both branches so a recycled view does not keep the last item's tag.
        if (TextUtils.isEmpty(activityModel.scene)) {
            tvType.setVisibility(GONE);
        } else {
            tvType.setText(activityModel.scene);
            tvType.setVisibility(VISIBLE);
        }

        try {
            // A budget of "120" shows "￥120起", with "起" passed to TextUtil.sizeKeyword at size
            // d_text. A budget of zero or less shows nothing for exhibitions and "免费" otherwise. A
            // null or non-numeric budget throws in parseDouble and also lands on "免费", even for
            // exhibitions.
            if (Double.parseDouble(activityModel.budget) > 0) {
                CharSequence sequence = TextUtil.sizeKeyword("￥" + activityModel.budget + "起", "起", d_text);
                tvPrice.setText(sequence);
            }
            else {
                if(activityModel.isExhibition())
                    tvPrice.setText("");
                else
                    tvPrice.setText("免费");
            }
        } catch (Exception e) {
            tvPrice.setText("免费");
            e.printStackTrace();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exhibitions open by source_id; other activities open by id.
                if(activity.isExhibition())
                    ExhibitDetailActivity.start(getContext(), activity.source_id);
                else
                    SelfDriveDetailActivity.startWithIdAndOptions(getContext(), activity.id);
            }
        });

    }

    private void addButtons() {
        // Clears the previous item's buttons, then adds one button per label; an empty button
        // array leaves the row empty.
        layoutBtns.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < activity.button.length; i++) {
            final String label = activity.button[i];
            // inflate attaches to layoutBtns, so the new button is the parent's last child, which
            // the next line reads.
            LayoutInflater.from(getContext()).inflate(R.layout.item_activity_filter_btn, layoutBtns);
            TextView textView = (TextView) (layoutBtns.getChildAt(layoutBtns.getChildCount() - 1)).findViewById(R.id.btn);
            textView.setText(label);
            // Both "有兴趣" and "没兴趣" take this branch, choosing the filled icon when is_digg is 1
            // and the outline one otherwise; all other labels come from iconResIds.
            if (label.contains("兴趣")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(activity.is_digg == 1 ? R.drawable.icon_activity_item_interst2 : R.drawable.icon_activity_item_interst, 0, 0, 0);
            }else{
                textView.setCompoundDrawablesWithIntrinsicBounds(iconResIds.get(label),0,0,0);
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // label is final per loop pass, so each button dispatches its own text.
                    onButtonClicked(label);
                }
            });
        }

    }


    private void onButtonClicked(String text) {
        Map<String, Serializable> maps = new HashMap<>();

        // Matches the exact label, and labels not listed do nothing. Every case except "分享" first
        // requires login and returns when UserUtil.checkLogin is false. maps carries the extras
        // for ToastUtil.startActivity.
        switch (text) {
            case "分享": {
                if(activity.isExhibition())
                    shareExhibit();
                else
                    shareActivity();
            }
            break;
            case "免费抢票": {
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                // Pre-registration receives the exhibition source_id plus the title and cover.
                maps.put("id", activity.source_id);
                maps.put("data", activity.title); // 传递标题
                maps.put("data2", activity.cover); // 展会图片
                ToastUtil.startActivity(getContext(), maps, PreRegistrationActivity.class);
            }
            break;
            case "购票": {
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                maps.put("id", activity.source_id);
                ToastUtil.startActivity(getContext(), maps, PurchaseTicketActivity.class);
            }
            break;
            case "有兴趣":
            case "没兴趣": {
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                // Reports event 1 with the model and position; this view never changes is_digg
                // itself, and without a callback the tap does nothing.
                if(eventCallback!=null)
                    eventCallback.onEvent(1,activity,position);

            }
            break;
            case "报名": {
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                SelfDriveDetailActivity.startWithIdAndOptions(getContext(), activity.id);

            }
            break;
            case "免费领证": {
                if (!UserUtil.checkLogin(getContext())) {
                    return;
                }
                // Opens check-in by source_id rather than by id.
                GotoModuleUtils.openCheckin(getContext(), activity.source_id);


            }
            break;
        }

    }

    /**
     * 分享展会
     */
    private void shareExhibit() {
        // Shares the exhibition page for source_id; subtitle and forward text are begin_time and
        // hold on two lines. getContext() must be an Activity or the cast in show throws.
        String url = ShareUrls.getExhibitUrl(activity.source_id + "");
        new ShareBuilder().setTitle(activity.title)
                .setDesc(activity.forward_intro)
                .setUrl(url)
                .setImageUrl(activity.cover)
                .setSourceId(activity.source_id + "")
                .setCatId(activity.catid)
                .setModule("event")
                .setForwardType("event")
                .setShareType("link")
                .setSubtitle(activity.begin_time + "\n" + activity.hold)
                .setForwardDesc(activity.begin_time + "\n" + activity.hold)
                .setShareData(activity.share_data)
                .show((Activity) getContext());

    }

    private void shareActivity() {

        String title = activity.title;
        // The intro is parsed from HTML to plain text and cut to 15 characters, with "..." added
        // only when it is longer. A 20-character intro becomes its first 15 characters plus "...",
        // and a 10-character one stays whole.
        String originDesc = Html.fromHtml(activity.forward_intro).toString();
        String desc = originDesc.substring(0, Math.min(originDesc.length(), 15)) + (originDesc.length()>15?"...":"");
        String headerPic = ImageUrlUtil.getResizedUrl(activity.cover, 144, 144);


        String[] shareTypes ;
        // A visible value of 1 uses open_share_type_dynamic; any other value uses open_share_type.
        if(activity.visible==1)
            shareTypes = getContext().getResources().getStringArray(R.array.open_share_type_dynamic);
        else
            shareTypes = getContext().getResources().getStringArray(R.array.open_share_type);

        ShareFactory.createShare(CommonBoardShare2.class).setShareTypes(shareTypes)
                .share((Activity) getContext(), ShareUrls.getActivityUrl(getContext(), activity.id+"") + (UserUtil.isLogin(getContext()) ? ("?spm=0_0_0_0_0_0_0_" + UserUtil.getUserId(getContext())) : ""),
                        title,
                        desc,
                        headerPic,
                        new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                // The board action opens an essay forward that targets this
                                // activity.
                                ForwardFactory.newEssayForward().setTarget(activity.id, "activity").launch(getContext());
                            }
                        },
                        new NoOpActionListener(){

                            @Override
                            public void sendToFriends() {
                                new CarFriendForwardBuilder()
                                        .setCount(activity.catid != 1 ? 2 : 1)
                                        .setUrl("cycle")
                                        .setTargetId(activity.id)
                                        .setTitle(activity.title)
                                        .setDesc(activity.forward_intro)
                                        .setImageUrl(activity.cover)
                                        .launch(getContext());
                            }
                        });


    }


    /**
     * Null until setOnEventCallback runs; onButtonClicked checks it before reporting.
     */
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * @return 默认布局
     */
    private GenericDraweeHierarchy buildHierarchy(Resources resource) {

        // 创建圆角参数
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder((0xFFff0000), 10);


        // A new hierarchy is built on every bind; images fade in over 2000 ms once loaded.
        return GenericDraweeHierarchyBuilder.newInstance(resource)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))
                .setFadeDuration(2000)
                .build();
    }
}
