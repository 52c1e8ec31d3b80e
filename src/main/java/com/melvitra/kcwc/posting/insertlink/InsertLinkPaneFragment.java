/*
 * Shows a paged grid of link-type tiles built from the insert_link_panel string array, two rows of
 * four per ViewPager page. Tapping a tile opens the publishing screen for that type. If the
 * selection provider reports an existing link result, a confirmation dialog must be accepted
 * first. Some types launch a screen for a result and keep the host open, while others finish the
 * host with QuickPostingFragment.RESULT_CLOSE. attach and detach add and remove this fragment in a
 * container view; the add is delayed, and the container height is sized to fit the grid.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.QuickPostingFragment;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity;
import com.melvitra.kcwc.friend.carplay.activity.ReleaseActEventActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.PublishNodeEvaluationActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.iask.IaskCreateQuesActivity;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description : 各种链接列表
 * PackageName : com.melvitra.kcwc.posting.insertlink
 */
public class InsertLinkPaneFragment extends BaseFragment {

    /**
     * A page holds ROW_COUNT * COLUMN_COUNT = 8 tiles, and both values also feed the container
     * height in attach.
     */
    public final static int ROW_COUNT = 2;
    public final static int COLUMN_COUNT = 4;
    private static final String KEY_ESSAY = "头条文章";
    private static final String KEY_ACTIVITY = "开车去";
    private static final String KEY_ROADBOOK = "路书";
    private static final String KEY_SALE = "车主自售";
    private static final String KEY_KOUBEI = "口碑";
    private static final String KEY_EVALUATION = "点评";
    private static final String KEY_ASK = "问答";

    /**
     * Keys must match the insert_link_panel labels exactly: a label with no entry here gives Glide
     * a null resource, and openLinkTarget compares labels against the same keys.
     */
    public static final HashMap<String, Integer> ICON_MAP = new HashMap<>();

    static {
        ICON_MAP.put(KEY_ESSAY, R.drawable.icon_add_link_essay);
        ICON_MAP.put(KEY_ACTIVITY, R.drawable.icon_add_link_activity);
        ICON_MAP.put(KEY_ROADBOOK, R.drawable.icon_add_link_roadbook);
        ICON_MAP.put(KEY_SALE, R.drawable.icon_add_link_sale);
        ICON_MAP.put(KEY_KOUBEI, R.drawable.icon_add_link_koubei);
        ICON_MAP.put(KEY_EVALUATION, R.drawable.icon_add_link_node_evaluation);
        ICON_MAP.put(KEY_ASK, R.drawable.icon_add_link_ask);
    }

    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Built once in populatePages and reused by PanePagerAdapter instead of being recreated when
     * the user pages.
     */
    ArrayList<View> pages = new ArrayList<>();
    OnLinkSelectedListener listener;
    private BaseLinkInserter selectionProvider;
    /**
     * True while a delayed add is scheduled in attach, so repeated attach calls during that wait
     * do not add the fragment twice.
     */
    private boolean addPending;

    /**
     * Returns this for chaining; if this is never called the provider stays null and tile clicks
     * never ask for confirmation.
     */
    public InsertLinkPaneFragment setSelectionProvider(BaseLinkInserter selectionProvider) {
        this.selectionProvider = selectionProvider;
        return this;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insert_link_pane;
    }

    @Override
    protected void initView() {
        populatePages(getResources().getStringArray(R.array.insert_link_panel));
    }

    // Splits the labels into pages of ROW_COUNT * COLUMN_COUNT items
    private void populatePages(String[] labels) {
        // Ceiling division: with 11 labels, (11 + 7) / 8 = 2 pages and lenInLastPage = 11 - 8 = 3,
        // so page 0 holds labels 0-7 and page 1 holds labels 8-10. With exactly 8 labels the last
        // page is full, and with none pageCount is 0 and no page is added.
        int pageCount = (labels.length + ROW_COUNT * COLUMN_COUNT - 1) / (ROW_COUNT * COLUMN_COUNT);
        int lenInLastPage = labels.length - (pageCount - 1) * ROW_COUNT * COLUMN_COUNT;
        for (int k = 0; k < pageCount; k++) {
            int pageLabelLen = k == pageCount - 1 ? lenInLastPage : ROW_COUNT * COLUMN_COUNT;
            String[] labelsInPage = new String[pageLabelLen];
            for (int i = 0; i < labelsInPage.length; i++) {
                labelsInPage[i] = labels[k * ROW_COUNT * COLUMN_COUNT + i];
            }
            pages.add(createPageView(labelsInPage));
        }
        // The adapter is set only after all pages exist, because getCount reads pages.size().
        vp.setAdapter(new PanePagerAdapter());
    }

    class PanePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored page view itself as the key object, which isViewFromObject
            // matches by identity.
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in pages, so it can be added again
            // when the user swipes back.
            View page = pages.get(position);
            container.removeView(page);
        }
    }

    private View createPageView(String[] labels) {
        // Each page is its own RecyclerView in a grid COLUMN_COUNT wide; a short last page fills
        // fewer cells, and the height wraps the rows it has.
        RecyclerView rv = new RecyclerView(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        rv.setLayoutParams(lp);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), COLUMN_COUNT,
                GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        LinkItemAdapter adapter = new LinkItemAdapter();
        adapter.setList(labels);
        rv.setAdapter(adapter);
        return rv;
    }

    class LinkItemAdapter extends BaseRVAdapter {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_insert_link, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ImageView ivPic = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
            TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_name);
            final String linkType = (String) getItem(position);
            tvName.setText(linkType);
            // ICON_MAP.get returns null for a label with no entry.
            Glide.with(getActivity()).load(ICON_MAP.get(linkType)).crossFade().into(ivPic);
            // linkType is captured fresh at each binding, so a recycled holder reports the label
            // of its current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLinkItemClick(linkType);
                }
            });

        }
    }

    /**
     * A positive getLinkResult() counts as an existing selection that must be confirmed before a
     * new link type is opened.
     */
    private void onLinkItemClick(final String linkType) {
        //当前有选择的内容，弹框提示
        if (selectionProvider != null && selectionProvider.getLinkResult() > 0) {

            // openLinkTarget runs only from the dialog's top-button listener.
            new CommonDialog(getActivity()).setMessageText("添加之后，之前的内容将被替换")
                    .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            openLinkTarget(linkType);
                        }
                    })
                    .show();
        } else {
            //直接打开添加链接界面
            openLinkTarget(linkType);
        }
    }

    private void openLinkTarget(String linkType) {

        // Labels are matched against the KEY_ constants in order, and a label matching none has no
        // effect. The numeric request codes are the codes the host activity receives with the
        // returned results.
        if (KEY_ESSAY.equals(linkType)) {//头条文章
            new PublishEssayActivity.LaunchBuilder().setSkipPublishDynamic(true)
                    .setRequestCode(2501)
                    .start(getActivity());
        } else if (KEY_ACTIVITY.equals(linkType)) {//开车去
            ReleaseActEventActivity.launchForResult(
                    getActivity(), true, 2531);
        } else if (KEY_ROADBOOK.equals(linkType)) {//路书
            // Starts the road-book screen without a request code and then closes the host with
            // RESULT_CLOSE.
            ToastUtil.startActivity(getActivity(), null, PublishRoadBookOneActivity.class);
            finishWithResult();
        } else if (KEY_SALE.equals(linkType)) {//车主自售
            HashMap<String, Serializable> extras = new HashMap<>();
            extras.put("key_skip_publish_dynamic", true);
            // Passes key_skip_publish_dynamic = true as an extra and keeps the host open for
            // result 2541.
            ToastUtil.startActivityForResult(getActivity(), extras, ReleaseSaleActivity.class,
                    2541);

        } else if (KEY_KOUBEI.equals(linkType)) {//口碑
            // The host is finished first here; finish() only schedules the closing, so
            // getActivity() still returns the host for the launch that follows.
            finishWithResult();
            PublicPraiseIssueActivity.start(getActivity(), 0);

        } else if (KEY_EVALUATION.equals(linkType)) {//点评
            finishWithResult();
            PublishNodeEvaluationActivity.start(getActivity(), false,
                    2551);
        } else if (KEY_ASK.equals(linkType)) {//问答
            finishWithResult();
            IaskCreateQuesActivity.startSkipPublish(getActivity(), true);
        }
    }

    private void finishWithResult() {
        // RESULT_CLOSE is set before finish() so that whoever started the host activity receives
        // it.
        getActivity().setResult(QuickPostingFragment.RESULT_CLOSE);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setListener(OnLinkSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works as a toggle: called while this fragment is added, it removes it instead. The given
     * transaction is committed inside the delayed runnable, so the caller must not commit it.
     */
    public void attach(FragmentTransaction transaction, final View container) {
        if (isAdded()) {
            detach(transaction, container);
        } else if (!addPending) {
            addPending = true;

            // The add runs 50 ms later through the container's message queue, and addPending
            // blocks further scheduling until then.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addPending = false;

                    // The height is (screenWidth - 2 * dip2px(15)) * 1.14 * ROW_COUNT /
                    // COLUMN_COUNT plus 2 * dip2px(7), truncated to int once at the end. With a
                    // 1080-pixel screen and dip2px values of 45 and 21, (1080 - 90) * 1.14 * 2 / 4
                    // = 564.3, plus 42 gives 606.
                    container.getLayoutParams().height =
                            (int) (((ScreenUtil.screenWidth - BitmapUtils.dip2px(container.getContext(), 15.0f) * 2)*1.14f * ROW_COUNT / COLUMN_COUNT)
                                            +
                                            BitmapUtils.dip2px(
                                                    container.getContext(), 7.0f) * 2);
                    // The container must have an id, because the fragment is added into the view
                    // found by container.getId().
                    transaction.add(container.getId(), InsertLinkPaneFragment.this);
                    // commitAllowingStateLoss proceeds even after the activity state was saved,
                    // though the change may then be missing on restore.
                    transaction.commitAllowingStateLoss();
                    container.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    public void detach(FragmentTransaction transaction, View container) {
        // Hides the container at once and commits the removal on the given transaction; the
        // container keeps the height set by attach.
        container.setVisibility(View.GONE);
        transaction.remove(InsertLinkPaneFragment.this);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Declares a callback for a chosen link type; setListener stores an implementation in
     * listener.
     */
    public interface OnLinkSelectedListener {

        public void onLinkSelected(String type);
    }
}
