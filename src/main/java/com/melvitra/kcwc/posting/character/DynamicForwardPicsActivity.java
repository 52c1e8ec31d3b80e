/*
 * Lets the user publish a post built from pictures passed in by the launching intent, plus text,
 * topic tags, a location and a visibility choice. onCreate reads the image paths, builds the
 * views, attaches an upload presenter and a publish presenter, then uploads each path. Each
 * successful upload is appended to selectedItems, the list behind the picture grid. Topics come
 * back from a topic list screen or from an app-wide value read in onResume. Publishing turns the
 * collected state into a string map and hands it to the topic presenter; a successful result
 * closes the screen.
 */
package com.melvitra.kcwc.posting.character;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dragview.OnRecyclerItemClickListener;
import com.melvitra.kcwc.view.dragview.SizePicAdapter;
import com.melvitra.kcwc.view.dragview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicForwardPicsActivity extends BaseActivity implements TopicDataView {

    /**
     * Request code for the multi-image picker; its result is recognised by
     * ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK.
     */
    private final static int REQUEST_CODE_IMAGE = 1001;
    /**
     * Request code for SelectAddressActivity, which returns a Tip with a name and point.
     */
    private static final int REQUEST_CODE_ADDRESS = 1111;
    /**
     * Request code for PrivacyTypesActivity, which returns a visibility type and a friend list.
     */
    private static final int REQUEST_CODE_PRIVACY = 2;
    /**
     * addTopicTag refuses new topics once the list holds this many.
     */
    private static final int MAX_TOPIC_COUNT = 5;
    private TextView titleFunctionButton;
    private FileUploadPresenter fileUploadPresenter;
    private SwipeRecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    private SizePicAdapter picAdapter;
    private EditText contentEdit;
    private TextView wordCountText;
    private ImageView labelIcon;
    private FlowLayout tagLayout;
    private RelativeLayout tagContainer;
    private ImageView selectImageIcon;
    private TextView cancelButton;
    private TextView addressNameText;
    private TextView nameText;
    private LinearLayout addressLayout;
    private PoiItem poiItem;
    /**
     * Color used to highlight the current count inside the word counter.
     */
    int textColor;
    private TextView referenceTitle;
    private TextView referenceContent;
    /**
     * Set from the intent before super.onCreate; its length becomes the grid's maximum picture
     * count.
     */
    String[] imagePaths;
    protected KPlayCarApp app;
    private TopicDataPresenter topicDataPresenter;
    private ImageView referenceCover;
    /**
     * Shared with picAdapter: uploads append to it, delete and drag handlers mutate it, and a grid
     * position equal to its size is treated as the add slot.
     */
    private List<DataItem> selectedItems = new ArrayList<>();
    private int imageCount = 0;
    /**
     * Chosen topics, unique by id; their ids are joined into the "topic" parameter.
     */
    private List<Topic> topics = new ArrayList<>();
    /**
     * Location fields start from the app's stored location and are replaced by the address picker;
     * all three are sent as strings.
     */
    private String address = "";
    private String latitude = "";
    private String longitude = "";

    /**
     * Users picked on the privacy screen; their ids are sent only for visibility types 1 and 2.
     */
    private ArrayList<User> friends = new ArrayList<>();

    /**
     * 隐私设置
     */
    protected TextView privacyTypeText;
    protected RelativeLayout privacyLayout;
    private String[] privacyTypeNames;
    /**
     * Indexes both privacyTypeNames and privacyIcons, and is sent as privacyType + 1 under
     * "visible".
     */
    private int privacyType = 0; // 0 公开，1 部分可见 2 不给谁看 3 私密

    /**
     * Icon order follows the privacy type values 0 to 3.
     */
    private int[] privacyIcons = new int[]{R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan, R.drawable.icon_simi};

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView rightButton,
                                    TextView titleTextView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before initViews, which sizes the adapter from imagePaths.
        loadImagesFromIntent();
        // Set before super.onCreate so the base class setup sees it.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        // Loaded before any call to updatePrivacyText, which reads names from this array.
        privacyTypeNames = mRes.getStringArray(R.array.privacy_types);
        setContentView(R.layout.activity_forward_pics);
        // Must be set before initViews, because initLocationViews reads the location from app.
        app = (KPlayCarApp) getApplication();
        initExtras();
        initViews();
        // The upload callbacks show and dismiss progressDialog, so it has to exist before
        // uploadPendingImages starts uploads.
        initProgressDialog();
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(fileUploadView);
        topicDataPresenter = new TopicDataPresenter();
        topicDataPresenter.attachView(this);
        // Uploads start only after both presenters are attached, so every result reaches
        // fileUploadView.
        uploadPendingImages();
    }

    private void initViews() {
        textColor = getResources().getColor(R.color.text_bg);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerView);
        contentEdit = (EditText) findViewById(R.id.edtext);
        wordCountText = (TextView) findViewById(R.id.edtextnumber);
        labelIcon = (ImageView) findViewById(R.id.label);
        tagLayout = (FlowLayout) findViewById(R.id.tagLists);
        selectImageIcon = (ImageView) findViewById(R.id.selectimage);
        cancelButton = (TextView) findViewById(R.id.cancel);
        titleFunctionButton = (TextView) findViewById(R.id.title_function_btn);
        tagContainer = (RelativeLayout) findViewById(R.id.tagLayout);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        addressNameText = (TextView) findViewById(R.id.addressName);

        nameText = (TextView) findViewById(R.id.name);
        referenceCover = (ImageView) findViewById(R.id.iv_reference_cover);
        referenceContent = (TextView) findViewById(R.id.tv_reference_content);
        referenceTitle = (TextView) findViewById(R.id.tv_reference_title);
        tagLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5));
        tagLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5));
        labelIcon.setOnClickListener(this);
        selectImageIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleFunctionButton.setOnClickListener(this);
        contentEdit.setText(createEmptyContent());
        initLocationViews();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new SizePicAdapter(selectedItems, mContext);
        // Maximum equals the number of intent paths, or 1 when there are none; for example, 3
        // paths allow 3 pictures.
        picAdapter.setMaxCount(ArrayUtils.isEmpty(imagePaths) ? 1 : imagePaths.length);
        // Delete icons stay hidden; removal goes through the swipe menu's right-click listener
        // instead.
        picAdapter.setDeleteVisible(false);
        picAdapter.setOnItemClickListener(new SizePicAdapter.SizePicItemListener() {
            @Override
            public void onDeleteClick(int postion) {
                selectedItems.remove(postion);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCoverClick(int postion) {

            }
        });
        recyclerView.setAdapter(picAdapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The slot just after the last picture is the add cell, and tapping it opens the
                // picker.
                int position = vh.getLayoutPosition();
                if (position == selectedItems.size()) {
                    pickImages();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // Only real pictures can be dragged. Drag is started manually here because
                // isLongPressDragEnabled returns false.
                if (position != selectedItems.size()) {  // 如果不是最后一个pic
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // Grid items may move in all four directions; the 0 swipe flags turn swiping
                    // off in this helper.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Adjacent swaps shift every item between the two positions by one. From 0 to 2:
                // swap(0,1), then swap(1,2), so item 0 ends at 2 and items 1 and 2 move to 0 and
                // 1.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A move onto the add slot is ignored, so pictures never land after it and list
                // positions stay equal to adapter positions.
                if (toPosition != selectedItems.size()) {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedItems, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedItems, i, i - 1);
                        }
                    }
                    picAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // False so that only the long-click listener above starts a drag, which keeps the
                // add slot fixed.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The dragged item turns light gray, and clearView resets it to color 0
                // (transparent) when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //设置删除按钮
        recyclerView.setRightClickListener(new SwipeRecyclerView.RightClickListener() {
            @Override
            public void onRightClick(int position, String cliclType) {
                // Removes the picture at the swiped position; the list and the grid stay in step
                // because the adapter is fully refreshed.
                selectedItems.remove(position);
                picAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, " position = " + position, Toast.LENGTH_SHORT).show();
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the trimmed length. For "  hi " it shows "2/140" with "2"
                // highlighted, and blank text shows nothing.
                if (editable.toString().trim().length() == 0) {
                    wordCountText.setText("");
                } else {
                    String num = "" + editable.toString().trim().length();
                    wordCountText.setText(TextUtil.highlightKeywordColor(num + "/140", num, textColor));
                }
            }
        });

        privacyTypeText = (TextView) findViewById(R.id.privacyTypeTv);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyLayout.setOnClickListener(this);
        // Draws the icon for the starting type 0 before any privacy result arrives.
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }

    /**
     * Sends the current type and friends so the privacy screen can start from them; the reply is
     * handled under REQUEST_CODE_PRIVACY.
     */
    private void openPrivacySettings() {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", privacyType);
        intent.putParcelableArrayListExtra("friends_data", friends);
        intent.setClass(this, PrivacyTypesActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PRIVACY);
    }

    /**
     * Tapping the name or the address text opens the address picker. Tapping the image hides the
     * address row and shows the address text, but it does not clear address, latitude or
     * longitude, so they are still sent.
     */
    private void initLocationViews() {
        // Concatenating with "" turns the app's value into a String.
        address = app.getLocalAddress() + "";
        latitude = app.getLatitude();
        longitude = app.getLongitude();
        nameText.setText(address);
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivityForResult(DynamicForwardPicsActivity.this, null, SelectAddressActivity.class, REQUEST_CODE_ADDRESS);
            }
        });
        ImageView img = (ImageView) findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressLayout.setVisibility(View.GONE);
                addressNameText.setVisibility(View.VISIBLE);
            }
        });
        addressNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivityForResult(DynamicForwardPicsActivity.this, null, SelectAddressActivity.class, REQUEST_CODE_ADDRESS);
            }
        });
    }


    private void initExtras() {
    }

    /**
     * The select limit is the room left in the grid: with a maximum of 3 and 1 uploaded picture,
     * the limit is 2.
     */
    public void pickImages() {
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(picAdapter.getMaxCount() - selectedItems.size());
        // With no room left, a toast reports the maximum instead of opening the picker.
        if (picAdapter.getMaxCount() - selectedItems.size() != 0) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IMAGE);
        } else {
            ToastUtil.show(mContext, "您已经选择了" + picAdapter.getMaxCount() + "张图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_IMAGE) {
                // Each picked image is uploaded on its own, and only successful uploads reach
                // selectedItems.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageCount = images.size();
                for (ImageItem image : images) {
                    uploadImage(image);
                }
            }
        }
        // Request code 1 is the topic list started from the label icon. The title is copied into
        // name because tag chips display name.
        if (1 == requestCode && resultCode == RESULT_OK) {
            Topic topic = data.getParcelableExtra("data");
            topic.name = topic.title;
            addTopicTag(topic);
        }
        if (REQUEST_CODE_ADDRESS == requestCode && resultCode == RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
            // Coordinates are stored as strings, and the address row is shown again with the
            // picked name.
            latitude = tip.getPoint().getLatitude() + "";
            longitude = tip.getPoint().getLongitude() + "";
            address = tip.getName();
            nameText.setText(address);
            addressLayout.setVisibility(View.VISIBLE);
            addressNameText.setVisibility(View.GONE);
        }
        if (REQUEST_CODE_PRIVACY == requestCode && RESULT_OK == resultCode) {
            privacyType = data.getIntExtra("privacy_type", -1);
            ArrayList<User> selectedFriends = data.getParcelableArrayListExtra("friends_data");
            // The friend list is replaced, not merged, so it matches the privacy screen's
            // selection exactly.
            friends.clear();
            if (null != selectedFriends) {
                friends.addAll(selectedFriends);
            }
            updatePrivacyText();
        }
    }

    /**
     * Types 1 and 2 show at most the first two nicknames, joined by "、", with "..." added once two
     * are shown. Friends A, B and C give "A、B..."; A alone gives "A"; an empty list gives "".
     * Other types show their name from the array.
     */
    private void updatePrivacyText() {
        String content = "";
        if (privacyType == 1 || privacyType == 2) { // 部分可见，不给谁看
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (User friend : friends) {
                if (index == 2) {  // 只显示前2个用户的昵称
                    break;
                }
                builder.append(friend.nickname);
                builder.append("、");
                index++;
            }
            content = builder.toString();
            if (content.length() > 0) {
                // Drops the trailing "、" left by the loop.
                content = content.substring(0, content.length() - 1);
            }
            if (index == 2) {
                content += "...";
            }
        } else {
            content = privacyTypeNames[privacyType];
        }
        privacyTypeText.setText(content);
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }

    /**
     * Compresses and uploads under "thread"; the result arrives asynchronously in
     * fileUploadView.resultData.
     */
    private void uploadImage(ImageItem image) {
        fileUploadPresenter.uploadImgAfterCompress(image, "thread");
    }

    /**
     * Skips a topic whose id is already present, so adding the same topic twice leaves one entry.
     */
    private void addTopic(Topic topic) {
        boolean isExist = false;
        for (Topic tag : topics) {
            if (tag.id == topic.id) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            topics.add(topic);
        }
    }

    /**
     * At five topics a toast is shown and nothing is added. The chips are redrawn in both cases.
     */
    private void addTopicTag(Topic topic) {
        if (topics.size() >= MAX_TOPIC_COUNT) {
            ToastUtil.show(mContext, "最多只能添加" + MAX_TOPIC_COUNT + "个标签");
        } else {
            addTopic(topic);
        }
        showTopicTags(topics);
    }

    /**
     * Rebuilds every chip from scratch. Each chip view carries its Topic as its tag, and the
     * chip's delete button carries the chip view, so the click handler can reach both.
     */
    private void showTopicTags(List<Topic> topicList) {
        tagLayout.removeAllViews();
        tagContainer.setVisibility(View.VISIBLE);
        for (int i = 0, size = topicList.size(); i < size; i++) {
            final Topic topic = topicList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, tagLayout, false);
            view.setTag(topic);
            tagLayout.addView(view);
            TextView nameText = (TextView) view.findViewById(R.id.name);
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0, 0);
            nameText.setText("" + topic.name);
            nameText.setTag(topic);
            final ImageView btn = (ImageView) view.findViewById(R.id.img);
            btn.setTag(view);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View tagView = (View) view.getTag();
                    // The chip is removed first, and then the matching topic is removed from the
                    // list by id.
                    tagLayout.removeViewInLayout(tagView);
                    tagLayout.requestLayout();
                    Topic topic = (Topic) tagView.getTag();

                    removeTopic(topic.id);
                    // Hides the tag area once the last topic is removed.
                    if (topics.size() <= 0) {
                        tagContainer.setVisibility(View.GONE);
                    } else {
                        tagContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Removes the first topic with a matching id. Looping over a copy lets the original list
     * change during the loop.
     */
    private void removeTopic(int topicId) {
        List<Topic> newTagList = new ArrayList<>();
        for (Topic tag : topics) {
            newTagList.add(tag);
        }
        for (Topic tag : newTagList) {
            if (tag.id == topicId) {
                topics.remove(tag);
                break;
            }
        }
    }

    /**
     * Publish result from TopicDataPresenter; success shows a toast and closes the screen.
     */
    @Override
    public void showData(Object data) {
        List<String> videoName = (List<String>) data;
        onPublishSuccess(videoName);
    }

    public void onPublishSuccess(List<String> videoName) {
        ToastUtil.show(mContext, "发布成功");
        finish();
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "系统异常");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Receives upload results. Code 0 appends the uploaded item, whose resp.data.path is later
     * published; any other code shows the server's message.
     */
    private FileUploadView<DataItem> fileUploadView = new FileUploadView() {
        @Override
        public void resultData(Object data) {
            handleUploadResult((DataItem) data);
        }

        public void handleUploadResult(DataItem data) {
            if (data.code == 0) {
                selectedItems.add(data);
                picAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(mContext, "" + data.msg);
            }
        }


        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                // Depends on initProgressDialog having run, because progressDialog is null until
                // then.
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
    /**
     * Created in initProgressDialog and used only by the upload callbacks.
     */
    private ProgressDialog progressDialog = null;

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may leave a tag under this app-wide key. It is added here and then
        // removed, so each tag is added only once.
        TopicTagDataModel tag = (TopicTagDataModel) KPlayCarApp.getValue("sys_tag_model_value");
        if (null != tag) {
            Topic topic = new Topic();
            topic.id = tag.id;
            topic.title = topic.name = tag.title;
            addTopicTag(topic);
            KPlayCarApp.removeValue("sys_tag_model_value");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.label:
                // The current topics are stored for the topic list screen before it is started
                // with request code 1.
                KPlayCarApp.putValue("tags_data", topics);
                ToastUtil.startActivityForResult(this, null, TopicListActivity.class, 1);
                break;
            case R.id.selectimage:
                pickImages();
                break;
            case R.id.cancel:
                // The screen closes at once only when there are no pictures, the text is blank and
                // there are no topics; otherwise the user is asked to confirm.
                if (selectedItems.size() == 0) {
                    if (HtmlFontUtil.isBlankText(contentEdit.getText().toString().trim())) {
                        if (topics.size() == 0) {
                            finish();
                        } else {
                            showDiscardDialog();
                        }
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    showDiscardDialog();
                }
                break;
            case R.id.privacyLayout:
                openPrivacySettings();
                break;
            case R.id.title_function_btn:
                Map<String, String> data = buildPublishParams();
                // Null means there is neither text nor a picture, so nothing is sent.
                if (null == data) {
                    ToastUtil.show(mContext, "请至少选择一张图片或输入一段文字");
                    return;
                }
                topicDataPresenter.releasemood(data);
                break;
        }
    }

    /**
     * Builds the publish form. Topic ids 3 and 7 give "3,7", and privacyType 2 gives visible "3".
     * friend_ids is filled only for types 1 and 2 and is empty otherwise.
     */
    private Map<String, String> buildPublishParams() {
        String content = contentEdit.getText().toString().trim();
        // When the text is blank and no picture is uploaded, null is returned and nothing is
        // published.
        if (HtmlFontUtil.isBlankText(content) && selectedItems.size() == 0) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        data.put("token", UserUtil.getToken(mContext));
        data.put("content", content);

        StringBuffer topicStringBuffer = new StringBuffer();
        for (Topic topic : topics) {
            topicStringBuffer.append(topic.id);
            topicStringBuffer.append(",");
        }
        if (topicStringBuffer.length() > 0) {
            // Removes the trailing comma left by the loop.
            topicStringBuffer.deleteCharAt(topicStringBuffer.length() - 1);
        }
        data.put("topic", topicStringBuffer.toString());

        StringBuffer stringBuffer = new StringBuffer();
        for (DataItem item : selectedItems) {
            // Paths are taken in grid order, so the order the user drags pictures into is the
            // order they are published in.
            stringBuffer.append(item.resp.data.path);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        data.put("image", stringBuffer.toString());
        data.put("longitude", longitude);
        data.put("latitude", latitude);
        data.put("local_address", address);
        data.put("visible", (privacyType + 1) + "");
        data.put("type", "twitter");

        String ids = "";
        // Public (0) and private (3) need no friend list.
        if (0 != privacyType && 3 != privacyType) {
            StringBuffer idsStringBuffer = new StringBuffer();
            for (User user : friends) {
                idsStringBuffer.append(user.id);
                idsStringBuffer.append(",");
            }
            ids = idsStringBuffer.toString();
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        data.put("friend_ids", ids);
        return data;
    }

    /**
     * Back runs the same discard check as the cancel button. It returns false without calling
     * super, so back never runs the default handling and the screen closes only through finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (selectedItems.size() == 0) {
                if (HtmlFontUtil.isBlankText(contentEdit.getText().toString().trim())) {
                    if (topics.size() == 0) {
                        finish();
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    showDiscardDialog();
                }
            } else {
                showDiscardDialog();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The close icon and the "signup" view only dismiss the dialog, while the "cancel" view
     * finishes the activity.
     */
    private void showDiscardDialog() {

        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.driving_dialog, null);
        b.setView(view);
        final AlertDialog hintdialog = b.create();
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        TextView content = (TextView) view.findViewById(R.id.title);
        content.setText("是否放弃发布动态？");
        TextView signup = (TextView) view.findViewById(R.id.appltlist_item_enddiary);
        TextView cancel = (TextView) view.findViewById(R.id.appltlist_item_endgroup);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintdialog.dismiss();
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintdialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintdialog.show();

        // The 300dp size is applied after show().
        hintdialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300), BitmapUtils.dip2px(mContext, 300));

    }


    /**
     * Matches the "type" value that buildPublishParams sends.
     */
    public String getPublishType() {
        return "twitter";
    }

    public SpannableString createEmptyContent() {
        return new SpannableString("");
    }

    public void loadImagesFromIntent() {
        // Reads the array that startWithImages puts under "key_img"; it is null if the extra is
        // absent.
        imagePaths = getIntent().getStringArrayExtra("key_img");
    }

    public void uploadPendingImages() {
        // With no paths, a toast is shown and nothing is uploaded; otherwise each path is wrapped
        // in an ImageItem and uploaded.
        if (ArrayUtils.isEmpty(imagePaths)) {
            ToastUtil.show(this, "本地图片处理失败...");
            return;
        }
        for (String path : imagePaths) {
            ImageItem image = new ImageItem();
            image.path = path;
            uploadImage(image);
        }
    }

    public static void startWithImages(Context context, String[] imagePaths) {
        Intent intent = new Intent(context, DynamicForwardPicsActivity.class);
        intent.putExtra("key_img", imagePaths);
        context.startActivity(intent);
    }

    /**
     * Wraps one path in an array so it goes through the same "key_img" extra.
     */
    public static void startWithImage(Context context, String imagePath) {
        startWithImages(context, new String[]{imagePath});
    }

}
