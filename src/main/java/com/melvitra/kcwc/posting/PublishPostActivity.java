/*
 * Runs a post-composing screen where the user types text, picks topic tags and builds a
 * reorderable grid of images, then publishes them as one post. Picked images first enter
 * selectedImages as placeholder DataItems whose id is their 1-based grid position; each is then
 * uploaded through FileUploadPresenter, and the upload callback swaps the placeholder at that
 * position for the returned item. Deleting and dragging renumber the ids so that id stays equal to
 * index + 1. The publish button gathers text, topic ids and uploaded image paths into a map for
 * TopicDataPresenter.releaseDynamic, whose result comes back through showData. Static launchers
 * and PublishLauncher open the screen, optionally with a topic or pre-picked images in the intent.
 */
package com.melvitra.kcwc.posting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.LoveCarAuthenticationActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.keyboard.KeyboardHelper;
import com.melvitra.kcwc.see.sale.release.ReleaseSaleActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.GridSpacingItemDecoration;
import com.melvitra.kcwc.view.dragview.OnRecyclerItemClickListener;
import com.melvitra.kcwc.view.dragview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布帖子页面
 */
public class PublishPostActivity extends BaseActivity implements TopicDataView {

    /**
     * Request code for a fresh multi-select from the picker grid; its result appends new
     * placeholders.
     */
    private static final int REQUEST_IMAGE_GRID = 1001;
    /**
     * Request code for editing one existing image; its result is only re-uploaded and adds no
     * placeholder.
     */
    private static final int REQUEST_IMAGE_EDIT = 1002;

    private FileUploadPresenter uploadPresenter;
    private TopicDataPresenter topicPresenter;

    private SwipeRecyclerView recyclerView;
    private EditText contentEdit;
    private TextView tagAddText;
    private FlowLayout tagFlowLayout;
    private RelativeLayout tagLayout;
    private ImageView cancelImage;
    private TextView functionButton;
    private LinearLayout funLayout;
    private LinearLayout chezhushuoLayout;
    private LinearLayout chezhuzishouLayout;
    private LinearLayout qingniwanLayout;
    private LinearLayout dianneicheLayout;

    /**
     * The grid's backing list, handed to the adapter at setup, so every change here is followed by
     * a notify call on picAdapter.
     */
    private List<DataItem> selectedImages = new ArrayList<>();
    private List<Topic> selectedTopics = new ArrayList<>();

    private MaxSizePicAdapter picAdapter;
    /**
     * Drag helper, created in setupPicRecycler after the touch listener that calls startDrag on
     * it.
     */
    private ItemTouchHelper itemTouchHelper;


    /**
     * Upload callbacks, kept apart from the activity's own TopicDataView callbacks so that upload
     * progress drives the "uploading" dialog and not the base loading indicator.
     */
    private FileUploadView<DataItem> fileUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem PublishEssayResult) {
            handleUploadResult(PublishEssayResult);
        }

        // On code 0 the result's id is read as a 1-based grid position: with 4 images, id 3
        // replaces index 2, while id 5 is dropped. Any other code shows the server message as a
        // toast.
        public void handleUploadResult(DataItem result) {
            if (result.code == 0) {
                if (selectedImages.size() >= result.id
                        && selectedImages.get(result.id - 1).id == result.id) {
                    selectedImages.set(result.id - 1, result);
                    picAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast(mContext, "" + result.msg);
            }
        }

        // Shows or hides the local ProgressDialog rather than the base class indicator.
        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        }

        @Override
        public void showLoadingTasksError() {
            hideProgressDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    /**
     * Created in initProgressDialog; both show and hide check it for null and for its current
     * state, so repeated calls do nothing.
     */
    private ProgressDialog progressDialog = null;

    // MVPView 回调，展示数据
    /**
     * 展示数据
     *
     * @param data
     */
    @Override
    public void showData(Object data) {
        // The only data this view receives is the releaseDynamic result, so it is cast straight to
        // PublishEssayResult.
        showPublishResult((PublishEssayResult) data);
    }


    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView centerFun, TextView rightButton) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base class sees it while it creates the screen.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);

        // Order matters: initViews creates picAdapter, and the presenters must be attached before
        // loadPickedImages below starts uploads through them.
        initViews();
        initProgressDialog();

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(fileUploadView);

        // 初始化 Topic 数据 Presenter
        topicPresenter = new TopicDataPresenter();
        topicPresenter.attachView(this);

        // Matches the extra that PublishLauncher.buildIntent writes.
        Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
        if (topic != null) {
            selectedTopics.add(topic);
            showTopicTags(selectedTopics);
        }

        // Images may already arrive in the launching intent under the picker's result key, for
        // example through start(Activity, Intent, int), which keeps the caller's extras.
        loadPickedImages(getIntent());

    }

    private void initViews() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerView);
        contentEdit = (EditText) findViewById(R.id.edtext);
        tagAddText = (TextView) findViewById(R.id.tvAddTag);
        tagFlowLayout = (FlowLayout) findViewById(R.id.tagLists);
        tagLayout = (RelativeLayout) findViewById(R.id.tagLayout);
        cancelImage = (ImageView) findViewById(R.id.cancel);
        functionButton = (TextView) findViewById(R.id.title_function_btn);

        funLayout = (LinearLayout) findViewById(R.id.ll_fun);
        chezhushuoLayout = (LinearLayout) findViewById(R.id.ll_chezhushuo);
        chezhuzishouLayout = (LinearLayout) findViewById(R.id.ll_chezhuzishou);
        qingniwanLayout = (LinearLayout) findViewById(R.id.ll_qingniwan);
        dianneicheLayout = (LinearLayout) findViewById(R.id.ll_dianneiche);

        // The cursor stays hidden until the first tap on the field, in onContentClick.
        contentEdit.setCursorVisible(false);

        contentEdit.setOnClickListener((view) -> onContentClick(view));

        tagFlowLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5.0F));
        tagFlowLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5.0F));

        // The activity itself is the click listener; every click goes through onClick below.
        tagLayout.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        functionButton.setOnClickListener(this);

        chezhushuoLayout.setOnClickListener(this);
        chezhuzishouLayout.setOnClickListener(this);
        qingniwanLayout.setOnClickListener(this);
        dianneicheLayout.setOnClickListener(this);


        // Restyles the publish button after each edit; only afterTextChanged does any work.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishButton();
            }
        });

        setupPicRecycler();

        // The keyboard state decides whether the function strip is shown.
        KeyboardHelper.bindKeyboardListener(this, (visible) -> setFunLayoutVisible(visible));
    }

    private void onContentClick(View view) {
        contentEdit.setCursorVisible(true);
    }

    /**
     * With the keyboard up, the strip is hidden at once; once it closes, the strip comes back 100
     * ms later through a posted runnable.
     */
    private void setFunLayoutVisible(boolean visible) {
        if (visible) {
            funLayout.setVisibility(View.GONE);
        } else {
            funLayout.postDelayed(() -> showFunLayout(), 100);
        }

    }

    private void showFunLayout()
    {
        funLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the background; the button stays clickable, and publishing is still decided by
     * buildPublishParams, which uses HtmlFontUtil.isBlankText rather than a plain empty check.
     */
    private void updatePublishButton() {
        if (contentEdit.getText().toString().trim().isEmpty() && selectedImages.isEmpty()) {
            functionButton.setBackgroundResource(R.drawable.shape_btn_d7d8db_14);
        } else {
            functionButton.setBackgroundResource(R.drawable.shape_btn_36a95d_14);
        }
    }

    private void setupPicRecycler() {
        // Three-column grid with 3 dp spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil2.dip2px(this, 3.0F), false));
        picAdapter = new MaxSizePicAdapter(selectedImages, mContext);

        // Delete keeps id == index + 1: with ids [1,2,3,4], deleting position 1 leaves [1,3,4],
        // and the loop turns that into [1,2,3].
        picAdapter.setListener(new MaxSizePicAdapter.OnPicActionListener() {
            @Override
            public void onDelete(int position) {
                selectedImages.remove(position);
                for (int i = position; i < selectedImages.size(); i++) {
                    selectedImages.get(i).id -= 1;
                }
                picAdapter.notifyDataSetChanged();
                updatePublishButton();
            }

            // Sends the image to the picker's editor with its current id as SelectNumber; the
            // edited copy returns under REQUEST_IMAGE_EDIT and is re-uploaded so that it can
            // replace this slot.
            @Override
            public void onImageClick(int position) {
                DataItem image = selectedImages.get(position);
                ImageItem imageItem = new ImageItem();
                imageItem.path = image.path;
                imageItem.SelectNumber = image.id;
                ImagePicker.createFile(PublishPostActivity.this, imageItem, REQUEST_IMAGE_EDIT);
            }
        });
        recyclerView.setAdapter(picAdapter);
        // A tap on the trailing cell, the one that isLastItem marks, opens the picker. A long
        // press on any other cell starts a drag by hand, because long-press drag is disabled in
        // the callback.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (((MaxSizePicAdapter.ViewHolder)vh).isLastItem()) {
                    openImagePicker();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (!((MaxSizePicAdapter.ViewHolder)vh).isLastItem()) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        // 初始化ItemTouchHelper
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //设置滑动类型标记
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // A grid allows dragging in all four directions, while a list only allows up and
                // down; swipe flags are 0, so onSwiped never needs to act.
                final int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                return makeMovementFlags(dragFlags, 0);
            }

            //滑动时回调
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Both positions are adapter positions, and they line up with selectedImages
                // indices.
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

                // A target equal to the list size is the trailing add cell, so no move happens.
                // True is still returned.
                if (toPosition != selectedImages.size()) {
                    if (fromPosition < toPosition) {
                        // Repeated neighbour swaps carry the item to its target: from 0 to 2,
                        // [A,B,C] becomes [B,A,C] and then [B,C,A]. The ids are then rewritten as
                        // 1..n.
                        for (int i = fromPosition; i < toPosition; i++) {
                            //交换
                            Collections.swap(selectedImages, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            //交换
                            Collections.swap(selectedImages, i, i - 1);
                        }
                    }
                    for (int i = 0; i < selectedImages.size(); i++) {
                        selectedImages.get(i).id = i + 1;
                    }
                    // Only the moved pair is announced, so the cells in between keep their old
                    // views during the drag.
                    picAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            //当长按选中Item的时候（拖拽开始的时候）调用
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Tints the cell light grey while it is dragged; clearView resets it to
                // transparent when the finger lifts.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            //当手指松开的时候（拖拽完成的时候）调用
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // False, so drags only start from onItemLongClick, which never drags the add cell.
            @Override
            public boolean isLongPressDragEnabled() {
                //是否支持长按拖拽，返回false时候，不支持
                return false;
            }

        });
        //绑定拖拽事件
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Delete from the swipe menu; it does the same as onDelete and also toasts the position.
        // The id argument is not used.
        recyclerView.setRightClickListener(new SwipeRecyclerView.RightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                selectedImages.remove(position);
                for (int i = position; i < selectedImages.size(); i++) {
                    selectedImages.get(i).id -= 1;
                }
                picAdapter.notifyDataSetChanged();
                updatePublishButton();
                Toast.makeText(mContext, " position = " + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openImagePicker() {
        ImagePicker.getInstance().setMultiMode(true);
        // Settings go on the shared ImagePicker singleton and stay in effect for later users; the
        // limit of Integer.MAX_VALUE means there is no cap on the selection.
        ImagePicker.getInstance().setSelectLimit(Integer.MAX_VALUE);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent,REQUEST_IMAGE_GRID);
    }

    /**
     * Appends a placeholder for each picked image, then uploads them. Does nothing when the intent
     * is null or has no result list.
     */
    private void loadPickedImages(Intent data) {
        if (data == null || !data.hasExtra("extra_result_items")) {
            return;
        }

        ArrayList<ImageItem> fromImages = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
        // Offsets the picker's SelectNumber by the count already in the grid: with 2 images
        // present, a picked SelectNumber of 1 becomes id 3, the next free position.
        int startIndex = selectedImages.size();

        // Placeholders carry only an id; each is replaced when its upload returns, and
        // buildPublishParams skips it until then.
        for (ImageItem image : fromImages) {
            image.SelectNumber += startIndex;
            DataItem dataItem = new DataItem();
            dataItem.id = image.SelectNumber;
            selectedImages.add(dataItem);
        }

        // The grid and the button are refreshed before any upload starts, so the new cells show at
        // once.
        picAdapter.notifyDataSetChanged();
        updatePublishButton();

        for (ImageItem image : fromImages) {
            uploadImage(image);
        }
    }

    /**
     * Used for the edit result: nothing is added to the list, and each upload replaces a slot only
     * if its id names an existing position.
     */
    private void addPickedImages(Intent data) {
        if (data == null || !data.hasExtra("extra_result_items")) {
            return;
        }


        ArrayList<ImageItem> fromImages = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");

        for (ImageItem image : fromImages) {
            uploadImage(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker answers with its own result code, and the request code then tells a new
        // selection from an edit.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_IMAGE_GRID) {
                loadPickedImages(data);
            } else if (requestCode == REQUEST_IMAGE_EDIT) {
                addPickedImages(data);
            }
        }
        // Request code 1 is the AddTagActivity started from the tag row; its "data" list replaces
        // the chosen topics as a whole.
        if (1 == requestCode && RESULT_OK == resultCode) {
            selectedTopics = data.getParcelableArrayListExtra("data");
            showTopicTags(selectedTopics);
        }
    }

    /**
     * Compresses and uploads under the "thread" category; the result arrives in fileUploadView.
     */
    private void uploadImage(ImageItem image) {
        uploadPresenter.uploadImgAfterCompress(image, "thread");
    }


    /**
     * Rebuilds every tag view from the list, so calling it twice shows no duplicates.
     */
    private void showTopicTags(List<Topic> topicList) {
        tagFlowLayout.removeAllViews();


        for (int i = 0; i < topicList.size(); i++) {
            Topic topic = topicList.get(i);
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_add_tag_0,
                    tagFlowLayout, false);

            TextView textView = (TextView) tagView.findViewById(R.id.tvTitle);
            textView.setText("#" + topic.title);

            // Only the first tag's text gets a 60 dp left margin.
            if (i == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DensityUtil2.dip2px(this, 60.0F);
                textView.setLayoutParams(params);
            }

            tagFlowLayout.addView(tagView);
        }

        // The "add tag" prompt text is shown only while no topic is chosen.
        if (topicList.isEmpty()) {
            tagAddText.setText("添加标签");
        } else {
            tagAddText.setText("");
        }
    }

    /**
     * 展示发帖结果
     * @param result
     */
    public void showPublishResult(PublishEssayResult result) {
        // Hands the earned points and a "published" message to the base class tip.
        showPublishPointsTip(result.points, "发布成功");
    }

    /**
     * 加载指示器 回调
     *
     * @param active
     */
    @Override
    public void setLoadingIndicator(final boolean active) {
        // Base class indicator, used for the publish request; uploads use the local dialog.
        showLoadingIndicator(active);
    }

    /**
     * 加载数据错误时调用
     */
    @Override
    public void showLoadingTasksError() {
        // Shows a generic "system error" toast; the screen stays as it is.
        ToastUtil.showToast(mContext, "系统异常");

    }

    @Override
    public Context getContext() {
        return mContext;
    }


    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * The user info is read on each click, because the owner-only actions need the current
     * is_master value.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Account.UserInfo userInfo = UserUtil.getUserInfo(this);
        switch (v.getId()) {
            // Owner-only actions: with is_master above 0 the target screen opens, otherwise the
            // car authentication screen opens.
            case R.id.ll_chezhushuo:
                if (userInfo != null && userInfo.is_master > 0) {
                    PublishEssayActivity.start(this);
                } else {
                    LoveCarAuthenticationActivity.start(this, 0);
                }
                break;
            case R.id.ll_chezhuzishou:
                if (userInfo != null && userInfo.is_master > 0) {
                    HashMap<String, Serializable> map = new HashMap<>();
                    map.put("key_skip_publish_dynamic", true);
                    // Opens the sale release screen with request code 2541 and a flag that has it
                    // skip its own publish step.
                    ToastUtil.startActivityForResult(this, map, ReleaseSaleActivity.class, 2541);
                } else {
                    LoveCarAuthenticationActivity.start(this, 0);
                }
                break;
            // Both of these entries only show a "coming soon" toast.
            case R.id.ll_dianneiche:
                ToastUtil.showToast(this, "敬请期待");
                break;
            case R.id.ll_qingniwan:
                ToastUtil.showToast(this, "敬请期待");
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            // Hands the current topics to the app-wide store under "tags_data" before
            // AddTagActivity opens with request code 1.
            case R.id.tagLayout:
                KPlayCarApp.putValue("tags_data", selectedTopics);
                ToastUtil.startActivityForResult(this, null, AddTagActivity.class, 1);
                break;
            // A null map means there is nothing to post, so a toast asks for at least one image or
            // some text.
            case R.id.title_function_btn:
                Map<String, String> map = buildPublishParams();
                if (map == null) {
                    ToastUtil.showToast(mContext, "请至少选择一张图片或输入一段文字");
                } else {
                    topicPresenter.releaseDynamic(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when no image, no text and no topic has been added; otherwise the
        // user must confirm the discard.
        if (selectedImages.size() == 0
                && HtmlFontUtil.isBlankText(contentEdit.getText().toString().trim())
                && selectedTopics.size() == 0) {
            super.onBackPressed();
        } else {
            confirmDiscard();
        }

    }


    /**
     * Returns null when the text is blank and the grid is empty. Placeholders still count as
     * images here, so a post whose uploads have not returned passes this test and is sent with an
     * empty image value.
     */
    private Map<String, String> buildPublishParams() {
        String content = contentEdit.getText().toString().trim();
        if (HtmlFontUtil.isBlankText(content) && selectedImages.size() == 0) {
            return null;
        }

        Map<String, String> param = new HashMap<>();
        param.put("token", UserUtil.getToken(mContext));
        param.put("content", content);

        // Joins topic ids with commas and removes the trailing one: ids 5 and 9 give "5,9", and no
        // topics give "".
        StringBuffer tagsBuilder = new StringBuffer();
        for (Topic topic : selectedTopics) {
            tagsBuilder.append(topic.id);
            tagsBuilder.append(",");
        }
        if (tagsBuilder.length() > 0) {
            tagsBuilder.deleteCharAt(tagsBuilder.length() - 1);
        }
        param.put("topic", tagsBuilder.toString());

        StringBuffer imageBuilder = new StringBuffer();
        for (DataItem image : selectedImages) {
            // Only items whose upload has returned carry resp, so pending placeholders add no
            // path.
            if (image.resp != null) {
                imageBuilder.append(image.resp.data.path);

                imageBuilder.append(",");
            }
        }
        if (imageBuilder.length() > 0) {
            imageBuilder.deleteCharAt(imageBuilder.length() - 1);
        }
        param.put("image", imageBuilder.toString());
        // Visibility "1" and type "album" are fixed for every post from this screen.
        param.put("visible", "1");

        param.put("type", "album");
        return param;
    }

    /**
     * Confirming with the dialog's top button finishes the screen without posting.
     */
    private void confirmDiscard() {
        new CommonDialog(this)
                .setMessageText("是否放弃发布帖子？")
                .setTopClickListener(() -> finishActivity())
                .show();
    }

    private void finishActivity() {
        finish();
    }



    /**
     * Reuses the caller's intent, and with it its extras such as key_topic or picked images, by
     * retargeting it; a null intent gets a fresh one.
     */
    public static void start(Activity context, Intent intent, int requestCode) {
        if (intent != null) {
            intent.setClass(context, PublishPostActivity.class);
        } else {
            intent = new Intent(context, PublishPostActivity.class);
        }
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above, but the result goes back to the fragment, and the fragment's activity serves
     * as the context.
     */
    public static void start(Fragment fragment, Intent intent, int requestCode) {
        if (intent != null) {
            intent.setClass(fragment.getActivity(), PublishPostActivity.class);
        } else {
            intent = new Intent(fragment.getActivity(), PublishPostActivity.class);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Fluent builder for launching the screen with an optional topic and request code.
     */
    public static class PublishLauncher {
        /**
         * Stays -1 unless set; Android's startActivityForResult with a negative code returns no
         * result.
         */
        private int requestCode = -1;
        private Topic topic;

        public PublishLauncher setTopic(Topic topic) {
            this.topic = topic;
            return this;
        }

        public PublishLauncher setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * The topic is stored as Serializable so that onCreate can read it back with
         * getSerializableExtra.
         */
        private Intent buildIntent(Context context) {
            Intent intent = new Intent(context, PublishPostActivity.class);
            if (topic != null) {
                intent.putExtra("key_topic", (Serializable) topic);
            }
            return intent;
        }

        /**
         * Plain start with no result; an Activity argument picks the more specific overload below
         * instead.
         */
        public void start(Context context) {
            context.startActivity(buildIntent(context));
        }

        /**
         * Uses the request code set on the builder.
         */
        public void start(Activity activity) {
            activity.startActivityForResult(buildIntent(activity), requestCode);
        }

        /**
         * The result goes to the fragment, and its activity builds the intent.
         */
        public void start(Fragment fragment) {
            fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
        }
    }

}
