/*
 * Shows a pageable list of users in one of two modes picked by the intent's "type" extra: a
 * recommended list (1) or a concern list (2). setUpViews builds the more-menu, the refresh layout
 * and the adapter, then binds the matching loader to its page callback and requests page 1. Both
 * callbacks write into the single users list that the adapter renders, capping it at 100 or 1000
 * entries. Each row's follow button goes through attentionPresenter for a follow or
 * cancelPresenter for an unfollow, passing the row position. Their views then update that row's
 * relation and the next-step button, whose click either returns a result or opens
 * AttentionListActivity.
 */
package com.melvitra.kcwc.me.attentions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserListDataPage;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserListPage;
import com.melvitra.kcwc.me.attentions.loader.AttentionListPresenter;
import com.melvitra.kcwc.me.attentions.loader.AttentionMorePresenter;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.UserDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.IconMapUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DensityUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class LocalAttentionListActivity extends BaseActivity {


    /**
     * These are compared with listType from the "type" extra; any other value, including the
     * default -1, starts no loader and makes the next-step button do nothing.
     */
    private static final int TYPE_RECOMMEND = 1;
    private static final int TYPE_CONCERN = 2;
    protected ListView listView;
    protected Button nextStepButton;
    private UserDataPresenter userPresenter;
    private AttentionListPresenter recommendLoader;
    private AttentionMorePresenter concernLoader;
    AttentionDataPresenter attentionPresenter;
    AttentionDataPresenter cancelPresenter;
    /**
     * Comes from the "id" extra, -1 when absent; the recommend loader gets it as an int, the
     * concern loader as a string, and the next-step button forwards it to AttentionListActivity.
     */
    private int targetId;
    CommonListAdapter<AttentionDataModel.UserInfo> adapter;
    private int listType;
    private MorePopupWindow morePopup;
    private String extraData = "";
    /**
     * The adapter is built over this same list instance, so callbacks must mutate it in place and
     * notify the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private List<AttentionDataModel.UserInfo> users = new ArrayList<AttentionDataModel.UserInfo>();
    /**
     * Read from the "data2" extra, default false, and passed as the first argument of every
     * loadMoreAttentions call.
     */
    private boolean extraFlag = false;
    private ArrayList<MorePopupwindowBean> morePopupItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are stored in fields here because setUpViews branches on listType and uses
        // targetId and extraFlag for the first page request.
        Intent intent = getIntent();
        targetId = intent.getIntExtra("id", -1);
        extraData = intent.getStringExtra("data");
        listType = intent.getIntExtra("type", -1);
        extraFlag = intent.getBooleanExtra("data2", false);

        setContentView(R.layout.activity_local_attention_list);
    }

    @Override
    protected void setUpViews() {
        initMorePopup();
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.locationLayout_refresh);
        LoadMoreFooterView refreshViewHolder = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // initViews creates the adapter that every page callback notifies, so it runs before
        // either loader is asked for data.
        initViews();
        userPresenter = new UserDataPresenter();
        // Only the loader for the chosen mode is created; the other loader field stays null, and
        // its callback is never bound to a loader.
        if (listType == TYPE_CONCERN) {

            //关注列表
            RefreshLayoutTrigger locationLayoutTrigger = new RefreshLayoutTrigger(mRefreshLayout,
                    concernCallback);
            concernLoader = new AttentionMorePresenter();
            concernLoader.bindView(concernCallback);
            // Only page 1 is requested directly; later page numbers arrive through
            // concernCallback.onRequst.
            concernLoader.loadMoreAttentions(extraFlag, "" + targetId, 1);
        } else if (listType == TYPE_RECOMMEND) {
            //推荐列表
            RefreshLayoutTrigger locationLayoutTrigger = new RefreshLayoutTrigger(mRefreshLayout,
                    recommendCallback);
            recommendLoader = new AttentionListPresenter();
            recommendLoader.bindView(recommendCallback);
            // As above, page 1 starts the recommended list and later pages come through
            // recommendCallback.onRequst.
            recommendLoader.loadAttentionList(targetId, 1);
        }



        // Two presenters keep results apart: rows call execAttention only on attentionPresenter,
        // whose view handles showAddAttention, and cancelAttention only on cancelPresenter, whose
        // view handles showCancelAttention.
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(recommendAttentionView);
        cancelPresenter = new AttentionDataPresenter();
        cancelPresenter.attachView(concernAttentionView);
    }

    @Override
    protected void titleBarCallback(ImageButton imageButton, FunctionView functionView
            , TextView textView) {

        backEvent(imageButton);
        functionView.addImage(R.drawable.icon_honer_more, ImageView.ScaleType.CENTER_INSIDE);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // morePopup is created by initMorePopup at the start of setUpViews.
                morePopup.toggleDropDown(v);
            }
        });
        textView.setText("您可能感兴趣的人");
    }

    private void initMorePopup() {
        // Each entry's icon is looked up in the icon map by the same title string, and its id is
        // the array index.
        String[] values = mRes.getStringArray(R.array.global_navother_values_care);
        Map<String, Integer> items = IconMapUtil.getIconMap();
        int len = values.length;
        morePopupItems.clear();
        for (int i = 0; i < len; i++) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = values[i];
            bean.icon = items.get(values[i]);
            bean.id = i;
            morePopupItems.add(bean);
        }

        morePopup = new MorePopupWindow(this, morePopupItems, new MorePopupWindow.MoreClickListener
                () {
            @Override
            public void moreOnClickListener(int position, MorePopupwindowBean bean) {
                // Actions are chosen by exact title text, so an array entry whose text matches
                // none of these labels does nothing when tapped.
                switch (bean.title) {
                    case "首页":
                        ToastUtil.toMainTab(mContext, 0);
                        break;
                    case "扫一扫":
                        // Scanning and feedback open only after the login check passes; the home
                        // and message entries need no login.
                        if (UserUtil.checkLogin(mContext)) {
                            startActivity(new Intent(mContext, ScannerCodeActivity.class));
                        }

                        break;
                    case "消息":
                        MainActivity.startWithAction(mContext, "action_to_main_msg");

                        break;
                    case "反馈":
                        if (UserUtil.checkLogin(mContext)) {
                            ToastUtil.startActivity(mContext, FanKuiActivity.class);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 去重
     */
    private List<AttentionDataModel.UserInfo> removeDuplicates(List<AttentionDataModel.UserInfo>
                                                                       users) {
        // A LinkedHashSet keeps the first occurrence of each equal UserInfo in its original order,
        // for example [a, b, a] becomes [a, b]. The given list is cleared and refilled in place,
        // and that same list is returned.
        LinkedHashSet<AttentionDataModel.UserInfo> h = new LinkedHashSet<AttentionDataModel
                .UserInfo>(users.size());
        h.addAll(users);
        users.clear();
        users.addAll(h);
        return users;
    }

    private CommonListAdapter<AttentionDataModel.UserInfo> createAdapter(List<AttentionDataModel
                                                                                 .UserInfo> list) {
        return new CommonListAdapter<AttentionDataModel.UserInfo>(mContext, R.layout
                .item_attention_user, list) {

            // The inflated tag is already added to layoutTags before it is returned, so callers
            // only style it.
            private View createTagView(FlowLayout layoutTags, String tagName) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.text_tag_item13,
                        layoutTags, false);
                layoutTags.addView(tagView);// 添加
                TextView tagItem = (TextView) tagView.findViewById(R.id.name);
                tagItem.setText(tagName);
                return tagView;
            }

            @Override
            public void convert(ViewHolder2 holder, final AttentionDataModel.UserInfo info) {
                SimpleDraweeView ivPic = (SimpleDraweeView) holder.findView(R.id.iv_pic);
                ImageView ivVip = (ImageView) holder.findView(R.id.iv_vip);
                ImageView ivCarLogo = (ImageView) holder.findView(R.id.iv_car_logo);
                TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
                LinearLayout titleLayout = (LinearLayout) holder.findView(R.id.layout_title);
                CustomTextView btnAttention = (CustomTextView) holder.findView(R.id.btn_attention);
                FlowLayout tagsLayout = (FlowLayout) holder.findView(R.id.layout_tags);
                TextView tvProfile = (TextView) holder.findView(R.id.tv_profile);
                TextView tvAddress = (TextView) holder.findView(R.id.tv_address);
                View divider = holder.findView(R.id.divider);
                RelativeLayout rootView = (RelativeLayout) holder.findView(R.id.item_root);
                rootView.setBackgroundColor(mRes.getColor(R.color.white));
                // The 15dp left and bottom padding is converted to pixels for the current screen
                // density.
                rootView.setPadding(DensityUtil.dp2px(context, 15), 0, 0, DensityUtil.dp2px(context, 15));
                divider.setVisibility(View.GONE);

                String avatar = info.avatar;
                // A non-empty avatar loads a 120x120 sized URL. Otherwise a local drawable is
                // chosen by sex: 1 gives boy, 0 gives the no-sex icon, and any other value gives
                // girl, each addressed as a resource URI whose path is the drawable id.
                if (!TextUtils.isEmpty(avatar)) {
                    String thumUrl = ImageUrlUtil.getSizedUrl(avatar, 120, 120);
                    ivPic.setImageURI(Uri.parse(thumUrl));
                } else {
                    if (info.sex == 1) {
                        ivPic.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                                .path(String.valueOf(R.drawable.boy)).build());
                    } else {
                        if (info.sex == 0) {
                            ivPic.setImageURI(new Uri.Builder().scheme(UriUtil
                                    .LOCAL_RESOURCE_SCHEME)
                                    .path(String.valueOf(R.drawable.icon_no_sex)).build());
                        } else {
                            ivPic.setImageURI(new Uri.Builder().scheme(UriUtil
                                    .LOCAL_RESOURCE_SCHEME)
                                    .path(String.valueOf(R.drawable.girl)).build());
                        }

                    }
                }
                String nickName = "";

                // A remark is appended in parentheses, for example nickname "A" with remark "B"
                // shows "A(B)".
                if (!TextUtils.isEmpty(info.remark)) {
                    nickName = info.nickname + "(" + info.remark + ")";
                } else {
                    nickName = info.nickname;

                }

                tvTitle.setText(nickName);
                Glide.with(context).load(ImageUrlUtil.getLogoUrl(info.logo)).dontAnimate().into(ivCarLogo);
                // Real name and authentication are joined with "  |  " only when both are present:
                // "X" and "Y" give "X  |  Y", "X" alone gives "X", and when both are empty the
                // line is hidden.
                String profile = "";
                if (!TextUtils.isEmpty(info.real_name)) {
                    profile += info.real_name;
                }
                if (!TextUtils.isEmpty(info.authenticate)) {
                    if (profile.length() > 0) {
                        profile += "  |  ";
                    }
                    profile += info.authenticate;
                }
                if (TextUtils.isEmpty(profile)) {
                    tvProfile.setVisibility(View.GONE);
                } else {
                    tvProfile.setText(profile);
                    tvProfile.setVisibility(View.VISIBLE);
                }
                // vip_type 1, 2 and 3 select the orange, blue and red badges; any other value
                // hides the badge.
                if (info.vip_type == 1) {
                    ivVip.setImageResource(R.drawable.icon_vip_orange);
                    ivVip.setVisibility(View.VISIBLE);
                } else if (info.vip_type == 2) {
                    ivVip.setImageResource(R.drawable.icon_vip_blue);
                    ivVip.setVisibility(View.VISIBLE);
                } else if (info.vip_type == 3) {
                    ivVip.setImageResource(R.drawable.icon_vip_red);
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }

                // Distance and register area are joined the same way as the profile line and
                // hidden when both are empty.
                String addr = "";
                if (!TextUtils.isEmpty(info.distance)) {
                    addr += info.distance;
                }
                if (!TextUtils.isEmpty(info.register_area)) {
                    if (addr.length() > 0) {
                        addr += "  |  ";
                    }
                    addr += info.register_area;
                }
                tvAddress.setText(addr);
                if (TextUtils.isEmpty(addr)) {
                    tvAddress.setVisibility(View.GONE);
                } else {
                    tvAddress.setVisibility(View.VISIBLE);
                }
                // Tags are cleared first because this layout may still hold tags from an earlier
                // bind, and new ones would pile up.
                tagsLayout.removeAllViews();
                //创建标签
                //性别bg
                View ageView = createTagView(tagsLayout, info.age > 0 ? "" + info.age : "");
                ageView.setBackgroundResource(info.sex == 1 ? R.drawable.shape_bg50 : R.drawable
                        .shape_bg10);
                TextView tagAge = (TextView) ageView.findViewById(R.id.name);
                tagAge.setCompoundDrawablesWithIntrinsicBounds(info.sex == 1 ? R.drawable
                        .icon_friend_man : R.drawable.icon_friend_woman, 0, 0, 0);

                if (!TextUtils.isEmpty(info.work)) {
                    View workView = createTagView(tagsLayout, info.work);
                    workView.setBackgroundResource(R.drawable.bg_rect_cicle_solid_blue3);
                }

                // 设置关注状态
                final String relation = info.relation;
                // Only already_concern and mutual_concern show a followed state; anything else,
                // including null, shows the follow button.
                if ("already_concern".equals(relation)) {
                    btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .ic_single_follow, 0, 0, 0);
                    btnAttention.setStrokeColorAndWidth(R.color.divider2);
                    btnAttention.setText("已关注");
                    btnAttention.setTextColor(getResources().getColor(R.color.text_color));
                } else if ("mutual_concern".equals(relation)) {
                    btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .ic_each_follow, 0, 0, 0);
                    btnAttention.setStrokeColorAndWidth(R.color.divider2);
                    btnAttention.setText("互相关注");
                    btnAttention.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow,
                            0, 0, 0);
                    btnAttention.setStrokeColorAndWidth(R.color.text_color68);
                    btnAttention.setText("关注");
                    btnAttention.setTextColor(getResources().getColor(R.color.text_color68));
                }

                btnAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty relation, or any value other than the two followed
                        // states, sends a follow request; the two followed states send a cancel
                        // request. The row position is passed along and comes back to
                        // showAddAttention or showCancelAttention to find the item.
                        if (!TextUtils.isEmpty(relation)) {
                            if ("already_concern".equals(relation) || "mutual_concern".equals
                                    (relation)) {
                                cancelPresenter.cancelAttention("" + info.id, UserUtil.getToken(context),
                                        holder.getPosition());
                            } else {
                                attentionPresenter.execAttention("" + info.id, UserUtil.getToken(context),
                                        holder.getPosition());
                            }
                        } else {
                            attentionPresenter.execAttention("" + info.id, UserUtil.getToken(context),
                                    holder.getPosition());
                        }
                        // isSelected is flipped right away, before the request answers.
                        // hasSelectedUser later reads it to decide whether the next-step button
                        // stays visible.
                        info.isSelected = !info.isSelected;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        nextStepButton = (Button) findViewById(R.id.nextStepBtn);
        // The button's clicks go to this activity's onClick, which acts according to listType.
        nextStepButton.setOnClickListener(this);
        adapter = createAdapter(users);
        listView.setAdapter(adapter);

        // Row taps open the user's page, while the follow button inside a row has its own listener
        // set in convert.
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Stops at the first selected user; an empty list returns false.
     */
    private boolean hasSelectedUser() {
        boolean result = false;
        for (AttentionDataModel.UserInfo info : users) {
            if (info.isSelected) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where setUpViews never ran and these presenters were
        // never created.
        if (userPresenter != null) {
            userPresenter.detachView();
        }
        if (attentionPresenter != null) {
            attentionPresenter.detachView();
        }
        if (cancelPresenter != null) {
            cancelPresenter.detachView();
        }
    }

    AttentionUserListPage recommendCallback = new AttentionUserListPage() {
        @Override
        public Context getContext() {
            return mContext;
        }

        // The recommended mode reads the recommendList field of the response; adaptData hands it
        // on unchanged.
        public List<AttentionDataModel.UserInfo> adaptRecommend(AttentionDataModel data) {
            List<AttentionDataModel.UserInfo> consUsers = data.recommendList;
            return consUsers;
        }

        @Override
        public List adaptData(AttentionDataModel data) {
            return adaptRecommend(data);
        }

        @Override
        public void showUsers(List<AttentionDataModel.UserInfo> users) {
            LocalAttentionListActivity.this.users.clear();
            if (!ListUtils.isListEmpty(users)) {
                users.get(0).native_is_group_first = true;
                LocalAttentionListActivity.this.users.addAll(users);
            }
            LocalAttentionListActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onSuccess(List<AttentionDataModel.UserInfo> items, List<AttentionDataModel
                .UserInfo> extraData) {
            stopRefreshAll();
            // Page 1 replaces the contents; later pages append and then truncate to 100. For
            // example, 95 users plus 20 new items gives 115, and subList(100, 115).clear() leaves
            // 100.
            if (getCurPage() == 1) {
                users.clear();
                users.addAll(items);
                // The first entry of extraData is flagged as a group start, but extraData itself
                // is not added to users here.
                if (extraData != null && extraData.size() > 0) {
                    extraData.get(0).native_is_group_first = true;
                }
            } else {
                users.addAll(items);
                if (users.size() > 100) {
                    users.subList(100, users.size()).clear();
                }
            }


            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPageEmpty(int curPage, List<AttentionDataModel.UserInfo> items) {
            stopRefreshAll();
            // The "no more" toast is skipped only when the first page comes back empty and nothing
            // is shown yet.
            if (curPage != 1 || adapter.getCount() != 0) {
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override
        public void onFailed(String code, String desc) {
            // The message from the failure is shown as is; the refresh indicator is not stopped
            // here.
            ToastUtil.show(mContext, desc);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络失败");
            showLoadingIndicator(false);
        }

        @Override
        public void onRequst(int curPage) {
            // Once the list holds 100 users, no request is made: the page is marked last and the
            // refresh stops, which matches the truncation in onSuccess.
            if (users.size()  < 100) {
                recommendLoader.loadAttentionList(targetId, curPage);
            } else {
                recommendCallback.setIsLastPage(true);
                stopRefreshAll();
            }
        }
    };
    AttentionUserListDataPage concernCallback = new AttentionUserListDataPage() {
        @Override
        public Context getContext() {
            return mContext;
        }


        // Concern pages need no reshaping, so the list passes through unchanged.
        public List<AttentionDataModel.UserInfo> adaptConcern(List<AttentionDataModel.UserInfo>
                                                                      users) {
            return users;
        }

        @Override
        public List adaptData(List<AttentionDataModel.UserInfo> data) {
            return adaptConcern(data);
        }

        @Override
        public void onSuccess(List<AttentionDataModel.UserInfo> items, List<AttentionDataModel
                .UserInfo> extraData) {
            stopRefreshAll();

            // Same replace-or-append rule as the recommended list, but with a cap of 1000 and no
            // group-start marking. For example, 990 plus 30 gives 1020, which is cut back to 1000.
            if (getCurPage() == 1) {
                users.clear();
                users.addAll(items);
            } else {
                users.addAll(items);
                if (users.size() > 1000) {
                    users.subList(1000, users.size()).clear();
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPageEmpty(int curPage, List<AttentionDataModel.UserInfo> items) {
            // An empty concern page only stops the refresh animation and shows no toast.
            stopRefreshAll();
        }

        @Override
        public void onFailed(String code, String desc) {
            ToastUtil.show(mContext, desc);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络失败");
            showLoadingIndicator(false);
        }

        @Override
        public void onRequst(int curPage) {
            // At 1000 users, further pages are refused and the list is marked as finished.
            if (users.size()  < 1000) {
                concernLoader.loadMoreAttentions(extraFlag, "" + targetId, curPage);
            } else {
                concernCallback.setIsLastPage(true);
                stopRefreshAll();
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the list's own adapter by position, and only its id is passed to
            // UserPageActivity.
            AttentionDataModel.UserInfo user = (AttentionDataModel.UserInfo) parent.getAdapter()
                    .getItem(position);
            Map<String, Serializable> params = new HashMap<>();
            params.put("id", user.id);
            ToastUtil.startActivity(mContext, params, UserPageActivity.class);
        }
    };

    /**
     * This view only acts on a successful follow; its loading and error callbacks do nothing and
     * it ignores cancels.
     */
    AttentionView<Integer> recommendAttentionView = new AttentionView<Integer>() {
        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void showAddAttention(Integer position) {
            ToastUtil.show(mContext, "您已添加关注");
            // The position is the one sent with execAttention. Setting already_concern makes the
            // next bind show the followed style and send a cancel on the next tap.
            AttentionDataModel.UserInfo info = adapter.getItem(position);
            info.relation = "already_concern";
            adapter.notifyDataSetChanged();
            // Any successful follow reveals and enables the next-step button, whatever the
            // isSelected flags are.
            nextStepButton.setEnabled(true);
            nextStepButton.setBackgroundResource(R.color.style_bg6);
            nextStepButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void showCancelAttention(Integer position) {
        }
    };

    /**
     * This view only acts on a successful cancel; the other callbacks are left empty.
     */
    AttentionView<Integer> concernAttentionView = new AttentionView<Integer>() {
        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void showAddAttention(Integer position) {
        }

        @Override
        public void showCancelAttention(Integer position) {
            ToastUtil.show(mContext, "您已取消关注");
            AttentionDataModel.UserInfo info = adapter.getItem(position);
            // "not_concern" is not one of the followed states, so the row falls back to the follow
            // button and the next tap sends a follow request.
            info.relation = "not_concern";
            adapter.notifyDataSetChanged();
            // The button stays visible only while at least one user has isSelected set. Otherwise
            // it is hidden, disabled and given the default colour.
            if (hasSelectedUser()) {
                nextStepButton.setEnabled(true);
                nextStepButton.setBackgroundResource(R.color.style_bg6);
                nextStepButton.setVisibility(View.VISIBLE);
            } else {
                nextStepButton.setVisibility(View.GONE);
                nextStepButton.setEnabled(false);
                nextStepButton.setBackgroundResource(R.color.text_nav_def_color);
            }
        }
    };

    @Override
    public void onClick(android.view.View v) {
        // In the recommended mode this returns RESULT_OK to the caller. In the concern mode it
        // opens AttentionListActivity for the same targetId. Both close this screen, and any other
        // listType does nothing.
        if (v.getId() == R.id.nextStepBtn) {
            if (listType == TYPE_RECOMMEND) {
                setResult(RESULT_OK);
                finish();
            } else if (listType == TYPE_CONCERN) {
                Map<String, Serializable> params = new HashMap<>();
                params.put("id", targetId);
                ToastUtil.startActivity(mContext, params, AttentionListActivity.class);
                finish();
            }
        }
    }
}
