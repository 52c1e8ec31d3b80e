/*
 * Runs the second step of creating a prize-forward post. It hosts an HTML rich-text editor inside
 * a scroll view, two formatting bars, a privacy selector and a location line, and it writes the
 * user's choices into the draft model that onAttach takes from the hosting activity. Body text is
 * read from the editor by script and handed to an OnContentReadyListener. Picked images go through
 * FileUploadPresenter, and each returned path is inserted into the editor. The location comes from
 * a location client started in initViews, can be replaced by an address picked on another screen,
 * and in both cases is copied into netModel.
 */
package com.melvitra.kcwc.me.prizeforward.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentCreatePrizeForwardTwoBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.activity.LocalLatLonPoint;
import com.melvitra.kcwc.friend.carplay.activity.LocalTip;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

import java.util.ArrayList;

import org.wordpress.android.editor.Utils;

/**
 * Handles clicks for its own toolbar, address and privacy views. It gets editor events through
 * WebViewCallback (wired with a WebViewBridge) and keyboard height changes through the listener
 * set on observerLayout.
 */
public class CreatePFTwoFragment extends DbBaseFragment<FragmentCreatePrizeForwardTwoBinding>
        implements View.OnClickListener, WebViewCallback, ObserverRelativeLayout.KeyboardListener {

    /** 图片相关 */
    public static final int REQUEST_PICK_IMAGE = 1001;
    /**
     * Request codes that onActivityResult dispatches on by value alone, so each one must differ
     * from REQUEST_PICK_IMAGE, REQUEST_SELECT_TAGS and REQUEST_PRIVACY.
     */
    public static final int REQUEST_COVER_IMAGE = 1003;
    public static final int REQUEST_SELECT_ADDRESS = 2222;

    /**
     * Assigned only when a cover image is requested, and then set to single mode without cropping.
     */
    ImagePicker imagePicker;
    /**
     * Holds the latest location, built either from a successful fix or from a picked address;
     * whichever arrives last overwrites the other.
     */
    LocalTip locationTip;

    /**
     * Created and attached to uploadView in initViews, so it is null until the views are set up.
     */
    FileUploadPresenter uploadPresenter;

    /** tag相关 */
    public static final int REQUEST_SELECT_TAGS = 1002;
    /** 隐私相关 */
    public static final int REQUEST_PRIVACY = 2;
    /**
     * Passed to the tag screen as the current selection when that screen is launched.
     */
    ArrayList<CommonModel> selectedTags = new ArrayList<CommonModel>();
    /** 位置服务相关 */
    AMapLocationClient locationClient;
    /** 定位监听器 */
    AMapLocationListener locationListener;

    /**
     * Indexes both privacyIcons and privacyTypeNames. Values 1 and 2 make the label show friend
     * nicknames instead of the type name.
     */
    int privacyType = 0 /* 公开 */;
    /**
     * Filled from R.array.privacy_types in initViews; refreshPrivacyLabel indexes it by
     * privacyType.
     */
    String[] privacyTypeNames;

    /**
     * Draft model taken from the hosting activity in onAttach. This fragment writes content,
     * address, latitude and longitude into it.
     */
    private CreateNetModel netModel;

    /**
     * Four icons indexed by privacyType and drawn to the left of privacyTypeText.
     */
    int privacyIcons[] = new int[] {
            R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan,
            R.drawable.icon_simi};


    /**
     * Sent to the privacy screen and replaced with that screen's result; the first two nicknames
     * appear in the privacy label.
     */
    ArrayList<User> selectedFriends = new ArrayList<User>();

    ImageView addPictureBtn;
    ImageView addSmileBtn;
    ImageView addFontBtn;
    ImageView addLinkBtn;
    ImageView resetAllBtn;
    ImageView addMarkTagBtn;
    ImageView addVideoBtn;
    View paneContainer;

    /**
     * Last height reported by onPageHeightChanged. ensureCursorVisible scales it by the editor
     * zoom and uses it as the cursor's offset inside the editor.
     */
    int keyboardHeight;

    /**
     * Buttons that toggleToolButton treats as a group in which at most one stays selected;
     * addVideoBtn is not added.
     */
    ArrayList<View> toolButtons = new ArrayList<View>();

    /**
     * May be null; fetchContentAndNotify checks for null before calling it.
     */
    private OnContentReadyListener contentListener;

    public void setContentListener(OnContentReadyListener listener) {
        contentListener = listener;
    }

    /**
     * Variant that always passes notifyIfEmpty as false.
     */
    public void fetchContent(boolean checkIfEmpty) {
        fetchContentAndNotify(checkIfEmpty, false);
    }

    /** 读取编辑器中的正文，保存到模型后通知监听器 */
    public void fetchContentAndNotify(final boolean checkIfEmpty, final boolean notifyIfEmpty) {
        // The script answers asynchronously, so netModel.content is set only inside the callback.
        // Listeners must wait for onContentReady rather than read the model right after this call.
        // The flags are passed through unchanged; no emptiness check happens here.
        binding.h5Editor.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // WebView script results come back JSON-encoded, so the quotes are stripped and
                // the text unescaped before the HTML is formatted and stored.
                String content = HtmlUtil.formatHtml(TextUtil.stripQuotesAndUnescape(value));
                netModel.content = content;
                if (contentListener != null) {
                    contentListener.onContentReady(checkIfEmpty, notifyIfEmpty);
                }
            }
        });
    }

    /**
     * Called after netModel.content has been updated, with the two flags given to
     * fetchContentAndNotify.
     */
    public interface OnContentReadyListener {
        public void onContentReady(boolean checkIfEmpty, boolean notifyIfEmpty);
    }

    /**
     * The arguments bundle is empty; all state comes later from the hosting activity and user
     * input.
     */
    public static CreatePFTwoFragment newInstance() {
        CreatePFTwoFragment f = new CreatePFTwoFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host, because the draft model must come
        // from CreatePrizeForwardActivity.
        CreatePrizeForwardActivity act = (CreatePrizeForwardActivity) activity;
        netModel = act.getDraftModel();
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is attached by the fragment
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_two, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The toolbar views are looked up by id on the root view instead of through binding
        // fields.
        paneContainer = (FrameLayout) binding.getRoot().findViewById(R.id.layout_pane_container);
        addPictureBtn = (ImageView) binding.getRoot().findViewById(R.id.add_picture_btn);
        addSmileBtn = (ImageView) binding.getRoot().findViewById(R.id.add_smile_btn);
        addFontBtn = (ImageView) binding.getRoot().findViewById(R.id.add_font_btn);
        addLinkBtn = (ImageView) binding.getRoot().findViewById(R.id.add_link_btn);
        resetAllBtn = (ImageView) binding.getRoot().findViewById(R.id.reset_all_btn);
        addMarkTagBtn = (ImageView) binding.getRoot().findViewById(R.id.add_mark_tag_btn);

        addVideoBtn = (ImageView) binding.getRoot().findViewById(R.id.add_video_btn);

        /** 隐藏添加视频和艾特的按钮 */
        addMarkTagBtn.setVisibility(View.GONE);
        // Hidden buttons still take part in toolButtons and keep their click listeners.
        addSmileBtn.setVisibility(View.GONE);
        addVideoBtn.setVisibility(View.GONE);
        addLinkBtn.setVisibility(View.VISIBLE);
        // Only these six buttons join the selection group; the add-video button stays out.
        toolButtons.add(addPictureBtn);
        toolButtons.add(addSmileBtn);
        toolButtons.add(addFontBtn);
        toolButtons.add(addLinkBtn);
        toolButtons.add(resetAllBtn);
        toolButtons.add(addMarkTagBtn);

        addPictureBtn.setOnClickListener(this);
        addSmileBtn.setOnClickListener(this);
        addFontBtn.setOnClickListener(this);
        addLinkBtn.setOnClickListener(this);
        resetAllBtn.setOnClickListener(this);
        addMarkTagBtn.setOnClickListener(this);

        // The address icon, the address text and the "cannot locate" label all route through
        // onClick.
        binding.currentAddressIv.setOnClickListener(this);
        binding.currentAddressTv.setOnClickListener(this);
        binding.addressNameTv.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);

        // Script callbacks from the editor page reach this fragment's WebViewCallback methods
        // through the bridge.
        binding.h5Editor.setJsCallbackReceiver(new WebViewBridge(this));
        // The placeholder text is applied only after the editor page reports that it has finished
        // loading.
        binding.h5Editor.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {
                binding.h5Editor.setContentHint("请输入正文");
            }
        });

        // Loads the editor page from the bundled libs/saleeditor.html asset.
        binding.h5Editor.setupEditor(Utils.getHtmlFromFile(getContext(), "libs/saleeditor.html"));
        binding.observerLayout.setKeyboardListener(this);

        binding.h5Editor.requestFocus();
        // The font toolbar drives the editor's formatting through its JS helper and lives in
        // formatBar2.
        new FontToolbar(binding.formatBar2, binding.h5Editor.getJsHelper());
        privacyTypeNames = resources.getStringArray(R.array.privacy_types);
        // Draws the icon for the initial privacyType (0) before any privacy result arrives.
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType],
                binding.privacyTypeText);


        /** 数据初始 化 */
        binding.currentAddressTv.setVisibility(View.GONE);
        // Starts in the "cannot locate" state; a successful fix or a picked address swaps the
        // labels.
        binding.addressNameTv.setVisibility(View.VISIBLE);
        // formatBar is visible by default, and formatBar2 is shown only while the font button is
        // selected.
        binding.formatBar.setVisibility(View.VISIBLE);
        binding.formatBar2.setVisibility(View.GONE);

        /** 增加定位的 功能 */
        startLocating();

        /** 图片上传 */
        uploadPresenter = new FileUploadPresenter();
        // Upload results reach handleUploadResult through uploadView.resultData.
        uploadPresenter.attachView(uploadView);
    }

    public void initData() {
    }

    /**
     * Sets the editor HTML one second after the call, so the editor page has had time to load.
     * Empty content leaves the editor unchanged.
     */
    public void showLotteryInfo(LotteryInfoModel lotteryInfoModel) {
        final LotteryInfoModel model = lotteryInfoModel;
        binding.h5Editor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(model.content))
                    binding.h5Editor.setHtml(model.content);
            }
        }, 1000);
    }

    @Override
    public void onPositionChanged(int monitoredHeight) {
    }

    @Override
    public void onPageHeightChanged(int newHeight) {
        // Stored even when it is 10 or less, so ensureCursorVisible always uses the latest value.
        keyboardHeight = newHeight;

        // Heights above 10 bring formatBar back if something, such as a title focus, had hidden
        // it. formatBar2 is closed at the same time.
        if (newHeight > 10) {
            if (binding.formatBar.getVisibility() != View.VISIBLE) {
                // Visibility is changed in a posted runnable rather than inside the callback
                // itself.
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.formatBar.setVisibility(View.VISIBLE);
                        binding.formatBar2.setVisibility(View.GONE);

                    }
                });
            }
        }
    }

    @Override
    public void onPanelToggled(boolean displayed, int current) {
        // Only a panel that has become visible clears the smile button, closes the emoji pane and
        // scrolls the cursor back into view.
        if (displayed) {
            addSmileBtn.setSelected(false);
            binding.h5Editor.hideEmojiPane(getChildFragmentManager().beginTransaction(),
                    paneContainer);
            ensureCursorVisible();
        }
    }

    @Override
    public void onTitleFocusChanged(final boolean hasFocusNow) {
        // While the title has focus, both bars are hidden; otherwise formatBar returns. formatBar2
        // is hidden in both cases.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (hasFocusNow) {
                    binding.formatBar.setVisibility(View.GONE);
                    binding.formatBar2.setVisibility(View.GONE);
                } else {
                    binding.formatBar.setVisibility(View.VISIBLE);
                    binding.formatBar2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void ensureCursorVisible() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scale = (int) binding.h5Editor.getScale();
                System.out.println("scale:" + scale);
                // For example, keyboardHeight 300, scale 2.0 and editor top 100 give cursorY = 300
                // * 2.0 + 100 = 700.
                int cursorY =
                        (int) (keyboardHeight * binding.h5Editor.getScale()) + binding.h5Editor.getTop();

                Rect rect = new Rect();
                binding.scrollView.getLocalVisibleRect(rect);
                // This scrolls when the cursor is above the visible area or within 16 px of its
                // bottom. For example, with a rect height of 800, scrollY 0 and cursorY 900, 784 <
                // 900, so it scrolls to max(900 - 800 + 16dp, top), which is 132 at density 2 when
                // top is smaller.
                if (binding.scrollView.getScrollY() > cursorY
                        || binding.scrollView.getScrollY() + rect.height() - 16 < cursorY) {
                    binding.scrollView.smoothScrollTo(0,
                            Math.max(cursorY - rect.height() + BitmapUtils.dip2px(getActivity(), 16.0F),
                                    binding.scrollView.getTop()));
                } else {
                    // When the cursor is already visible, the only correction is to avoid resting
                    // above the scroll view's own top.
                    if (binding.scrollView.getScrollY() < binding.scrollView.getTop()) {
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.getTop());
                    }
                }
            }
        });
    }


    /**
     * Flips the clicked button and clears every other group member. For example, clicking font
     * while link is selected leaves only font selected; clicking font again leaves none selected.
     */
    private void toggleToolButton(View btn) {
        btn.setSelected(!btn.isSelected());
        Logger.d("view:" + btn);
        for (View btn2 : toolButtons) {
            if (btn2 == btn)
                continue;
            btn2.setSelected(false);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.add_picture_btn:
                // Multi-select picking; the chosen items return under REQUEST_PICK_IMAGE and are
                // each uploaded.
                ImagePicker.getInstance().setMultiMode(true);
                intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.add_smile_btn:
                // formatBar2 is closed before the emoji pane is toggled, so the two never show
                // together from this path.
                toggleToolButton(v);
                binding.formatBar2.setVisibility(View.GONE);

                binding.h5Editor.toggleEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);

                break;
            case R.id.add_font_btn:
                // toggleToolButton runs first, so isSelected below reads the new state: formatBar2
                // follows the font button.
                toggleToolButton(v);
                ensureCursorVisible();
                if (v.isSelected()) {
                    binding.formatBar2.setVisibility(View.VISIBLE);
                } else {
                    binding.formatBar2.setVisibility(View.GONE);
                }
                break;
            case R.id.add_link_btn:
                // Only changes the selection state inside the group.
                toggleToolButton(v);
                break;
            case R.id.reset_all_btn:
                // Undoes the last editor change and then scrolls the cursor back into view.
                binding.h5Editor.undo();
                ensureCursorVisible();
                break;
            case R.id.add_mark_tag_btn:
                // Opens the tag screen with the current selectedTags, under REQUEST_SELECT_TAGS.
                SetActivityTagActivity.launchFromFragment(this, selectedTags, REQUEST_SELECT_TAGS);
                break;
            case R.id.coverLl:
            case R.id.coverRl:
                // Single selection without cropping, returned under REQUEST_COVER_IMAGE.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);
                intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_COVER_IMAGE);
                break;

            case R.id.privacyLayout:
                // Sends the current type and friends so the privacy screen opens with the existing
                // selection.
                intent = new Intent();
                intent.putExtra("privacy_type", privacyType);
                intent.putParcelableArrayListExtra("friends_data", selectedFriends);
                intent.setClass(getActivity(), PrivacyTypesActivity.class);
                startActivityForResult(intent, REQUEST_PRIVACY);
                break;


            case R.id.currentAddressIv:
                //点击关闭当前地址
                binding.currentAddressTv.setVisibility(View.GONE);
                binding.addressNameTv.setVisibility(View.VISIBLE);
                break;
            case R.id.currentAddressTv:
                // Both address views open the same picker, whose result is handled under
                // REQUEST_SELECT_ADDRESS.
                ToastUtil.launchForResult(this, null, SelectAddressActivity.class,REQUEST_SELECT_ADDRESS);
                break;
            case R.id.addressNameTv:
                ToastUtil.launchForResult(this, null, SelectAddressActivity.class,REQUEST_SELECT_ADDRESS);
                break;
            default:
                break;
        }

    }

    private void insertHtml(String link) {
        // The uploaded file's path is handed to the editor's insertImage.
        binding.h5Editor.insertImage(link);
    }



    /** 上传图片 */
    private void uploadImage(String pathTmp, ImageItem imageItem, FileUploadPresenter uploadPresenter) {
        // Compresses the image and uploads it with the "thread" tag; the result comes back through
        // uploadView.
        uploadPresenter.uploadImgAfterCompress(imageItem, "thread");
    }

    /** 文件上传 */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void resultData(DataItem obj) {
            handleUploadResult(obj);
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public Context getContext() {
            // The presenter gets the fragment's stored context rather than the activity.
            return CreatePFTwoFragment.this.context;
        }
    };

    /**
     * Code 0 means success: the returned path is inserted into the editor. Any other code shows
     * the message as a toast, and a null message appears as "null" because of the string
     * concatenation.
     */
    public void handleUploadResult(DataItem item) {

        ResponseMessage<PathItem> obj = item.resp;
        /** 上传成功 */
        if (item.code == 0) {
            Logger.d("url:" + obj.data.path);

            /** 发送到RichText的js处理方法中进行插入操作 */
            insertHtml(obj.data.path);
        } else {
            showToast(item.msg + "");
        }
    }


    private void refreshPrivacyLabel() {
        String text;
        // For types 1 and 2, the label lists at most two nicknames. For example, friends A, B and
        // C give "A、B...", a single friend A gives "A", and no friends give an empty label.
        if (privacyType == 1 || privacyType == 2) {
            int i = 0;
            StringBuilder sb = new StringBuilder();
            for (User attention : selectedFriends) {
                if (i == 2)
                    break;
                sb.append(attention.nickname);
                sb.append("、");
                i++;
            }
            text = sb.toString();
            if (text.length() > 0) {
                // Removes the trailing separator added after the last nickname.
                text = text.substring(0, text.length() - 1);
            }
            // The ellipsis is added only when friends beyond the first two were left out.
            if (i == 2 && selectedFriends.size() > 2) {
                text = text + "...";
            }
        } else {
            text = privacyTypeNames[privacyType];
        }
        binding.privacyTypeText.setText(text);
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType],
                binding.privacyTypeText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts both the standard OK result and the image picker's own result code.
        if (resultCode == Activity.RESULT_OK || resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case REQUEST_PRIVACY:
                    // The privacy type from the result indexes privacyIcons and privacyTypeNames
                    // in refreshPrivacyLabel.
                    privacyType = data.getIntExtra("privacy_type", -1);
                    ArrayList<User> list = data.getParcelableArrayListExtra("friends_data");
                    // Clears first, so the result replaces the previous friends rather than adding
                    // to them.
                    selectedFriends.clear();

                    if (list != null) {
                        selectedFriends.addAll(list);
                    }

                    refreshPrivacyLabel();
                    break;
                case REQUEST_PICK_IMAGE:
                    if (null == data) {
                        showToast("没有数据");
                        break;
                    }
                    // Each picked image starts its own upload; each success is inserted when its
                    // result reaches handleUploadResult.
                    ArrayList<ImageItem> images =
                            (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem item : images) {
                        Logger.d("item:" + item.path);
                        org.wordpress.android.util.helpers.MediaFile uploadImageWorker =
                                new org.wordpress.android.util.helpers.MediaFile();
                        uploadImageWorker.setMediaId(String.valueOf(System.currentTimeMillis()));
                        uploadImageWorker.setVideo(false);
                        uploadImage(item.path, item, uploadPresenter);
                    }
                    break;
                // A picked address updates locationTip, the label and netModel's address,
                // latitude and longitude.
                case REQUEST_SELECT_ADDRESS:
                    //获取位置信息
                    Tip returnTip =  data.<Tip>getParcelableExtra("data");
                    // Builds locationTip from the picked place's point, name, district and
                    // address.
                    locationTip = new LocalTip(
                            new LocalLatLonPoint(
                                    returnTip.getPoint().getLatitude(),
                                    returnTip.getPoint().getLongitude()
                            ),
                            returnTip.getName(),
                            returnTip.getDistrict(),
                            returnTip.getAddress()
                    );
                    //关闭显示 无法定位 提示
                    binding.addressNameTv.setVisibility(View.GONE);
                    //显示获取的地址
                    locationTip.prizeForwardDisplayName = returnTip.getName();
                    binding.currentAddressTv.setText(locationTip.prizeForwardDisplayName);
                    binding.currentAddressTv.setVisibility(View.VISIBLE);
                    // Stops locating so that a later fix does not overwrite the address the user
                    // picked.
                    if (null != locationClient) {
                        locationClient.stopLocation();
                    }
                    netModel.address = locationTip.prizeForwardDisplayName;
                    // Coordinates are stored as strings through concatenation.
                    netModel.latitude = returnTip.getPoint().getLatitude() + "";
                    netModel.longitude = returnTip.getPoint().getLongitude() + "";
                    break;
            }
        }
    }

    /** 位置服务 */
    private void startLocating() {
        // The client is created here and stopped in onDestroy, or earlier once an address is
        // picked.
        locationClient = GeocodeUtil.createLocationClient(getContext());
        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {


                // Error code 0 is treated as a successful fix; any other code shows the "cannot
                // locate" label.
                if (amapLocation.getErrorCode() == 0) {
                    //关闭显示 无法定位 提示
                    binding.addressNameTv.setVisibility(View.GONE);

                    //显示获取的地址
                    binding.currentAddressTv.setText(amapLocation.getAddress());
                    binding.currentAddressTv.setVisibility(View.VISIBLE);

                    // The address string serves as both the name and the address of the tip.
                    locationTip = new LocalTip(
                            new LocalLatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()),
                            amapLocation.getAddress(),
                            amapLocation.getDistrict(),
                            amapLocation.getAddress()
                    );
                    locationTip.prizeForwardDisplayName = amapLocation.getAddress();

                    //保存到模型中，用于设置到 发布帖子中
                    netModel.address = amapLocation.getAddress();
                    netModel.latitude = amapLocation.getLatitude() + "";
                    netModel.longitude = amapLocation.getLongitude() + "";
                } else {
                    //定位失败
                    binding.currentAddressTv.setVisibility(View.GONE);

                    /** 显示无法定位 */
                    binding.addressNameTv.setVisibility(View.VISIBLE);
                }
            }
        };

        // The listener must be set before startLocation so that the first fix is delivered.
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The client is torn down only when both the client and the listener exist: the listener
        // is unregistered, then locating stops and the client is destroyed.
        if (null != locationClient && null != locationListener) {
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        // Releases the editor WebView before the base class finishes destruction.
        destroyWebView(binding.h5Editor);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The editor WebView is resumed and paused together with the fragment.
        resumeWebView(binding.h5Editor);

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(binding.h5Editor);
    }


    /**
     * Works like showLotteryInfo: the PF content is set one second later, and only when it is
     * non-empty.
     */
    public void showPFInfo(PFInfoModel pfInfoModel) {
        final PFInfoModel model = pfInfoModel;
        binding.h5Editor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(model.content))
                    binding.h5Editor.setHtml(model.content);
            }
        }, 1000);
    }





}
