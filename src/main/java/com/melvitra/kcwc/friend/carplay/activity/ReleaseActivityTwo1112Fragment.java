/*
 * Drives the second step of publishing an activity post. It gathers a rich-text title and body
 * from an editor web view, a cover image upload, activity tags, related car tags, a location and a
 * privacy setting into the serializable cacheModel received through the fragment arguments. Clicks
 * go through onClick to pickers and other screens, and their results come back in
 * onActivityResult, which updates both the on-screen chips or labels and cacheModel. Publishing
 * reads the title and HTML from the editor through script callbacks, checks them unless a draft is
 * being saved, and hands cacheModel to the ReleaseListener set by the host. initViews restores the
 * arguments, starts location and subscribes to the event bus; onDestroyView and onDestroy undo
 * these steps, so initViews must run before any method that touches binding or cacheModel.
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
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.databinding.ReleaseActivityTwo1112Binding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.selfdrive.SetActivityTagActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.posts.NestedWebView;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Consumer;

public class ReleaseActivityTwo1112Fragment extends DbBaseFragment<ReleaseActivityTwo1112Binding>
        implements View.OnClickListener , RefreshListener, WebViewCallback,
        ObserverRelativeLayout.KeyboardListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the brand
     * picker uses the literal 3498 instead of a constant here, so new codes must not reuse it.
     */
    public static final int REQUEST_PICTURE = 1001;
    public static final int REQUEST_TAG = 1002; // !< 选择标签
    public static final int REQUEST_COVER = 1003;
    public static final int REQUEST_ADDRESS = 2222;
    public static final int REQUEST_PRIVACY = 2;
    SaveDialog      saveDialog; // 保存
    /**
     * Holds the ImagePicker singleton after it is switched to single-selection mode for the cover.
     */
    ImagePicker     coverPicker;
    /**
     * Last chosen or located place; every assignment is mirrored into cacheModel.tip so the model
     * sees it.
     */
    LocalTip        localTip;
    /**
     * Cover and body images use separate presenters, so each upload result reaches its own view:
     * the cover view or the inline image view.
     */
    FileUploadPresenter coverPresenter;
    FileUploadPresenter imagePresenter;
    /**
     * Labels loaded from a resource array in initViews and indexed by privacyType for every type
     * except 1 and 2.
     */
    String privacyTypes[];
    String activityId;
    /**
     * Read from the arguments in initViews; it stays -1 when newInstance did not store a status.
     */
    int status;
    Topic topic;
    /**
     * The model handed to listener.submit; its fields are filled in place as the user edits, and
     * several of them reference this fragment's live lists.
     */
    EventCacheModel cacheModel;
    ReleaseListener listener;
    /**
     * 定位
     */
    AMapLocationClient locationClient;
    AMapLocationListener locationListener;
    /**
     * Stores the values under the keys "id", "status", "data" and "key_topic"; initViews reads
     * back the same keys, so a key must be renamed in both places together.
     */
    public static ReleaseActivityTwo1112Fragment newInstance(EventCacheModel cacheModel , Topic
            topic, String id, int status) {
        ReleaseActivityTwo1112Fragment fragment = new ReleaseActivityTwo1112Fragment();
        Bundle                   args     = new Bundle();
        args.putString("id", id);
        args.putInt("status", status);
        args.putSerializable("data", cacheModel);
        args.putSerializable("key_topic",topic);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ReleaseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the filled model; saveDraft true means validation was skipped, and isAutoSave is
     * passed through unchanged.
     */
    public interface ReleaseListener{
        void submit(EventCacheModel cacheModel, boolean saveDraft, boolean isAutoSave);
    }

    /**
     * Public entry point for the host; all checking and submitting happens in validateAndSubmit.
     */
    public void publish(boolean saveDraft, boolean isAutoSave) {
        validateAndSubmit(saveDraft, isAutoSave);
    }

    /**
     * Checks in a fixed chain: cover first, synchronously, then the title from a first script
     * call, then the body HTML from a nested second call, then the tags. Each failure shows a
     * toast and ends the chain. When saveDraft is true every check is skipped. cacheModel is
     * written only after both scripts have returned, and nothing is submitted if no listener is
     * set.
     */
    public void validateAndSubmit(final boolean saveDraft, final boolean isAutoSave) {
        // 提交时,封面有，标题有， 内容有,

        final String cover = cacheModel.weekday;

        // The cover path is set only by a successful cover upload or by populateFromCache, so an
        // empty value means neither has happened yet.
        if (TextUtils.isEmpty(cover) && !saveDraft) {
            ToastUtil.show(context, "请上传封面");
            return ;
        }
        // The script result arrives as a JavaScript string literal, so quotes and escapes are
        // removed before the unicode escapes are decoded.
        binding.editorWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String title) {
                // 是否为草稿,草稿不校验
                // 正常提交,要校验标题不能为空,文章不能为空
                title=TextUtil.stripQuotesAndUnescape(title);
                final String titleSrt= TextUtil.decodeUnicodeEscapes(title);
                if (!saveDraft && TextUtils.isEmpty(titleSrt)) { // 标题为空
                    ToastUtil.show(context, "请输入标题");
                    return;
                }
                // The title needs at least 6 characters after decoding, matching the hint set in
                // onPageFinished2.
                if (!saveDraft && titleSrt.length()<6) {
                    ToastUtil.show(context, "标题至少6个字符");
                    return;
                }
                binding.editorWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String content) {
                        // Both callbacks capture saveDraft and isAutoSave as final values, so
                        // later calls to publish do not change a check that is already running.
                        onContentReceived(content);
                    }

                    public void onContentReceived(String content) {
                        // 文章
                        content=TextUtil.stripQuotesAndUnescape(content);
                        String contentSrt= TextUtil.decodeUnicodeEscapes(content);
                        if (!saveDraft && TextUtils.isEmpty(contentSrt)) { // 内容为空
                            ToastUtil.show(context, "请填入内容");
                        } else {
                            // The topic tag added in initViews counts here, so a post opened with
                            // a topic passes this check even if the user picked no tags.
                            if( (null ==tags || tags.isEmpty() || tags.size()<=0) &&!saveDraft ){
                                ToastUtil.show(context, "请选择活动标签");
                            }else{
                                // The stored body is the editor's HTML, decoded and unescaped.
                                String htmlContent = TextUtil.unescapeHtml(contentSrt);
                                if (listener != null) {
                                    // Privacy and title are written into the model just before
                                    // submit, so it holds the current selection; the decoded title
                                    // is stored in cacheModel.city.
                                    cacheModel.sortOrder= privacyType;
                                    cacheModel.city = titleSrt;
                                    cacheModel.remark=htmlContent;
                                    listener.submit(cacheModel, saveDraft, isAutoSave);
                                }
                            }
                        }
                    }
                });
            }

        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // Everything else reaches the views through this binding, so this method must run before
        // initViews.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_activity_two_1112, container, false);

        return binding.getRoot();
    }

    @Override
    protected void initViews() {

        // getArguments is read without a null check, so the fragment has to be created through
        // newInstance.
        activityId = getArguments().getString("id");
        status = getArguments().getInt("status", -1);
        cacheModel = (EventCacheModel)getArguments().getSerializable("data");
        topic = (Topic)getArguments().getSerializable("key_topic");
        // An empty model replaces a missing one, so later code can always write to cacheModel.
        if (null == cacheModel) {
            cacheModel = new EventCacheModel();

        }else{

            Logger.debug("------mCacheModel不为空-------");
        }
        // These toolbar views are looked up by id on the root view instead of through generated
        // binding fields.
        paneContainer = ((FrameLayout) binding.getRoot().findViewById(R.id.layout_pane_container));

        pictureBtn = ((ImageView) binding.getRoot().findViewById(R.id.add_picture_btn));
        smileBtn = ((ImageView) binding.getRoot().findViewById(R.id.add_smile_btn));
        fontBtn = ((ImageView) binding.getRoot().findViewById(R.id.add_font_btn));
        linkBtn = ((ImageView) binding.getRoot().findViewById(R.id.add_link_btn));
        resetBtn = ((ImageView) binding.getRoot().findViewById(R.id.reset_all_btn));
        markTagBtn = ((ImageView) binding.getRoot().findViewById(R.id.add_mark_tag_btn));
        // The mark-tag button is hidden; tags are added through the add chip that showTags draws
        // in the tag flow layout.
        markTagBtn.setVisibility(View.GONE);
        // toggleSelected walks this list so that at most one toolbar button stays selected.
        toolButtons.add(pictureBtn);
        toolButtons.add(smileBtn);
        toolButtons.add(fontBtn);
        toolButtons.add(linkBtn);
        toolButtons.add(resetBtn);
        toolButtons.add(markTagBtn);

        // The video button is wired to onClick but not added to toolButtons, so it never takes
        // part in the selection toggling.
        binding.getRoot().findViewById(R.id.add_video_btn).setOnClickListener(this);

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
        binding.coverRl.setOnClickListener(this);
        binding.actionRule.setOnClickListener(this);

        // 其他
        binding.editorWebView.setJsCallbackReceiver(new WebViewBridge(this));
        // The title hint and title font are applied only after the editor page has finished
        // loading, because the title element must exist first.
        binding.editorWebView.setOnPageListner(new NestedWebView.PageFinishedListener(){

            @Override
            public void onPageFinished2() {

                binding.editorWebView.setTitleHint("请输入标题（6~30字）");
                binding.editorWebView.setTitleFontStyle("27px", "bold");
            }
        });
        binding.editorWebView.loadEditor();
        // Keyboard open and close events come back through onKeyboardStateChanged.
        binding.rootLayout.setKeyboardListener(this);
        binding.editorWebView.requestFocus();
        new FontToolbar(binding.fontToolbar, binding.editorWebView.getJsHelper());// 富文本工具栏位

        // tags is still empty here, so this draws only the add chip; it also points
        // cacheModel.commonItems at the tags list.
        showTags(binding.tagFlowLayout, tags);
        addTopicTag(topic);

        // 相关车型
        if(null!=cacheModel.recommendedCars && !cacheModel.recommendedCars.isEmpty() &&cacheModel.recommendedCars.size()>0){

            carTags.addAll(cacheModel.recommendedCars);
        }

        showCarTags(binding.carFlowLayout, carTags);

        privacyTypes = resources.getStringArray(R.array.privacy_types);
        // privacyType is still 0 at this point, so the first icon is drawn.
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType], binding.privacyTv);

        // The prompt to pick an address stays visible until a location fix or an address choice
        // replaces it.
        binding.currentAddressTv.setVisibility(View.GONE);
        binding.addressNameTv.setVisibility(View.VISIBLE);

        startLocation();

        // Both presenters are attached before any picker can be opened, so every upload result has
        // a view to receive it.
        coverPresenter = new FileUploadPresenter();
        coverPresenter.attachView(coverUploadView);

        imagePresenter = new FileUploadPresenter();
        imagePresenter.attachView(imageUploadView);


        // On each "ReleaseActEvent" the recommended cars are merged into the car chips by name.
        // cacheModel.cars is the same list as carTags after showCarTags, so the duplicate check
        // runs against what is already shown. For example, with chips [A] and recommended [A, B],
        // only B is appended.
        RxBus.getInstance().observe("ReleaseActEvent")
                .compose(RxSchedulers.ioMain())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        Logger.debug("-----accept--------");
                        if(null!=cacheModel.recommendedCars && !cacheModel.recommendedCars.isEmpty() &&cacheModel.recommendedCars.size()>0){
                            Logger.debug("-----accept----11----");
                            for(CarBeanPlus recommendedCarsModel: cacheModel.recommendedCars){
                                // 去重
                                boolean isAdded = false;
                                for(CarBeanPlus selectedCars: cacheModel.cars ){
                                    if(TextUtils.equals(selectedCars.name,recommendedCarsModel.name)){
                                        isAdded = true;
                                        break;
                                    }
                                }
                                if(!isAdded){
                                    carTags.add(recommendedCarsModel);
                                }
                            }
                            showCarTags(binding.carFlowLayout, carTags);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // Errors in the stream are only printed.
                        handleError((Throwable)throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * 富文本
     */
    ArrayList<View> toolButtons = new ArrayList<View>(); // 主工具栏位
    /**
     * Holds the last value reported by onPageHeightChanged; scrollToEditor treats it as the
     * editor-relative caret offset before scaling.
     */
    int             keyboardHeight;
    View            paneContainer;
    ImageView       pictureBtn;
    ImageView       smileBtn;
    ImageView       fontBtn;
    ImageView       linkBtn;
    ImageView       resetBtn;
    ImageView       markTagBtn; //!< 标记标签

    /**
     * 封面
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void resultData(DataItem item) {

            onCoverUploaded(item);
        }

        @Override
        public void showLoadingTasksError() {

        }

        // A code other than 0 shows the server message and keeps the old cover. On success the
        // returned path becomes cacheModel.weekday, the hint is hidden, and Glide loads a URL
        // sized to 690 by 220.
        public void onCoverUploaded(DataItem dataItem) {
            if (dataItem.code != 0) {
                ToastUtil.showToast(context, "" + dataItem.msg);
                return;
            }
            PathItem pathItem = dataItem.resp.data;
            cacheModel.weekday = pathItem.path;
            binding.coverHintLayout.setVisibility(View.GONE);
            Glide
                    .with(context)
                    .load(ImageUrlUtil.getSizedUrl(cacheModel.weekday,
                            690, 220))
                    .into(binding.coverIv); // 封面
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * 图片
     */
    private FileUploadView<DataItem> imageUploadView = new FileUploadView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void resultData(DataItem item) {

            onImageUploaded(item);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }


        // A code of 0 inserts the uploaded path into the editor at the cursor; any other code
        // shows the message.
        public void onImageUploaded(DataItem dataItem) {

            ResponseMessage resp = dataItem.resp;
            int             code = dataItem.code;

            if (code == 0) {
                Logger.debug("url:" + ((PathItem) resp.data).path);
                runScript(((PathItem) resp.data).path);
            } else {
                ToastUtil.show(context, "" + dataItem.msg);
            }
        }
    };

    /**
     * Activity tags; showTags points cacheModel.commonItems at this list, so changes here reach
     * the model without another assignment.
     */
    ArrayList<CommonModel> tags = new ArrayList<>();

    /**
     * 相关车型
     */
    ArrayList<CarBeanPlus> carTags = new ArrayList<>();

    /**
     * Index into privacyIcons and privacyTypes; 1 and 2 show friend names instead of a label.
     */
    int privacyType = 0;

    /**
     * Sent to and received from PrivacyTypesActivity; cacheModel.users references this same list
     * once a privacy result or cache has been applied.
     */
    ArrayList<User> visibleFriends = new ArrayList<>();
    /**
     * Has four entries, so privacyType has to stay between 0 and 3 wherever it indexes this array.
     */
    int[] privacyIcons = new int[]{
            R.drawable.icon_gongkai,
            R.drawable.icon_bufen,
            R.drawable.icon_bukan,
            R.drawable.icon_simi,
    };

    /**
     * Dispatches every click wired in initViews by view id; ids with no case fall to default and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_rule:
                RuleActivity
                        .openRuleByType(context, 12);
                break;
            case R.id.add_font_btn: {

                // The state is flipped before it is read, so the font toolbar follows the new
                // selection: shown when selected, hidden when not.
                toggleSelected(v);
                scrollToEditor();
                if (v.isSelected()) {
                    binding.fontToolbar.setVisibility(View.VISIBLE);
                } else {

                    binding.fontToolbar.setVisibility(View.GONE);
                }
            }
            break;

            case R.id.add_mark_tag_btn: { // !< 标记标签
                SetActivityTagActivity.launchFromFragment(this,tags, REQUEST_TAG);

            }
            break;

            case R.id.add_picture_btn: { // !< 添加图片

                // The picker is a shared singleton and the cover click turns it to single mode, so
                // each launch sets its own mode.
                ImagePicker.getInstance().setMultiMode(true);
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),
                        REQUEST_PICTURE);
            }
            break;
            case R.id.add_smile_btn: {

                toggleSelected(v);
                // Opening the emoji pane always hides the font toolbar, so at most one of the two
                // panes is visible.
                binding.fontToolbar.setVisibility(View.GONE);
                binding.editorWebView.toggleEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);
                  //!< 添加表情
            }
            break;

            case R.id.add_video_btn: { // !< 添加视频
                binding.editorWebView.showAddVideoDialog();
                break;
            }
            case R.id.reset_all_btn: {

                // The reset button only undoes the editor's last change.
                binding.editorWebView.undo();
                break;
            }
            case R.id.addressNameTv: // 定位结果
                // Both address views open the same picker; its result is handled under
                // REQUEST_ADDRESS.
                ToastUtil.startForResult(this, null, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.coverRl: // !< 封面
                coverPicker = ImagePicker.getInstance();
                coverPicker.setMultiMode(false);
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),
                        REQUEST_COVER);
                break;

            case R.id.currentAddressIv:
                // Clears the chosen place from the model and shows the prompt again, so no
                // location is submitted.
                cacheModel.tip = null;
                binding.currentAddressTv.setVisibility(View.GONE);
                binding.addressNameTv.setVisibility(View.VISIBLE);
                break;
            case R.id.currentAddressTv:
                ToastUtil.startForResult(this, null, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.privacyLayout: {// !< 可见范围:权限设置

                // The current type and friends are passed in, so the privacy screen opens with the
                // present selection.
                Intent intent = new Intent();
                intent.putExtra("privacy_type", privacyType);
                intent.putParcelableArrayListExtra("friends_data", visibleFriends);
                intent.setClass(getActivity(), PrivacyTypesActivity.class);
                startActivityForResult(intent, REQUEST_PRIVACY);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Removes two cached drafts by key and then closes the hosting activity.
     */
    @Override
    public void onLoadMore() {

        UserUtil.removeCache(context, "cacheSelfDriveOne");
        UserUtil.removeCache(context, "cacheSelfDriveTwo");
        getActivity().finish();
    }

    /**
     * 按名称去重后显示活动标签,末尾附加添加按钮
     * @param tagFlowLayout 显示标签的流式布局位
     * @param x             标签数据集
     */
    public void showTags(FlowLayout tagFlowLayout, final ArrayList<CommonModel> x) {
        // The model keeps a reference to x itself, not a copy, so it tracks later changes to the
        // list.
        cacheModel.commonItems = x;
        // Chips are deduplicated by name: tags named A, A and B produce two chips, #A and #B.
        final ArrayList<String> names = new ArrayList<>();
        if(null!=x && !x.isEmpty()){
            for(CommonModel dt : x){
                String tagName = dt.name;
                if(!names.contains(tagName)){
                    names.add(tagName);
                }
            }
        }

        tagFlowLayout.removeAllViews();
        tagFlowLayout.setHorizontalSpacing(8);
        tagFlowLayout.setVerticalSpacing(8);
        int lenght = names.size();
        for (int i = 0; i < lenght; i++) {

            final String tagName = names.get(i);

            View tagView = LayoutInflater.from(context)
                    .inflate(R.layout.common_tag2, null, false);

            TextView  tagContentTv = (TextView)
                    tagView.findViewById(R.id.contentTv);

            tagContentTv.setTextColor(resources.getColor(R.color.text_bg));
            tagContentTv.setBackgroundResource(R.drawable.shape_bg40);
            tagContentTv.setText("#" + tagName);

            ImageView tagDeleteIv = (ImageView)
                    tagView.findViewById(R.id.contentDeleteIv);
            tagDeleteIv.setVisibility(View.VISIBLE);

            final int position = i;
            // Deleting a chip removes every entry in tags with that name, then redraws from tags;
            // the local names list is rebuilt on that redraw.
            tagDeleteIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 名称移除一样
                    names.remove(position);
                    Iterator<CommonModel> iterator =tags.iterator();
                    while(iterator.hasNext()){
                        CommonModel cmd =iterator.next();
                        if(TextUtils.equals(cmd.name,tagName)){
                            iterator.remove();
                        }
                    }
                    showTags(binding.tagFlowLayout, tags);
                }
            });
            tagFlowLayout.addView(tagView);
        }

        // A trailing add chip is always appended; it opens tag selection with the current tags,
        // and the result comes back under REQUEST_TAG.
        View tagView2 = LayoutInflater.from(context)
                .inflate(R.layout.common_tag2, null, false);

        TextView  tagContentTv2 = (TextView)
                tagView2.findViewById(R.id.contentTv);

        ImageView tagDeleteIv2 = (ImageView)
                tagView2.findViewById(R.id.contentDeleteIv);
        tagContentTv2.setBackgroundResource(R.drawable.icon_tag_add);
        tagContentTv2.setVisibility(View.GONE);
        ImageView addIv = ((ImageView) tagView2.findViewById(R.id.addIv));
        addIv.setVisibility(View.VISIBLE);
        tagDeleteIv2.setVisibility(View.GONE);

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetActivityTagActivity.launchFromFragment(ReleaseActivityTwo1112Fragment.this, tags, REQUEST_TAG);
            }
        });

        tagFlowLayout.addView(tagView2);

    }

    /**
     * Redraws the car chips from x and points cacheModel.cars at x. A delete removes the entry at
     * the index captured when it was drawn and redraws at once, so the stored indexes match the
     * list again after each removal.
     */
    public void showCarTags(FlowLayout tagFlowLayout, final  ArrayList<CarBeanPlus> x) {

        tagFlowLayout.removeAllViews();
        tagFlowLayout.setHorizontalSpacing(8);
        tagFlowLayout.setVerticalSpacing(8);
        cacheModel.cars =x;

        int lenght = x.size();

        for (int i = 0; i < lenght; i++) {

            final String tagName = x.get(i).name;

            View tagView = LayoutInflater.from(context)
                    .inflate(R.layout.common_tag2, null, false);

            TextView  tagContentTv = (TextView)
                    tagView.findViewById(R.id.contentTv);

            tagContentTv.setBackgroundResource(R.drawable.shape_bg37);
            tagContentTv.setText(tagName);

            ImageView tagDeleteIv = (ImageView)
                    tagView.findViewById(R.id.contentDeleteIv);

            final int position = i;
            tagDeleteIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    x.remove(position);
                    showCarTags(tagFlowLayout, x);
                }
            });

            tagFlowLayout.addView(tagView);
        }


        // The add chip is drawn only while there are 18 or fewer cars; with 19 chips it is left
        // out and no more can be picked.
        if(lenght<=18){
            View tagView2 = LayoutInflater.from(context)
                    .inflate(R.layout.common_tag2, null, false);

            TextView  tagContentTv2 = (TextView)
                    tagView2.findViewById(R.id.contentTv);

            ImageView tagDeleteIv2 = (ImageView)
                    tagView2.findViewById(R.id.contentDeleteIv);
            tagContentTv2.setBackgroundResource(R.drawable.icon_tag_add);
            tagContentTv2.setVisibility(View.GONE);
            ImageView addIv = ((ImageView) tagView2.findViewById(R.id.addIv));
            addIv.setVisibility(View.VISIBLE);
            tagDeleteIv2.setVisibility(View.GONE);

            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The brand picker's result is handled under request code 3498 in
                    // onActivityResult.
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(ReleaseActivityTwo1112Fragment.this)
                            .setLevel(536870912)
                            .setRequestCode(3498)
                            .start();
                }
            });

            tagFlowLayout.addView(tagView2);
        }

    }

    /**
     * A non-null topic becomes a tag of type "activity_other" and the chips are redrawn. It is
     * called from initViews and again after a tag result clears the list, so the topic tag is
     * kept.
     */
    private void addTopicTag(Topic topic) { // 活动专题不为空的时候，进行加入

        if (topic != null) {

            CommonModel tag = new CommonModel();
            tag.name = topic.name;
            tag.title = topic.name;
            tag.type="activity_other";
            tags.add(tag);
            showTags(binding.tagFlowLayout, tags);

        }
    }

    @Override
    public void onTitleFocusChanged(final boolean focused) {

        // Posting to the scroll view runs the change on the UI thread after pending layout. A
        // focused title hides both toolbars; a focused body shows the editor toolbar and keeps the
        // font toolbar hidden.
        binding.scrollView.post(new Runnable() {

            @Override
            public void run() {

                if (focused) {
                    binding.editorToolbar.setVisibility(View.GONE);
                    binding.fontToolbar.setVisibility(View.GONE);
                } else {

                    binding.editorToolbar.setVisibility(View.VISIBLE);
                    binding.fontToolbar.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void onPositionChanged(int top) {

    }

    /**
     * The value is stored for scrollToEditor; a value above 10 also brings back a hidden editor
     * toolbar.
     */
    @Override
    public void onPageHeightChanged(int contentHeight) {

        this.keyboardHeight = contentHeight;
        if (contentHeight > 10 && binding.editorToolbar.getVisibility() != View.VISIBLE) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.editorToolbar.setVisibility(View.VISIBLE);
                    binding.fontToolbar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean isOpen, int height) {
        // When the keyboard opens, the emoji button is deselected and its pane closed so the two
        // do not overlap, then the caret is scrolled into view.
        if (isOpen) {
            smileBtn.setSelected(false);
            binding.editorWebView.hideEmojiPane(
                    getChildFragmentManager().beginTransaction(),
                    paneContainer);
            scrollToEditor();
        }
    }

    /**
     * Runs after layout. caretY is the stored height times the web view scale plus the web view's
     * top. If caretY lies between scrollY and 16 px above the visible bottom, it only scrolls back
     * to the scroll view's top when scrollY is above it. Otherwise it scrolls so the caret sits 16
     * dp above the bottom, but never above that top. Example: height 500, scale 2, top 300 give
     * caretY 1300; with scrollY 0, visible height 800 and a density of 2, the target is max(1300 -
     * 800 + 32, 300) = 532.
     */
    private void scrollToEditor() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {

                // The integer scale is only printed; the position uses the unrounded scale.
                int scale = (int) binding.editorWebView.getScale();
                System.out.println("scale:" + scale);
                int caretY = (int)(keyboardHeight * binding.editorWebView.getScale()) + binding.editorWebView.getTop();
                Rect rect = new Rect();
                binding.scrollView.getLocalVisibleRect(rect);

                //可见区域底部是否可以到达插入点
                if (binding.scrollView.getScrollY() <= caretY && binding.scrollView.getScrollY() + rect.height() -
                        16 >= caretY) {
                    //如果顶部不可见
                    if (binding.scrollView.getScrollY() < binding.scrollView.getTop()) {
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.getTop());
                    }
                } else {
                    //再次滚动
                    caretY = Math.max(caretY - rect.height() + BitmapUtils.dip2px(getActivity(),
                            16.0F), binding.scrollView.getTop());
                    binding.scrollView.smoothScrollTo(0, caretY);
                }
            }
        });
    }

    /**
     * Flips v and clears all other toolbar buttons, so at most one is selected at a time.
     */
    private void toggleSelected(View v) {
        v.setSelected(!v.isSelected());
        Logger.debug("view:" + v);
        for (View view : toolButtons) {

            if (view != v) {
                view.setSelected(false);
            }
        }
    }

    private void runScript(String path) {
        binding.editorWebView.insertImage(path);
    }

    /**
     * Uploads the item after compression, tagged "thread"; whichever view is attached to the given
     * presenter receives the result.
     */
    private void uploadImage(String path, ImageItem item, FileUploadPresenter
            fileUploadPresenter) {
        fileUploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Types 1 and 2 list at most two nicknames joined by "、", drop the trailing separator, and add
     * "..." when the loop reached two. Friends A, B, C give "A、B..."; any list of two or more ends
     * with "...". Other types show their label. The icon is redrawn in every case.
     */
    private void updatePrivacyText() {
        String text = "";

        if (privacyType == 1 || privacyType == 2) {
            int position = 0;
            StringBuilder builder = new StringBuilder();
            for (User user : visibleFriends) {
                if (position == 2) {
                    break;
                }
                builder.append(user.nickname).append("、");
                position++;
            }
            text = builder.toString();
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }

            if (position == 2) {
                text += "...";
            }
        } else {
            text = privacyTypes[privacyType];
        }
        binding.privacyTv.setText(text);
        ViewUtil.canvasTextDrawLeft(context, privacyIcons[privacyType], binding.privacyTv);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker reports success with its own result code instead of RESULT_OK, so both
        // codes are accepted.
        if (Activity.RESULT_OK == resultCode||(resultCode==ImagePicker.RESULT_CODE_ITEMS)) {
            switch (requestCode) {
                case REQUEST_PRIVACY:
                    // The friend list is cleared and refilled in place, so cacheModel.users keeps
                    // pointing at the current selection.
                    privacyType = data.getIntExtra("privacy_type", -1);
                    ArrayList<User> friends = data.getParcelableArrayListExtra("friends_data");


                    visibleFriends.clear();
                    if (friends != null) {
                        visibleFriends.addAll(friends);
                    }

                    cacheModel.sortOrder = privacyType;
                    cacheModel.users = visibleFriends;

                    updatePrivacyText();
                    break;

                case REQUEST_COVER: {

                    // Every returned image goes to the cover presenter; with single mode set, one
                    // cover upload is normal.
                    ArrayList<ImageItem> images =
                            (ArrayList<ImageItem>)
                                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    for (ImageItem imageItem : images) {
                        Logger.debug("item:" + imageItem.path);

                        uploadImage(imageItem.path, imageItem,
                                coverPresenter);
                    }
                }
                break;
                case REQUEST_ADDRESS: {// 定位地址

                    // The chosen tip's point, name, district and address become the new place, and
                    // the address label switches to the chosen name.
                    Tip tip =  data.getParcelableExtra("data");
                    localTip = new LocalTip(new
                            LocalLatLonPoint(tip.getPoint().getLatitude(), tip.getPoint()
                            .getLongitude()), tip.getName(), tip.getDistrict(), tip.getAddress());
                    cacheModel.tip = localTip;
                    binding.addressNameTv.setVisibility(View.GONE);
                    localTip.name = tip.getName();
                    binding.currentAddressTv.setText(localTip.name);
                    binding.currentAddressTv.setVisibility(View.VISIBLE);
                }
                break;

                case REQUEST_PICTURE: { // 图集
                    if (data == null || requestCode != REQUEST_PICTURE) {
                        ToastUtil.show(context, "没有数据");
                        return;
                    }
                    ArrayList<ImageItem> images =
                            (ArrayList<ImageItem>)
                                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    for (ImageItem imageItem : images)
                    {
                        Logger.debug("item:" + imageItem.path);
                        org.wordpress.android.util.helpers.MediaFile mediaFile = new org.wordpress.android.util.helpers.MediaFile();
                        mediaFile.setMediaId(String.valueOf(System.currentTimeMillis()));
                        mediaFile.setVideo(false);
                        // Each image is uploaded on its own and inserted into the editor when its
                        // result arrives, so insertion order follows upload completion.
                        uploadImage(imageItem.path, imageItem,
                                imagePresenter);
                    }
                }
                break;
                case REQUEST_TAG: { // 标签

                    // The list is rebuilt as the topic tag followed by the picker's tags;
                    // addTopicTag already redraws once, and the second redraw adds the picked
                    // tags.
                    tags.clear();
                    addTopicTag(topic);
                    final ArrayList<CommonModel> x = (ArrayList<CommonModel>) data.getSerializableExtra("data");

                    tags.addAll(x);
                    showTags(binding.tagFlowLayout, tags);


                }
                break;
                // Adds brand, series and modification-shop chips from the picked series, each only
                // if no chip has that name yet. A series is skipped when its name equals the brand
                // name; for motorcycles the series chip uses the item name if it is set, otherwise
                // the series. The shop is skipped when it matches the brand or the series.
                // Example: with no chips, brand X, series X and shop Y give the chips X and Y.
                case 3498: { // 相关车型

                    CarBean selectedBrand     = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data));
                    Logger.debug("----selectedCar-----"+selectedBrand);
                    if(null!=selectedBrand){
                        // 去重
                        // 加入了的,不再进行加入
                        boolean  isBrandAdded = false;
                        boolean  isSeriesAdded = false;
                        boolean  isfactoryAdded = false;

                        // When chips exist, each of the three names is checked against every chip
                        // before anything is added; with no chips the same adds happen without
                        // checking.
                        if(carTags.size()>0){


                            for(CarBeanPlus selectedCars: carTags ){
                                if(TextUtils.equals(selectedCars.name,selectedBrand.brandName)){
                                    isBrandAdded =true;
                                }
                                if(!selectedBrand.isMoto()){

                                    if(TextUtils.equals(selectedCars.name,selectedBrand.seriesName)){
                                        isSeriesAdded =true;
                                    }
                                }else{

                                    if(TextUtils.equals(selectedCars.name,selectedBrand.name)){
                                        isSeriesAdded =true;
                                    }
                                }
                                if(TextUtils.equals(selectedCars.name,selectedBrand.factoryName)){
                                    isfactoryAdded =true;
                                }
                            }

                            if(!isBrandAdded){
                                // 品牌
                                CarBeanPlus carBean =new CarBeanPlus();
                                carBean.id =selectedBrand.brandId;
                                carBean.name=selectedBrand.brandName;
                                carTags.add(carBean);
                            }

                            if(!isSeriesAdded){
                                // 系
                                if(!selectedBrand.isMoto()){

                                    if(!TextUtils.equals(selectedBrand.seriesName,selectedBrand.brandName)){
                                        CarBeanPlus carBean2 =new CarBeanPlus();
                                        carBean2.id =selectedBrand.seriesId;
                                        carBean2.name=selectedBrand.seriesName;
                                        carTags.add(carBean2);
                                    }
                                }else{
                                    CarBeanPlus carBean2 =new CarBeanPlus();
                                    if(!TextUtils.isEmpty(selectedBrand.name)){

                                        carBean2.id =selectedBrand.id;
                                        carBean2.name=selectedBrand.name;
                                    }else {

                                        carBean2.id =selectedBrand.seriesId;
                                        carBean2.name=selectedBrand.seriesName;
                                    }

                                    carTags.add(carBean2);
                                }
                            }
                            if(!isfactoryAdded){

                                // 改装厂
                                if(!TextUtils.equals(selectedBrand.factoryName,selectedBrand.brandName)&&!TextUtils.equals(selectedBrand.factoryName,selectedBrand.seriesName)){
                                    CarBeanPlus carBean3 =new CarBeanPlus();
                                    carBean3.id =selectedBrand.factoryId;
                                    carBean3.name=selectedBrand.factoryName;
                                    carTags.add(carBean3);
                                }
                            }


                        }else{
                            // 品牌
                            CarBeanPlus carBean =new CarBeanPlus();
                            carBean.id =selectedBrand.brandId;
                            carBean.name=selectedBrand.brandName;
                            carTags.add(carBean);

                            // 系
                            if(!selectedBrand.isMoto()){
                                if(!TextUtils.equals(selectedBrand.seriesName,selectedBrand.brandName)){
                                    CarBeanPlus carBean2 =new CarBeanPlus();
                                    carBean2.id =selectedBrand.seriesId;
                                    carBean2.name=selectedBrand.seriesName;
                                    carTags.add(carBean2);
                                }
                            }else{
                                CarBeanPlus carBean2 =new CarBeanPlus();
                                if(!TextUtils.isEmpty(selectedBrand.name)){

                                    carBean2.id =selectedBrand.id;
                                    carBean2.name=selectedBrand.name;
                                }else {

                                    carBean2.id =selectedBrand.seriesId;
                                    carBean2.name=selectedBrand.seriesName;
                                }
                                carTags.add(carBean2);
                            }
                            // 改装厂
                            if(!TextUtils.equals(selectedBrand.factoryName,selectedBrand.brandName)&&!TextUtils.equals(selectedBrand.factoryName,selectedBrand.seriesName)){
                                CarBeanPlus carBean3 =new CarBeanPlus();
                                carBean3.id =selectedBrand.factoryId;
                                carBean3.name=selectedBrand.factoryName;
                                carTags.add(carBean3);
                            }


                        }
                    }
                    // Redraws even when the picker returned no series, which also refreshes the
                    // add chip.
                    showCarTags(binding.carFlowLayout, carTags);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据后台发布的草稿数据,进行实体化显示
     * @param cache
     */
    public void populateFromCache(final ActivityCacheModel cache){

        // The title and body are applied to the editor after a 1000 ms delay on the web view's
        // queue; every other field below is applied immediately.
        binding.editorWebView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(cache.title)) {

                    binding.editorWebView.setTitle(cache.title);
                }
                if (!TextUtils.isEmpty(cache.intro)) {

                    binding.editorWebView.setHtml(cache.intro);
                }
            }
        }, 1000);
        // A cached cover fills the same field and view as a fresh upload, so validation treats it
        // as present.
        if(!TextUtils.isEmpty(cache.cover)){ // 封面

            cacheModel.weekday = cache.cover;
            binding.coverHintLayout.setVisibility(View.GONE);
            Glide
                    .with(context)
                    .load(ImageUrlUtil.getSizedUrl(cache.cover,
                            690, 220))
                    .into(binding.coverIv); // 封面
        }

        // Cached tags are appended to the current tags rather than replacing them.
        if(null!=cache.tags && !cache.tags.isEmpty() &&cache.tags.size()>0){ // 标签
            tags.addAll(cache.tags);
            showTags(binding.tagFlowLayout, tags);
        }
        if(!TextUtils.isEmpty(cache.local_address)){ // 定位地址


            // Latitude and longitude are parsed with Double.parseDouble, which throws
            // NumberFormatException for text that is not a number; the cached address fills the
            // name, district and address.
            localTip = new LocalTip(new
                    LocalLatLonPoint(Double.parseDouble(cache.latitude),  Double.parseDouble
                    (cache.longitude)), cache.local_address, cache.local_address, cache.local_address);
            cacheModel.tip = localTip;
            binding.addressNameTv.setVisibility(View.GONE);
            localTip.name = cache.local_address;
            binding.currentAddressTv.setText(localTip.name);
            binding.currentAddressTv.setVisibility(View.VISIBLE);
        }else{

            binding.currentAddressTv.setVisibility(View.GONE);
            binding.addressNameTv.setVisibility(View.VISIBLE);
        }
        // The cached visibility is one-based: visible 1 becomes privacyType 0.
        privacyType = cache.visible - 1;

        cacheModel.sortOrder = privacyType;
        // The friend list is replaced only when the cache holds friends; otherwise the current
        // list stays.
        if(null!=cache.visible_friends && !cache.visible_friends.isEmpty() &&cache.visible_friends.size()>0){
            visibleFriends.clear();
            visibleFriends.addAll(cache.visible_friends);
            cacheModel.users = visibleFriends;
        }
        updatePrivacyText();


        // A comma-separated value gives one chip per trimmed name, so "A, B" gives A and B; a
        // single value is used untrimmed. These chips carry names only, with no ids.
        if(!TextUtils.isEmpty(cache.cars) && cache.cars.length()>0){
            if(cache.cars.contains(",")){

                String[] carsArr = cache.cars.split(",");
                if (null != carsArr && carsArr.length>0){
                    for (String car:carsArr)
                    {
                        CarBeanPlus carBeanPlus =new CarBeanPlus();
                        carBeanPlus.name =car.trim();
                        carTags.add(carBeanPlus);
                    }
                }

            }else{
                CarBeanPlus carBeanPlus =new CarBeanPlus();
                carBeanPlus.name = cache.cars;
                carTags.add(carBeanPlus);
            }

            showCarTags(binding.carFlowLayout, carTags);
        }

    }
    /**
     * 初始化定位
     */
    private void startLocation() {
        // A fix with error code 0 shows the address, builds a LocalTip and stores it in
        // cacheModel.tip; any other code shows the prompt. A fix that arrives later replaces
        // whatever tip was set before it.
        locationClient = GeocodeUtil.createLocationClient(getContext());
        //设置定位监听
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    binding.addressNameTv.setVisibility(View.GONE);
                    binding.currentAddressTv.setText(location.getAddress());
                    binding.currentAddressTv.setVisibility(View.VISIBLE);
                    localTip = new LocalTip(new
                            LocalLatLonPoint(location.getLatitude(), location.getLongitude
                            ()), location.getAddress(), location.getDistrict(), location
                            .getAddress());
                    cacheModel.tip = localTip;

                    localTip.name = location.getAddress();
                } else {
                    binding.currentAddressTv.setVisibility(View.GONE);
                    binding.addressNameTv.setVisibility(View.VISIBLE);
                }

            }
        };
        locationClient.setLocationListener(locationListener);
        //开始定位
        locationClient.startLocation();
    }



    @Override
    public void onDestroyView() {
        // Unregisters the key observed in initViews, before the views the subscriber draws into
        // are released.
        RxBus.getInstance().unregister("ReleaseActEvent");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        //注销定位监听
        if (locationClient != null && locationListener != null) {
            // The listener is unregistered and cleared before the client is stopped and destroyed,
            // so no fix reaches a fragment that is being torn down.
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        destroyWebView(binding.editorWebView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the superclass call; onResume resumes it in the same
        // order.
        pauseWebView(binding.editorWebView);
        super.onPause();
    }

    @Override
    public void onResume() {
        resumeWebView(binding.editorWebView);
        super.onResume();
    }



}
