/*
 * Runs the second step of publishing a lottery. The title and body are edited in a WebView
 * rich-text editor, and the same screen holds the cover picker, the address, the privacy choice
 * and the agreement checkbox. Every input is written into the LotteryCachaModel taken from the
 * arguments. Picked images go through one of two FileUploadPresenters: a cover upload sets
 * coverUrl, and inline picture uploads are inserted into the editor. submit reads the title and
 * then the HTML through JavaScript callbacks, checks them unless saving a draft, and passes the
 * model to OnSubmitListener. A location client started in initViews fills in the address, and it
 * is released in onDestroy together with the WebView.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.PushLotteryTwoBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.activity.LocalLatLonPoint;
import com.melvitra.kcwc.friend.carplay.activity.LocalTip;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.ObserverRelativeLayout;

import java.util.ArrayList;

/**
 * Handles toolbar and form clicks, the editor's JavaScript callbacks (page height, title focus)
 * and keyboard show/hide events from the root layout.
 */
public class PushLotteryTwoFragment extends DbBaseFragment<PushLotteryTwoBinding>
        implements View.OnClickListener, WebViewCallback,
        ObserverRelativeLayout.KeyboardListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning screens
     * apart by these values.
     */
    public static final int REQUEST_PICTURE = 1001;
    public static final int REQUEST_TAG = 1002;
    public static final int REQUEST_COVER = 1003;

    public static final int REQUEST_ADDRESS = 2222;

    String title = "";
    View paneContainer;
    /**
     * Last content height reported by the editor through onPageHeightChanged; scrollToCursor
     * multiplies it by the WebView scale to find the caret's bottom.
     */
    int pageHeight;
    public static final int REQUEST_PRIVACY = 2;

    /**
     * Every editor toolbar button; toggleButton walks this list so that at most one stays
     * selected.
     */
    ArrayList<View> toolbarButtons = new ArrayList<>();
    ImageView pictureBtn;
    ImageView smileBtn;
    ImageView fontBtn;
    ImageView linkBtn;
    ImageView resetBtn;
    ImageView tagBtn;
    /**
     * Tags passed to SetActivityTagActivity; the tag button is hidden in initViews, so this is
     * only reached if that button is shown again.
     */
    ArrayList<CommonModel> tagModels = new ArrayList<>();
    ImagePicker imagePicker;

    // 活动地址
    LocalTip selectedTip;

    /**
     * Separate presenters keep the results apart: coverPresenter reports to coverUploadView and
     * picturePresenter to imageUploadView.
     */
    FileUploadPresenter coverPresenter;

    FileUploadPresenter picturePresenter;

    String[] privacyTypeNames;

    String pendingText;
    /**
     * Index into privacyTypeNames and privacyIcons; the four icons make 0 to 3 the usable range,
     * with 1 and 2 shown as friend names instead of a type name.
     */
    int privacyType = 0;
    ArrayList<User> visibleFriends = new ArrayList<>();
    AMapLocationClient locationClient;
    AMapLocationListener locationListener;
    /**
     * The single model that every input on this screen writes into and that submit hands to the
     * listener; initViews replaces it with a new instance when the arguments hold none.
     */
    LotteryCachaModel cacheModel;
    int[] privacyIcons = {R.drawable.icon_gongkai, R.drawable.icon_bufen,
            R.drawable.icon_bukan, R.drawable.icon_simi};

    /**
     * Stores the model as a Serializable under "data" and the title under "title"; initViews reads
     * both back with the same keys.
     */
    public static PushLotteryTwoFragment newInstance(LotteryCachaModel data, String title) {
        PushLotteryTwoFragment fragment = new PushLotteryTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When null, submit still runs its checks and fills the model but delivers it nowhere.
     */
    OnSubmitListener submitListener;

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitListener {
        void onSubmit(LotteryCachaModel data);
    }

    /**
     * Mirrors the agreement checkbox; it is checked only when publishing, never for drafts.
     */
    boolean agreed = false;

    /**
     * Sets is_fb to 0 for a draft and 1 for publishing, then runs two nested async script calls,
     * so the HTML is fetched only after the title has passed its checks. A failed check shows a
     * toast and stops the chain; nothing is reported back to the caller.
     */
    public void submit(final boolean isDraft) {
        cacheModel.is_fb = isDraft ? 0 : 1;
        binding.webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The script result comes back as a quoted JavaScript string, so the
                        // quotes are stripped and the escapes undone before the title is checked.
                        String title = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(value));
                        if (TextUtils.isEmpty(title) && !isDraft) {
                            ToastUtil.show(context, "请输入标题");
                            return;
                        }

                        // Stored before the length check, so a title rejected for being short
                        // still stays in the model.
                        cacheModel.title = title;

                        // For example, a 5-character title blocks publishing with a toast but is
                        // accepted for a draft.
                        if (title.length() < 6 && !isDraft) {
                            ToastUtil.show(context, "标题至少6个字符");
                            return;
                        }

                        binding.webView.evaluateScriptWithCallback("zss_editor.getHTML();",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String html) {
                                        html = TextUtil.stripQuotesAndUnescape(html);
                                        html = TextUtil.decodeUnicodeEscapes(html);
                                        cacheModel.content = html;

                                        // Content is already stored at this point, so even when
                                        // publishing is refused for want of agreement the model
                                        // holds the current HTML.
                                        if (!agreed && !isDraft) {
                                            ToastUtil.show(context, "请阅读并同意：示例抽奖平台协议");
                                            return;
                                        }

                                        if (submitListener != null)
                                            submitListener.onSubmit(cacheModel);

                                    }
                                });
                    }
                });


    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_lottery_two, container,
                false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The model comes from the "data" argument; if it is missing, a new empty model is used so
        // later writes never hit null.
        cacheModel = (LotteryCachaModel) getArguments().getSerializable("data");

        title = getArguments().getString("title");

        if (cacheModel == null) {
            cacheModel = new LotteryCachaModel();
        } else {
            Log.e("-mCacheModel--", ("is null"));
        }

        paneContainer = (FrameLayout) binding.getRoot().findViewById(R.id.layout_pane_container);

        pictureBtn = (ImageView) binding.getRoot().findViewById(R.id.add_picture_btn);
        smileBtn = (ImageView) binding.getRoot().findViewById(R.id.add_smile_btn);
        fontBtn = (ImageView) binding.getRoot().findViewById(R.id.add_font_btn);
        linkBtn = (ImageView) binding.getRoot().findViewById(R.id.add_link_btn);
        resetBtn = (ImageView) binding.getRoot().findViewById(R.id.reset_all_btn);
        tagBtn = (ImageView) binding.getRoot().findViewById(R.id.add_mark_tag_btn);
        // Hidden, but it stays in toolbarButtons and keeps its click listener.
        tagBtn.setVisibility(View.GONE);

        toolbarButtons.add(pictureBtn);
        toolbarButtons.add(smileBtn);
        toolbarButtons.add(fontBtn);
        toolbarButtons.add(linkBtn);
        toolbarButtons.add(resetBtn);
        toolbarButtons.add(tagBtn);

        pictureBtn.setOnClickListener(this);
        smileBtn.setOnClickListener(this);
        fontBtn.setOnClickListener(this);
        linkBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        tagBtn.setOnClickListener(this);

        binding.addressNameTv.setOnClickListener(this);
        binding.currentAddressTv.setOnClickListener(this);
        binding.currentAddressIv.setOnClickListener(this);

        binding.privacyLayout.setOnClickListener(this);
        binding.coverLl.setOnClickListener(this);
        binding.tipTv.setOnClickListener(this);
        binding.actionAgreement.setOnClickListener(this);


        // Routes the editor's JavaScript callbacks to this fragment's WebViewCallback methods,
        // such as onPageHeightChanged and onTitleFocusChanged.
        binding.webView.setJsCallbackReceiver(new WebViewBridge(this));
        // Runs once the editor page is ready: a non-empty mFirstRoadBookName becomes the real
        // title; otherwise the title argument, or a default "6 to 30 characters" prompt, is shown
        // as a hint.
        binding.webView.setOnPageListner(() -> {

            if (cacheModel != null
                    && !TextUtils
                    .isEmpty(cacheModel.mFirstRoadBookName)) {
                binding.webView
                        .setTitle(cacheModel.mFirstRoadBookName);

            } else {
                binding.webView.setTitleHint(TextUtils
                        .isEmpty(title) ? "请输入标题（6~30字）" : title);
            }

            binding.webView
                    .setContentHint("活动介绍 （非必填）");

        });

        // The page listener is registered above this call, so it is in place when the editor
        // finishes loading.
        binding.webView.loadEditor();
        binding.rootLayout.setKeyboardListener(this);
        binding.webView.requestFocus();
        // The font toolbar sends its formatting commands through the editor's JS helper.
        new FontToolbar(binding.fontToolbarContainer, binding.webView.getJsHelper());
        privacyTypeNames = resources.getStringArray(R.array.privacy_types);

        // Draws the icon for the starting privacyType of 0 next to the privacy label.
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType], binding.privacyTv);

        // The address row starts on the "current location" prompt; addressNameTv appears only once
        // a location fix or a selection fills it.
        binding.addressNameTv.setVisibility(View.GONE);
        binding.currentAddressTv.setVisibility(View.VISIBLE);

        binding.scChekbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });


        initLocation();


        // Both presenters are attached here, before any picker result can call uploadImage.
        coverPresenter = new FileUploadPresenter();
        coverPresenter.attachView(coverUploadView);


        picturePresenter = new FileUploadPresenter();
        picturePresenter.attachView(imageUploadView);

    }


    public void refreshTitle() {

        // Waits 1000 ms on the WebView's queue before setting the title, and does so only when
        // mFirstRoadBookName is non-empty.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cacheModel != null
                        && !TextUtils.isEmpty(cacheModel.mFirstRoadBookName)) {
                    binding.webView.setTitle(cacheModel.mFirstRoadBookName);

                }
            }
        }, 1000);

    }

    // 填充已存在的数据
    public void fillFromInfo(final LotteryInfoModel info) {
        // Title and HTML are applied after a 1000 ms delay on the WebView's queue, while the cover
        // below is applied at once; empty fields leave the editor as it is.
        binding.webView.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (!TextUtils.isEmpty(info.name)) {
                    binding.webView
                            .setTitle(info.name);

                }

                if (!TextUtils.isEmpty(info.content)) {
                    binding.webView.setHtml(info.content);

                }


            }
        }, 1000);

        // Setting coverUrl here means submit sends the existing cover unless a new upload replaces
        // it; the image is loaded at 690×220 through ImageUrlUtil.
        if (!TextUtils.isEmpty(info.cover)) {
            cacheModel.coverUrl = info.cover;
            binding.tipTv.setVisibility(View.GONE);

            Glide.with(context).load(ImageUrlUtil.buildUrl(info.cover, 690, 220)).into(binding.coverIv);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_agreement:
                RuleActivity.openPrizeRule(context);
                break;
            // Sends the current type and friend list so the privacy screen opens with them; the
            // result comes back under REQUEST_PRIVACY.
            case R.id.privacyLayout:

                Intent intent = new Intent();
                intent.putExtra("privacy_type", privacyType);
                intent.putParcelableArrayListExtra("friends_data", visibleFriends);
                intent.setClass(getActivity(), PrivacyTypesActivity.class);

                startActivityForResult(intent, REQUEST_PRIVACY);


                break;
            case R.id.coverRl:
            case R.id.coverLl:

                // Configures the shared ImagePicker singleton for a single, uncropped image before
                // opening the grid.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                imagePicker.setCrop(false);

                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),
                        REQUEST_COVER);
                break;
            case R.id.addressNameTv:// 地址监听
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class,
                        REQUEST_ADDRESS);
                break;

            case R.id.currentAddressTv:// 当前位置
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class,
                        REQUEST_ADDRESS);
                break;

            // Only switches back to the prompt view; selectedTip and cacheModel.address are not
            // changed here.
            case R.id.currentAddressIv:// 位置删除
                binding.currentAddressTv.setVisibility(View.VISIBLE);
                binding.addressNameTv.setVisibility(View.GONE);
                break;

            case R.id.add_picture_btn:

                // Turns multi-select on for the shared picker singleton; the crop setting stays
                // whatever was last set on it.
                ImagePicker.getInstance().setMultiMode(true);


                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_PICTURE);
                break;
            case R.id.add_smile_btn:
                // Toggles the smile button and hides the font toolbar so that only the emoji pane
                // can be open.
                toggleButton(v);
                binding.fontToolbarContainer.setVisibility(View.GONE);
                binding.webView.toggleEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);
                break;
            case R.id.add_font_btn:
                // The toggled selection state decides whether the font toolbar shows;
                // scrollToCursor runs first so the caret stays visible.
                toggleButton(v);
                scrollToCursor();

                if (v.isSelected()) {
                    binding.fontToolbarContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.fontToolbarContainer.setVisibility(View.GONE);
                }

                break;
            case R.id.add_mark_tag_btn:
                SetActivityTagActivity.launchFromFragment(this, tagModels, REQUEST_TAG);

                break;
            case R.id.reset_all_btn:
                // The reset button performs one undo in the editor rather than clearing it.
                binding.webView.undo();
                break;

        }
    }

    @Override
    public void onPositionChanged(int verticalOffset) {
    }

    /**
     * Stores the height for scrollToCursor; the first report above 10 brings back the bottom
     * layout, and the change is posted to the scroll view's queue.
     */
    @Override
    public void onPageHeightChanged(final int height) {
        pageHeight = height;
        if (height > 10 && binding.bottomDefaultLayout.getVisibility() != View.VISIBLE) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.bottomDefaultLayout.setVisibility(View.VISIBLE);
                    binding.fontToolbarContainer.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * While the title has focus the bottom layout is hidden; either way the font toolbar is
     * closed.
     */
    @Override
    public void onTitleFocusChanged(final boolean focused) {

        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (focused) {
                    binding.bottomDefaultLayout.setVisibility(View.GONE);
                    binding.fontToolbarContainer.setVisibility(View.GONE);
                } else {
                    binding.bottomDefaultLayout.setVisibility(View.VISIBLE);
                    binding.fontToolbarContainer.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * When the keyboard opens, the emoji pane is closed and its button cleared so the two never
     * overlap; when it closes, nothing changes.
     */
    @Override
    public void onKeyboardStateChanged(boolean visible, int keyboardHeight) {
        if (visible) {
            smileBtn.setSelected(false);
            binding.webView.hideEmojiPane(
                    getChildFragmentManager().beginTransaction(),
                    paneContainer);
            scrollToCursor();
        }
    }

    /**
     * Computes the caret bottom as pageHeight × scale + webView top and scrolls only if it lies
     * outside [scrollY, scrollY + visible height − 16]. For example, pageHeight 500, scale 2 and
     * top 100 give bottom 1100; with scrollY 0 and height 800 the limit is 784, so it scrolls to
     * 1100 − 800 + 16dp (48px at density 3) = 348, never above the scroll view's top.
     */
    private void scrollToCursor() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scale = (int) binding.webView.getScale();
                System.out.println("scale:" + scale);
                int bottom = (int) (pageHeight * binding.webView.getScale()) + binding.webView.getTop();

                Rect parentRect = new Rect();

                binding.scrollView.getLocalVisibleRect(parentRect);

                int startY = binding.scrollView.getScrollY();
                int endY = startY + parentRect.height();

                if (!(startY <= bottom && endY - 16 >= bottom)) {
                    binding.scrollView.smoothScrollTo(0, Math.max(bottom - parentRect.height() + BitmapUtils.dip2px(getActivity(), 16), binding.scrollView.getTop()));
                } else if (binding.scrollView.getScrollY() < binding.scrollView.getTop()) {
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.getTop());
                }

            }
        });
    }

    /**
     * Flips the clicked button and clears all others, so repeated clicks on one button turn it on
     * and off.
     */
    private void toggleButton(View v) {
        v.setSelected(!v.isSelected());
        Logger.d("view:" + v);
        for (View button : toolbarButtons) {
            if (button != v) {
                button.setSelected(false);
            }
        }
    }

    private void insertImage(String item) {
        binding.webView.insertImage(item);
    }

    /**
     * With code 0, casts resp.data to PathItem, saves its path as coverUrl for submit and shows
     * the image; otherwise shows the server message as a toast.
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem data) {
            showCoverImage(data);
        }

        public void showCoverImage(DataItem data) {
            ResponseMessage responseMessage = data.resp;
            if (data.code != 0) {
                ToastUtil.show(context, "" + data.msg);
                return;
            }
            PathItem pathItem = (PathItem) responseMessage.data;
            cacheModel.coverUrl = pathItem.path;
            binding.tipTv.setVisibility(View.GONE);

            Glide.with(context).load(ImageUrlUtil.buildUrl(pathItem.path, 690, 220)).into(binding.coverIv);
        }

        // Loading and error callbacks do nothing, so an upload gives no progress feedback.
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }

    };

    /**
     * Each successful upload inserts its path at the editor's current position, so several images
     * appear in the order their uploads finish.
     */
    private FileUploadView<DataItem> imageUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem data) {
            handleImageResult(data);
        }

        public void handleImageResult(DataItem data) {
            ResponseMessage responseMessage = data.resp;
            if (data.code == 0) {
                Logger.d("url:" + ((PathItem) responseMessage.data).path);
                insertImage(((PathItem) responseMessage.data).path);
            } else {
                ToastUtil.show(context, "" + data.msg);
            }

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }

    };

    /**
     * Compresses and uploads the item with type "thread"; the presenter passed in decides which
     * view receives the result.
     */
    private void uploadImage(String url, ImageItem imageItem, FileUploadPresenter presenter) {


        presenter.uploadImgAfterCompress(imageItem, "thread");

    }

    /**
     * For types 1 and 2 the label shows up to two nicknames joined by "、"; other types show the
     * name from privacyTypeNames. With friends A, B, C the builder gives "A、B、", trimmed to "A、B"
     * and then "A、B...". With exactly two friends c also reaches 2, so "..." is appended too. With
     * no friends the label is empty.
     */
    private void updatePrivacyText() {
        String display = "";
        if (privacyType == 1 || privacyType == 2) {
            StringBuilder friendsNameBuilder = new StringBuilder();
            int c = 0;
            for (User user : visibleFriends) {
                if (c == 2) {
                    break;
                }
                friendsNameBuilder.append(user.nickname);
                friendsNameBuilder.append("、");
                c++;
            }
            display = friendsNameBuilder.toString();
            if (display.length() > 0) {
                display = display.substring(0, display.length() - 1);
            }

            // The trailing separator must be removed before "..." is added, or the result would
            // read "A、B、...".
            if (c == 2) // 注意顺序 字符串处理
            {
                display = display + "...";
            }
        } else {
            display = privacyTypeNames[privacyType];
        }

        binding.privacyTv.setText(display);
        ViewUtil.canvasTextDrawLeft(context,
                privacyIcons[privacyType],
                binding.privacyTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker returns its own result code rather than RESULT_OK, so both are accepted
        // for every request.
        if (Activity.RESULT_OK == resultCode || resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 结果码 1004 同样处理

            if (requestCode == REQUEST_PRIVACY) {
                // Replaces the friend list with the returned one, copies type and list into the
                // model, then redraws the label and icon.
                privacyType = data.getIntExtra("privacy_type", -1);

                ArrayList<User> tempFriendsData = data.getParcelableArrayListExtra("friends_data");
                visibleFriends.clear();
                if (tempFriendsData != null)
                    visibleFriends.addAll(tempFriendsData);

                cacheModel.visible = privacyType;
                // This stores a reference to visibleFriends, so the later clear and addAll calls
                // in this method change the model's list as well.
                cacheModel.visible_friends = visibleFriends;
                updatePrivacyText();

            } else if (requestCode == REQUEST_PICTURE) {

                // Every selected image is uploaded separately through picturePresenter;
                // imageUploadView inserts each one as its upload completes.
                if (data != null && requestCode == REQUEST_PICTURE) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                            "extra_result_items");
                    for (ImageItem item : images) {
                        Logger.d("item:" + item.path);

                        org.wordpress.android.util.helpers.MediaFile mediaItem = new org.wordpress.android.util.helpers.MediaFile();

                        mediaItem.setMediaId(System.currentTimeMillis() + "");
                        mediaItem.setVideo(false);

                        uploadImage(item.path, item, picturePresenter);


                    }


                } else {
                    ToastUtil.show(context, "没有数据");
                }
            } else if (requestCode == REQUEST_COVER) { // 图片
                // The picker is in single mode for the cover, so this normally uploads one image;
                // the result sets coverUrl in coverUploadView.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                        "extra_result_items");
                for (ImageItem item : images) {
                    Logger.d("item:" + item.path);
                    uploadImage(item.path, item, coverPresenter);
                }

            } else if (requestCode == REQUEST_ADDRESS) {//地址选择
                // Builds a LocalTip from the chosen Tip's coordinates, name, district and address
                // and shows the name in place of the prompt.
                Tip tip = data.getParcelableExtra("data");

                selectedTip = new LocalTip(new LocalLatLonPoint(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getName(), tip.getDistrict(), tip.getAddress());
                cacheModel.address = selectedTip;

                binding.currentAddressTv.setVisibility(View.GONE);


                selectedTip.displayName = tip.getName();
                binding.addressNameTv.setText(selectedTip.displayName);
                binding.addressNameTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the client through GeocodeUtil and starts it at once from initViews. Error code 0
     * fills the address row and the model, using loc.getAddress() both as name and as address; any
     * other code shows the prompt again. Each successful callback overwrites selectedTip and
     * cacheModel.address, including an address picked in SelectAddressActivity.
     */
    private void initLocation() {
        locationClient = GeocodeUtil.createLocationClient(getContext());


        //高德定位回调
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {


                if (loc.getErrorCode() == 0) {

                    binding.currentAddressTv.setVisibility(View.GONE);
                    binding.addressNameTv.setText(loc.getAddress());
                    binding.addressNameTv.setVisibility(View.VISIBLE);

                    selectedTip = new LocalTip(new LocalLatLonPoint(loc.getLatitude(), loc.getLongitude()), loc.getAddress(), loc.getDistrict(), loc.getAddress());
                    cacheModel.address = selectedTip;
                    selectedTip.displayName = loc.getAddress();

                } else {
                    binding.addressNameTv.setVisibility(View.GONE);
                    binding.currentAddressTv.setVisibility(View.VISIBLE);

                }

            }
        };

        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }


    @Override
    public void onDestroy() {
        // The listener is unregistered before the client is stopped and destroyed, and setting it
        // to null stops this block from running a second time.
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();

        }

        // The WebView is torn down before super.onDestroy(), while the binding still refers to it.
        destroyWebView(binding.webView);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the editor WebView together with the fragment; onPause pauses it the same way.
        resumeWebView(binding.webView);

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(binding.webView);
    }


}
