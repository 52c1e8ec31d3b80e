/*
 * First step of a for-sale listing form: a title field, a rich-text body in a JavaScript web
 * editor, and a reorderable grid of up to nine uploaded images. Images picked for the grid get a
 * numbered placeholder right away, and the cover upload result later swaps in for it. Images
 * picked from the editor toolbar are uploaded and then inserted into the body. submitSale reads
 * the body from the editor asynchronously, checks title and images unless saving a draft, and
 * hands the collected data to the StepOneListener. Keyboard, focus and page-height callbacks
 * decide which toolbars show and where the scroll view sits.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonInsertImageAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.databinding.FragmentReleaseSaleOneStepBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleCarInfoModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.see.sale.TitleHintBuilder;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.wordpress.android.editor.Utils;

/**
 * Receives its own toolbar clicks, callbacks from the editor bridge (page height, title focus) and
 * keyboard open or close events from the root layout.
 */
public class ReleaseSaleOneStepFragment extends DbBaseFragment<FragmentReleaseSaleOneStepBinding>
        implements View.OnClickListener, WebViewCallback, ObserverRelativeLayout.KeyboardListener {
    ImageView pictureButton;
    ImageView smileButton;
    ImageView fontButton;
    ImageView linkButton;
    ImageView resetButton;
    ImageView markTagButton;
    View paneContainer;
    ItemTouchHelper itemTouchHelper;

    DataBindingComponent dataBindingComponent = new ImageBindingComponent(this);


    /**
     * Results for this code go into the image grid, uploaded through coverUploadPresenter.
     */
    public static final int REQUEST_PICK_IMAGES = 2001;
    /**
     * Results for this code are uploaded through contentUploadPresenter, and each uploaded path is
     * inserted into the editor body rather than the grid.
     */
    public static final int REQUEST_PICK_COVER = 2002;

    /**
     * Caps the grid. openImagePicker limits each pick to the slots still free.
     */
    int maxImageCount = 9;

    CommonInsertImageAdapter imageAdapter;

    /**
     * Read from the fragment arguments in initViews. Both default to -1 when absent.
     */
    int saleId, secondaryId;

    FileUploadPresenter coverUploadPresenter;
    FileUploadPresenter contentUploadPresenter;

    /**
     * Backs the image grid: the adapter is given this same list, so every change here must be
     * followed by an adapter notify call. Each entry's position is also what cover upload results
     * are matched against.
     */
    List<DataItem> imageItems = new ArrayList<>();

    /**
     * Filled in initViews so toggleToolbarSelection can keep at most one toolbar button selected.
     */
    ArrayList<View> toolbarButtons = new ArrayList<>();

    /**
     * Replaced with a new object on each submitSale call, so a result from an earlier call never
     * shares data with a later one.
     */
    CacheSaleCarStepOneData stepOneData;

    StepOneListener stepOneListener;
    /**
     * Content height last reported by the editor, in unscaled page units. scrollToEditor
     * multiplies it by the web view scale.
     */
    int editorOffset;

    public void setStepOneListener(StepOneListener stepOneListener) {
        this.stepOneListener = stepOneListener;
    }

    /**
     * Stores the ids under the keys "id" and "id2", which initViews reads back with -1 as the
     * default.
     */
    public static ReleaseSaleOneStepFragment newInstance(int saleId, int secondaryId) {

        Bundle args = new Bundle();
        args.putInt("id", saleId);
        args.putInt("id2", secondaryId);
        ReleaseSaleOneStepFragment fragment = new ReleaseSaleOneStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result is asynchronous: nothing is checked or sent until the editor returns its HTML,
     * and the listener is only called from inside that callback.
     */
    public void submitSale(boolean needContent, boolean isDraft) {


        // A new object on every call. items is later assigned the live imageItems list itself, not
        // a copy, so later grid edits show through it.
        stepOneData = new CacheSaleCarStepOneData();

        // The value comes back as a JavaScript string literal. It is stripped of its quotes,
        // unescaped and Unicode-decoded before the empty check, so an empty editor ends up as an
        // empty string.
        binding.webView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String contentStr = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(value));

                if (!TextUtils.isEmpty(contentStr)) {
                    contentStr =  TextUtil.unescapeHtml(contentStr);
                    stepOneData.series = contentStr;
                    stepOneData.items = imageItems;

                    stepOneData.brand = binding.goodsTitle.getText().toString();
                    Logger.d("-----contentStr-------" + contentStr);

                    // Title checks run only for a real submit, never for a draft. For example, a
                    // four-character title fails the six-character minimum and stops here with a
                    // toast.
                    if (!isDraft && TextUtils.isEmpty(stepOneData.brand)) {
                        ToastUtil.show(getActivity(), "请填入标题");
                        return;
                    }

                    if (!isDraft&&!TextUtils.isEmpty(stepOneData.brand) && stepOneData.brand.length() < 6) {

                        ToastUtil.show(getActivity(), "标题不少于6个字");

                        return;
                    }

                    // At least one grid entry is required for a real submit, even a placeholder
                    // whose upload is still running.
                    if (!isDraft && (imageItems.isEmpty() || imageItems.size() < 1)) {
                        ToastUtil.show(getActivity(), "请上传封面");
                        return;
                    }

                    // Without a listener the checks still run and show their toasts, but the
                    // collected data goes nowhere.
                    if (stepOneListener != null) {
                        stepOneListener.onStepOneDone(stepOneData, needContent, isDraft);
                    }
                } else {
                    // With an empty body, a draft or a submit that doesn't need content still
                    // reaches the listener, unchecked, with the title and images.
                    if (!isDraft && needContent) {
                        ToastUtil.show(getActivity(), "请填入内容");
                    } else {
                        stepOneData.series = contentStr;
                        stepOneData.items = imageItems;
                        stepOneData.brand = binding.goodsTitle.getText().toString();
                        if (stepOneListener != null) {
                            stepOneListener.onStepOneDone(stepOneData, needContent, isDraft);
                        }
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_one_step, container, false);
        return binding.getRoot();
    }

    /**
     * Wires the toolbar, title field, web editor, image grid with drag reordering, and the two
     * upload presenters. The ids are read from the arguments last.
     */
    @Override
    protected void initViews() {

        binding.locationLayout.setVisibility(View.GONE);

        paneContainer = (FrameLayout) binding.getRoot().findViewById(R.id.layout_pane_container);

        pictureButton = (ImageView) binding.getRoot().findViewById(R.id.add_picture_btn);
        smileButton = (ImageView) binding.getRoot().findViewById(R.id.add_smile_btn);
        fontButton = (ImageView) binding.getRoot().findViewById(R.id.add_font_btn);
        linkButton = (ImageView) binding.getRoot().findViewById(R.id.add_link_btn);
        resetButton = (ImageView) binding.getRoot().findViewById(R.id.reset_all_btn);
        markTagButton = (ImageView) binding.getRoot().findViewById(R.id.add_mark_tag_btn);

        // The order in which buttons are added does not matter; the list is only scanned to clear
        // the other buttons' selection.
        this.toolbarButtons.add(pictureButton);
        this.toolbarButtons.add(smileButton);
        this.toolbarButtons.add(fontButton);
        this.toolbarButtons.add(linkButton);
        this.toolbarButtons.add(resetButton);
        this.toolbarButtons.add(markTagButton);

        binding.rootLayout.setKeyboardListener(this);

        pictureButton.setOnClickListener(this);
        smileButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        markTagButton.setOnClickListener(this);

        // The font toolbar drives the editor through its JavaScript helper. It sits in formBarTwo,
        // whose visibility the font, emoji and focus handlers switch.
        new FontToolbar(binding.formBarTwo, binding.webView.getJsHelper());


        // The same hint text is used for the span end, so the 0.6 size covers everything from
        // index 4 to the end.
        TitleHintBuilder titleHint = new TitleHintBuilder("宝贝标题 6~30字 写品类、品牌、型号更易被搜到")
                .relativeSize(0.6f, 4, "宝贝标题 6~30字 写品类、品牌、型号更易被搜到".length());

        binding.goodsTitle.setHint(titleHint.build());
        // INVISIBLE rather than GONE keeps the form bar's space while the title is being edited,
        // so the layout below does not jump.
        binding.goodsTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.formBarLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.formBarLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The bridge routes editor events back into this fragment's WebViewCallback methods, such
        // as onPageHeightChanged and onTitleFocusChanged.
        binding.webView.setJsCallbackReceiver(new WebViewBridge(this));
        binding.webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {
                binding.webView.setTitleHint("宝贝标题，6~30字，写品类、品牌、型号更易被搜到");
            }
        });
        // Loads the editor page from the app assets. The in-page title hint is set only once that
        // page reports it has finished loading.
        binding.webView.setupEditor(Utils.getHtmlFromFile(getContext(), "libs/saleeditor.html"));

        // The adapter shows imageItems and calls back for the add action, which opens the picker
        // with the number of free slots.
        imageAdapter = new CommonInsertImageAdapter(dataBindingComponent, null);
        imageAdapter.setMaxCount(maxImageCount);
        imageAdapter.setAddClickListener(new CommonInsertImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });

        binding.goodsFaces.setAdapter(imageAdapter);

        // Tapping a grid item deletes it. When the first item goes, the new first item is redrawn,
        // since position 0 is redrawn on its own here and on drag.
        imageAdapter.setItemClickListener(new CommonInsertImageAdapter.OnInsertItemClickListener() {
            @Override
            public void onItemClick(DataItem item, int position) {

                imageItems.remove(position);
                imageAdapter.notifyItemRemoved(position);

                if (position == 0) {
                    if (imageItems.size() > 0) {
                        imageAdapter.notifyItemChanged(0);
                    }
                }
            }
        });

        imageAdapter.setItems(imageItems);

        // Drag-only reordering: grids allow four directions and other layouts vertical only, and
        // swipe flags are 0, so onSwiped is never used.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                            ItemTouchHelper.RIGHT, 0);
                }
                else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView
                    .ViewHolder target) {
                // Adapter positions at or past the end of imageItems have no backing entry. They
                // are neither moved nor moved onto, yet true is still returned.
                int fromPosition = viewHolder.getAdapterPosition();

                if (fromPosition >= imageItems.size()) {
                    return true;
                }

                int toPosition = target.getAdapterPosition();

                if (toPosition >= imageItems.size()) {
                    return true;
                }
                // Moves the item by adjacent swaps, so everything in between shifts by one. For
                // example, from 0 to 2 swaps (0,1) then (1,2): A,B,C becomes B,C,A.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(imageItems, i, i + 1);
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    imageAdapter.notifyItemRangeChanged(fromPosition, toPosition);
                }
                else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(imageItems, i, i - 1);
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    imageAdapter.notifyItemRangeChanged(toPosition, fromPosition);
                }

                // Both ends are redrawn so whichever item now sits first gets the first-slot look.
                imageAdapter.notifyItemChanged(fromPosition);
                imageAdapter.notifyItemChanged(toPosition);

                return true;
            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView
                    .ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

                // When the item that was first leaves that slot, its new position is redrawn too,
                // so it drops the first-slot look.
                if (fromPos == 0) {
                    imageAdapter.notifyItemChanged(toPos);
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Highlights the row while it is dragged. clearView removes the highlight by setting
            // background resource 0.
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
                viewHolder.itemView.setBackgroundResource(0);
            }
        });

        itemTouchHelper.attachToRecyclerView(binding.goodsFaces);

        // Two presenters, each with its own view, so the handling is chosen by which presenter did
        // the upload: grid placeholder replacement versus insertion into the editor.
        coverUploadPresenter = new FileUploadPresenter();
        coverUploadPresenter.attachView(coverUploadView);

        contentUploadPresenter = new FileUploadPresenter();
        contentUploadPresenter.attachView(contentUploadView);

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or given arguments some other way.
        saleId = getArguments().getInt("id", -1);
        secondaryId = getArguments().getInt("id2", -1);

        if (this.saleId != -1) {
            int currentSecondaryId = this.secondaryId;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar picture button always allows the full nine, independent of the grid, and
            // its results go into the editor body.
            case R.id.add_picture_btn:
                ImagePicker.getInstance().setMultiMode(true);
                ImagePicker.getInstance().setSelectLimit(maxImageCount);

                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_COVER);
                break;
            // Selecting the emoji pane hides the font bar so the two panes do not stack.
            case R.id.add_smile_btn:
                toggleToolbarSelection(v);

                binding.formBarTwo.setVisibility(View.GONE);

                binding.webView.toggleEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);
                break;
            // The font bar shows only while the font button is selected, so a second tap hides it
            // again.
            case R.id.add_font_btn:
                toggleToolbarSelection(v);

                scrollToEditor();
                if (v.isSelected()) {
                    binding.formBarTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.formBarTwo.setVisibility(View.GONE);
                }
                break;

            // Asks the editor to undo its last change; it does not clear the form.
            case R.id.reset_all_btn:
                binding.webView.undo();
                break;
        }
    }

    /**
     * Loads an existing listing: the title, the body (deferred), and the cover URLs as
     * already-uploaded grid entries. A null model does nothing.
     */
    public void fillSaleInfo(SaleCarInfoModel saleInfo) {
        if (saleInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(saleInfo.title)) {
            binding.goodsTitle.setText(saleInfo.title);
        }

        if (null != saleInfo.goods) {

            // Deferred by 1000 ms on the web view's queue. The describe text is checked when the
            // runnable fires, not when it is posted.
            binding.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtil.isValidText(saleInfo.goods.describe)) {
                        binding.webView.setHtml(saleInfo.goods.describe);
                    }
                }
            }, 1000);
        }

        // The grid is cleared only when cover URLs are present, so a listing without covers keeps
        // whatever the grid already holds.
        if (saleInfo.cover != null && !saleInfo.cover.isEmpty() && saleInfo.cover.size() > 0) {

            imageItems.clear();
            imageAdapter.notifyDataSetChanged();
            // Emits the single cover list on the io scheduler, flattens it into URLs, maps each
            // URL to an entry and gathers the entries into one list. The subscription is
            // registered through the base fragment's addDisposable.
            Observable.<List<String>>fromArray(new List[]{saleInfo.cover})
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .flatMap(new Function<List<String>, ObservableSource<? extends String>>() {
                        @Override
                        public ObservableSource<? extends String> apply(List<String> strings) throws Exception {
                            return Observable.fromIterable(strings);
                        }
                    })
                    .map(new Function<String, DataItem>() {
                        @Override
                        public DataItem apply(String s) throws Exception {

                            // Builds the same shape an upload result has, resp.data holding a
                            // PathItem, with the URL used as both path and url, so loaded covers
                            // look like uploaded ones.
                            DataItem dataItem = new DataItem();
                            PathItem pathItem = new PathItem();
                            pathItem.path = s;
                            pathItem.url = s;
                            ResponseMessage message = new ResponseMessage();
                            message.data = pathItem;
                            dataItem.resp = message;

                            return dataItem;
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<DataItem>>() {
                        @Override
                        public void accept(List<DataItem> dataItems) throws Exception {

                            // Appends after any entries added since the clear, so the inserted
                            // range starts at the current size.
                            int start = imageItems.size();
                            imageItems.addAll(dataItems);
                            imageAdapter.notifyItemRangeInserted(start, dataItems.size());
                        }
                    });
        }
    }


    /**
     * Puts a cached draft back into the form. The grid is replaced only when the draft has items,
     * the title only when it is non-empty, and the body after the same 1000 ms delay as
     * fillSaleInfo.
     */
    private void restoreDraft(final CacheSaleCarStepOneData draft) {

        if (draft == null) {
            return;
        }

        if (draft.items != null && !draft.items.isEmpty() && draft.items.size() > 0) {

            imageItems.clear();
            imageItems.addAll(draft.items);
            imageAdapter.setItems(imageItems);
        }

        if (!TextUtils.isEmpty(draft.brand)) {
            binding.goodsTitle.setText(draft.brand);
        }

        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtil.isValidText(draft.series)) {
                    binding.webView.setHtml(draft.series);
                }
            }
        }, 1000);
    }

    /**
     * Flips the tapped button, then deselects every other toolbar button. Tapping a selected
     * button leaves none selected.
     */
    private void toggleToolbarSelection(View view) {
        view.setSelected(!view.isSelected());

        Logger.d("view:" + view);
        for (View btn : this.toolbarButtons) {
            if (btn != view) {
                btn.setSelected(false);
            }
        }
    }

    /**
     * The limit is the number of free slots. For example, with six images it is 9 - 6 = 3. At
     * nine, a toast is shown instead of the picker.
     */
    private void openImagePicker() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(maxImageCount - imageItems.size());

        if ((maxImageCount - imageItems.size()) != 0) {
            startActivityForResult(new Intent(getContext(), ImageGridActivity.class), REQUEST_PICK_IMAGES);

        } else {
            ToastUtil.show(context, "您已经选择了" + maxImageCount + "张图片");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's RESULT_CODE_ITEMS is handled. Any other result code, such as a
        // cancelled pick, is ignored for both requests.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGES:
                    if (data != null) {

                        ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.
                                getSerializableExtra("extra_result_items");

                        // New placeholders go after the current entries. Each selection number is
                        // shifted by that count, so with two images already there, selection
                        // numbers 1 and 2 become ids 3 and 4.
                        int offset = imageItems.size();

                        for (ImageItem item : images2) {

                            // The shift changes the picker's ImageItem in place, and that same
                            // item, with its shifted number, is what is later handed to
                            // uploadImage.
                            item.SelectNumber += offset;

                            DataItem dataItem = new DataItem();

                            dataItem.id = item.SelectNumber;

                            imageItems.add(dataItem);
                        }

                        // The placeholders appear at once, before any upload finishes. Upload
                        // results fill them in later through coverUploadView.
                        imageAdapter.notifyItemRangeInserted(offset, images2.size());

                        for (ImageItem imageItem : images2) {
                            uploadImage(new File(imageItem.path), imageItem, coverUploadPresenter);
                        }

                        break;
                    }
                    ToastUtil.show(context, "没有数据");
                    break;
                // These picks never enter the grid. Each image is only uploaded, and the editor
                // receives its path when the upload succeeds.
                case REQUEST_PICK_COVER:
                    if (data != null) {

                        ArrayList<ImageItem> images3 = (ArrayList<ImageItem>) data
                                .getSerializableExtra("extra_result_items");
                        for (ImageItem imageItem : images3) {

                            uploadImage(new File(imageItem.path), imageItem, contentUploadPresenter);
                        }
                        break;
                    }
                    ToastUtil.show(context, "没有数据");
                    break;
            }
        }
    }

    /**
     * Handles grid uploads. A success replaces the placeholder whose id matches, and any non-zero
     * code only shows the message.
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem s) {

            if (s.code == 0) {
                // An id n is matched only at index n - 1. If the grid was trimmed or reordered
                // during the upload so that this index holds another id, the result is dropped.
                if (imageItems.size() >= s.id && (imageItems.get(s.id - 1).id == s.id)) {
                    imageItems.set(s.id - 1, s);

                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show(context, "" + s.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {
            setLoading(false);
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Handles toolbar picture uploads. A success inserts the uploaded path into the editor body at
     * the current position.
     */
    private FileUploadView<DataItem> contentUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem s) {

            if (s.code == 0) {
                Logger.d("url:" + s.resp.data.path);

                insertImageIntoEditor(s.resp.data.path);
            } else {
                ToastUtil.show(context, "" + s.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {
            setLoading(false);
        }

        @Override
        public Context getContext() {
            return context;
        }
    };

    /**
     * Compression and upload are left to the given presenter, tagged "thread". The outcome reaches
     * whichever view that presenter was given in initViews.
     */
    private void uploadImage(File imageFile, ImageItem item, FileUploadPresenter fileUploadPresenter) {
        fileUploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    private void insertImageIntoEditor(String path) {
        binding.webView.insertImage(path);
    }

    @Override
    public void onPositionChanged(int top) {

    }

    /**
     * The stored height is what scrollToEditor uses to find the caret area inside the page.
     */
    @Override
    public void onPageHeightChanged(int height) {
        this.editorOffset = height;
    }

    /**
     * Posted to the scroll view's queue. While the in-page title has focus both bars are hidden;
     * on leaving it the form bar returns, but the font bar stays hidden until the font button is
     * tapped again.
     */
    @Override
    public void onTitleFocusChanged(final boolean hasFocus) {
        binding.saleScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (hasFocus) {
                    binding.formBar.setVisibility(View.GONE);
                    binding.formBarTwo.setVisibility(View.GONE);
                } else {
                    binding.formBar.setVisibility(View.VISIBLE);
                    binding.formBarTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opening the keyboard closes the emoji pane and clears its button, then brings the editor
     * into view. Closing the keyboard changes nothing.
     */
    @Override
    public void onKeyboardChanged(boolean isOpen, int keyboardHeight) {
        if (isOpen) {
            smileButton.setSelected(false);

            binding.webView.hideEmojiPane(getChildFragmentManager().beginTransaction(), paneContainer);

            scrollToEditor();
        }
    }

    /**
     * Runs after layout on the scroll view's queue and scrolls only as far as needed to show the
     * editor position.
     */
    private void scrollToEditor() {
        binding.saleScrollView.post(new Runnable() {
            @Override
            public void run() {

                int scale = (int) binding.webView.getScale();
                System.out.println("scale:" + scale);

                // Converts the page height to scroll-view pixels. For example, offset 300 at scale
                // 1.5 with the web view's top at 200 gives 650.
                int pos = (int) (editorOffset * binding.webView.getScale()) + binding.webView.getTop();
                Rect scrollBounds = new Rect();
                binding.saleScrollView.getLocalVisibleRect(scrollBounds);

                // Only scroll when the caret position is outside the visible part of the scroll view
                if (binding.saleScrollView.getScrollY() <= pos && binding.saleScrollView.getScrollY() + scrollBounds
                        .height() - 16 >= pos) {
                    if (binding.saleScrollView.getScrollY() < binding.saleScrollView.getTop()) {
                        binding.saleScrollView.smoothScrollTo(0, binding.saleScrollView.getTop());
                    }

                } else {
                    // Puts pos near the bottom of the visible area, but never above the scroll
                    // view's top. With a visible height of 800, 16 dp at 48 px, and pos 1650, the
                    // target is 1650 - 800 + 48 = 898.
                    binding.saleScrollView.smoothScrollTo(0, Math.max(pos - scrollBounds.height() + BitmapUtils
                            .dip2px(getActivity(), 16.0F), binding.saleScrollView.getTop()));
                }
            }
        });
    }


    /**
     * Receives the collected step-one data along with the same needContent and isDraft flags that
     * were passed to submitSale.
     */
    public interface StepOneListener {
        void onStepOneDone(CacheSaleCarStepOneData stepOneData, boolean needContent, boolean isDraft);
    }
}
