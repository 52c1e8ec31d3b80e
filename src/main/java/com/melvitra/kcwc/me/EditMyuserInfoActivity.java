/*
 * Shows the signed-in user's profile, lets the user edit it field by field, and sends each change
 * to the server as soon as it is made. On start the editing presenter fetches the profile, and
 * showUserInfo fills the rows, the tag chips, the brand, series and car lists and the photo grid.
 * Each row opens a picker or a sub-screen with startActivityForResult, and onActivityResult
 * dispatches on the request code to update the row and call updateUserField or a tag presenter.
 * The photo grid is driven by one shared list, photoItems: the adapter, the drag helper, the
 * picker results and the upload callback all change it, and editingPhotoIndex decides whether a
 * result appends a photo or replaces one. When the user leaves the screen by the back key or the
 * title-bar back button, photoItems is handed to UpLoadAvatarService.
 */
package com.melvitra.kcwc.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.MarkerPointActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.iask.ExpertAddActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;
import com.melvitra.kcwc.mvp.presenter.EditInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.EditTagPresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.GetTaglistPresenter;
import com.melvitra.kcwc.mvp.presenter.UpdateUserPresenter;
import com.melvitra.kcwc.mvp.view.EditInfoPresenterView;
import com.melvitra.kcwc.mvp.view.EditTagPresenterView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.GetTaglistPresenterView;
import com.melvitra.kcwc.mvp.view.UpdateUserPresenterView;
import com.melvitra.kcwc.service.UpLoadAvatarService;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EditInfoLayoutView;
import com.melvitra.kcwc.view.EditInfoLocLayoutView;
import com.melvitra.kcwc.view.EditInfoLoveCarTagLayoutView;
import com.melvitra.kcwc.view.EditInfoTagLayoutView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dragview.OnRecyclerItemClickListener;
import com.melvitra.kcwc.view.dragview.SizePicAdapter;
import com.melvitra.kcwc.view.dragview.SwipeRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMyuserInfoActivity extends BaseActivity implements EditInfoPresenterView, EditTagPresenterView,
        FileUploadView, GetTaglistPresenterView, UpdateUserPresenterView {

    /**
     * Single-value rows; each is filled by showUserInfo and rewritten when its picker or editor
     * returns a value.
     */
    private EditInfoLayoutView     nicknameLayout;
    private EditInfoLayoutView     signLayout;
    private EditInfoLayoutView     genderLayout;
    private EditInfoLayoutView     birthdayLayout;
    private EditInfoLayoutView     homeTownLayout;
    /**
     * Looked up only inside showUserInfo, and only when the matching profile value is non-empty,
     * so they stay null otherwise.
     */
    private TextView               phoneView;
    private TextView               regTimeView;
    private TextView               regAreaView;
    /**
     * Chip rows holding comma-separated tags. Each has an add icon (addIv) that opens a selector
     * and a delete listener that removes one chip by its text.
     */
    private EditInfoTagLayoutView  travelLayout;
    private EditInfoLocLayoutView  addressLayout;
    private EditInfoTagLayoutView  carTypeLayout;
    private EditInfoTagLayoutView  skillLayout;
    private EditInfoTagLayoutView  userDefinedLayout;
    private EditInfoTagLayoutView  roadTripLayout;
    private EditInfoTagLayoutView  sportLayout;
    private EditInfoTagLayoutView  musicLayout;
    private EditInfoTagLayoutView  foodLayout;
    private EditInfoTagLayoutView  movieLayout;
    private EditInfoTagLayoutView  readLayout;
    private EditInfoTagLayoutView  pugLayout;
    private EditInfoLayoutView     jobLayout;
    private EditInfoLayoutView     jobTypeLayout;
    private EditInfoTagLayoutView  lifeLayout;
    private EditInfoLayoutView     authLayout;
    /**
     * Shows carList; setData is called again after every change to that list.
     */
    private EditInfoLoveCarTagLayoutView  loveCarLayout;
    /**
     * Chips mirror brandList; chip text is used to find the brand when a chip is deleted.
     */
    private EditInfoTagLayoutView fellowBrandLayout;
    /**
     * Chips are built from every entry of seriesList, whatever its type.
     */
    private EditInfoTagLayoutView careCarLayout;
    /**
     * 品牌列表
     */
    private ArrayList<CarBean>    brandList  = new ArrayList<>();
    /**
     * Cars shown in loveCarLayout, seeded by showUserInfo and merged with results from the car
     * screen.
     */
    private ArrayList<UserDetailDataModel.CarModel>   carList  = new ArrayList<>();
    /**
     * Followed series of two kinds, tagged by type "series" or "car"; the ids of each kind are
     * sent separately under the series and moto_car fields.
     */
    private ArrayList<CarBean> seriesList = new ArrayList<>();
    /**
     * 标签Key
     */
    private static final String   KEY_LOCAL  = "local";
    /**
     * 标签key
     */
    private static final String   KEY_TRAVEL = "travel";
    /**
     * 标签key
     */
    private static final String   KEY_LIFE   = "life";
    /**
     * Tag type keys; the same strings are passed to SelectTagActivity and used as the type in
     * deleteTag calls.
     */
    private static final String   KEY_PUG    = "pug";
    private static final String   KEY_READ   = "read";
    private static final String   KEY_MOVIE  = "movie";
    private static final String   KEY_FOOD   = "food";
    private static final String   KEY_MUSIC  = "music";
    private static final String   KEY_SPORT  = "sport";
    private static final String   KEY_ROAD_TRIP  = "road_trip";
    private static final String   KEY_USER_DEFINED  = "user_defined";
    private static final String   KEY_SKILL  = "skill";
    private static final String   KEY_CAR_TYPE  = "car_type";
    /**
     * Request code for the car screen, used both for adding a car and for editing one.
     */
    public static final int REQUEST_LOVE_CAR = 203;//爱车选项

    /**
     * Request codes for onActivityResult; each must stay distinct, and they must not collide with
     * the inline codes 3499 and 3500 used for the series and brand selectors.
     */
    private static final int      REQUEST_NICKNAME        = 100;
    private static final int      REQUEST_SIGN            = 101;
    private static final int      REQUEST_LOCATION        = 102;
    private static final int      REQUEST_TRAVEL_TAG      = 103;
    private static final int      REQUEST_CAR_TYPE        = 104;
    private static final int      REQUEST_SKILL           = 105;
    private static final int      REQUEST_USER_DEFINED    = 106;
    private static final int      REQUEST_ROAD_TRIP       = 107;
    private static final int      REQUEST_SPORT           = 108;
    private static final int      REQUEST_MUSIC           = 109;
    private static final int      REQUEST_FOOD            = 110;
    private static final int      REQUEST_MOVIE           = 111;
    private static final int      REQUEST_READ            = 112;
    private static final int      REQUEST_PUG             = 113;
    private static final int      REQUEST_LIFE            = 114;
    private static final int      REQUEST_WORK            = 115;
    private static final int      REQUEST_WORK_AREA       = 116;
    private static final int      REQUEST_HOME_TOWN       = 117;
    /**
     * Handled outside the RESULT_OK check in onActivityResult, and shared by the multi-photo,
     * single-photo and avatar pickers.
     */
    private static final int      REQUEST_IMAGE_PICKER    = 1001;
    private final int             REQUEST_EXPERT_ADD      = 202;

    /**
     * Presenters created and attached in onCreate and detached in onDestroy.
     */
    private EditInfoPresenter     editInfoPresenter;
    private EditTagPresenter      editTagPresenter;
    private FileUploadPresenter   uploadPresenter;
    /**
     * Both are read in setUpViews; token goes into every server request made here.
     */
    private String                userId;
    private String                token;
    private String                birthday;
    private UpdateUserPresenter      updateUserPresenter;
    private GetTaglistPresenter   taglistPresenter;
    /**
     * Set only by resultData from an uploaded file's path.
     */
    private String                avatarPath;

    private int                   expertStatus    = 0;                               //认证状态
    /**
     * Comma-joined cache of the location chips; the whole string is sent to saveTag each time a
     * place is added, so it must match addressLayout.
     */
    private String localAddresses;

    private SwipeRecyclerView photoRecycler;
    private SizePicAdapter    photoAdapter;
    /**
     * Caps the multi-select limit in openImagePicker; the adapter gets its own limit of 8
     * separately in initPhotoGrid.
     */
    private int               maxPhotoCount = 8;
    private ItemTouchHelper   photoTouchHelper;
    /**
     * Backing list of the photo grid; the adapter is built over it and each change is followed by
     * a notify call on photoAdapter.
     */
    private List<DataItem>    photoItems    = new ArrayList<DataItem>();
    private int               editingPhotoIndex = -1; //标记点击的哪个照片在进行编辑，其中-1表示新增照片，因此这里默认值也要设置成-1；

    /**
     * Receives the results of uploadPresenter's image uploads for the photo grid; the activity's
     * own FileUploadView methods are separate.
     */
    private FileUploadView<DataItem> uploadCallback = new FileUploadView() {

        @Override
        public void resultData(Object data) {
            // The result is cast to DataItem, so any other type here throws ClassCastException.
            onUploadResult((DataItem)data);
        }

        // Appends the upload with an id equal to the list size before the add, or copies only its
        // path into the photo being edited. Example: with 3 photos, an appended upload gets id 3.
        public void onUploadResult(DataItem result) {

            if (editingPhotoIndex == -1) {
                result.id =photoItems.size();
                photoItems.add(result);
            } else {
                // Only the path is replaced; the edited item keeps its own id and position.
                photoItems.get(editingPhotoIndex).resp.data.path = result.resp.data.path; // 修改某个item的地址
            }
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Drives the shared loading dialog from BaseActivity for the duration of the upload.
            if (active) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * The photo grid is built before the profile request so the adapter exists when showUserInfo
     * notifies it. userId and token must already have been set by setUpViews at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editmyuserinfo);

        initPhotoGrid();

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadCallback);
        editTagPresenter = new EditTagPresenter();
        editTagPresenter.attachView(this);
        editInfoPresenter = new EditInfoPresenter();
        editInfoPresenter.attachView(this);
        // The response arrives in showUserInfo.
        editInfoPresenter.getUserDetailInfo(userId, token);

        // These two are needed only once the user starts editing fields or locations.
        updateUserPresenter = new UpdateUserPresenter();
        updateUserPresenter.attachView(this);

        taglistPresenter = new GetTaglistPresenter();
        taglistPresenter.attachView(this);
    }


    /**
     * The grid shows one cell per photo plus a trailing add cell at position photoItems.size();
     * every handler below treats that position as the add button, not a photo.
     */
    private void initPhotoGrid() {

        photoRecycler = findViewById(R.id.headerAvatarRV);
        photoAdapter = new SizePicAdapter(photoItems, mContext);
        photoAdapter.setCoverVisible(true);
        // A literal 8 here, separate from maxPhotoCount.
        photoAdapter.setMaxCount(8);
        photoAdapter.setOnItemClickListener(new SizePicAdapter.SizePicItemListener() {
            @Override
            public void onDeleteClick(int index) {
                // Removing shifts the later items left, so their ids are decremented to close the
                // gap. Example: with ids 0 to 3, deleting index 1 turns the items with ids 2 and 3
                // into 1 and 2.
                photoItems.remove(index);
                for (int i = index; i < photoItems.size(); i++) {
                    photoItems.get(i).id--;
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCoverClick(int index) {
                // The add cell opens the multi picker in append mode; a photo cell stores its
                // index so the single-photo result replaces that photo. editingPhotoIndex is read
                // only when the picker result arrives, so setting it after the launch is still in
                // time.
                if (index == photoItems.size()) {
                    openImagePicker();
                    editingPhotoIndex = -1;
                } else {
                    editingPhotoIndex = index;
                    openSingleImagePicker();
                }
            }
        });

        // Four columns.
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        photoRecycler.setAdapter(photoAdapter);

        // Taps on the add cell open the picker. A long press on a photo starts a drag by hand
        // because long-press dragging is turned off in the callback below; a long press on the add
        // cell is ignored so the button can never be dragged.
        photoRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(photoRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                if (vh.getLayoutPosition() == photoItems.size()) {
                    openImagePicker();
                    editingPhotoIndex = -1;
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() == photoItems.size()) {
                    return;
                }

                // photoTouchHelper is assigned a few lines below, but this runs only on a later
                // long press, by which time the field is set.
                photoTouchHelper.startDrag(vh);
            }
        });

        photoTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            // A grid allows dragging in all four directions. The swipe flags are 0, so the helper
            // never swipes an item away and onSwiped stays empty.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 拖拽的标志
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                            | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                } else { // other
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            // Moves the dragged photo to the target slot by adjacent swaps, which shifts the items
            // in between by one. Example: on [A,B,C], a move from 0 to 2 swaps at 0-1 then 1-2,
            // giving [B,C,A], the same order notifyItemMoved shows. A target on the add cell
            // leaves the list unchanged.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 第一个拖拽值的位置
                int from = viewHolder.getAdapterPosition();
                // 目标位置
                int targetPosition = target.getAdapterPosition();

                // 不能移到末尾的添加按钮上
                if (targetPosition == photoItems.size()) {
                    return true;
                }

                if (from < targetPosition) {
                    // 循环移动，将两者的顺序换一下
                    for (int i = from; i < targetPosition; i++) {
                        // Only the list order changes; ids are not renumbered after a move.
                        Collections.swap(photoItems, i, i + 1);
                    }
                } else {
                    for (int i = from; i > targetPosition; i--) {
                        Collections.swap(photoItems, i, i - 1);
                    }
                }

                photoAdapter.notifyItemMoved(from, targetPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            // Grays the item while it is dragged; clearView resets the background to color 0,
            // which is fully transparent.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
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

        photoTouchHelper.attachToRecyclerView(photoRecycler);
        // Swipe-revealed delete action; it removes the item and renumbers ids the same way as
        // onDeleteClick, then shows the position and logs the removed item.
        photoRecycler.setRightClickListener(new SwipeRecyclerView.RightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                DataItem removedItem = photoItems.remove(position);
                for (int i = position; i < photoItems.size(); i++) {
                    photoItems.get(i).id--;
                }
                photoAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, " position = " + position, Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onRightClick: " + removedItem.toString());


            }
        });

    }

    /**
     * ImagePicker is a shared singleton, so every setting is applied again before each launch. The
     * limit is the number of free slots: with 5 photos it is 3. At 0 free slots a toast is shown
     * and the picker is not opened.
     */
    public void openImagePicker(){
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setShowSelectNumber(true);
        ImagePicker.getInstance().setSelectLimit(maxPhotoCount - photoItems.size());
        ImagePicker.getInstance().setCropType(1);
        if (maxPhotoCount - photoItems.size() == 0) {
            ToastUtil.show(mContext, "您已经选择了9张图片");
        } else {
            Intent intent = new Intent(EditMyuserInfoActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_IMAGE_PICKER);
        }
    }

    /**
     * Same setup as openImagePicker but limited to one image; the caller has already set
     * editingPhotoIndex, so the result replaces that photo.
     */
    public void openSingleImagePicker(){
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setShowSelectNumber(true);
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCropType(1);
        Intent intent = new Intent(EditMyuserInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE_PICKER);
    }

    /**
     * Reads the token and user id, binds the rows, and wires each chip row's add and delete
     * actions. Plain rows route their clicks to onClick(View) by view id.
     */
    @Override
    protected void setUpViews() {
        token = UserUtil.getToken(getContext());
        userId = getIntent().getStringExtra("id");

        birthdayLayout = (EditInfoLayoutView) findViewById(R.id.editifon_birthdayev);

        jobLayout = (EditInfoLayoutView) findViewById(R.id.editinof_jobELV);
        jobLayout.setOnClickListener(this);
        jobTypeLayout = (EditInfoLayoutView) findViewById(R.id.editinof_jobTypeELV);
        jobTypeLayout.setOnClickListener(this);

        // Each tag row below follows one pattern: the add icon opens SelectTagActivity with the
        // row's key, a title and its own request code, and the delete listener asks the server to
        // drop that tag type and name. The chips are replaced from the selector's result in
        // onActivityResult.
        carTypeLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_cartypeETV);
        carTypeLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 openTagSelector(REQUEST_CAR_TYPE, KEY_CAR_TYPE, "汽车");

            }
        });

        authLayout = findViewById(R.id.edit_authSLV);
        authLayout.setOnClickListener(this);

        carTypeLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {

                // The literal matches KEY_CAR_TYPE; the server side is told the tag type and the
                // chip text, nothing else.
                editTagPresenter.deleteTag(token, "car_type", name);
            }
        });


        careCarLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_careCarETV);
        careCarLayout.setOnClickListener(this);
        careCarLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the brand selector in series mode under code 3499; the result is merged in
                // the 3499 branch of onActivityResult.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(EditMyuserInfoActivity.this)
                        .setRequestCode(3499).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start();

            }
        });

        // Finds the first series whose seriesName equals the chip text, removes it, then sends the
        // ids of the remaining entries of the same type. Each id is followed by a comma: remaining
        // series ids 5 and 9 are sent as "5,9,". Chip text with no match changes nothing.
        careCarLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                int index = -1;
                for (int i = 0 ; i < seriesList.size() ; i++) {
                     CarBean carBean = seriesList.get(i);
                     if (name.equals(carBean.seriesName)) {
                         index = i;
                         break;
                     }
                }

                if (index != -1) {
                    CarBean carBean = seriesList.get(index);
                    StringBuilder seriesIds = new StringBuilder();
                    seriesList.remove(index);
                    // The removed entry's type picks the field: "series" entries go to series, and
                    // all others resend the "car" entries under moto_car.
                    if ("series".equals(carBean.type)) {
                        for (CarBean serie : seriesList) {
                            if (serie.type.equals("series")) {
                                seriesIds.append(serie.seriesId + ",");
                            }
                        }
                        updateUserField("series", seriesIds.toString());

                    } else {
                        for (CarBean serie : seriesList) {
                            if (serie.type.equals("car")) {
                                seriesIds.append(serie.seriesId + ",");
                            }
                        }
                        updateUserField("moto_car", seriesIds.toString());

                    }

                }
            }
        });

        // Skill tags, key skill.
        skillLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_skillETV);
        skillLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_SKILL, KEY_SKILL, "技能");

            }
        });

        skillLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "skill", name);
            }
        });

        // Free-form personal tags, key user_defined.
        userDefinedLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_userdefineETV);
        userDefinedLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_USER_DEFINED, KEY_USER_DEFINED, "个性");

            }
        });

        userDefinedLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "user_defined", name);
            }
        });

        // Road-trip tags, key road_trip.
        roadTripLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_roadtripETV);
        roadTripLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTagSelector(REQUEST_ROAD_TRIP, KEY_ROAD_TRIP, "自驾游");


            }
        });

        roadTripLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "road_trip", name);
            }
        });

        // Sport tags, key sport.
        sportLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_sportETV);
        sportLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTagSelector(REQUEST_SPORT, KEY_SPORT, "运动");

            }
        });

        sportLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "sport", name);
            }
        });

        // Music tags, key music.
        musicLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_musicETV);
        musicLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTagSelector(REQUEST_MUSIC, KEY_MUSIC, "音乐");

            }
        });

        musicLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "music", name);
            }
        });

        // Food tags, key food.
        foodLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_foodETV);
        foodLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openTagSelector(REQUEST_FOOD, KEY_FOOD, "美食");

            }
        });

        foodLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "food", name);
            }
        });

        // Movie tags, key movie.
        movieLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_moiveETV);
        movieLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_MOVIE, KEY_MOVIE, "电影");

            }
        });

        movieLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "movie", name);
            }
        });

        // Reading tags, key read.
        readLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_readETV);
        readLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_READ, KEY_READ, "阅读");

            }
        });

        readLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "read", name);
            }
        });

        // Pet tags, key pug.
        pugLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_pugETV);
        pugLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_PUG, KEY_PUG, "宠物");

            }
        });

        pugLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "pug", name);
            }
        });

        // Lifestyle tags, key life.
        lifeLayout = (EditInfoTagLayoutView) findViewById(R.id.edit_lifeETV);
        lifeLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagSelector(REQUEST_LIFE, KEY_LIFE, "生活");

            }
        });

        lifeLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                editTagPresenter.deleteTag(token, "life", name);
            }
        });

        nicknameLayout = findViewById(R.id.editifon_nicknameev);
        loveCarLayout = findViewById(R.id.editinof_lovercarETV);
        loveCarLayout.setOnClickListener(this);
        // Adding opens the car screen with no extra; tapping an existing car passes its id under
        // "data". Both return under REQUEST_LOVE_CAR with the resulting car.
        loveCarLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), LoveCarAuthenticationActivity.class);
                EditMyuserInfoActivity.this.startActivityForResult(intent, REQUEST_LOVE_CAR);
            }
        });

        loveCarLayout.setContentItemListener(new EditInfoLoveCarTagLayoutView.CarModelClickListener() {
            @Override
            public void onCarModelClick(UserDetailDataModel.CarModel carModel) {
                Intent intent1 = new Intent(getContext(), LoveCarAuthenticationActivity.class);
                intent1.putExtra("data", carModel.id);
                EditMyuserInfoActivity.this.startActivityForResult(intent1, REQUEST_LOVE_CAR);
            }
        });

        fellowBrandLayout = (EditInfoTagLayoutView) findViewById(R.id.editinof_fellowBrandETV);
        fellowBrandLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Brand selector under code 3500; unlike the series selector, no single-top flag
                // is set.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(EditMyuserInfoActivity.this)
                        .setRequestCode(3500).start();

            }
        });
        // Finds the brand whose brandName equals the chip text and sends its id (as a string) and
        // name to deleteCarTag. It then drops the brand from brandList at once, without waiting
        // for the server's answer.
        fellowBrandLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                int index = -1;

                for (int i = 0; i < brandList.size(); i++) {
                    CarBean item = brandList.get(i);
                    if (item.brandName.equals(name)) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    CarBean item = brandList.get(index);
                    editTagPresenter.deleteCarTag(token, "brand", item.brandId + "", item.brandName);
                    brandList.remove(index);
                }
            }
        });
        signLayout = (EditInfoLayoutView) findViewById(R.id.editinof_signELV);

        // Travel tags use their own selector launcher, which also passes the current chips.
        travelLayout = (EditInfoTagLayoutView) findViewById(R.id.editifon_hisareaETV);
        travelLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTravelTagSelector();
            }
        });

        travelLayout.setDeletItemListener(new EditInfoTagLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                // The chip has already been removed by the layout; only the server copy is deleted
                // here.
                editTagPresenter.deleteTag(token, KEY_TRAVEL, name);
            }
        });

        // Places come from the map marker screen as POI titles, not from the tag selector.
        addressLayout = (EditInfoLocLayoutView) findViewById(R.id.editifon_addressETV);
        addressLayout.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationPicker();
            }
        });

        addressLayout.setDeletItemListener(new EditInfoLocLayoutView.DeleteItemListener() {
            @Override
            public void onDeleteItem(String name) {
                // Removes one place by name on the server.
                editTagPresenter.deleteTag(token, KEY_LOCAL, name);
                // The chip is already gone, so the cached list follows the chips.
                localAddresses = addressLayout.getTagStr();

            }
        });

        // These rows have no dedicated listeners; each click is dispatched in onClick(View) by
        // view id.
        nicknameLayout.setOnClickListener(this);

        signLayout.setOnClickListener(this);
        genderLayout = (EditInfoLayoutView) findViewById(R.id.editifon_genderev);
        genderLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        homeTownLayout = (EditInfoLayoutView) findViewById(R.id.editinof_homeTownELV);
        homeTownLayout.setOnClickListener(this);
    }

    /**
     * Passes the current chip text under the extra named "count" and the type travel; unlike
     * openTagSelector, no title is sent.
     */
    private void openTravelTagSelector() {

        Intent intent = new Intent(getContext(), SelectTagActivity.class);
        intent.putExtra("count", travelLayout.getTagStr());
        intent.putExtra("tag_type", "travel");
        startActivityForResult(intent, REQUEST_TRAVEL_TAG);
    }

    /**
     * Behaves like onBackPressed: the photo list is handed to UpLoadAvatarService before the
     * screen closes.
     */
    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView fv, TextView tvCentreTitle) {
        backButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), UpLoadAvatarService.class);
                        // photoItems is the ArrayList created at the field, so the cast to
                        // Serializable succeeds.
                        intent.putExtra("data", (Serializable) photoItems);
                        startService(intent);
                        finish();
                    }


                }
        );

        // Sets the centre title text of the title bar.
        tvCentreTitle.setText("基本信息");
    }

    /**
     * Treats the uploaded file's path as the new avatar: it is sent under the avatar field,
     * written into the cached account, and the account is saved, which also shows a success toast.
     */
    @Override
    public void resultData(Object data) {

        avatarPath = ((DataItem)data).resp.data.path;
        updateUserField("avatar", avatarPath);
        Account account = UserUtil.getAccount(getContext());
        account.userInfo.avatar = avatarPath;
        saveAccount(account);

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    /**
     * Dispatches row clicks by view id. Text fields open UpdatePersonInfoActivity with a title, a
     * type number (1 for nickname, 2 for signature) and the current text. Job and industry open
     * WorkListActivity with module_type work or work_area, and hometown opens SelectCityActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editifon_nicknameev:
                //修改昵称

                Map<String, java.io.Serializable> nicknameMap = new HashMap<>();
                nicknameMap.put("title", "设置昵称");
                nicknameMap.put("type", 1);
                nicknameMap.put("data", nicknameLayout.getDesc());
                ToastUtil.startActivityForResult(EditMyuserInfoActivity.this, nicknameMap, UpdatePersonInfoActivity.class, REQUEST_NICKNAME);

                break;
            case R.id.editinof_signELV:
                //修改签名
                Map<String, java.io.Serializable> signMap = new HashMap<>();
                signMap.put("title", "设置签名");
                signMap.put("type", 2);
                signMap.put("data", signLayout.getDesc());
                ToastUtil.startActivityForResult(EditMyuserInfoActivity.this, signMap, UpdatePersonInfoActivity.class, REQUEST_SIGN);

                break;
            case R.id.editifon_genderev:
                showGenderPicker(1);
                break;
            case R.id.editifon_birthdayev:
                //修改生日
                showBirthdayPicker(2);
                break;
            case R.id.editinof_jobELV:
                Intent jobIntent = new Intent(getContext(), WorkListActivity.class);
                jobIntent.putExtra("data", jobLayout.getDesc());
                jobIntent.putExtra("module_type", "work");
                this.startActivityForResult(jobIntent, REQUEST_WORK);
                break;
            case R.id.editinof_jobTypeELV:
                //修改所属行业
                Intent jobTypeIntent = new Intent(getContext(), WorkListActivity.class);
                jobTypeIntent.putExtra("data", jobTypeLayout.getDesc());
                jobTypeIntent.putExtra("module_type", "work_area");
                this.startActivityForResult(jobTypeIntent, REQUEST_WORK_AREA);

                break;
            case R.id.edit_authSLV:
                startActivityForResult(new Intent(getContext(), ExpertAddActivity.class), REQUEST_EXPERT_ADD);

                break;
            case R.id.editinof_homeTownELV:
                this.startActivityForResult(new Intent(mContext, SelectCityActivity.class), REQUEST_HOME_TOWN);
                break;
            // Avatar picking turns off multi mode on the shared picker and returns through the
            // same REQUEST_IMAGE_PICKER path as the photo grid.
            case R.id.avatarIv:
                ImagePicker.getInstance().setMultiMode(false);
                Intent intent = new Intent(EditMyuserInfoActivity.this, ImageGridActivity.class);
                intent.putExtra("isAvatar", true);
                startActivityForResult(intent, REQUEST_IMAGE_PICKER);
                break;

            default:
                break;
        }

    }

    /**
     * The request carries no extras (null map); the result is a PoiItem under "data".
     */
    private void openLocationPicker() {

        ToastUtil.startActivityForResult(EditMyuserInfoActivity.this, null, MarkerPointActivity.class, REQUEST_LOCATION);
    }

    /**
     * Option index 0 is stored as sex 1 and index 1 as sex 2; showUserInfo maps these codes back
     * to the same labels, and 0 to a placeholder. The row, the cached account and the server are
     * all updated.
     */
    private void showGenderPicker(int whose) {
        OptionPicker kecheng = new OptionPicker(this, new String[]{
                "男",
                "女",
        });

        kecheng.setSelectedItem(genderLayout.getDesc());
        kecheng.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                genderLayout.setDesc(item);
                Account account = UserUtil.getAccount(mContext);
                if (index == 0) {
                    account.userInfo.sex = 1;
                    updateUserField("sex", "1");
                } else {
                    account.userInfo.sex = 2;
                    updateUserField("sex", "2");
                }

                saveAccount(account);
            }


        });
        kecheng.show();
    }

    /**
     * Picker range is 1900-01-01 to 2111-01-11. It preselects the current row value when it parses
     * as yyyy-MM-dd, and otherwise 1986-12-12.
     */
    private void showBirthdayPicker(int whose) {

        final DatePicker kcwcdatepicker = new DatePicker(this);
        kcwcdatepicker.setOffset(2);
        kcwcdatepicker.setRangeStart(1900, 1, 1);
        kcwcdatepicker.setRangeEnd(2111, 1, 11);


        String existBirthday = birthdayLayout.getDesc();
        if (!HtmlFontUtil.isBlankText(existBirthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(existBirthday);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar months are 0-based while the picker takes 1-12, hence the +1: a stored
                // "1990-03-05" selects 1990, 3, 5.
                kcwcdatepicker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));//设置默认日期

            } catch (Exception e) {
                e.printStackTrace();
                kcwcdatepicker.setSelectedItem(1986, 12, 12);//设置默认日期
            }

        } else {
            kcwcdatepicker.setSelectedItem(1986, 12, 12);//设置默认日期

        }


        // Joins the parts as year-month-day, converts to milliseconds, and rejects dates after the
        // current time with a toast; otherwise it updates the row and sends the birth field.
        kcwcdatepicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {

                String selectdate = year + "-" + month + "-" + day;
                long mlSelect = DateUtil.toMillis(selectdate);

                if (mlSelect - System.currentTimeMillis() > 0) {
                    ToastUtil.show(getContext(), "不能大于当前日期");
                } else {
                    birthdayLayout.setDesc(selectdate);
                    updateUserField("birth", selectdate);
                }

            }
        });
        // Each wheel change rebuilds the title from the moved wheel and the other two current
        // selections, so the title follows the selection live.
        kcwcdatepicker.setOnWheelListener(new DatePicker.OnWheelListener() {

            @Override
            public void onYearWheeled(int index, String item) {
                String curendselect = item + "-" + kcwcdatepicker.getSelectedMonth() + "-" + kcwcdatepicker.getSelectedDay();
                kcwcdatepicker.setTitleText(curendselect);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                String curendselect = kcwcdatepicker.getSelectedYear() + "-" + month + "-" + kcwcdatepicker.getSelectedDay();
                kcwcdatepicker.setTitleText(curendselect);
            }

            @Override
            public void onDayWheeled(int index, String day) {

                String curendselect = kcwcdatepicker.getSelectedYear() + "-" + kcwcdatepicker.getSelectedMonth() + "-" + day;
                kcwcdatepicker.setTitleText(curendselect);
            }
        });
        kcwcdatepicker.show();
    }

    /**
     * Loads the province, city and county tree from the city.json asset with fastjson and
     * preselects a fixed default. A pick is saved as "province,city,county". Any exception, such
     * as a missing asset or bad JSON, is printed and the picker is not shown.
     */
    private void showHomeTownPicker(int whose) {
        try {
            ArrayList<Province> provinces = new ArrayList<>();
            provinces.addAll(JSON.parseArray(ConvertUtils.toString(getAssets().open("city.json")), Province.class));
            AddressPicker addressPicker = new AddressPicker(this, provinces);
            addressPicker.setSelectedItem("重庆市", "重庆市", "九龙坡区");
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    String homeTown = province.getAreaName() + "," + city.getAreaName() + "," + county.getAreaName();
                    homeTownLayout.setDesc(homeTown);
                    updateUserField("home_town", homeTown);
                }
            });
            addressPicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新单个字段
     *
     * @param key
     * @param value
     */
    public void updateUserField(String key, String value) {
        // Each call sends exactly one field plus the token as its own request; the answer arrives
        // in updateUserSuccess.
        Map<String, String> userMap = new HashMap<>();
        userMap.put("token", token);
        userMap.put(key, value);
        updateUserPresenter.updateUserInfo(userMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK are applied; the image-picker result further down is handled
        // whatever the result code.
        if (RESULT_OK == resultCode) {

            // The nickname is written to the row, the cached account and the server; the signature
            // below goes only to the row and the server.
            if (REQUEST_NICKNAME == requestCode) {
                String nickname = data.getStringExtra("data");
                nicknameLayout.setDesc(nickname);
                Account account = UserUtil.getAccount(getContext());
                account.userInfo.nickName = nickname;
                saveAccount(account);
                updateUserField("nickname", nickname);

            } else if (REQUEST_SIGN == requestCode) {
                String signText = data.getStringExtra("data");
                signLayout.setDesc(signText);
                updateUserField("sign_text", signText);

            } else if (REQUEST_LOCATION == requestCode) {

                // Appends the POI title to the chips and to localAddresses, then saves the whole
                // list. Example: "A,B" plus "C" saves "A,B,C"; with an empty cache just "C".
                PoiItem poiItem = data.getParcelableExtra("data");
                addressLayout.addTags(poiItem.getTitle());
                if (TextUtils.isEmpty(localAddresses)) {
                    localAddresses = poiItem.getTitle();
                } else {
                    localAddresses = localAddresses + "," + poiItem.getTitle();
                }

                taglistPresenter.saveTag(token, "local", localAddresses);


            } else if (REQUEST_TRAVEL_TAG == requestCode) {

                // Tag selectors return the full comma-separated list, so setTags replaces the
                // chips; no server call is made here for these tags.
                String tags = data.getStringExtra("data");
                travelLayout.setTags(tags);

            } else if (REQUEST_CAR_TYPE == requestCode) {

                String tags = data.getStringExtra("data");
                carTypeLayout.setTags(tags);

            } else if (REQUEST_SKILL == requestCode) {
                String tags = data.getStringExtra("data");
                skillLayout.setTags(tags);

            } else if (REQUEST_USER_DEFINED == requestCode) {
                String tags = data.getStringExtra("data");
                userDefinedLayout.setTags(tags);

            } else if (REQUEST_ROAD_TRIP == requestCode) {
                String tags = data.getStringExtra("data");
                roadTripLayout.setTags(tags);

            } else if (REQUEST_SPORT == requestCode) {
                String tags = data.getStringExtra("data");
                sportLayout.setTags(tags);

            } else if (REQUEST_MUSIC == requestCode) {
                String tags = data.getStringExtra("data");
                musicLayout.setTags(tags);

            } else if (REQUEST_FOOD == requestCode) {
                String tags = data.getStringExtra("data");
                foodLayout.setTags(tags);

            } else if (REQUEST_MOVIE == requestCode) {
                String tags = data.getStringExtra("data");
                movieLayout.setTags(tags);

            } else if (REQUEST_READ == requestCode) {
                String tags = data.getStringExtra("data");
                readLayout.setTags(tags);

            } else if (REQUEST_PUG == requestCode) {
                String tags = data.getStringExtra("data");
                pugLayout.setTags(tags);

            } else if (REQUEST_LIFE == requestCode) {
                String tags = data.getStringExtra("data");
                lifeLayout.setTags(tags);

            } else if (REQUEST_WORK == requestCode) {
                String tags = data.getStringExtra("data");
                jobLayout.setDesc(tags);
                updateUserField("work", tags);

            } else if (REQUEST_WORK_AREA == requestCode) {
                String tags = data.getStringExtra("data");
                jobTypeLayout.setDesc(tags);
                updateUserField("work_area", tags);

            } else if (REQUEST_EXPERT_ADD == requestCode) {

                // Marks the expert request as submitted locally; the row text is not changed here.
                expertStatus = 1;

            } else if (REQUEST_HOME_TOWN == requestCode) {
                //设置籍贯
                String existarea = data.getStringExtra("data");
                homeTownLayout.setDesc(existarea);
                updateUserField("home_town", existarea);
            } else if (REQUEST_LOVE_CAR == requestCode) {
                //设置爱车
                UserDetailDataModel.CarModel carModel = (UserDetailDataModel.CarModel) data.getSerializableExtra("data");
                // contains relies on CarModel's equals. When it reports a match, the entry with
                // the same id is overwritten field by field; otherwise the car is appended. Either
                // way the layout is refreshed from carList.
                if (carList.contains(carModel)) {
                    for (UserDetailDataModel.CarModel currentCarModel : carList) {
                        if (currentCarModel.id == carModel.id) {
                            currentCarModel.id = carModel.id;
                            currentCarModel.brandName = carModel.brandName;
                            currentCarModel.carSeriesId = carModel.carSeriesId;
                            currentCarModel.name = carModel.name;
                            currentCarModel.isPass = carModel.isPass;
                            currentCarModel.cover = carModel.cover;
                            currentCarModel.carId = carModel.carId;
                            currentCarModel.brandLogo = carModel.brandLogo;
                            currentCarModel.brandId = carModel.brandId;
                            currentCarModel.needPass = carModel.needPass;

                            loveCarLayout.setData(carList);


                            break;
                        }
                    }
                } else {
                    carList.add(carModel);
                    loveCarLayout.setData(carList);
                }

            } else if (3500 == requestCode) {
            //    品牌
                Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                Brand brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
                if (brand != null) {
                    CarBean carBean = new CarBean();
                    carBean.brandId = brand.brandId;
                    carBean.brandName = brand.brandName;
                    addCarBrand(carBean);
                }


            } else if (3499 == requestCode) {
                //    车系
                Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);

                CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);

                // The chip text becomes brand name plus series name; the series delete handler
                // matches chips against this combined name.
                carBean.seriesName = carBean.brandName+carBean.seriesName;
                StringBuilder builderBrand = new StringBuilder();
                StringBuilder seriesIds = new StringBuilder();
                // Motorcycles are stored with type "car" and sent as moto_car, and other series
                // with type "series" as series. A seriesId already present in that type returns
                // with no change. Example: with series 5 and car 7 present, adding series 9 sends
                // "5,9", while the chips show all three names.
                if (carBean.isMoto()) {
                    carBean.type = "car";
                    for (CarBean careBean : seriesList) {
                        if (careBean.type.equals("car")) {
                            if (careBean.seriesId == carBean.seriesId) {
                                return;
                            }
                            seriesIds.append(careBean.seriesId + ",");
                        }
                        builderBrand.append(careBean.seriesName + ",");
                    }
                    builderBrand.append(carBean.seriesName);
                    seriesIds.append(carBean.seriesId);
                    seriesList.add(carBean);

                    updateUserField("moto_car", seriesIds.toString());

                } else {
                    carBean.type = "series";
                    for (CarBean careBean : seriesList) {
                        if (careBean.type.equals("series")) {
                            if (careBean.seriesId == carBean.seriesId) {
                                return;
                            }
                            seriesIds.append(careBean.seriesId + ",");
                        }
                        builderBrand.append(careBean.seriesName + ",");
                    }
                    builderBrand.append(carBean.seriesName);
                    seriesIds.append(carBean.seriesId);
                    seriesList.add(carBean);


                    updateUserField("series", seriesIds.toString());

                }

                careCarLayout.setTags(builderBrand.toString());
            }

        }


        // Runs after the RESULT_OK block whenever data is present, so a cancelled picker that
        // still returns data also gets here.
        if (data != null && requestCode == REQUEST_IMAGE_PICKER) {
            handleImagePickerResult(data);
        }
    }

    /**
     * A single picked item whose url is blank is uploaded through uploadPresenter; any other
     * selection is added to the grid directly from the items' url paths.
     */
    private void handleImagePickerResult(Intent data) {
        if (data == null || !data.hasExtra("extra_result_items")) {
            return;
        }

        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (imageItems != null) {
            if (imageItems.size() == 1 && HtmlFontUtil.isBlankText(imageItems.get(0).url)) {
                uploadImage(imageItems.get(0));

            } else {
                addSelectedImages(imageItems);
            }


        }
    }

    /**
     * In append mode, SelectNumber is shifted by the current photo count and used as the id.
     * Example: with 2 photos, an item with SelectNumber 1 gets id 3. In edit mode only the first
     * item's url replaces the edited photo's path, and an empty list changes nothing.
     */
    private void addSelectedImages(ArrayList<ImageItem> imageItems) {
        if (editingPhotoIndex == -1) {
            int offset = photoItems.size();
            for (ImageItem imageItem : imageItems) {
                // This also changes SelectNumber on the ImageItem object itself.
                imageItem.SelectNumber = imageItem.SelectNumber + offset;
                DataItem photoItem = new DataItem();

                photoItem.id = imageItem.SelectNumber;
                photoItem.resp = new ResponseMessage<>();
                photoItem.resp.data = new PathItem();
                photoItem.resp.data.path = imageItem.url;
                photoItems.add(photoItem);
            }
        } else if (imageItems.size() != 0) {
            ImageItem imageItem = imageItems.get(0);
            photoItems.get(editingPhotoIndex).resp.data.path = imageItem.url;
        }

        photoAdapter.notifyDataSetChanged();
    }



    /**
     * The compressed upload reports back to uploadCallback, which appends the photo or replaces
     * the edited one.
     */
    private void uploadImage(ImageItem imageItem) {
        uploadPresenter.uploadImgAfterCompress(imageItem, "thread");
    }

    /**
     * Blank server values leave a row's chips untouched.
     */
    private void fillTagFields(UserDetailDataModel userDetailModel) {
        if (!HtmlFontUtil.isBlankText(userDetailModel.car_type)) {
            carTypeLayout.setTags(userDetailModel.car_type);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.skill)) {
            skillLayout.setTags(userDetailModel.skill);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.user_defined)) {
            userDefinedLayout.setTags(userDetailModel.user_defined);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.road_trip)) {
            roadTripLayout.setTags(userDetailModel.road_trip);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.sport)) {
            sportLayout.setTags(userDetailModel.sport);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.music)) {
            musicLayout.setTags(userDetailModel.music);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.food)) {
            foodLayout.setTags(userDetailModel.food);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.movie)) {
            movieLayout.setTags(userDetailModel.movie);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.read)) {
            readLayout.setTags(userDetailModel.read);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.pug)) {
            pugLayout.setTags(userDetailModel.pug);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.life)) {
            lifeLayout.setTags(userDetailModel.life);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.travel)) {
            travelLayout.setTags(userDetailModel.travel);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.local)) {
            // Seeds the cache so a later location pick extends the saved list instead of replacing
            // it.
            localAddresses = userDetailModel.local;
            addressLayout.setTags(userDetailModel.local);
        }


    }

    private void checkFile(String path) {

        File file = new File(path);
    }

    /**
     * Returns a file Uri only when the file exists; otherwise null.
     */
    public Uri toUri(String filePath) {

        File f = new File(filePath);
        if (f.exists()) {
            return Uri.fromFile(f);
        }

        return null;
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * The presenters use the activity itself as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fills the screen from the fetched profile. photoItems is cleared before refilling, but
     * brandList, carList and seriesList are appended to without clearing.
     */
    @Override
    public void showUserInfo(UserDetailDataModel userDetailModel) {

        photoItems.clear();
        photoItems.addAll(userDetailModel.getAvatar_list());
        photoAdapter.notifyDataSetChanged();

        nicknameLayout.setDesc(userDetailModel.nickname);
        if (userDetailModel.sex == 1) {
            genderLayout.setDesc("男");
        } else if (userDetailModel.sex == 0) {
            genderLayout.setDesc("您的性别");
        } else {
            genderLayout.setDesc("女");

        }

        if (!TextUtils.isEmpty(userDetailModel.birth)) {
            // This all-zero date is treated as no birthday and shown as an empty row.
            if ("0000-00-00".equals(userDetailModel.birth)) {
                birthday = "";
            } else {
                birthday = userDetailModel.birth;
            }

            birthdayLayout.setDesc(birthday);
        }

        //认证
        if (userDetailModel.expert != null && !HtmlFontUtil.isBlankText(userDetailModel.expert.authenticate)) {
            expertStatus = userDetailModel.expert.status;
            authLayout.setDesc(userDetailModel.expert.authenticate);
        }

        if (!TextUtils.isEmpty(userDetailModel.signText)) {
            signLayout.setDesc(userDetailModel.signText);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.home_town)) {
            homeTownLayout.setDesc(userDetailModel.home_town);

        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.work)) {
            jobLayout.setDesc(userDetailModel.work);
        }

        if (!HtmlFontUtil.isBlankText(userDetailModel.work_area)) {
            jobTypeLayout.setDesc(userDetailModel.work_area);
        }

        if (!TextUtils.isEmpty(userDetailModel.tel)) {
            phoneView = findViewById(R.id.edite_phoneTv);
            phoneView.setText(userDetailModel.tel);
        }


        if (!TextUtils.isEmpty(userDetailModel.createTime)) {
            regTimeView = findViewById(R.id.edite_regtimeTv);
            regTimeView.setText(DateUtil.formatTime(userDetailModel.createTime));
        }

        if (!TextUtils.isEmpty(userDetailModel.registerArea)) {
            regAreaView = findViewById(R.id.edite_regAreaTv);
            regAreaView.setText(userDetailModel.registerArea);
        }

        // Chip text is built with a comma after each name and the last one cut off: "A,B," becomes
        // "A,B".
        if (userDetailModel != null  && userDetailModel.brand.size() != 0) {
            brandList.addAll(userDetailModel.brand);
            StringBuilder sb = new StringBuilder();
            for (CarBean item : brandList) {
                sb.append(item.brandName + ",");
            }

            String brands = sb.toString();
            fellowBrandLayout.setTags(brands.substring(0, brands.length() - 1));
        }

        if (userDetailModel.car != null && userDetailModel.car.size() != 0) {
            carList.addAll(userDetailModel.car);
            loveCarLayout.setData(carList);
        }

        // Same join as the brands, but over series names, which may already carry the brand-name
        // prefix added in onActivityResult.
        if (userDetailModel.series != null && userDetailModel.series.size() != 0) {
            seriesList.addAll(userDetailModel.series);
            StringBuilder sb = new StringBuilder();
            for (CarBean item : seriesList) {
                sb.append(item.seriesName + ",");
            }

            String brands = sb.toString();
            careCarLayout.setTags(brands.substring(0, brands.length() - 1));
        }



        // The tag rows and the location cache are filled last.
        fillTagFields(userDetailModel);
    }

    @Override
    public void updateUserSuccess() {

    }

    @Override
    public void showGetTagsFailed(String msg) {

    }

    @Override
    public void showTaglist(ArrayList<DataItem> list) {

    }

    @Override
    public void saveTagSuccess() {

    }

    @Override
    public void saveTagFailed(String msg) {

    }

    /**
     * Hands the current photo list, with its adds, deletes and reordering, to UpLoadAvatarService
     * before the normal back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getContext(), UpLoadAvatarService.class);
        intent.putExtra("data", (Serializable) photoItems);
        startService(intent);

        super.onBackPressed();
    }

    /**
     * Detaches each of the five presenters attached in onCreate before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        editInfoPresenter.detachView();
        editTagPresenter.detachView();
        uploadPresenter.detachView();
        taglistPresenter.detachView();
        updateUserPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The tag type and title go to the selector, and the request code routes its result to the
     * matching row.
     */
    private void openTagSelector(int requestType, String tagType, String title) {
        Intent intent = new Intent(getContext(), SelectTagActivity.class);
        intent.putExtra("tag_type", tagType);
        intent.putExtra("title", title);
        startActivityForResult(intent, requestType);
    }

    /**
     * 保存实体类到文件
     *
     * @param account
     */
    private void saveAccount(Account account) {

        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try {

            // Mode 0 is Context.MODE_PRIVATE, so the account file is private to the app and
            // overwritten on each save.
            fos = openFileOutput("account", 0);
            os = new ObjectOutputStream(fos);
            os.writeObject(account);
            os.flush();// 写入
            // Runs only after a successful write; an IOException skips it and is just printed.
            UserUtil.refreshAccount();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UserUtil.close(os);
            UserUtil.close(fos);
        }
        // The toast is shown after the finally block, whether or not the write succeeded.
        ToastUtil.show(mContext, "更新资料成功!");
    }

    /**
     * 添加关注品牌，已存在相同品牌时忽略
     * @param carBean
     */
    private void addCarBrand(CarBean carBean) {

        // Rebuilds the name and id lists from brandList, stopping early if the brand id is already
        // followed. Example: brands 3 and 8 plus new brand 5 set the chips to three names and send
        // category_id "3,8,5".
        StringBuilder builderBrand = new StringBuilder();
        StringBuilder builderIds = new StringBuilder();
        for (CarBean bean : brandList) {
            if (bean.brandId == carBean.brandId) {
                return;
            }

            builderBrand.append(bean.brandName + ",");
            builderIds.append(bean.brandId + ",");

        }

        brandList.add(carBean);
        builderBrand.append(carBean.brandName);
        builderIds.append(carBean.brandId);
        fellowBrandLayout.setTags(builderBrand.toString());
        updateUserField("category_id", builderIds.toString());
    }
}
