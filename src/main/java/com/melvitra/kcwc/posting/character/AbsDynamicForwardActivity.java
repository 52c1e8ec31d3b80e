/*
 * Builds an abstract compose screen for a short post that can carry text, up to the adapter's
 * maximum of images, at most five topic tags, a location, a privacy setting with chosen friends
 * and an inserted link. Each picked image gets a placeholder slot in dataItems and is uploaded on
 * its own. FileUploadPresenter reports back through uploadView, which swaps the finished result
 * into the matching slot. Publishing collects every field in buildPublishParams and sends it
 * through TopicDataPresenter.releasemood. Success comes back through showData, which sends any
 * forward link from the launching intent and closes with RESULT_OK. Subclasses supply the link
 * inserter, title bar setup, starting text, "from" source and reference id.
 */
package com.melvitra.kcwc.posting.character;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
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
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.ForwardLinkSender;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.posting.insertlink.BaseLinkInserter;
import com.melvitra.kcwc.posting.insertlink.InsertLinkPaneFragment;
import com.melvitra.kcwc.posting.keyboard.MentionHelper;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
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

public abstract class AbsDynamicForwardActivity extends BaseActivity implements TopicDataView {
    private static final int REQUEST_IMAGE = 1001; // 图片
    private static final int REQUEST_ADDRESS = 1111; // 地址
    private static final int REQUEST_PRIVACY = 2; // 隐私

    private static final int MAX_TOPICS = 5;

    private TextView titleFunctionText;
    private PoiItem poiItem;
    private TextView cancelText;

    private int textBgColor;


    private TextView contentCountText;

    protected RelativeLayout privacyLayout;
    protected TextView privacyTypeText;
    protected KPlayCarApp app;

    InsertLinkPaneFragment insertLinkFragment;
    FragmentManager fragmentManager;
    private FileUploadPresenter fileUploadPresenter;
    private TopicDataPresenter topicDataPresenter;

    private SwipeRecyclerView recyclerView;

    private ItemTouchHelper itemTouchHelper;

    private SizePicAdapter picAdapter;
    /**
     * 输入框
     */
    private EditText contentEdit;

    private ImageView labelButton;

    private FlowLayout tagsLayout;

    private RelativeLayout tagLayout;

    private ImageView selectImageButton;

    private LinearLayout addressLayout;

    private TextView addressNameText;
    private TextView locationNameText;


    private ViewGroup linkRootLayout;

    private CheckBox sameTimeCheckBox;

    private String[] privacyTypes;
    private List<DataItem> dataItems = new ArrayList<>();

    private List<Topic> topics = new ArrayList<Topic>();

    private String locationName = "";
    private String latitude = "";
    private String longitude = "";

    private BaseLinkInserter insertLinkController;


    private ArrayList<User> friends = new ArrayList<>();

    private int privacyType = 0;
    private int[] privacyIcons = new int[]{
            R.drawable.icon_gongkai,
            R.drawable.icon_bufen,
            R.drawable.icon_bukan,
            R.drawable.icon_simi,
    };



    /**
     * Called once from initInsertLinkPane; the returned controller is attached to linkRootLayout,
     * receives every activity result, and provides source_id and source_model for publishing.
     */
    protected abstract BaseLinkInserter createInsertLinkController();

    public abstract void configureTitleBar();

    public abstract CharSequence getHintText();



    /**
     * The publish presenter's success payload is cast to a list of strings and handed to
     * onPublishSuccess, which finishes the activity.
     */
    @Override
    public void showData(Object data) {
        onPublishSuccess((List<String>) data);
    }

    /**
     * Receives image upload callbacks from fileUploadPresenter and drives the upload progress
     * dialog, separately from the loading indicator this activity shows as a TopicDataView.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem data) {
            handleUploadResult(data);
        }

        // A result's id names its slot: slot index is id - 1. A failed upload (code not 0) only
        // shows its message and leaves the placeholder in place.
        public void handleUploadResult(DataItem result) {
            if(result.code == 0) {
                // The result is stored only if the slot at index id - 1 still exists and still
                // carries the same id; otherwise it is ignored. With three slots, a result with id
                // 4 fails the size check and is dropped.
                if(dataItems.size() >= result.id && dataItems.get(result.id - 1).id == result.id) {
                    dataItems.set(result.id - 1, result);
                    picAdapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.show(mContext, "" + result.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if(active) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        }

        @Override
        public void showLoadingTasksError() {
            dismissProgressDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private ProgressDialog progressDialog = null;



    /**
     * Subclasses may override this to use another layout, but initViews still looks up its views
     * by these ids, so the layout must contain them.
     */
    protected int getLayoutId() {
        return R.layout.activity_forward_essay;
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton button, FunctionView functionView, TextView titleView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both the title bar configuration and isTitleBar = false run before super.onCreate, so
        // they are already set when BaseActivity.onCreate runs.
        configureTitleBar();
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        privacyTypes = mRes.getStringArray(R.array.privacy_types);
        setContentView(getLayoutId());
        app = (KPlayCarApp) this.getApplication();
        initExtra();
        // initViews must run before initInsertLinkPane, because that method uses linkRootLayout
        // and contentEdit, which are looked up here.
        initViews();
        initInsertLinkPane();
        initProgressDialog();
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(uploadView);

        topicDataPresenter = new TopicDataPresenter();
        topicDataPresenter.attachView(this);

        // The fragment is given the controller created in initInsertLinkPane, so it must be built
        // after that call.
        insertLinkFragment = new InsertLinkPaneFragment();
        insertLinkFragment.setSelectionProvider(insertLinkController);
        fragmentManager = getSupportFragmentManager();

    }

    @Override
    protected void onDestroy() {
        // Releases the link controller that initInsertLinkPane attached to this activity.
        insertLinkController.detach();
        super.onDestroy();
    }

    protected void initInsertLinkPane() {
        insertLinkController = createInsertLinkController();
        insertLinkController.attachTo(linkRootLayout, this);
        insertLinkController.applyLinkFromIntent(this.getIntent());
        // This sets the editor's actual text, not its hint, so the subclass's text starts out as
        // part of the post content.
        contentEdit.setText(this.getHintText());
    }


    public BaseLinkInserter getInsertLinkController() {
        return this.insertLinkController;
    }



    private void initViews() {
        // Looks up all views, wires click handlers, and sets up the image grid with deletion, drag
        // reordering and swipe-to-delete; every later method relies on these fields being set.
        textBgColor = this.getResources().getColor(R.color.text_bg);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerView);
        contentEdit = (EditText) findViewById(R.id.edtext);
        contentCountText = (TextView) findViewById(R.id.edtextnumber);
        labelButton = (ImageView) findViewById(R.id.label);
        tagsLayout = (FlowLayout) findViewById(R.id.tagLists);
        selectImageButton = (ImageView) findViewById(R.id.selectimage);
        cancelText = (TextView) findViewById(R.id.cancel);
        titleFunctionText = (TextView) findViewById(R.id.title_function_btn);

        tagLayout = (RelativeLayout) findViewById(R.id.tagLayout);

        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        addressNameText = (TextView) findViewById(R.id.addressName);
        locationNameText = (TextView) findViewById(R.id.name);

        linkRootLayout = (ViewGroup)findViewById(R.id.layout_link_root);

        sameTimeCheckBox = (CheckBox) findViewById(R.id.cb_comment_same_time);

        View linkButton = findViewById(R.id.btn_add_link);
        // The link button in the shared layout is always hidden on this screen.
        linkButton.setVisibility(View.GONE);

        tagsLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5.0F));
        tagsLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5.0F));

        labelButton.setOnClickListener(this);
        selectImageButton.setOnClickListener(this);

        cancelText.setOnClickListener(this);
        titleFunctionText.setOnClickListener(this);

        findViewById(R.id.btn_add_at).setOnClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 140 or more characters this only shows a message; the text itself is not
                // trimmed here.
                if(s.length() >= 140) {
                    ToastUtil.show(mContext, "最多输入140个字");
                }
            }
        });

        initLocation();



        // The image grid uses three columns, which also lets the drag callback below allow
        // movement in all four directions.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new SizePicAdapter(dataItems, mContext);
        picAdapter.setOnItemClickListener(new SizePicAdapter.SizePicItemListener() {
            @Override
            public void onDeleteClick(int index) {
                // After removing a slot, every later slot's id is reduced by one, so id == index +
                // 1 holds again. For example, ids 1,2,3 with index 0 deleted become ids 1,2.
                dataItems.remove(index);

                for(int i = index; i < dataItems.size(); i ++) {
                    DataItem dataItem = dataItems.get(i);
                    dataItem.id = dataItem.id - 1;
                }

                updateImageListVisibility();
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCoverClick(int index) {

            }
        });

        recyclerView.setAdapter(picAdapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // A position equal to the item count is the cell after the last image, and tapping
                // it opens the picker.
                if(vh.getLayoutPosition() == dataItems.size()) {
                    openImagePicker();
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // That trailing picker cell cannot be dragged.
                if(vh.getLayoutPosition() == dataItems.size()) {
                    return;
                }
                // Long-press drag is turned off in the callback below, so this explicit startDrag
                // is the only way a drag begins.
                itemTouchHelper.startDrag(vh);
            }
        });



        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Swipe flags are 0, so items can only be dragged, never swiped away by this
                // helper.
                if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |//拖拽的方向
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);//拖拽的方向
                }


            }

            //拖拽过程中不断调用
               /*
                *参数1:拖拽的item
                *参数2:目的地的item
                * */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                // Dropping onto the trailing picker cell is accepted but moves nothing, so no
                // image ever takes that cell's position.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                if(toPosition == dataItems.size()) {
                    return true;
                }

                // Adjacent swaps shift the items in between by one place. Moving from 0 to 2 swaps
                // (0,1) then (1,2), so A,B,C becomes B,C,A. The slot ids are not renumbered here.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataItems, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataItems, i, i - 1);
                    }
                }

                // Only the data list has changed at this point, so the adapter is told about the
                // single move to animate it.
                picAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            // Returning false disables the helper's own long-press drag; the long-click listener
            // above starts drags instead.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Items being dragged get a light gray background, and clearView resets it to
                // transparent when the drag ends.
                if(!(actionState==ItemTouchHelper.ACTION_STATE_IDLE)) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder,actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder){
                super.clearView(recyclerView,viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setRightClickListener(new SwipeRecyclerView.RightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                // Swipe-to-delete removes the slot and renumbers later ids the same way
                // onDeleteClick does, keeping id == index + 1.
                dataItems.remove(position);
                for(int i = position; i < dataItems.size(); i ++) {
                    DataItem dataItem = dataItems.get(i);
                    dataItem.id = dataItem.id - 1;
                }
                picAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, " position = "+position,Toast.LENGTH_SHORT).show();

            }
        });
        privacyTypeText = (TextView) findViewById(R.id.privacyTypeTv);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyLayout.setOnClickListener(this);
        // Draws the icon for the initial privacy type, which is 0, to the left of the privacy
        // label.
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }

    /**
     * Passes the current type and friend list so the privacy screen opens with them, and its
     * result returns on REQUEST_PRIVACY.
     */
    private void openPrivacySettings() {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", privacyType);
        intent.putParcelableArrayListExtra("friends_data", friends);
        intent.setClass(this, PrivacyTypesActivity.class);
        this.startActivityForResult(intent, REQUEST_PRIVACY);
    }

    /**
     * Returns false when the current layout has no same-time checkbox.
     */
    protected boolean isSameTimeChecked() {
        if(sameTimeCheckBox == null) {
            return false;
        }

        return sameTimeCheckBox.isChecked();
    }

    private void initLocation() {
        // Starts from the location cached in the application object; picking an address in
        // onActivityResult replaces all three values.
        locationName = app.getLocationName() + "";
        latitude = app.getLatitude();
        longitude = app.getLongitude();

        locationNameText.setText(locationName);

        locationNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil.startActivityForResult(AbsDynamicForwardActivity.this, null, SelectAddressActivity.class, REQUEST_ADDRESS);
            }
        });
        ImageView img = (ImageView) findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the views change here: locationName, latitude and longitude keep their
                // values and still go into the publish parameters.
                addressLayout.setVisibility(View.GONE);
                addressNameText.setVisibility(View.VISIBLE);
            }
        });
        addressNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ToastUtil.startActivityForResult(AbsDynamicForwardActivity.this, null, SelectAddressActivity.class, REQUEST_ADDRESS);
            }
        });
    }

    /**
     * Empty hook that onCreate calls before any view is set up, so subclasses can read intent
     * extras there.
     */
    protected void initExtra() {

    }



    /**
     * 打开照片选择器
     */
    public void openImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        // The limit is what remains under the adapter's maximum. With a maximum of 9 and 4 slots
        // used, up to 5 more can be picked, and at 0 remaining the picker is not opened.
        imagePicker.setSelectLimit(picAdapter.getMaxCount() - dataItems.size());

        if(picAdapter.getMaxCount() - dataItems.size() != 0) {
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_IMAGE);
        } else {
            ToastUtil.show(mContext, "您已经选择了" + picAdapter.getMaxCount() + "张图片");
        }

    }


    /**
     * 处理返回的图片数据
     *
     * @param data
     */
    private void handleImageResult(Intent data) {

        // A cancelled pick or a result without the picker's item list is ignored.
        if (data == null
                || !data.hasExtra("extra_result_items")) {
            return;
        }

        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        // New slots are numbered after the existing ones by offsetting each item's SelectNumber by
        // the current slot count. If the picked items are numbered from 1, picking three with two
        // slots present gives ids 3,4,5 at indices 2,3,4, matching handleUploadResult's rule.
        int startId = dataItems.size();
        for (ImageItem imageItem : images) {
            // The offset is written back into the ImageItem itself, and the placeholder takes the
            // same id.
            imageItem.SelectNumber += startId;
            DataItem dataItem = new DataItem();
            dataItem.id = imageItem.SelectNumber;
            dataItems.add(dataItem);
        }

        updateImageListVisibility();

        picAdapter.notifyDataSetChanged();

        // Uploads start only after all placeholders exist, so each result finds its slot when it
        // arrives.
        for (ImageItem imageItem : images) {
            uploadImage(imageItem);
        }


    }

    private void updateImageListVisibility() {
        if(dataItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker returns its own result code rather than RESULT_OK, so that code is
        // checked here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == REQUEST_IMAGE) {
                handleImageResult(data);
            }
        }

        // Request code 1 is the literal used when opening TopicListActivity from the label button
        // in onClick.
        if (1 == requestCode && resultCode == RESULT_OK) {
            Topic topic = data.getParcelableExtra("data");
            // Tags display a topic's name, so the returned title is copied into name before
            // adding.
            topic.name = topic.title;
            addTopicTag(topic);
        }

        if(REQUEST_ADDRESS == requestCode && resultCode == RESULT_OK) {
            // The address picker returns a Tip; its coordinates are stored as strings because that
            // is how they are sent when publishing.
            Tip poiItem = data.getParcelableExtra("data");
            latitude  = "" + poiItem.getPoint().getLatitude();
            longitude = "" + poiItem.getPoint().getLongitude();
            locationName = poiItem.getName();
            locationNameText.setText(locationName);
            addressLayout.setVisibility(View.VISIBLE);
            addressNameText.setVisibility(View.GONE);
        }

        if(REQUEST_PRIVACY == requestCode && RESULT_OK == resultCode) {
            // Replaces both the privacy type and the chosen friends; a null friend list leaves the
            // list empty.
            privacyType = data.getIntExtra("privacy_type",-1);
            ArrayList<User> friendsList = data.getParcelableArrayListExtra("friends_data");
            friends.clear();
            if(null != friendsList){
                friends.addAll(friendsList);
            }
            updatePrivacyText();
        }

        // Every result, whatever its code, is also passed to the link controller and to
        // MentionHelper for the @-contact picker.
        insertLinkController.onLinkActivityResult(requestCode, resultCode, data);
        MentionHelper.insertContactsResult(contentEdit, requestCode, resultCode, data);
    }

    /**
     * privacyType indexes both privacyIcons and privacyTypes, so it has to stay within 0 to 3.
     */
    private void updatePrivacyText() {
        String privacyString = "";
        // Types 1 and 2 show up to two friend nicknames instead of a type label. For example,
        // friends A,B,C give "A、B、", which is trimmed to "A、B" and becomes "A、B...".
        if(privacyType == 1 || privacyType == 2) {

            StringBuilder sb = new StringBuilder();
            int count = 0;
            for (User user : friends) {

                if(count == 2) {
                    break;
                }
                sb.append(user.nickname);
                sb.append("、");

                count ++;
            }
            privacyString = sb.toString();
            if(privacyString.length() > 0) {
                // Drops the separator left after the last appended name.
                privacyString = privacyString.substring(0, privacyString.length() - 1);
            }

            // The suffix is added whenever the loop reached two names, which includes the case of
            // exactly two friends.
            if(count == 2) {
                privacyString += "...";
            }
        } else {
            // All other types show the label from the privacy_types string array at the same
            // index.
            privacyString = privacyTypes[privacyType];
        }
        privacyTypeText.setText(privacyString);
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }



    /**
     * The "thread" argument is passed through with each image, and the result comes back through
     * uploadView.resultData.
     */
    private void uploadImage(ImageItem imageItem) {
        fileUploadPresenter.uploadImgAfterCompress(imageItem, "thread");
    }

    /**
     * A topic whose id is already in the list is not added again, so ids in topics stay unique.
     */
    private void addTopic(final Topic topic) {
        boolean found = false;
        for (Topic t : topics) {
            if (t.id == topic.id) {
                found = true;
                break;
            }
        }
        if (!found) {
            topics.add(topic);
        }
    }

    private void addTopicTag(final Topic topic) {

        // At five topics the new one is rejected with a message, but the tag row is still rebuilt
        // below.
        if (topics.size() >= MAX_TOPICS) {
            ToastUtil.show(mContext, "最多只能添加5个标签");
        } else {
            addTopic(topic);
        }

        refreshTopicTags(topics);


    }

    /**
     * Rebuilds every chip from the list each time rather than adding one, and shows the tag area
     * even when the list is empty.
     */
    private void refreshTopicTags(List<Topic> topics) {

        tagsLayout.removeAllViews();
        tagLayout.setVisibility(View.VISIBLE);

        int size = topics.size();
        for (int i = 0; i < size; i++) {
            final Topic item = topics.get(i);
            final View textview = LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, tagsLayout, false);
            textview.setTag(item);
            tagsLayout.addView(textview);

            TextView t = (TextView) textview.findViewById(R.id.name);
            t.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0, 0);
            t.setText("" + item.name);
            t.setTag(item);

            ImageView delBtn = (ImageView) textview.findViewById(R.id.img);
            // The delete button keeps its chip view as its tag, and the chip keeps its Topic, so
            // the click handler can find both without an index.
            delBtn.setTag(textview);
            delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    View textView = (View) view.getTag();

                    // The view is removed without a layout pass, so the layout is requested again
                    // right after.
                    tagsLayout.removeViewInLayout(textView);
                    tagsLayout.requestLayout();

                    Topic topic = (Topic) textView.getTag();
                    removeTopic(topic.id);

                    // The tag area is hidden once the last topic is removed.
                    if (AbsDynamicForwardActivity.this.topics.size() <= 0) {
                        tagLayout.setVisibility(View.GONE);
                    } else {
                        tagLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void removeTopic(int topicId) {


        // Loops over a copy so removing from topics cannot disturb the iteration; because addTopic
        // keeps ids unique, removing the first match is enough.
        List<Topic> list = new ArrayList<Topic>();
        for (Topic t : topics) {
            list.add(t);
        }

        for (Topic t : list) {
            if (t.id == topicId) {
                topics.remove(t);
                break;
            }
        }

    }

    /**
     * Sent as the "from" parameter of every publish request.
     */
    public abstract String getFromSource();


    /**
     * Runs the forward-link report before finishing, and RESULT_OK tells the caller that a post
     * was published.
     */
    public void onPublishSuccess(List<String> data) {
        sendForwardLink();
        ToastUtil.show(mContext, "发布成功");



        this.setResult(RESULT_OK);
        this.finish();
    }

    public void sendForwardLink() {
        Intent intent = getIntent();
        String forwardId = AwardForwardBuz.getForwardId(intent);
        String linkUrl = AwardForwardBuz.getForwardLinkUrl(intent);
        // Nothing is sent unless the launching intent carries both a forward id and a link URL.
        if(TextUtils.isEmpty(forwardId) || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        new ForwardLinkSender().send(forwardId, linkUrl, "internal");
    }

    /**
     * These TopicDataView callbacks use the base activity's loading indicator, not the upload
     * progress dialog.
     */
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
     * Both helpers do nothing before initProgressDialog has run, and they check isShowing so
     * repeated calls neither stack nor fail.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            return;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Created in onCreate before the upload presenter is attached, so upload callbacks always find
     * the dialog.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A topic can also arrive through the application cache instead of an activity result; the
        // key is removed after use so the topic is not added again on a later resume.
        TopicTagDataModel result = (TopicTagDataModel) KPlayCarApp.getCacheValue("sys_tag_model_value");
        if (result != null) {
            Topic topic = new Topic();
            topic.id = result.id;
            topic.title = result.title;
            topic.name = result.title;

            addTopicTag(topic);

            KPlayCarApp.removeCacheValue("sys_tag_model_value");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.label:
                // The current tags are cached for the topic list screen, and the picked topic
                // comes back in onActivityResult under request code 1.
                KPlayCarApp.putCacheValue("tags_data", topics);
                ToastUtil.startActivityForResult(this, null, TopicListActivity.class, 1);
                break;

            case R.id.selectimage:
                openImagePicker();
                break;
            case R.id.cancel:
                // Closes at once only when there are no images, the text is blank by
                // HtmlFontUtil.isBlankText, and no topics are set; otherwise it asks for
                // confirmation first. onKeyDown applies the same rule to Back.
                if(dataItems.size() == 0) {
                    if(HtmlFontUtil.isBlankText(contentEdit.getText().toString().trim())) {

                        if(topics.size() == 0) {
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
            case R.id.title_function_btn:

                Map<String, String> params = buildPublishParams();

                // When buildPublishParams returns null, the user is asked for an image or text and
                // nothing is sent.
                if(params == null) {
                    ToastUtil.show(mContext, "请至少选择一张图片或输入一段文字");
                } else {
                    topicDataPresenter.releasemood(params);
                }

                break;
            case R.id.privacyLayout:
                openPrivacySettings();
                break;
            case R.id.btn_add_at :
                MentionHelper.startContactPicker(this);
                break;
            default:
                break;
        }
    }

    /**
     * Collects every field of the post into string parameters, with list values joined by commas.
     * Image paths come only from slots whose upload has finished.
     */
    protected Map<String, String> buildPublishParams() {
        String content = contentEdit.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("content", content);

        // Topic ids are joined with the trailing comma removed, so ids 7 and 12 give "7,12" and no
        // topics give an empty string.
        StringBuffer sb = new StringBuffer();
        for(Topic topic : topics) {
            sb.append(topic.id);
            sb.append(",");
        }
        if(sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        params.put("topic", sb.toString());

        // The same builder variable is reused, now for image paths.
        sb = new StringBuffer();


        for(DataItem dataItem : dataItems) {
            // This reads each slot's upload response. Slots still without an upload result are
            // skipped.
            if(dataItem.resp == null) {
                continue;
            }
            sb.append(dataItem.resp.data.path);
            sb.append(",");
        }

        if(sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        params.put("image", sb.toString());

        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("local_address", locationName);

        // The server value is one more than the local index, so index 0 is sent as "1" and index 3
        // as "4".
        int visible = privacyType + 1;
        params.put("visible", "" + visible);

        params.put("type", "twitter");
        params.put("from", getFromSource());
        // The reference parameter is left out entirely unless the subclass returns a positive id.
        if(getReferenceId() > 0) {
            params.put("reference", "" + getReferenceId());
        }

        String specifiedFriendsId = "";

        // Friend ids are only sent for privacy types 1 and 2; for other types friend_ids is sent
        // as an empty string.
        if(privacyType != 0 && privacyType != 3) {
            sb = new StringBuffer();
            for (User user : friends) {
                sb.append(user.id);
                sb.append(",");
            }
            specifiedFriendsId = sb.toString();
            if(specifiedFriendsId.length() > 0) {
                specifiedFriendsId = specifiedFriendsId.substring(0, specifiedFriendsId.length() - 1);
            }
        }
        params.put("friend_ids", specifiedFriendsId);


        // Link fields are added only when the controller holds a positive link id or a non-empty
        // source model.
        if(insertLinkController.getLinkResult() > 0) {
            params.put("source_id", "" + insertLinkController.getLinkResult());
        }
        if(!TextUtils.isEmpty(insertLinkController.getSourceModel())) {
            params.put("source_model", insertLinkController.getSourceModel());
        }

        // The forward link URL from the launching intent is sent with the post as well as reported
        // by sendForwardLink after success.
        String forwardLinkUrl = AwardForwardBuz.getForwardLinkUrl(getIntent());
        if(!TextUtils.isEmpty(forwardLinkUrl)) {
            params.put("forward_link_url", forwardLinkUrl);
        }

        return params;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is not passed to super, so the usual back handling is replaced by the same
                // close-or-confirm rule as the cancel button.
                if(dataItems.size() == 0) {
                    if(HtmlFontUtil.isBlankText(contentEdit.getText().toString().trim())) {

                        if(topics.size() == 0) {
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
            default:
                handled = super.onKeyDown(keyCode, e);
                break;
        }
        return handled;
    }

    /**
     * Builds a confirmation dialog: the close image and the end-diary text only dismiss it, while
     * the end-group text finishes the activity and drops the draft.
     */
    private void showDiscardDialog() {
        AlertDialog.Builder ablistdialog = new AlertDialog.Builder(mContext);
        View item = LayoutInflater.from(mContext).inflate(
                R.layout.driving_dialog, null);
        ablistdialog.setView(item);
        final android.app.AlertDialog dialog = ablistdialog.create();
        final ImageView imageView = (ImageView) item
                .findViewById(R.id.img);
        TextView tv = (TextView) item
                .findViewById(R.id.title);
        tv.setText("是否放弃发布动态？");
        final TextView endDiary = (TextView) item
                .findViewById(R.id.appltlist_item_enddiary);
        final TextView endGroup = (TextView) item
                .findViewById(R.id.appltlist_item_endgroup);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        endDiary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        endGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        // The window is sized to 300 by 300 dp after show(), once the dialog's window is
        // displayed.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(BitmapUtils.dip2px(mContext, 300.0F),
                BitmapUtils.dip2px(mContext, 300.0F));
    }

    /**
     * Sent as the "reference" parameter only when greater than zero.
     */
    public abstract int getReferenceId();

}
