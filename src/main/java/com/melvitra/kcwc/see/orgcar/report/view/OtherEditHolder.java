/*
 * Renders one report-reason row in a multi-type list: a selection marker, the reason text and,
 * only for the "other" reason while it is checked, an edit box with a character counter. Binding
 * hangs a refresh callback on the item through a weak reference, so code holding the item can ask
 * the row to redraw its visibility and counter. For the "other" reason, typed text is copied into
 * the item's extraText, two input filters cap its length, and a global layout listener nudges the
 * enclosing NestedScrollView when the focused box sits near the top of the screen.
 */
package com.melvitra.kcwc.see.orgcar.report.view;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.api.report.ReportDetail;
import com.melvitra.kcwc.databinding.FragmentStoreCarReportOtherBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.MultiTypeAdapter;

public class OtherEditHolder extends BaseMultiTypeViewHolder {
    FragmentStoreCarReportOtherBinding layoutBinding;

    public void bindEditItem(final ReportDetail.ReportReason item) {
        super.bind(item);

        // Debug builds force the limit to 10, and the counter and both filters below read that
        // same value.
        if (AppConfig.isDebug()) {
            ((ReportDetail.ReportReason) bindData).maxLength = 10;
        }


        // The item keeps only a weak reference to this callback, so the strong reference in the
        // field is what keeps it alive while the holder is bound.
        refreshCallback = new SuccessCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean object) {
                onCallbackRefresh(object);
            }

            public void onCallbackRefresh(Boolean result) {
                updateCounterAndVisibility();
            }
        };
        ((ReportDetail.ReportReason) bindData).listenerRef = new WeakReference<>(refreshCallback);

        // Sets the initial visibility and counter before any text is entered, using the current
        // length of the edit box.
        updateCounterAndVisibility();

        ViewUtil.setTextShow(layoutBinding.other, ((ReportDetail.ReportReason) bindData).text);

        // The item's hint replaces the layout's hint only when it is non-blank; otherwise the
        // layout's default stays.
        if (!HtmlFontUtil.isBlankText(((ReportDetail.ReportReason) bindData).hintText)) {
            layoutBinding.edit.setHint(((ReportDetail.ReportReason) bindData).hintText);
        }

        // Rows other than the "other" reason stop here, so they get no watcher, no filters and no
        // scroll handling.
        if (!((ReportDetail.ReportReason) bindData).isOtherReason()) {
            return;
        }
        layoutBinding
                .edit
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        ((ReportDetail.ReportReason) bindData).extraText = editable.toString();
                        ToastUtil.log("OtherEditHolder", editable.toString());
                        // The counter tracks the live text, for example 4 characters with a limit
                        // of 10 shows "4/10".
                        ViewUtil.setTextShow(layoutBinding.editCount, editable.length() + "/" + ((ReportDetail.ReportReason) bindData).maxLength);
                    }
                });

        layoutBinding.edit.setFilters(new InputFilter[]{new InputFilter() {
            //过滤输入文字
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {

                ToastUtil.log("OtherEditHolder", start, end, dstart, dend,dest.toString(),dest.toString().length());
                // Rejects the whole insertion when the resulting length passes the limit.
                // With a limit of 10, 8 characters present and a 3-character paste, 8 + 3 = 11 > 10,
                // so "" drops it and a toast shows. Returning null keeps the input and lets LengthFilter
                // apply next.
                int resultLength = dest.length() - (dend - dstart) + (end - start);
                // The span being replaced is subtracted first, so selecting 2 of 8 characters and
                // typing 3 gives 8 - 2 + 3 = 9, which fits within 10.
                if (resultLength > ( (ReportDetail.ReportReason) bindData).maxLength) {
                    ToastUtil.show(layoutBinding.edit.getContext(), "最多输入"+((ReportDetail.ReportReason) bindData).maxLength+"个字");
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(((ReportDetail.ReportReason) bindData).maxLength)});

        watchLayoutForScroll();
    }


    SuccessCallback<Boolean> refreshCallback;

    private boolean layoutWatched;

    private void watchLayoutForScroll() {
        // Binding runs again each time the holder is reused, and this flag makes the layout
        // listener register only once per holder.
        if (layoutWatched) return;
        layoutWatched = true;

        layoutBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only reacts while the edit box has focus, which is when the keyboard usually
                // resizes the layout.
                if (!layoutBinding.edit.hasFocus()) return;

                // The 500 ms delay lets the layout settle before the on-screen position is
                // measured.
                layoutBinding.edit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int[] position = new int[2];

                        layoutBinding.edit.getLocationOnScreen(position);

                        ToastUtil.log("OtherEditHolder onGlobalFocusChanged", position[0], position[1]);

                        // 输入框太靠上时，让外层滚动容器回滚一段
                        if (position[1] > 200) return;
                        NestedScrollView scrollView = ToastUtil.findParent(layoutBinding.getRoot(), NestedScrollView.class);
                        if (scrollView == null) return;
                        // A negative offset scrolls the container toward its top, moving the edit
                        // box 200 pixels further down the screen.
                        scrollView.scrollBy(0, -200);

                    }
                },500);

            }
        });
    }

    /**
     * The marker follows only the checked flag, while the edit box, counter and background need
     * both checked and the "other" reason.
     */
    private void updateCounterAndVisibility() {
        ViewUtil.setVisible(((ReportDetail.ReportReason) bindData).checked, layoutBinding.otherSelectBtn);
        ViewUtil.setTextShow(layoutBinding.editCount, layoutBinding.edit.length() + "/" + ((ReportDetail.ReportReason) bindData).maxLength);
        ViewUtil.setVisible(((ReportDetail.ReportReason) bindData).checked && ((ReportDetail.ReportReason) bindData).isOtherReason(), layoutBinding.edit, layoutBinding.editCount, layoutBinding.infoBg);
    }

    public OtherEditHolder(View itemView) {
        super(itemView);

        layoutBinding = DataBindingUtil.bind(itemView);
        layoutBinding.setHolder(this);

        // Every optional view starts hidden until binding decides what to show.
        ViewUtil.setGone(layoutBinding.otherSelectBtn, layoutBinding.edit, layoutBinding.editCount, layoutBinding.infoBg);
    }

    @Override
    public void bind(Object item) {
        bindEditItem((ReportDetail.ReportReason) item);
    }

    @Override
    public void clearViewState() {
        // Resets the reused row to blank text with the edit box, counter and marker hidden.
        ViewUtil.setTextShow(layoutBinding.other, " ");
        ViewUtil.setGone(layoutBinding.edit, layoutBinding.editCount, layoutBinding.otherSelectBtn);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_store_car_report_other, OtherEditHolder.class);
    }
}
