/*
 * Displays one message-center row with a title, text, an optional extra line, a time, a key-value
 * content list and a list of tappable links. Construction inflates
 * listitem_msgcenter_threeteen_lottery and finds each view by id, including the inherited delete
 * button. bindData stores the position and model, fills the texts, rebuilds the content list and
 * the link list, and then binds the delete row. A tapped link opens a page chosen by its
 * extra.source_type. Clicks routed to onClick reach the adapter through the callback set by
 * setOnEventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.friend.lottery.JInliMonthInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseNewThirteenMessageItem extends MsgDelItemRow
        implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    private TextView titleTv, extraTv;
    protected TextView nameTv;
    private TextView timeTv;
    private MyListView contentList;

    /**
     * Visible to subclasses. It gets a new adapter and click listener on each bindLinks call that
     * has links.
     */
    protected MyNestFullListView linkList;
    /**
     * The row position from the last bindData, which onClick reports together with the view id.
     */
    private int position;
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Cached from getContext() in initView, and used by the content adapter and the shake_record
     * case.
     */
    private Context context;
    private MessageAllModel model;

    @Override
    public void bind(Object o, int position, Object[] payloads) {
        bindData((MessageAllModel) o, position, payloads);
    }

    public BaseNewThirteenMessageItem(Context context) {
        super(context);
        initView();
    }

    public BaseNewThirteenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseNewThirteenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The views are looked up by id rather than through @BindView, so an id missing from the
        // layout leaves its field null instead of failing at construction.
        inflate(getContext(), R.layout.listitem_msgcenter_threeteen_lottery, this);
        deleteButton = (ImageView) findViewById(R.id.delete);
        context = getContext();

        titleTv = (TextView) findViewById(R.id.announcementtitle);
        nameTv = (TextView) findViewById(R.id.announcementname);
        timeTv = (TextView) findViewById(R.id.announcementtime);
        contentList = (MyListView) findViewById(R.id.keylistview);
        linkList = (MyNestFullListView) findViewById(R.id.eightclick_lv);
        extraTv = (TextView) findViewById(R.id.text1);


    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Sends the clicked view's id with this row's position, and does nothing until
     * setOnEventCallback has been called.
     */
    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    public void bindData(final MessageAllModel model, int position, Object... payloads) {
        this.position = position;

        this.model = model;
        // model.title goes to nameTv and model.text goes to titleTv; titleTv is hidden when the
        // text is empty.
        nameTv.setText(model.title);
        titleTv.setText(model.text);
        if (TextUtils.isEmpty(model.text)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
        }
        // extraTv is cleared rather than hidden when text1 is empty, so a recycled row does not
        // keep its previous extra text.
        if (!TextUtils.isEmpty(model.text1)) {
            extraTv.setText(model.text1);
        } else {
            extraTv.setText("");
        }
        timeTv.setText(model.create_time);
        // The content and link lists are rebuilt on every bind, and the delete row is bound last.
        bindContent(model);
        bindLinks(model);
        bindDeleteRow(model, position, payloads);
    }

    protected void bindLinks(final MessageAllModel model) {
        // A null or empty link list only hides the view and leaves its old adapter in place.
        // Otherwise the links are copied into a new list for a fresh adapter that shows each
        // item's name.
        if (model.linkurlS == null || model.linkurlS.size() == 0) {
            linkList.setVisibility(View.GONE);
        } else {
            linkList.setVisibility(View.VISIBLE);

            final List<MessageAllModel.Linkurl> List = new ArrayList<>();
            List.addAll(model.linkurlS);

            linkList.setAdapter(new NestListAdapter<MessageAllModel.Linkurl>(R.layout.listitem_message_linkurl, List) {
                @Override
                public void convert(int position, MessageAllModel.Linkurl item, NestViewHolder holder) {
                    holder.setText(R.id.link_titleTv, item.name);
                }
            });
            // This position is the tapped link's index, which shadows the row field. It indexes
            // model.linkurlS, whose order matches the copied list.
            linkList.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(MyNestFullListView parent, View view, int position) {
                    MessageAllModel.Linkurl linkurl = model.linkurlS.get(position);
                    String source_type = linkurl.extra.source_type;
                    String source_id = linkurl.extra.source_id;
                    String second_id = linkurl.extra.second_id;
                    // 分类型跳转
                    switch (source_type) {
                        // Each case passes source_id, and the two redpacket_open cases also pass
                        // second_id. Any source_type not listed falls through to GotoModuleUtils.
                        case "letter":
                            PrivateMsgActivity.startChatWithSaler(getContext(), source_id + "");
                            break;
                        case "coupon_order_detail":
                            //订单详情
                            CouponOrderDetailActivity.start(getContext(), source_id);
                            break;
                        case "roadbook_confirm":
                            //车友同意确认
                            AuthBookFragment.show16(ViewUtil.getFragmentManager(getContext()), source_id + "");
                            break;
                        // This case ignores source_id and opens the user's lottery coupons with an
                        // empty argument.
                        case "mineLotteryTicket":
                            //我的奖券
                            LotteryUserCouponActivity.start(getContext(), "");
                            break;
                        case "lottery_month":
                            JInliMonthInfoActivity.startByIdText(getContext(), source_id
                            );
                            break;
                        // Opens a web page whose path appends source_id to the base URL, so
                        // source_id 42 gives baseUrl + "#/my/redpack/guard/42".
                        case "redpacket_card":
                            //线上红包开通年卡
                            CommonWebActivity.startWebPageAutoTitle(getContext(), "", AppConfig.UrlConfig.baseUrl + "#/my/redpack/guard/" + source_id, true);
                            break;

                        case "redpacket_open_single":
                            RedpackNewDetailActivity.startDetail(getContext(), source_id, second_id);

                            break;
                        case "redpacket_open_list":
                            ModuleNavigator.openRedPacketLaunch(getContext(), source_id, second_id);
                            break;
                        case "shake_record":
                            // Uses the context cached in initView instead of getContext().
                            ShakeWinningRecordActivity.start(context, source_id);//摇一摇奖品
                            break;
                        default:
                            GotoModuleUtils.openContentModuleById(getContext(), source_type, source_id);
                            break;
                    }

                }
            });
        }
    }

    private void bindContent(MessageAllModel model) {
        // A null or empty content list hides the view. Otherwise the entries are copied and each
        // one is shown as a key line and a value line.
        if (model.content == null || model.content.size() == 0) {
            contentList.setVisibility(View.GONE);
        } else {
            contentList.setVisibility(View.VISIBLE);

            final List<MessageAllModel.Content> conlist = new ArrayList<>();
            conlist.addAll(model.content);

            CommonListAdapter<MessageAllModel.Content> adapter = new CommonListAdapter<MessageAllModel.Content>(getContext(),
                    R.layout.system_generaitem_item, conlist) {
                @Override
                public void convert(ViewHolder2 holder, MessageAllModel.Content ent) {
                    TextView keyTV = (TextView) holder.findView(R.id.key);
                    TextView valTV = (TextView) holder.findView(R.id.val);

                    // Each key gets text_color14 and a full-width colon appended, so key "Fee"
                    // with val "5" shows "Fee：" and "5".
                    keyTV.setTextColor(BaseNewThirteenMessageItem.this.context.getResources().getColor(R.color.text_color14));
                    keyTV.setText(ent.key + "：");
                    valTV.setText(ent.val);
                }
            };
            contentList.setAdapter(adapter);
        }
    }


}
