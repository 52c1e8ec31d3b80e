/*
 * Renders one interaction message row from a HudongMsgItem, using the layout
 * listitem_msghudong_com. bindData fills in the time and intro, builds the title in bindTitle, and
 * shows either the cover image or a text tip depending on whether thumb is blank. It then passes
 * the item to the inherited bindDeleteRow. bindTitle maps the item's type key to one of the
 * Chinese templates, formats the title (and, for host changes, the host name) into it, and colors
 * those names with SpanUtils. A row tap opens the fans list, or a module chosen from source_type,
 * with the twitter fields used instead for twitter items.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.attentions.FansListActivity;
import com.melvitra.kcwc.mvp.model.MessageHudongModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.UserUtil;

/**
 * 交流互动消息列表项
 */
public class HudongMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {

    // KEY 话题升级
    private static final String TOPIC_LEVEL = "topic_level";
    // KEY 话题主持人变更
    private static final String TOPIC_EMCEE_CHANGE = "topic_emcee_change";
    // KEY 你关注的人XXX更新了动态
    private static final String FOLLOW_USER_UPDATE = "follow_user_update";
    // KEY 消息【XX】关注了你
    private static final String FOLLOW_YOU = "follow_you";
    // KEY 你关注的爱车有新的优惠信息
    private static final String FOLLOW_LOVECAR_DISCOUNT = "follow_lovecar_discount";
    // KEY 你关注的爱车即将发布新车
    private static final String FOLLOW_LOVECAR_NEWCAR = "follow_lovecar_newcar";
    // KEY 你关注的爱车即将亮相展会
    private static final String FOLLOW_LOVECAR_EVENT = "follow_lovecar_event";
    // KEY 你关注的爱车有动态更新
    private static final String FOLLOW_LOVECAR_UPDATE = "follow_lovecar_update";
    // KEY 你感兴趣的标签有动态更新
    private static final String LOVE_TAG_UPDATE = "love_tag_update";
    // KEY 你关注的话题有动态更新
    private static final String TOPIC_UPDATE = "topic_update";

    //你关注的话题XXX有动态更新
    private static final String FOLLOW_TOPIC_UPDATE_TEXT = "你关注的话题%s有动态更新";
    //您关注的话题XXX已升级为超级话题
    private static final String TOPIC_UPGRADED_TEXT = "您关注的话题%s已升级为超级话题";
    //您关注的话题XXX主持人变更为XXX
    private static final String TOPIC_EMCEE_CHANGE_TEXT = "您关注的话题%s主持人变更为%s";
    //您关注的人XXX更新了动态
    private static final String FOLLOW_USER_UPDATE_TEXT = "您关注的人%s更新了动态";
    //”XXX“关注了你
    private static final String FOLLOW_YOU_TEXT = "%s关注了你";
    //您关注的爱车XXX有新的优惠信息
    private static final String LOVECAR_DISCOUNT_TEXT = "您关注的爱车%s有新的优惠信息";
    //您关注的爱车XXX即将发布新车
    private static final String LOVECAR_NEWCAR_TEXT = "您关注的爱车%s即将发布新车";
    //您关注的爱车XXX即将亮相展会
    private static final String LOVECAR_EVENT_TEXT = "您关注的爱车%s即将亮相展会";
    //您关注的爱车XXX有动态更新
    private static final String LOVECAR_UPDATE_TEXT = "您关注的爱车%s有动态更新";
    //您感兴趣的标签XXX有动态更新
    private static final String LOVE_TAG_TEXT = "您感兴趣的标签%s有动态更新";

    /**
     * Set by setOnEventCallback; while it is null, onClick ignores taps.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.msghudong_titleTv)
    TextView       msghudongTitleTv;
    @BindView(R.id.msghudong_descTv)
    TextView       msghudongDescTv;
    @BindView(R.id.msghudong_createTimeTv)
    TextView       msghudongCreateTimeTv;
    @BindView(R.id.msghudong_coverIv)
    SimpleDraweeView msghudongCoverIv;
    @BindView(R.id.msghudong_tipIv)
    TextView       msghudongTipIv;

    /**
     * Position passed to the last bindData, reported to the callback by onClick.
     */
    private int position;

    @Override
    public void bind(Object data, int position, Object[] args) {
        // Casts the adapter's untyped data; anything other than a HudongMsgItem throws
        // ClassCastException.
        bindData((MessageHudongModel.HudongMsgItem) data, position, args);
    }

    public HudongMessageItem(Context context) {
        super(context);
        initView();
    }

    public HudongMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HudongMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.listitem_msghudong_com, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msghudong_delete);
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    public void bindData(final MessageHudongModel.HudongMsgItem item, int position, Object... args) {
        this.position = position;
        msghudongCreateTimeTv.setText(item.create_time);
        msghudongDescTv.setText(item.intro);

        bindTitle(item);

        // Cover and tip share one slot. A blank thumb hides the image and shows thumb_title as
        // text; otherwise the image loads at 100 by 100 and the tip is hidden. Both visibilities
        // are set in each branch because a row bound earlier in the other state keeps its old
        // visibilities.
        if (HtmlFontUtil.isBlankText(item.thumb)) {
            msghudongCoverIv.setVisibility(GONE);
            msghudongTipIv.setVisibility(View.VISIBLE);
            msghudongTipIv.setText(item.thumb_title);
        } else {
            msghudongCoverIv.setVisibility(View.VISIBLE);
            msghudongTipIv.setVisibility(GONE);
            ImageLoadUtil.loadImage(msghudongCoverIv, item.thumb, 100, 100);
        }

        bindDeleteRow(item, position, args);

        // A "fans" source opens the follower list of the signed-in user, taken from UserUtil,
        // rather than a module for this item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("fans".equals(item.source_type)) {
                    FansListActivity.launch(getContext(), UserUtil.getUserId(getContext()));
                } else {
                    // 互动消息特殊处理，微博属于（twitter）
                    String type   = item.source_type.equals("twitter") ? item.twitter_source_model : item.source_type;
                    // For a "twitter" source, the type comes from twitter_source_model and the id
                    // from twitter_source_id. For example, source_type "twitter" with
                    // twitter_source_model "m" and twitter_source_id 7 opens module "m" for 7,
                    // while source_type "news" with source_id 3 opens "news" for 3.
                    int    source = item.source_type.equals("twitter") ? item.twitter_source_id : item.source_id;
                    GotoModuleUtils.openGeneralModule(getContext(), type, source);
                }
            }
        });
    }

    /**
     * 绑定标题样式
     *
     * @param item
     */
    private void bindTitle(MessageHudongModel.HudongMsgItem item) {
        // Stays empty when type matches no key (the default branch), so the title then shows empty
        // text.
        String gotoCarName = "";
        // The host change is the only template that takes two values, the topic title and
        // compere_name, so it is formatted apart from the single-value switch. For example, title
        // "T" and compere_name "C" give "您关注的话题T主持人变更为C".
        if (item.type.equals(TOPIC_EMCEE_CHANGE)){
            gotoCarName = String.format(TOPIC_EMCEE_CHANGE_TEXT, item.title, item.compere_name);
        }else{
            switch (item.type){
                case TOPIC_UPDATE:
                    gotoCarName = String.format(FOLLOW_TOPIC_UPDATE_TEXT, item.title);
                    break;
                case TOPIC_LEVEL:
                    gotoCarName = String.format(TOPIC_UPGRADED_TEXT, item.title);
                    break;
                case FOLLOW_USER_UPDATE:
                    gotoCarName = String.format(FOLLOW_USER_UPDATE_TEXT, item.title);
                    break;
                case FOLLOW_YOU:
                    gotoCarName = String.format(FOLLOW_YOU_TEXT, item.title);
                    break;
                case FOLLOW_LOVECAR_DISCOUNT:
                    gotoCarName = String.format(LOVECAR_DISCOUNT_TEXT, item.title);
                    break;
                case FOLLOW_LOVECAR_NEWCAR:
                    gotoCarName = String.format(LOVECAR_NEWCAR_TEXT, item.title);
                    break;
                case FOLLOW_LOVECAR_EVENT:
                    gotoCarName = String.format(LOVECAR_EVENT_TEXT, item.title);
                    break;
                case FOLLOW_LOVECAR_UPDATE:
                    gotoCarName = String.format(LOVECAR_UPDATE_TEXT, item.title);
                    break;
                case LOVE_TAG_UPDATE:
                    gotoCarName = String.format(LOVE_TAG_TEXT, item.title);
                    break;
                default:
                    break;
            }
        }

        String viewText        = gotoCarName;
        String highLightText   = item.title;
        String highLightText2  = item.compere_name;
        // Colors the title inside the formatted text with text_color10. For example, type
        // "topic_level" and title "T" give "您关注的话题T已升级为超级话题" with "T" colored.
        SpannableString resultStr = SpanUtils.applyForegroundColorToken(getResources().getColor(R.color.text_color10),
                viewText, highLightText);
        // For host changes, a second pass colors compere_name. It takes the already spanned
        // resultStr as input, so it builds on the first pass rather than on the plain text.
        if (item.type.equals(TOPIC_EMCEE_CHANGE)){
            resultStr = SpanUtils.applyForegroundColorToSpan(getResources().getColor(R.color.text_color10),
                    resultStr, highLightText2);
        }
        msghudongTitleTv.setText(resultStr);
    }
}
