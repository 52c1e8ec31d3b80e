/*
 * Second step of publishing or editing a road book: it takes a RoadBookModel from the launching
 * intent, shows one row per day with that day's route nodes, and lets the user add, replace or
 * delete nodes through SelectLocationNodeActivity while the map redraws the route after each
 * change. The shared nodes list backs the day adapter, the map route and the post parameters, and
 * dayIndex/nodeIndex carry the clicked position across the selector round trip into
 * onActivityResult. "下一步" sets uploadStep to 2, captures the map, saves it to a PNG on a
 * background thread and uploads it; a successful upload stores the path as the line image and
 * opens step three. Saving posts the model through RoadBookPresenter, and the result handlers
 * store the new id and may close both publishing steps.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.locationnode.SelectLocationNodeActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carplay.roadbook.MapContainer;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookRouteMap;
import com.melvitra.kcwc.friend.carplay.roadbook.popup.FixRoadBookPopup;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.MapNodesModel;
import com.melvitra.kcwc.mvp.model.RoadBookModel;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.RoadBookView;
import com.melvitra.kcwc.util.BackgroundTaskExecutor;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.GsonUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ScreenshotUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路书上传
 */
public class PublishRoadBookTwoActivity extends BaseActivity implements TextWatcher, RefreshListener, RoadBookView {
    /**
     * Given the scroll view in onCreate through setScrollView.
     */
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.title_bar_save)
    ImageButton saveBtn;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.all_rl)
    RelativeLayout allRl;
    @BindView(R.id.closeIb)
    ImageButton closeIb;
    /**
     * Created in onCreate after loadRoadBook, used for every post, and detached in onDestroy.
     */
    private RoadBookPresenter roadBookPresenter;
    @BindView(R.id.route_plan_num_ctv)
    CustomTextView routePlanNumCtv;
    @BindView(R.id.need_attention_et)
    EditText needAttentionEt;
    @BindView(R.id.need_attention_tv)
    TextView needAttentionTv;
    /**
     * One MapNodesModel per day, each holding that day's DataModel points. The list object is
     * never replaced, only cleared and refilled, because nodeAdapter was built around this same
     * reference.
     */
    List<MapNodesModel> nodes = new ArrayList<>();
    /**
     * All node coordinates flattened in day order, then node order; refreshRoute rebuilds it
     * before every redraw.
     */
    List<LatLng> latLngs = new ArrayList<>();
    private AMap aMap;
    private CommonListAdapter<MapNodesModel> nodeAdapter;
    /**
     * Day row that was clicked last, stored before the selector opens and read back in
     * onActivityResult; stays -1 until a click.
     */
    private int dayIndex = -1;
    /**
     * Node position inside the clicked day, used only by the replace flow (request code 4006).
     */
    private int nodeIndex = -1;
    private RoadBookModel roadBook;
    private String attentionText; // 注意事项
    /**
     * 2 means the cover upload should go on to step three; any other value means the upload only
     * updates the line image. It is reset to 0 on upload failure, when no nodes exist, and after
     * navigating.
     */
    private int uploadStep = 0;// 2：封面上传后进入下一步
    private SaveDialog saveDialog;
    private ExitDialog exitDialog;
    /**
     * From the "status" extra, default -1; 1 selects the exit dialog on close, any other value the
     * save dialog. It is also forwarded to step three.
     */
    private int status;
    private FileUploadPresenter fileUploadPresenter;
    /**
     * From the "id" extra; a non-empty value other than "0" means editing an existing road book,
     * and showSuccess replaces it with the server id.
     */
    private String bookId;
    /**
     * Receives the result of uploading the map screenshot started by uploadCover.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem object) {
            onUploadResult(object);
        }

        public void onUploadResult(DataItem object) {
            // A non-zero code is a failure: the message is shown and the pending move to step
            // three is dropped by resetting uploadStep.
            if (0 != object.code) {
                ToastUtil.show(mContext, "" + object.msg);
                uploadStep = 0;
                return;
            }
            String imgPath = object.resp.data.path;
            // The line image is stored on every successful upload, including ones started by a
            // save rather than by "下一步".
            roadBook.setLineImg(imgPath);// 设置报告封面路径

            Logger.log("报告封面路径:" + imgPath);

            // Only the "下一步" path continues; a save-triggered upload stops after storing the path.
            if (uploadStep == 2) {
                uploadStep = 0;

                Map<String, Serializable> params1 = new HashMap<>();
                params1.put("data", roadBook);
                params1.put("id", bookId);
                params1.put("status", status);

                // Step three gets the current model, id and status; its RESULT_OK under 4005
                // returns the model edited there, which replaces roadBook.
                ToastUtil.startActivityForResult(PublishRoadBookTwoActivity.this, params1, PublishRoadBookThreeActivity.class, 4005);
            }

        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog2();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    /**
     * Set to the newest instance in onCreate so this screen can be reached statically.
     */
    public static PublishRoadBookTwoActivity instance;
    /**
     * The one-argument callback hands the bitmap to the background executor so compositing and
     * file writing stay off the main thread; the two-argument overload does nothing.
     */
    private AMap.OnMapScreenShotListener screenShotListener = new AMap.OnMapScreenShotListener() {
        @Override
        public void onMapScreenShot(Bitmap bitmap) {
            BackgroundTaskExecutor.getInstance().execute(createScreenShotTask(bitmap));
        }

        @Override
        public void onMapScreenShot(Bitmap bitmap, int i) {

        }
    };
    /**
     * Set true only by the save dialog's confirm action; showPointsAndFinish reads it to close
     * both steps after a successful save, then clears it.
     */
    private boolean finishAfterSave = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read first. roadBook must be non-null, because loadRoadBook and most handlers
        // dereference it without a check.
        bookId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", -1);
        roadBook = (RoadBookModel) getIntent().getSerializableExtra("data");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_road_book_two);
        ButterKnife.bind(this);
        instance = this;
        // The map view needs the activity lifecycle forwarded to it; this call pairs with the
        // forwards in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        // Focus goes to the root layout so the attention EditText does not take it when the screen
        // opens.
        allRl.setFocusable(true);
        allRl.setFocusableInTouchMode(true);
        allRl.requestFocus();
        mapContainer.setScrollView(scrollView);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        uiSettings.setZoomControlsEnabled(false);
        // The adapter must exist before loadRoadBook, which calls
        // nodeAdapter.notifyDataSetChanged.
        setupNodeAdapter();
        needAttentionEt.addTextChangedListener(this);
        loadRoadBook();
        // The presenters are created after loadRoadBook, which uses neither of them.
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(uploadView);
        roadBookPresenter = new RoadBookPresenter();
        roadBookPresenter.attachView(this);
    }

    /**
     * Builds the two-level list: each outer row is one day, and inside it an inner list shows that
     * day's nodes with their delete and replace actions.
     */
    private void setupNodeAdapter() {
        nodeAdapter = new CommonListAdapter<MapNodesModel>(mContext, R.layout.node_layout, nodes) {
            @Override
            public void convert(ViewHolder2 holder, MapNodesModel item) {
                TextView dayTv = (TextView) holder.findView(R.id.day_tv);
                TextView addTv = (TextView) holder.findView(R.id.add_tv);
                TextView dateTv = (TextView) holder.findView(R.id.date_tv);
                // Labels are 1-based from the row position: row 0 reads "第1天", row 2 reads "第3天".
                dayTv.setText("第" + (holder.getPosition() + 1) + "天");
                // Each day's date comes from the road book's begin time offset by the row
                // position, parsed again on every bind.
                dateTv.setText(item.getDateAndWeek(DateUtil.parseDateTime(roadBook.getBeginTime()), holder.getPosition()));
                addTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The day is recorded before the selector opens so the 4001 result knows
                        // which day to append to.
                        dayIndex = holder.getPosition();
                        openLocationSelector();
                    }

                    private void openLocationSelector() {
                        SelectLocationNodeActivity.IntentBuilder builder = new SelectLocationNodeActivity.IntentBuilder();
                        builder.setCategory(1)
                                .setRequestCode(4001)
                                .startForResult(PublishRoadBookTwoActivity.this);
                    }
                });
                MyListView listView = (MyListView) holder.findView(R.id.node_list_view);
                // A day with no data list shows only its header and add button; the inner adapter
                // and its listeners are not set up.
                if (item.getData() == null) {
                    return;
                }
                listView.setAdapter(new CommonListAdapter<MapNodesModel.DataModel>(mContext, R.layout.node_plus_layout, item.getData()) {
                    @Override
                    public void convert(ViewHolder2 holder2, MapNodesModel.DataModel item) {
                        TextView indexTv = (TextView) holder2.findView(R.id.index_tv);
                        TextView addressTv = (TextView) holder2.findView(R.id.address_tv);
                        addressTv.setText(item.getName());
                        // Node numbers run across all days: count sums the sizes of every earlier
                        // day's list. Example: if day 0 has 3 nodes and day 1 has 2, the second
                        // node of day 2 shows 3 + 2 + 2 = 7.
                        int count = 0;
                        for (int i = 0; i < holder.getPosition(); i++) {
                            List<MapNodesModel.DataModel> data = nodes.get(i).getData();
                            if (data != null) {
                                count += data.size();
                            }
                        }
                        // The int sum is evaluated before the string concatenation, so the label
                        // is "7", not "52".
                        indexTv.setText(count + (holder2.getPosition() + 1) + "");
                        ImageView deleteIv = (ImageView) holder2.findView(R.id.delete_iv);
                        deleteIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both positions are read from the holders at click time, not at
                                // bind time.
                                deleteNode(holder.getPosition(), holder2.getPosition());
                            }

                            private void deleteNode(int dayIndex, int nodeIndex) {
                                // Removes the node from the shared model list, then refreshes the
                                // adapter and the route so the list and the map agree.
                                nodes.get(dayIndex).getData().remove(nodeIndex);
                                nodeAdapter.notifyDataSetChanged();
                                refreshRoute();
                            }
                        });
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //点击节点进行替换的操作
                        dayIndex = holder.getPosition();
                        // i is the position inside the inner list; together with dayIndex it picks
                        // the node the 4006 result will overwrite.
                        nodeIndex = i;
                        SelectLocationNodeActivity.IntentBuilder builder = new SelectLocationNodeActivity.IntentBuilder();
                        builder.setCategory(1)
                                .setRequestCode(4006)
                                .startForResult(PublishRoadBookTwoActivity.this);
                    }
                });
                // Sizes the inner list to the full height of its children after the adapter is
                // set.
                ViewUtil.setListViewHeightBasedOnChildren4(listView);
            }
        };
        myListView.setAdapter(nodeAdapter);
        ViewUtil.setListViewHeightBasedOnChildren4(myListView);
    }

    /**
     * Clears every overlay first so markers from the previous route do not pile up, then builds a
     * RoadBookRouteMap over latLngs and calls addMarkers and zoomToBounds.
     */
    private void drawRoute() {
        aMap.clear();
        RoadBookRouteMap map = new RoadBookRouteMap(mContext, aMap, latLngs);
        map.addMarkers();
        map.zoomToBounds();
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView fv, TextView titleTV) {
        // Back writes the current tips text and nodes into roadBook and returns it as RESULT_OK,
        // so the caller receives this screen's edits; the keyboard is hidden before finishing.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roadBook.setTips(needAttentionEt.getText().toString());
                roadBook.setNodes(nodes);
                Intent intent = new Intent();
                intent.putExtra("data", roadBook);
                setResult(RESULT_OK, intent);
                ToastUtil.hideSoftInput(needAttentionEt);
                finish();
            }
        });
        fv.addTextViewWithColor("下一步", R.color.bg_10, 15);
        // Same edit test as buildPostParams: a non-empty bookId other than "0" gives the edit
        // title.
        if (TextUtil.isValidText(bookId) && !"0".equals(bookId)) {
            titleTV.setText("编辑路书");
        } else {
            titleTV.setText("发布路书");
        }
        fv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // uploadStep is set before the screenshot so the upload callback knows to
                // navigate; requestScreenShot sets it back to 0 when no node exists.
                uploadStep = 2;

                requestScreenShot();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Open dialogs are dismissed and both presenters detached, so late callbacks do not reach
        // the destroyed screen.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (saveDialog != null) {
            saveDialog.dismiss();
            saveDialog = null;
        }
        if (fileUploadPresenter != null) {
            fileUploadPresenter.detachView();
        }
        if (roadBookPresenter != null) {
            roadBookPresenter.detachView();
        }
    }

    /**
     * Save path. requestScreenShot runs first because, when at least one node exists, it copies
     * the EditText into attentionText, which buildPostParams reads for "tips". uploadStep is left
     * unchanged, so the upload only stores the line image, and the post is sent at once without
     * waiting for it.
     */
    @Override
    public void onRefresh() {
        requestScreenShot(); // 同时提交数据
        roadBookPresenter.postRoadBookDrive(buildPostParams());

    }

    /**
     * Closes step one through its static instance, then this screen.
     */
    @Override
    public void onLoadMore() {
        PublishRoadBookOneActivity.instance.finish();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the selector or step three
        // leaves the state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4005) {
                // A null model from step three keeps the current one.
                RoadBookModel bookModel = (RoadBookModel) data.getSerializableExtra("data");
                if (bookModel != null) {
                    roadBook = bookModel;
                }
            } else if (requestCode == 4001) {
                addNodeFromResult(dayIndex, data);
            } else if (requestCode == 4006) {
                //成功替换位置信息
                replaceNodeFromResult(dayIndex, nodeIndex, data);
            }
        }
    }

    /**
     * Overwrites one node with the picked location. The location needs a non-blank address;
     * coordinates are copied only when the latitude is non-blank, and the longitude is then parsed
     * too. Parsing and re-stringifying normalises values, e.g. "30.50" becomes "30.5".
     */
    private void replaceNodeFromResult(int dayIndex, int nodeIndex, Intent data) {
        LocationNodeModel locationNodeModel = (LocationNodeModel) data.getSerializableExtra("data");
        String address = locationNodeModel.getAddress();
        if (HtmlFontUtil.isBlankText(address)) {
            ToastUtil.show(getContext(), "请选择有地址的店铺");
            return;
        }

        String latitudeStr = locationNodeModel.getLatitude();
        String longitudeStr = locationNodeModel.getLongitude();

        MapNodesModel.DataModel model = new MapNodesModel.DataModel();
        if (!HtmlFontUtil.isBlankText(latitudeStr)) {
            double latitude = Double.parseDouble(latitudeStr);
            model.setLongitude("" + Double.parseDouble(longitudeStr));
            model.setLatitude("" + latitude);
        }
        String city = locationNodeModel.getCity();

        model.setName(locationNodeModel.getName());
        model.setCity(city);
        model.setAddress(locationNodeModel.getAddress());
        model.setOrgId(locationNodeModel.getOrg_id());
        model.setMain_work(locationNodeModel.getMainWork());
        List<MapNodesModel.DataModel> data1 = nodes.get(dayIndex).getData();

        // The duplicate check relies on DataModel equality; choosing the node already in that slot
        // also counts as a duplicate and changes nothing.
        if (data1.contains(model)) {
            ToastUtil.show(mContext, "该节点已被选中");
        } else {
            data1.set(nodeIndex, model);
            nodeAdapter.notifyDataSetChanged();
            refreshRoute();
        }
    }

    /**
     * Appends the picked location to day dayIndex. Here the blank test is on the name, which is
     * also stored as the node's name; coordinates follow the same rule as in the replace flow.
     */
    private void addNodeFromResult(int dayIndex, Intent data) {
        LocationNodeModel locationNodeModel = (LocationNodeModel) data.getSerializableExtra("data");
        String address = locationNodeModel.getName();
        if (HtmlFontUtil.isBlankText(address)) {
            ToastUtil.show(getContext(), "请选择有地址的店铺");
            return;
        }

        String latitudeStr = locationNodeModel.getLatitude();
        String longitudeStr = locationNodeModel.getLongitude();

        MapNodesModel.DataModel model = new MapNodesModel.DataModel();
        if (!HtmlFontUtil.isBlankText(latitudeStr)) {
            double latitude = Double.parseDouble(latitudeStr);
            model.setLongitude("" + Double.parseDouble(longitudeStr));
            model.setLatitude("" + latitude);
        }
        String city = locationNodeModel.getCity();

        model.setName(address);
        model.setAddress(locationNodeModel.getAddress());
        model.setCity(city);
        model.setOrgId(locationNodeModel.getOrg_id());
        model.setMain_work(locationNodeModel.getMainWork());
        List<MapNodesModel.DataModel> dataModels = nodes.get(dayIndex).getData();
        if (dataModels.contains(model)) {
            ToastUtil.show(mContext, "该节点已被选中");
        } else {
            // New nodes go to the end of the day, so they take the last number in that day's
            // sequence.
            dataModels.add(model);
            nodeAdapter.notifyDataSetChanged();
            refreshRoute();
        }
    }

    /**
     * Every node in a non-null day list must carry parseable latitude and longitude strings,
     * because Double.parseDouble throws on null or malformed text.
     */
    private void refreshRoute() {
        latLngs.clear();
        for (MapNodesModel nodesModel : nodes) {
            List<MapNodesModel.DataModel> data = nodesModel.getData();
            if (data == null) {
                continue;
            }
            for (MapNodesModel.DataModel d : data) {
                LatLng latLng = new LatLng(Double.parseDouble(d.getLatitude()),
                        Double.parseDouble(d.getLongitude()));
                latLngs.add(latLng);
            }
        }
        drawRoute();
    }

    /**
     * At least one node on any day is required; with none, the toast is shown, uploadStep resets
     * and no screenshot is taken. Tips are overwritten only by non-empty text, so clearing the
     * field keeps the old tips in the model.
     */
    private void requestScreenShot() {
        boolean isEmpty = true;

        for (MapNodesModel n : nodes) {
            if (n.getData() != null && n.getData().size() != 0) {
                isEmpty = false;
            }
        }

        if (isEmpty) {
            ToastUtil.show(getContext(), "必须添加节点");
            uploadStep = 0;
            return;
        }

        attentionText = needAttentionEt.getText().toString();
        if (TextUtil.isValidText(attentionText)) {
            roadBook.setTips(attentionText);
        }
        roadBook.setNodes(nodes);
        // The screenshot is asynchronous and arrives at screenShotListener.
        aMap.getMapScreenShot(screenShotListener);
    }

    /**
     * Nodes are copied into the shared list only when the model has some, keeping the list object
     * the adapter holds. The counter shows the tips length, e.g. 12 characters gives "12/500".
     */
    private void loadRoadBook() {
        attentionText = roadBook.getTips();
        if (roadBook.getNodes() != null && roadBook.getNodes().size() > 0) {
            nodes.clear();
            nodes.addAll(roadBook.getNodes());
        }
        // A non-zero node count is kept as oldNodeCount on the model.
        if (roadBook.getNodeCount() != 0) {
            roadBook.oldNodeCount = roadBook.getNodeCount();
        }
        nodeAdapter.notifyDataSetChanged();
        refreshRoute();
        if (nodes.size() > 0) {
            // The day count is shown only when at least one day exists.
            routePlanNumCtv.setText(roadBook.getDays() + "");
        }
        if (TextUtil.isValidText(attentionText)) {
            needAttentionEt.setText(attentionText);
            needAttentionTv.setText(attentionText.length() + "/500");
        }
    }

    /**
     * Runs on the background executor and does nothing unless external storage is mounted. The
     * snapshot is composited with the map view's width and height, written as a PNG under
     * kcwc/ridebook_createcover, and then uploaded.
     */
    private Runnable createScreenShotTask(final Bitmap bitmap) {
        return new Runnable() {
            @Override
            public void run() {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File imagePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/kcwc/ridebook_createcover/");
                    File file = ImagePicker.createFile(imagePath, "ridecover", ".png");
                    BitmapUtils.saveBitmap(ScreenshotUtil.drawTextureMapOnCanvas(bitmap, mapView, mapView.getWidth(),
                            mapView.getHeight()), file.getAbsolutePath());

                    // 上传图片
                    uploadCover(file);
                }
            }
        };
    }

    /**
     * Uploads with the fixed arguments shown; the result comes back through uploadView.
     */
    private void uploadCover(File file) {
        fileUploadPresenter.uploadImg(file, "avatar", "");
    }

    @OnClick(R.id.closeIb)
    public void onCloseClicked() {
        // Status 1 gets the exit dialog: its confirm closes both steps without saving and its
        // cancel only dismisses. Any other status gets the save dialog: its confirm saves and
        // closes after success, and its other action closes both steps without saving.
        if (status == 1) {
            exitDialog = new ExitDialog(mContext, new RefreshListener() {
                @Override
                public void onRefresh() {
                    exitDialog.dismiss();
                    PublishRoadBookOneActivity.instance.finish();
                    finish();
                }

                @Override
                public void onLoadMore() {
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        } else {
            saveDialog = new SaveDialog(mContext, new RefreshListener() {
                @Override
                public void onRefresh() {
                    requestScreenShot(); // 同时提交数据
                    // Set before the post is issued, so the success handler sees it and closes
                    // both steps.
                    finishAfterSave = true;
                    roadBookPresenter.postRoadBookDrive(buildPostParams());
                }

                @Override
                public void onLoadMore() {
                    PublishRoadBookOneActivity.instance.finish();
                    finish();
                }
            });
            saveDialog.show();
        }

    }

    /**
     * The title-bar save button takes the same path as onRefresh.
     */
    @OnClick(R.id.title_bar_save)
    public void onSaveClicked() {
        onRefresh();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The length is never negative, so the counter updates on every change, e.g. "0/500" after
        // clearing.
        if (charSequence.length() >= 0) {
            needAttentionTv.setText(charSequence.length() + "/500");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * The server id is written into the model, RoadBookCache and bookId. Once bookId is non-empty
     * and not "0", later posts add model_id, id and line_id as edits.
     */
    @Override
    public void showSuccess(SimpleJifenModel model) {
        int newId = model.id;
        roadBook.setId(newId);
        RoadBookCache.getInstance().setRoadBookId(newId);
        bookId = newId + "";
        showPointsAndFinish(model);
    }

    private void showPointsAndFinish(SimpleJifenModel model) {
        // When diff is positive, a popup shows it and the screens close on its dismissal;
        // otherwise a toast shows and they close at once. Both happen only for a save confirmed
        // from the close dialog, while a plain save keeps the screen open.
        if (model.diff > 0) {
            new FixRoadBookPopup().setCount(model.diff).setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (finishAfterSave) {
                        PublishRoadBookOneActivity.instance.finish();
                        finish();
                        finishAfterSave = false;
                    }
                }
            }).setContext(this).show();
        } else {
            ToastUtil.show(mContext, "保存成功");
            if (finishAfterSave) {
                PublishRoadBookOneActivity.instance.finish();
                finish();
                finishAfterSave = false;
            }
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void showJifenDialog(SimpleJifenModel.Point jifen) {
        // points is parsed as an int, so a non-numeric value throws; dismissing the popup always
        // closes both steps.
        new PublishBuilder().setCount(Integer.parseInt(jifen.points)).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.this.finish();
            }
        }).setContext(PublishRoadBookTwoActivity.this).show();

    }

    @Override
    public void setNetBackData(SimpleJifenModel model) {

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Groups tag and crowd names by type, keeping types in first-seen order in keys. Example: tags
     * (A,x),(B,y) and crowd (A,z) give {"A":["x","z"],"B":["y"]}, in HashMap order. getTags and
     * getCrowd must both be non-null for addAll; when both are empty the result is "".
     */
    public String buildTagsJson() {
        String json = "";
        Map<String, List<String>> jsonMap = new HashMap<String, List<String>>();
        List<String> keys = new ArrayList<>();
        List<CommonModel> all = new ArrayList<>();
        all.addAll(roadBook.getTags());
        all.addAll(roadBook.getCrowd());

        for (int i = 0; i < all.size(); i++) {
            if (!keys.contains(all.get(i).type)) {
                keys.add(all.get(i).type);
            }
        }

        for (int j = 0; j < keys.size(); j++) {

            List<String> values = new ArrayList<>();

            for (int x = 0; x < all.size(); x++) {

                if (keys.get(j).equals(all.get(x).type)) {
                    values.add(all.get(x).name);
                }

            }

            jsonMap.put(keys.get(j), values);

        }

        // Gson is used only when at least one type exists; otherwise the empty string is returned.
        if (jsonMap.size() > 0) {
            json = new Gson().toJson(jsonMap);
        }
        return json;
    }

    private Map<String, Serializable> buildPostParams() {
        // Only non-blank values are sent, so an empty field is left out of the request instead of
        // being sent empty.
        Map<String, Serializable> params = new HashMap<>();

        // Destination detail fields are sent only when a destination name is set, each one
        // separately checked.
        if (TextUtil.isValidText(roadBook.getDestination())) {
            params.put("hold", roadBook.getDestination());

            if (TextUtil.isValidText(roadBook.getDestLatitude()))
                params.put("hold_latitude", roadBook.getDestLatitude());

            if (TextUtil.isValidText(roadBook.getDestLongitude()))
                params.put("hold_longitude", roadBook.getDestLongitude());

            if (TextUtil.isValidText(roadBook.getDestProvince()))
                params.put("dest_province", roadBook.getDestProvince());

            if (TextUtil.isValidText(roadBook.getDestCity()))
                params.put("dest_city", roadBook.getDestCity());

            if (TextUtil.isValidText(roadBook.getDestDistrict()))
                params.put("dest_district", roadBook.getDestDistrict());

            if (TextUtil.isValidText(roadBook.getDestArea()))
                params.put("dest_area", roadBook.getDestArea());

        }

        if (TextUtil.isValidText(roadBook.getBeginTime())) {
            params.put("begin_time", roadBook.getBeginTime());
        }

        if (TextUtil.isValidText(roadBook.getDays())) {
            params.put("days", roadBook.getDays());
        }

        if (TextUtil.isValidText(roadBook.getBudget())) {
            params.put("budget", roadBook.getBudget());
        }

        // need_review is put even when it is null.
        params.put("need_review", roadBook.getNeedReview());

        // Tags are sent only when the tags list is non-empty; the JSON is built twice, once for
        // the check and once for the value.
        if (roadBook.getTags() != null && roadBook.getTags().size() > 0
                && TextUtil.isValidText(buildTagsJson())) {
            params.put("tags", buildTagsJson());
        }

        // The whole day/node structure is sent as one JSON string.
        if (nodes != null && nodes.size() > 0) {
            params.put("nodes", GsonUtils.toJson2(nodes));
        }

        // tips come from attentionText, which loadRoadBook and requestScreenShot set, not from the
        // EditText directly.
        if (TextUtil.isValidText(attentionText))
            params.put("tips", attentionText);

        if (roadBook.getVisible() != null)
            params.put("visible", roadBook.getVisible() + "");

        // Visibility is parsed as a number, and friends are sent only when it is neither 1 nor 4
        // and the friend list is non-empty. Example: ids 7 and 9 build "7,9," and the trailing
        // comma is cut to give "7,9".
        if (roadBook.getVisible() != null
                && Double.parseDouble(roadBook.getVisible()) - 1 != 0
                && Double.parseDouble(roadBook.getVisible()) - 1 != 3
                && roadBook.getVisibleFriends() != null
                && roadBook.getVisibleFriends().size() > 0) {
            StringBuffer fids = new StringBuffer("");
            for (User user : roadBook.getVisibleFriends()) {
                fids.append(user.id);
                fids.append(",");
            }
            String ids = fids.toString();
            if (ids.length() > 0)
                params.put("friend_ids", ids.substring(0, ids.length() - 1));
        }

        String cover = roadBook.getCover();

        if (TextUtil.isValidText(cover)) {
            params.put("cover", cover);
        }

        if (TextUtil.isValidText(roadBook.getTitle())) {
            params.put("title", roadBook.getTitle());
        }

        if (TextUtil.isValidText(roadBook.getContent())) {
            params.put("content", roadBook.getContent());
        }

        if (roadBook.getAnnex() != null && roadBook.getAnnex().size() > 0) {
            params.put("annex", GsonUtils.toJson2(roadBook.getAnnex()));
        }

        // The user token is always added.
        String token = UserUtil.getToken(mContext);
        params.put("token", token);

        if (TextUtil.isValidText(roadBook.getLatitude()))
            params.put("latitude", roadBook.getLatitude());
        if (TextUtil.isValidText(roadBook.getLongitude()))
            params.put("longitude", roadBook.getLongitude());

        // Edit mode, tested the same way as the title, adds the existing record's identifiers.
        if (TextUtil.isValidText(bookId) && !"0".equals(bookId)) {
            params.put("model_id", roadBook.getModelId() + "");
            params.put("id", roadBook.getId() + "");
            params.put("line_id", roadBook.getLineId() + "");
        }

        // The status comes from the model, not from the status field read from the intent.
        params.put("status", roadBook.getStatus());
        return params;
    }

}
