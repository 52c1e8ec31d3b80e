/*
 * Runs the screen for writing a review of a location node: text, up to nine pictures, an overall
 * star rating and per-category stars. Pictures are picked through ImagePicker. Each one is first
 * added to dataItems as a placeholder whose id is its position plus one, then uploaded by
 * FileUploadPresenter, and uploadView swaps in the uploaded item when its slot still matches. The
 * node comes from the launching intent or from SelectLocationNodeActivity. The node's main work,
 * together with the app config, decides which categories the star list shows. submitEvaluation
 * checks the input, gathers the text, the uploaded paths and each category value into a map, and
 * passes it to PublishNodeEvaluationPresenter, which reports back through PublishResultView.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.locationnode.SelectLocationNodeActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carplay.nodeevalution.presenter.PublishNodeEvaluationPresenter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.PublishResultView;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationSubItem;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.OrgLocationModel;
import com.melvitra.kcwc.mvp.model.PublishNodeEvaluationResult;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.dragview.MyAdapter;
import com.melvitra.kcwc.view.dragview.OnRecyclerItemClickListener;
import com.melvitra.kcwc.view.dragview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑地点点评
 */
public class PublishNodeEvaluationActivity extends BaseActivity implements PublishResultView {
    /**
     * The grid uses SPAN_COUNT_DEFAULT + 1 columns, so three pictures per row.
     */
    private static final int SPAN_COUNT_DEFAULT = 2;

    /**
     * 选择图片的请求码
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    /**
     * The picture slots in display order. The adapter shows one extra "add picture" cell at
     * position dataItems.size(), and the click, drag and move code all compare positions with that
     * index.
     */
    private List<DataItem> dataItems = new ArrayList<>();

    @BindView(R.id.btn_select_node)
    TextView btnSelectNode;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.title_function_btn)
    TextView mRelease;
    @BindView(R.id.edtext)
    EditText mEdtext;
    @BindView(R.id.edtextnumber)
    TextView mEdtextNumber;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.lv_evaluation_stars)
    MyListView lvEvaluationStars;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_evaluate_text)
    TextView tvEvaluateText;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private MyAdapter imageAdapter;

    /**
     * Upper limit on pictures, used by pickImages to work out how many more the picker may return.
     */
    private int maxImages = 9;
    private int pickedCount = 0;

    private FileUploadPresenter uploadPresenter;
    private PublishNodeEvaluationPresenter evaluationPresenter;

    private ItemTouchHelper itemTouchHelper;

    private LocationNodeModel selectedNode;

    /**
     * Overall rating as reported by the rating bar. It stays 0 until the user rates, and
     * submitEvaluation refuses 0.
     */
    private float starRating = 0f;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {

    }

    /**
     * 点评星星描述
     */
    private static final String[] STAR_LABELS = {"点击星星评分", "特别差", "不太好", "一般般", "很棒", "完美"};

    @Override
    protected void titleBarCallback(ImageButton buttonLeft, FunctionView functionView, TextView textView) {

    }

    /**
     * readIntentExtras only touches views, so it can run before the progress dialog and presenters
     * are created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        setContentView(R.layout.activity_publish_node_evaluation);

        readIntentExtras();
        initListeners();

        initProgressDialog();

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);

        evaluationPresenter = new PublishNodeEvaluationPresenter();
        evaluationPresenter.setView(this);

        KPlayCarApp.getInstance().getAppConfig();
    }

    /**
     * 初始化图片列表、内容字数统计和评分监听
     */
    private void initListeners() {
        // With SPAN_COUNT_DEFAULT = 2 the grid has three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT_DEFAULT + 1));

        imageAdapter = new MyAdapter(dataItems, mContext);
        imageAdapter.setOnItemClickListener(new MyAdapter.MyAdapterItemListener() {
            @Override
            public void onDeleteClick(int index) {
                // Removing shifts every later item down one slot, so their ids are decremented to
                // keep id equal to position plus one. handleUpload relies on that.
                dataItems.remove(index);
                for (int i = index; i < dataItems.size(); i++) {
                    DataItem dataItem = dataItems.get(i);
                    dataItem.id--;
                }
                imageAdapter.notifyDataSetChanged();

            }

        });
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The cell at index dataItems.size() is the add cell, so a tap there opens the
                // picker and taps on pictures do nothing.
                if (vh.getLayoutPosition() == PublishNodeEvaluationActivity.this.dataItems.size()) {   // 点击最后的“添加图片”
                    pickImages();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Dragging is started by hand here because isLongPressDragEnabled returns false.
                // The add cell is excluded.
                if (vh.getLayoutPosition() != dataItems.size()) {   // 点击添加图片不进入此拖动状态
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 拖拽的方向
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {  // 网格布局管理器
                    // The grid allows drags in all four directions; any other layout manager
                    // allows only vertical moves. Swiping is off in both cases.
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                            ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // 添加图片不可拖拽
                if (toPosition == dataItems.size()) {
                    // A drop onto the add cell is reported as handled but moves nothing, so the
                    // add cell stays last.
                    return true;
                }
                // Adjacent swaps walk the item one slot at a time. Moving from 1 to 3 swaps (1,2)
                // then (2,3), so the item ends at 3 and the two items it passed each shift up one
                // slot. Ids are not renumbered, so a moved item keeps its old id.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataItems, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataItems, i, i - 1);
                    }
                }
                // Only a move is signalled here, so the views animate without being rebound.
                imageAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            /**
             * 不支持长按拖拽，拖拽由 onItemLongClick 手动开始
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // A dragged cell gets a grey background while it is selected; clearView resets
                    // it when the gesture ends.
                    viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Setting 0 makes the background transparent again after the drag or release.
                viewHolder.itemView.setBackgroundColor(0);
            }

        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Handles the delete action from the swipe menu on a picture cell.
        mRecyclerView.setRightClickListener(new SwipeRecyclerView.RightClickListener() {

            @Override
            public void onRightClick(final int position, String id) {

                // The item is removed by position, and the ids of later items shift down so that
                // id == position + 1 still holds.
                dataItems.remove(position);
                for (int i = position; i < dataItems.size(); i++) {
                    DataItem dataItem = dataItems.get(i);
                    dataItem.id--;
                }
                imageAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, " position = " + position, Toast.LENGTH_SHORT).show();
            }
        });


        mEdtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts trimmed characters and shows them against 1000. The limit is only
                // displayed; this listener does not enforce it.
                String edNum = s.toString().trim().length() + "";
                mEdtextNumber.setText(edNum + "/" + "1000");

            }
        });

        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // The star list is bound lazily here if the app config was not yet available when
                // the node was chosen.
                refreshStarList();

                starRating = rating;
                // The fractional part is dropped before applyStars, so 3.5 picks the label at
                // index 3. starRating itself keeps the full value for submission.
                applyStars((int) starRating);
            }
        });
    }

    /**
     * Binds the category adapter at most once, and only after the app config is loaded.
     */
    private void refreshStarList() {
        if (KPlayCarApp.getInstance().getAppConfig() != null) {
            if (lvEvaluationStars.getAdapter() == null) {
                bindStarAdapter();
            }
        }
    }

    /**
     * 显示评分描述，并把星级同步到各点评项
     */
    private void applyStars(int rating) {


        // The rating indexes STAR_LABELS directly. Index 0 is the prompt and 1 to 5 describe each
        // star count, so the value must stay between 0 and 5.
        tvEvaluateText.setText(STAR_LABELS[rating]);
        lvEvaluationStars.setVisibility(View.VISIBLE);


        // 没有加载完成
        if (lvEvaluationStars.getAdapter() == null) {
            // Without a bound adapter there are no category items to update yet.
            return;
        }
        // 同步其他项
        int others = lvEvaluationStars.getAdapter().getCount();
        // Each category's star is overwritten with the overall rating, so changing the overall
        // stars resets any per-category choice.
        for (int i = 0; i < others; i++) {
            Object item = lvEvaluationStars.getAdapter().getItem(i);
            NodeEvaluationSubItem evaluationItem = (NodeEvaluationSubItem) item;
            evaluationItem.star = rating;
        }
        ((BaseAdapter) lvEvaluationStars.getAdapter()).notifyDataSetChanged();
    }

    public void pickImages() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setMultiMode(true);
        // The picker limit is the remaining room. For example, with 7 pictures already chosen it
        // may return 2 more.
        ImagePicker.getInstance().setSelectLimit(maxImages - dataItems.size());
        if (maxImages - dataItems.size() == 0) {
            // When all nine slots are used, a toast is shown instead of opening the picker.
            ToastUtil.show(mContext, "您已经选择了9张图片");
        } else {
            Intent intent = new Intent(PublishNodeEvaluationActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    private void handlePickedImages(Intent data) {
        if (data == null) return;
        // "extra_result_items" is the key this code reads the picked list from.
        if (data.hasExtra("extra_result_items")) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            pickedCount = images.size();
            int index = dataItems.size();
            for (ImageItem item : images) {
                // Each SelectNumber is shifted by the current count and becomes the placeholder's
                // id. With 2 pictures already present, a SelectNumber of 1 becomes 3.
                item.SelectNumber += index;
                DataItem dataItem = new DataItem();
                dataItem.id = item.SelectNumber;
                dataItems.add(dataItem);
            }
            // Placeholders are added and shown before any upload starts, so uploadView can find
            // each slot by id.
            imageAdapter.notifyDataSetChanged();

            // start uploading
            for (ImageItem item : images) {
                uploadImage(item);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by ImagePicker's result code and then by
        // REQUEST_PICK_IMAGE.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (requestCode == REQUEST_PICK_IMAGE) {    // 添加图片返回
                handlePickedImages(data);
            }
        }
        // Any RESULT_OK result is treated as a node selection without checking requestCode. The
        // node arrives under the "data" extra.
        if (resultCode == RESULT_OK) {
            selectedNode = (LocationNodeModel) data.getSerializableExtra("data");
            updateSelectedNode();
        }
    }

    /**
     * Choosing a node hides the category list. If the config is loaded, the rating is reset to 0
     * and the list is rebound for the new node's main work, so categories from a previous node are
     * not kept.
     */
    private void updateSelectedNode() {
        lvEvaluationStars.setVisibility(View.GONE);

        if (selectedNode == null) {
            return;
        }
        btnSelectNode.setText(selectedNode.getName());

        // Without the app config, the list stays hidden and unbound; refreshStarList binds it on
        // the next rating change.
        if (KPlayCarApp.getInstance().getAppConfig() == null) {
            return;
        }

        tvEvaluateText.setText(STAR_LABELS[0]);
        ratingbar.setStar(0);
        starRating = 0;

        bindStarAdapter();
    }

    private void bindStarAdapter() {
        if (selectedNode == null) {
            return;
        }
        // The categories come from the app config, chosen by the node's main work. The score
        // callback does nothing, and per-category values are read from the adapter's items in
        // submitEvaluation.
        lvEvaluationStars.setAdapter(new NodeEvaluationStarAdapter(mContext, KPlayCarApp.getInstance().getAppConfig().getEvaluationCategories(selectedNode.getMainWork()), new NodeEvaluationStarAdapter.ScoreChangeListener() {
            @Override
            public void onScoreChanged(int position, float score) {
            }
        }));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        int mainWork = intent.getIntExtra("key_main_work", 0);
        int selectedNodeId = intent.getIntExtra("id", 0);
        String selectedNodeName = intent.getStringExtra("title");
        // A node is preselected only when both a positive id and a non-empty title were passed.
        // mainWork defaults to 0.
        if (selectedNodeId > 0 && !TextUtils.isEmpty(selectedNodeName)) {
            OrgLocationModel model = new OrgLocationModel();
            model.setId(selectedNodeId);
            model.setName(selectedNodeName);
            model.setMainWork(mainWork);
            selectedNode = model;

            updateSelectedNode();
        }
    }

    private FileUploadView<DataItem> uploadView = new FileUploadView() {
        @Override
        public void resultData(Object data) {
            handleUpload((DataItem) data);
        }

        public void handleUpload(DataItem item) {
            // A code of 0 means the upload succeeded. Any other code shows the returned message.
            if (item.code == 0) {
                // 上传结果返回时该位置的图片可能已被删除或移动，确认仍对应后再替换
                if (dataItems.size() >= item.id) {
                    // A result with id 3 replaces index 2 only if the item there still has id 3.
                    // Otherwise the slot was deleted or reordered, and the result is dropped.
                    if (dataItems.get(item.id - 1).id == item.id) {
                        dataItems.set(item.id - 1, item);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUtil.show(mContext, "" + item.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                // The spinner covers the screen while an upload is running.
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }

        @Override
        public void showLoadingTasksError() {
            progressDialog.dismiss();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private void uploadImage(ImageItem imageItem) {
        // Images are compressed and then uploaded with the "thread" category.
        uploadPresenter.uploadImgAfterCompress(imageItem, "thread");
    }

    @Override
    public void showPublishResult(PublishNodeEvaluationResult result) {
        // Success is shown together with the points the server returned.
        showPublishPointsTip(result.points, "发布成功");
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        showLoadingIndicator(loading);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "系统异常");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private ProgressDialog progressDialog = null;

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    private void handleBack() {
        // The screen closes at once when there are no pictures and the text is blank; otherwise
        // the user is asked to confirm discarding.
        if (dataItems.size() == 0 && HtmlFontUtil.isBlankText(mEdtext.getText().toString().trim())) {
            finish();
        } else {
            showDiscardDialog();
        }
    }

    private void submitEvaluation() {
        // The checks run in a fixed order: node, non-blank text, at least 15 trimmed characters,
        // then at least one star. The first failure shows a toast and stops.
        if (selectedNode == null || selectedNode.getId() == 0) {
            ToastUtil.show(this, "请先选择您要点评的对象！");
            return;
        }
        if (HtmlFontUtil.isBlankText(mEdtext.getText().toString().trim()) ) {
            ToastUtil.show(this, "内容不能为空！");
            return;
        }
        if(mEdtext.getText().toString().trim().length() < 15){
            ToastUtil.show(this, "不能少于15个字！");
            return;
        }
        if (starRating == 0f) {
            ToastUtil.show(this, "至少选择1颗星！");
            return;
        }

        Map submitData = new HashMap();
        submitData.put("token", UserUtil.getToken(mContext));
        submitData.put("content", mEdtext.getText().toString().trim());
        // book_id comes from the "id2" extra and defaults to "0" when the screen was opened
        // without it.
        submitData.put("book_id", "" + getIntent().getIntExtra("id2", 0));
        submitData.put("node_id", "" + selectedNode.getId());
        // The float is sent as text, so a rating of 4 goes out as "4.0".
        submitData.put("star", "" + starRating);

        StringBuffer picPaths = new StringBuffer();
        for (DataItem dataItem : dataItems) {
            // Only items with an upload response are included, so placeholders still uploading are
            // left out.
            if (dataItem.resp != null) {
                picPaths.append(dataItem.resp.data.path);
                picPaths.append(",");
            }
        }
        if (picPaths.length() > 0) {
            // The trailing comma is removed, so two uploads give "a,b" and none gives an empty
            // string.
            picPaths.deleteCharAt(picPaths.length() - 1);
        }
        submitData.put("images", picPaths.toString());

        // The list adapter is a NodeEvaluationStarAdapter set by bindStarAdapter, or null if it was never bound.
        NodeEvaluationStarAdapter starAdapter = (NodeEvaluationStarAdapter) lvEvaluationStars.getAdapter();
        List<NodeEvaluationSubItem> evaluationItems = starAdapter == null ? null : starAdapter.getItems();
        List detailData = new ArrayList<>();
        if (!ListUtils.isListEmpty(evaluationItems)) {
            for (NodeEvaluationSubItem subItem : evaluationItems) {
                // Each category's value is collected in list order and sent as one JSON array
                // under "detail".
                detailData.add(subItem.getSubItemValue());
            }
            if (detailData.size() > 0) {
                try {
                    submitData.put("detail", new ObjectMapper().writeValueAsString(detailData));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }

        evaluationPresenter.publishEvaluation(submitData);
    }

    @OnClick({R.id.btn_select_node, R.id.cancel, R.id.title_function_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_node:
                // Request code 2 opens the node picker, and its RESULT_OK reply is handled in
                // onActivityResult.
                new SelectLocationNodeActivity.IntentBuilder().setRequestCode(2)
                        .setNeedCreateNodeOnline(true)
                        .setCategory(1)
                        .startForResult(this);
                break;
            case R.id.cancel:
                handleBack();
                break;
            case R.id.title_function_btn:
                submitEvaluation();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the same discard check as the cancel button, and the event is
            // not passed on to the base class.
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog's close icon and cancel button both just dismiss it; only confirm finishes
        // the activity.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.driving_dialog, null);
        builder.setView(view1);
        final AlertDialog dialog = builder.create();
        ImageView img = view1.findViewById(R.id.img);
        TextView tvTitle = view1.findViewById(R.id.title);
        tvTitle.setText("是否放弃发布点评？");
        TextView cancel = view1.findViewById(R.id.appltlist_item_enddiary);
        TextView confirm = view1.findViewById(R.id.appltlist_item_endgroup);
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PublishNodeEvaluationActivity.this.finish();
            }
        });
        dialog.show();
        // The size is set after show(), when the dialog window exists: 300dp square, converted to
        // pixels.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300), BitmapUtils.dip2px(mContext, 300));

    }


    /**
     * 简单版启动
     */
    public static void start(@NonNull Activity context, boolean needSkip, int requestCode) {
        // No node extras are set, so the user has to pick a node before submitting.
        Intent intent = new Intent(context, PublishNodeEvaluationActivity.class);
        intent.putExtra("key_skip_publish_dynamic", needSkip);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * 必须为封装好的intent
     */
    public static void startWithIntent(@NonNull Activity context, @NonNull Intent intent, int requestCode) {
        // setClass keeps the caller's extras. readIntentExtras and submitEvaluation look for "id",
        // "id2", "title" and "key_main_work".
        intent.setClass(context, PublishNodeEvaluationActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 必须为封装好的intent
     */
    public static void startFromFragment(@NonNull Fragment context, @NonNull Intent intent, int requestCode) {
        // The fragment starts the activity, so the result is delivered to the fragment.
        intent.setClass(context.getActivity(), PublishNodeEvaluationActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 为指定的地点点评
     */
    public static void startForNode(@NonNull Activity context, int id2, int id, String title, int mainWork, int requestCode) {
        Intent intent = new Intent(context, PublishNodeEvaluationActivity.class);
        putNodeExtras(intent, id2, id, title, mainWork);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 为指定的地点点评
     */
    public static void startForNodeFromFragment(@NonNull Fragment parentFragment, int id2, int id, String title, int mainWork, int requestCode) {
        Intent intent = new Intent(parentFragment.getActivity(), PublishNodeEvaluationActivity.class);
        putNodeExtras(intent, id2, id, title, mainWork);
        parentFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the extras under the same keys that readIntentExtras and submitEvaluation read.
     */
    private static Intent putNodeExtras(Intent intent, int id2, int id, String title, int mainWork) {
        intent.putExtra("id", id);
        intent.putExtra("id2", id2);
        intent.putExtra("title", title);
        intent.putExtra("key_main_work", mainWork);
        return intent;
    }
}
