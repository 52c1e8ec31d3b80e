/*
 * Drives the second step of publishing an event: a rich-text editor hosted in a WebView supplies
 * the title and HTML body, while native views collect tags, a cover image, a location and a
 * visibility setting. Each choice is written into a shared EventCacheModel as it is made. Image
 * picks go through two FileUploadPresenters whose attached views either insert the uploaded path
 * into the editor or store it as the cover. On submit, the editor is queried asynchronously for
 * the title and then the body, and the filled model goes to the ReleaseCallback set by the host.
 * initViews must run before restoreDraft or submit, because it creates the model, the presenters
 * and the editor page.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.databinding.ReleaseActivityTwoBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.posts.NestedWebView;

import org.wordpress.android.util.helpers.MediaFile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Besides being a fragment, it is the JS bridge target for the editor (WebViewCallback), the
 * keyboard listener of the root layout, and the click handler for every toolbar and form control.
 */
public class ReleaseActivityTwoFragment extends DbBaseFragment<ReleaseActivityTwoBinding>
        implements View.OnClickListener, RefreshListener, WebViewCallback, ObserverRelativeLayout.KeyboardListener {
    SaveDialog               saveDialog;
    ImagePicker              imagePicker;
    LocalTip                 localTip;
    FileUploadPresenter      coverPresenter;
    FileUploadPresenter      contentPresenter;
    String[]                 privacyNames;
    String                   activityId;
    int                      status;
    Topic topic;
    /**
     * Model handed to ReleaseCallback. It is filled in place by uploads, tag edits, address and
     * privacy results and submit, and is never null after initViews.
     */
    EventCacheModel            cacheModel;
    ReleaseCallback          listener;
    /**
     * Cursor position in editor page units as reported by onPageHeightChanged; scrollToCursor
     * multiplies it by the WebView scale.
     */
    int                      cursorY;
    View paneContainer;
    ImageView pictureBtn;
    ImageView smileBtn;
    ImageView fontBtn;
    ImageView linkBtn;
    ImageView resetBtn;
    ImageView markTagBtn;
    /**
     * Editor toolbar buttons kept so toggleToolButton can leave at most one selected.
     */
    ArrayList<View>          toolButtons         = new ArrayList<>();
    /**
     * Request codes sent to startActivityForResult and matched in onActivityResult; each must be
     * distinct.
     */
    public static final int  REQUEST_IMAGE_PICK  = 1001;
    public static final int  REQUEST_TAG_PICK    = 1002;
    public static final int  REQUEST_COVER_PICK  = 1003;
    public static final int  REQUEST_ADDRESS_PICK = 2222;
    public static final int  REQUEST_PRIVACY_PICK = 2;
    /**
     * Working tag list shown by showTags. An "activity_type" entry is required for a non-draft
     * submit, and the topic tag is re-added whenever the picker result replaces the list.
     */
    ArrayList<CommonModel>               tags                = new ArrayList<>();
    /**
     * Index into privacyIcons and privacyNames, so it must stay between 0 and 3. Values 1 and 2
     * make the label list friend nicknames instead of a type name.
     */
    int                      privacyType         = 0;
    ArrayList<User>          friends             = new ArrayList<>();
    int[]                   privacyIcons = {R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan, R.drawable.icon_simi};

    /**
     * The argument keys set here are the ones initViews reads back. A null cacheModel is allowed
     * and is replaced with an empty model there.
     */
    public static ReleaseActivityTwoFragment newInstance(EventCacheModel cacheModel,Topic topic,String id,int status) {

        Bundle bundle = new Bundle();
        ReleaseActivityTwoFragment fragment = new ReleaseActivityTwoFragment();
        bundle.putString("id", id);
        bundle.putInt("status", status);
        bundle.putSerializable("data",cacheModel);
        bundle.putSerializable("key_topic",topic);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setReleaseListener(ReleaseCallback listener) {
        this.listener = listener;
    }

    public void submit(boolean draft, boolean corners) {
        validateAndSubmit(draft, corners);
    }

    /**
     * Reads the title first and the body only inside the title callback, so the two checks always
     * run in that order. Either callback can show a toast and stop. A draft skips the empty-title,
     * empty-body and tag checks, but it still needs a non-null listener, or nothing is sent.
     */
    public void validateAndSubmit(final boolean draft, final boolean corners) {
        // get title
        // get remarks
        // get tag
        binding.webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The JS result arrives as a quoted, escaped string literal. It is unquoted, then
                // its unicode escapes are decoded before the emptiness test.
                String title = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(value));
                if (TextUtils.isEmpty(title)&&!draft) {
                    ToastUtil.showToast(context, "请输入标题");
                } else {
                    binding.webView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            String remarks = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(value));
                            if (TextUtils.isEmpty(remarks)&&!draft) {
                                ToastUtil.showToast(context, "请填入内容");
                            } else {
                                boolean checkTypeOk = false;
                                // Because && binds tighter than ||, this reads as "non-empty tags,
                                // or a draft". A draft with no tags passes through with an empty
                                // loop.
                                if (tags != null && !tags.isEmpty() && tags.size() > 0 || draft) {
                                    for (CommonModel tag : tags) {
                                        if (TextUtils.equals(tag.type, "activity_type")) {
                                            checkTypeOk = true;
                                            break;
                                        }
                                    }
                                    // A non-draft needs at least one tag whose type is exactly
                                    // "activity_type". The topic tag added by addTopicTag is
                                    // "activity_other", so it alone does not satisfy this.
                                    if (!(checkTypeOk || draft)) {
                                        ToastUtil.showToast(context, "请选择活动分类标签");
                                        return;
                                    }
                                    remarks = TextUtil.unescapeHtml(remarks);
                                    if (listener != null) {
                                        // The privacy index, the title and the unescaped HTML body
                                        // are stored in the model fields sortOrder, city and
                                        // remark just before handing it off.
                                        cacheModel.sortOrder = privacyType;
                                        cacheModel.city = title;
                                        cacheModel.remark = remarks;
                                        listener.onRelease(cacheModel, draft, corners);
                                    }

                                } else {
                                    ToastUtil.showToast(context, "请选择活动标签");
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override

    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle boundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two, container, false);
        return binding.getRoot();
    }

    /**
     * Receives the result of coverPresenter uploads.
     */
    private FileUploadView<DataItem> coverView = new FileUploadView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void resultData(DataItem resp) {
            onCoverUploaded(resp);
        }

        // A non-zero code shows the server message and leaves the previous cover in place. On
        // success the returned path is kept in cacheModel.weekday, the placeholder layout is
        // hidden, and the image is loaded into coverIv.
        public void onCoverUploaded(DataItem dataItem) {
            if (dataItem.code != 0) {
                ToastUtil.showToast(context, "" + dataItem.msg);
                return;
            }
            PathItem data = dataItem.resp.data;
            cacheModel.weekday = data.path;
            binding.coverLayout.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrlUtil.getImageUrl(cacheModel.weekday)).into(binding.coverIv);
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Receives contentPresenter uploads and sends each successful path into the editor as an
     * inline image, in the order the responses arrive.
     */
    private FileUploadView<DataItem> contentView = new FileUploadView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void resultData(DataItem resp) {
            onContentImageUploaded(resp);
        }

        public void onContentImageUploaded(DataItem dataItem) {
            ResponseMessage resp = dataItem.resp;

            if (dataItem.code == 0) {
                Logger.d("url:" + ((PathItem) resp.data).path);

                insertContent(((PathItem) resp.data).path);
            } else {
                ToastUtil.showToast(context, "" + dataItem.msg);
            }
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * The WebView helper runs before super in each of these lifecycle callbacks, while the
     * binding's views are still in place.
     */
    @Override
    public void onDestroy() {
        destroyWebView(binding.webView);
        super.onDestroy();
    }

    @Override
    public void onPause() {

        pauseWebView(binding.webView);
        super.onPause();
    }

    @Override
    public void onResume() {

        resumeWebView(binding.webView);
        super.onResume();
    }

    @Override
    protected void initViews() {

        // status defaults to -1 when the argument is absent.
        activityId=getArguments().getString("id");
        status=getArguments().getInt("status",-1);
        cacheModel=(EventCacheModel)getArguments().getSerializable("data");
        topic=(Topic)getArguments().getSerializable("key_topic");
        if(cacheModel == null){
            cacheModel = new EventCacheModel();
        }else {

            Logger.d("------mCacheModel不为空-------");
        }
        paneContainer = (FrameLayout) binding.getRoot().findViewById(R.id.layout_pane_container);
        pictureBtn = (ImageView) binding.getRoot().findViewById(R.id.add_picture_btn);
        smileBtn = (ImageView) binding.getRoot().findViewById(R.id.add_smile_btn);
        fontBtn = (ImageView) binding.getRoot().findViewById(R.id.add_font_btn);
        linkBtn = (ImageView) binding.getRoot().findViewById(R.id.add_link_btn);
        resetBtn = (ImageView) binding.getRoot().findViewById(R.id.reset_all_btn);
        markTagBtn = (ImageView) binding.getRoot().findViewById(R.id.add_mark_tag_btn);
        // Registration order here does not matter to toggleToolButton, which only compares
        // identity.
        toolButtons.add(pictureBtn);
        toolButtons.add(smileBtn);
        toolButtons.add(fontBtn);
        toolButtons.add(linkBtn);
        toolButtons.add(resetBtn);
        toolButtons.add(markTagBtn);
        pictureBtn.setOnClickListener(this);
        smileBtn.setOnClickListener(this);
        fontBtn.setOnClickListener(this);
        linkBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        markTagBtn.setOnClickListener(this);
        binding.currentAddressIv.setOnClickListener(this);
        binding.currentAddressTv.setOnClickListener(this);
        binding.addressNameTv.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.publishTv.setOnClickListener(this);
        binding.coverRelativeLayout.setOnClickListener(this);

        binding.webView.setJsCallbackReceiver(new WebViewBridge(this));
        // The title hint can only be set once the editor page has finished loading, so it waits
        // for this callback.
        binding.webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {
                binding.webView.setTitleHint("活动名称（6~30字）");
            }
        });

        binding.webView.loadEditor();

        binding.rootLayout.setKeyboardListener(this);

        // The font toolbar is wired to formatBar2 and to the editor's JS helper. onClick and the
        // focus handlers only show or hide that bar.
        FontToolbar toolbar=new FontToolbar(binding.formatBar2,
                binding.webView.getJsHelper());

        // The tag flow is drawn before the topic tag is added so the add chip shows at once;
        // addTopicTag redraws it when a topic exists.
        showTags(binding.activityTagFlow,tags);

        addTopicTag(topic);
        privacyNames = resources.getStringArray(R.array.privacy_types);

        // new activity without a cached draft: prefill the current location
        if ((!TextUtil.isValidText(activityId) || "0".equals(activityId))
                && (CacheSelfDriveTwoModel)UserUtil.getObject(context,"cacheSelfDriveTwo") == null) {
            if(((ReleaseActEventActivity)getActivity()).getGlobalContext()!=null ){
                if(TextUtil.isValidText(((ReleaseActEventActivity)getActivity()).getGlobalContext().getCurrentAddress()) ){
                    binding.currentAddressLayout.setVisibility(View.VISIBLE);
                    binding.addressNameTv.setVisibility(View.GONE);

                    localTip = new LocalTip();
                    localTip.name=((ReleaseActEventActivity)getActivity()).getGlobalContext().getCurrentAddress();
                    binding.currentAddressTv.setText(localTip.name);
                    String lati=((ReleaseActEventActivity)getActivity()).getGlobalContext().KPLAY_APP_LATITUDE;
                    String longi=((ReleaseActEventActivity)getActivity()).getGlobalContext().KPLAY_APP_LONGITUDE;
                    LocalLatLonPoint point = new LocalLatLonPoint(Double.parseDouble(lati),Double.parseDouble(longi));
                    localTip.point=point;
                    // The prefilled location goes into the model right away, so submitting without
                    // opening the address picker still sends it.
                    cacheModel.tip=localTip;

                }else{
                    binding.currentAddressLayout.setVisibility(View.GONE);
                    binding.addressNameTv.setVisibility(View.VISIBLE);

                }
            }
            // The privacy icon is drawn here only on the prefill path. Restored drafts get it from
            // refreshPrivacyLabel.
            ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType], binding.privacyTypeTv);
        }

        // The presenters exist only after initViews, so any upload result path depends on
        // initViews having run.
        coverPresenter=new FileUploadPresenter();
        coverPresenter.attachView(coverView);
        contentPresenter=new FileUploadPresenter();
        contentPresenter.attachView(contentView);
    }

    /**
     * Copies a saved draft into the form. Title and body go to the editor after a 1000 ms delay
     * posted on the WebView, while cover, tags, address and privacy are applied at once.
     */
    public void restoreDraft(final ActivityCacheModel model) {
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(model.title)){

                    binding.webView.setTitle(model.title);
                }
                if(!TextUtils.isEmpty(model.intro)){
                    binding.webView.setHtml(model.intro);
                }
            }
        },1000);

        if(!TextUtils.isEmpty(model.cover)){
            // The cover path goes into the same weekday field that a fresh cover upload sets, so
            // either source ends up in the submitted model.
            cacheModel.weekday = model.cover ;
            binding.coverLayout.setVisibility(View.GONE);
            Glide.with(context).load(ImageUrlUtil.getImageUrl(model.cover)).into(binding.coverIv);
        }

        if (model.tags != null && !model.tags.isEmpty() && model.tags.size() > 0){
            // Tags are appended, not replaced, so a topic tag already added in initViews stays.
            // showTags shows a shared name only once.
            tags.addAll(model.tags);
            showTags(binding.activityTagFlow,tags);
        }

        if(!TextUtils.isEmpty(model.local_address)){
            // The one local_address string is used as the tip's name, district and address. The
            // latitude and longitude strings must be numeric for parseDouble.
            localTip = new LocalTip(new LocalLatLonPoint
                    (Double.parseDouble(model.latitude),Double.parseDouble(model.longitude)),model.local_address,model.local_address,model.local_address);

            cacheModel.tip=localTip;
            binding.currentAddressLayout.setVisibility(View.VISIBLE);
            binding.addressNameTv.setVisibility(View.GONE);
            localTip.name=model.local_address;
            binding.currentAddressTv.setText(localTip.name);
        }

            // privacyType is taken from the draft in every case. The model's sortOrder, its user
            // list and the label are only updated when the draft has visible friends.
            privacyType = model.visible;

            if (model.visible_friends != null && !model.visible_friends.isEmpty() && model.visible_friends.size() > 0) {
                friends.clear();
                friends.addAll(model.visible_friends);
                cacheModel.sortOrder = privacyType;
                cacheModel.users = friends;
                refreshPrivacyLabel();
            }


    }
    /**
     * Adds the topic as a tag of type "activity_other", then redraws. A null topic changes
     * nothing.
     */
    private void addTopicTag(Topic topic) {
        if(topic!=null){
            CommonModel commonModel = new CommonModel();
            commonModel.name = topic.name;
            commonModel.title=topic.name;
            commonModel.type = "activity_other";
            tags.add(commonModel);
            showTags(binding.activityTagFlow,tags);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.add_font_btn:
                toggleToolButton(v);
                scrollToCursor();
                // After toggleToolButton, the button's selected state decides whether the font
                // format bar is shown.
                if(v.isSelected()) {

                    binding.formatBar2.setVisibility(View.VISIBLE);
                } else {

                    binding.formatBar2.setVisibility(View.GONE);
                }
                break;

            case R.id.add_picture_btn:
                // Content images use multi-select, while the cover case below switches the shared
                // picker to single-select, so each launch sets the mode again.
                ImagePicker.getInstance().setMultiMode(true);
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),REQUEST_IMAGE_PICK);
                break;
            case R.id.add_mark_tag_btn:
                SetActivityTagActivity.launchFromFragment(ReleaseActivityTwoFragment.this,tags,REQUEST_TAG_PICK);
                break;
            case R.id.add_smile_btn:
                toggleToolButton(v);
                binding.formatBar2.setVisibility(View.GONE);
                // Opening the emoji pane hides the font bar first. The toggled selection also
                // deselects the font button.
                binding.webView.toggleEmojiPane(getChildFragmentManager().beginTransaction(),paneContainer);
                break;
            case R.id.reset_all_btn:
                binding.webView.undo();
                break;
            case R.id.currentAddressIv:
                // Only the visibility swaps here. cacheModel.tip keeps any location already
                // chosen.
                binding.currentAddressLayout.setVisibility(View.GONE);
                binding.addressNameTv.setVisibility(View.VISIBLE);
                break;
            case R.id.currentAddressTv:
            case R.id.addressNameTv:
                ToastUtil.startForResult(this,null,SelectAddressActivity.class,REQUEST_ADDRESS_PICK);
                break;
            case R.id.privacyLayout:
                Intent intent = new Intent();
                // The current type and friend list are passed in, so the privacy screen opens with
                // the existing choice.
                intent.putExtra("privacy_type", privacyType);
                intent.putParcelableArrayListExtra("friends_data", friends);
                intent.setClass(getActivity(), PrivacyTypesActivity.class);
                startActivityForResult(intent, REQUEST_PRIVACY_PICK);

                break;
            case R.id.coverRl:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),REQUEST_COVER_PICK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Clears both cached self-drive objects, the second of which gates the location prefill in
     * initViews, then closes the host activity.
     */
    @Override
    public void onLoadMore() {
        UserUtil.removeObject(context,"cacheSelfDriveOne");
        UserUtil.removeObject(context,"cacheSelfDriveTwo");
        getActivity().finish();
    }

    /**
     * Points cacheModel.commonItems at the given list, then rebuilds the flow from scratch: one
     * "#name" chip with a delete icon per distinct tag name, plus a trailing add chip. For
     * example, [A(activity_type), A(activity_other), B] gives chips "#A", "#B" and the add chip.
     */
    public void showTags(final FlowLayout mFlowlayout, final ArrayList<CommonModel> tags) {
        cacheModel.commonItems=tags;
        final ArrayList<String> arrayList = new ArrayList<>();
        if (tags != null && !tags.isEmpty()) {
            for (CommonModel tag : tags) {
                if (!arrayList.contains(tag.name)) {
                    arrayList.add(tag.name);
                }
            }
        }

        mFlowlayout.removeAllViews();
        mFlowlayout.setHorizontalSpacing(8);
        mFlowlayout.setVerticalSpacing(8);
        for (int i = 0, size = arrayList.size(); i < size; i++) {
            final int index = i;
            final String tagName = arrayList.get(i);
            final View child = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            TextView cTV = (TextView) child.findViewById(R.id.contentTv);
            cTV.setTextColor(resources.getColor(R.color.text_bg));
            cTV.setBackgroundResource(R.drawable.shape_bg40);
            cTV.setText("#" + tagName);
            ImageView deleteIv = (ImageView) child.findViewById(R.id.contentDeleteIv);
            deleteIv.setVisibility(View.VISIBLE);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                // Deletes every model in the fragment's tag list whose name equals this chip's
                // name, then redraws from that list. In the example above, deleting "#A" removes
                // both A entries, including the type tag that validation needs.
                @Override
                public void onClick(View v) {
                    // remove from displayed tag names
                    arrayList.remove(index);
                     // remove from tag model array
                    Iterator<CommonModel> iterator = ReleaseActivityTwoFragment.this.tags.iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.equals(iterator.next().name, tagName)) {
                            iterator.remove();
                        }
                    }
                    showTags(binding.activityTagFlow, ReleaseActivityTwoFragment.this.tags);
                }
            });
            mFlowlayout.addView(child);
        }

        // The trailing chip has no delete icon, and tapping it opens the tag picker with the
        // current tags, just like the toolbar tag button.
        final View child = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
        TextView cTV = (TextView) child.findViewById(R.id.contentTv);
        ImageView deleteIv = (ImageView) child.findViewById(R.id.contentDeleteIv);
        deleteIv.setVisibility(View.GONE);
         cTV.setBackgroundResource(R.drawable.icon_tag_add);
        cTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetActivityTagActivity.launchFromFragment(ReleaseActivityTwoFragment.this,ReleaseActivityTwoFragment.this.tags,REQUEST_TAG_PICK);
            }
        });
        mFlowlayout.addView(child);
    }

    @Override
    public void onPositionChanged(int count) {

    }

    /**
     * The reported value is kept as cursorY and only read later by scrollToCursor.
     */
    @Override
    public void onPageHeightChanged(int height) {
        cursorY=height;
    }

    /**
     * Posted to the scroll view so the bar changes run on its message queue. While the title has
     * focus both bars are hidden; otherwise only the main format bar shows and the font bar stays
     * hidden until the font button is pressed.
     */
    @Override
    public void onTitleFocusChanged(final boolean hasFocus) {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if(hasFocus) {
                    binding.formatBar.setVisibility(View.GONE);
                    binding.formatBar2.setVisibility(View.GONE);
                } else {
                    binding.formatBar.setVisibility(View.VISIBLE);
                    binding.formatBar2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Focus entering the body closes the emoji pane and deselects its button, then brings the
     * cursor into view. Losing focus does nothing.
     */
    @Override
    public void onEditorFocusChanged(boolean hasFocus, int offset) {
        if(hasFocus) {
            smileBtn.setSelected(false);
            binding.webView.hideEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);
            scrollToCursor();
        }
    }

    /**
     * Converts the cursor to scroll-view coordinates: cursorY times the WebView scale, plus the
     * WebView's top. If the cursor lies in the visible band minus a 16 px bottom gap, it only
     * corrects a scroll above the scroll view's top; otherwise it scrolls so the cursor sits a 16
     * dp margin above the bottom edge.
     */
    private void scrollToCursor(){
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {

                final int scale = (int) binding.webView.getScale();
                System.out.println("scale:"+scale);
                final int cursorOffsetTop = (int) (cursorY * binding.webView.getScale()) + binding.webView.getTop();
                final Rect scrollBounds = new Rect();
                binding.scrollView.getLocalVisibleRect(scrollBounds);
                final int gap = 16;
                // Example: cursorY 500, scale 2.0 and WebView top 300 give 1300. With scrollY 800
                // and a visible height of 600 the band is 800..1384, so the cursor counts as
                // visible. With scrollY 0 the band is 0..584, so at density 3 the target becomes
                // max(1300 - 600 + 48, scroll view top) = 748.
                if(binding.scrollView.getScrollY() <= cursorOffsetTop &&
                        binding.scrollView.getScrollY() + scrollBounds.height() - gap >= cursorOffsetTop) {
                    // cursor is in view port
                    if(binding.scrollView.getScrollY() < binding.scrollView.getTop()) {
                        binding.scrollView.smoothScrollTo(0,binding.scrollView.getTop());
                    }
                } else {
                    // scroll to view port
                    binding.scrollView.smoothScrollTo(0, Math.max(cursorOffsetTop - scrollBounds.height() + BitmapUtils.dip2px(getActivity(),16.0f),
                            binding.scrollView.getTop()));
                }
            }
        });
    }

    /**
     * Flips the tapped button and clears all others, so at most one tool is selected. Tapping the
     * selected one again leaves none selected.
     */
    private void toggleToolButton(View v){
        v.setSelected(!v.isSelected());
        Logger.d("view:"+v);
        // restore other buttons state
        for(View view : toolButtons) {
            if(view != v) {
                view.setSelected(false);
            }
        }
    }


    private void insertContent(String url){
        binding.webView.insertImage(url);
    }

    /**
     * Compresses the image and uploads it under the "thread" tag. The result reaches whichever
     * view is attached to the given presenter, which decides between a content image and the
     * cover.
     */
    private void uploadImage(String from, ImageItem itemData, FileUploadPresenter presenter){
        presenter.uploadImgAfterCompress(itemData, "thread");
    }

    /**
     * Types 1 and 2 list at most two friend nicknames separated by "、", with the trailing
     * separator cut off. Once two names are reached, "..." is appended, so [A,B,C] and [A,B] both
     * give "A、B..." while [A] gives "A". Other types use the name at privacyNames[privacyType].
     * The icon lookup assumes an index from 0 to 3.
     */
    private void refreshPrivacyLabel() {
        String text = "";
        // update privacy label
        if(privacyType == 1 || privacyType == 2) {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            for(User user : friends) {
                if(i == 2) {
                    break;
                }
                builder.append(user.nickname);
                builder.append("、");
                i++;
            }
            text = builder.toString();
            if(text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
            if(i == 2) {
                text += "...";
            }
        } else {
            text = privacyNames[privacyType];
        }
        binding.privacyTypeTv.setText(text);
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType], binding.privacyTypeTv);
    }

    /**
     * Implemented by the host to receive the filled model, whether it is a draft, and the corners
     * flag passed through from submit.
     */
    public interface ReleaseCallback {
        void onRelease(EventCacheModel model, boolean draft, boolean corners);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker answers with its own result code instead of RESULT_OK, so both count as
        // success. Any other code, such as a cancel, is ignored.
        if (Activity.RESULT_OK == resultCode||resultCode==ImagePicker.RESULT_CODE_ITEMS) {
            Tip tip;
            switch(requestCode){
                case REQUEST_IMAGE_PICK:
                    if(data != null && requestCode==REQUEST_IMAGE_PICK)
                    {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // Each selected image is uploaded on its own, and the images are inserted
                        // into the editor as their uploads finish.
                        for (ImageItem itemData : images) {
                            Logger.d("item:"+itemData.path);
                            MediaFile itemi = new MediaFile();
                            itemi.setMediaId(String.valueOf(System.currentTimeMillis()));
                            itemi.setVideo(false);
                            uploadImage(itemData.path,itemData, contentPresenter);
                        }
                    }else{
                        ToastUtil.showToast(context,"没有数据");
                    }
                    break;

                case REQUEST_TAG_PICK:
                    // The picker returns the full selection, so the list is rebuilt: cleared,
                    // topic tag first, then the picked tags, then redrawn.
                    tags.clear();
                    addTopicTag(topic);
                    ArrayList<CommonModel> arrayList = (ArrayList<CommonModel>)data.getSerializableExtra("data");
                    tags.addAll(arrayList);
                    showTags(binding.activityTagFlow,tags);
                    break;

                case REQUEST_COVER_PICK:
                    ArrayList<ImageItem> coverimages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Cover picking runs in single-select mode, so this loop normally uploads one
                    // image, and the last successful response sets the cover.
                    for (ImageItem afterCompressImg : coverimages) {
                        Logger.d("item:"+afterCompressImg.path);
                        uploadImage(afterCompressImg.path,afterCompressImg, coverPresenter);
                    }

                    break;
                case REQUEST_ADDRESS_PICK:
                    tip=(Tip)data.getParcelableExtra("data");
                    // The AMap tip's coordinates, name, district and address are copied into a
                    // LocalTip stored on the model, and the tip's name is shown.
                    localTip = new LocalTip(new LocalLatLonPoint(tip.getPoint().getLatitude(),tip.getPoint().getLongitude()),tip.getName(),tip.getDistrict(),tip.getAddress());

                    cacheModel.tip=localTip;
                    binding.currentAddressLayout.setVisibility(View.VISIBLE);
                    binding.addressNameTv.setVisibility(View.GONE);

                    localTip.name=tip.getName();
                    binding.currentAddressTv.setText(localTip.name);
                    break;
                case REQUEST_PRIVACY_PICK:
                    // A missing extra gives -1, which refreshPrivacyLabel would use as an array
                    // index, so the privacy screen must always return a type. A null friend list
                    // leaves friends empty. The model then shares the same friends list instance.
                    privacyType = data.getIntExtra("privacy_type", -1);
                    ArrayList<User> users = data.getParcelableArrayListExtra("friends_data");
                    friends.clear();
                    if(users != null) {
                        friends.addAll(users);
                    }
                    cacheModel.sortOrder = privacyType;
                    cacheModel.users = friends;
                    refreshPrivacyLabel();
                    break;

            }
        }
    }

}
