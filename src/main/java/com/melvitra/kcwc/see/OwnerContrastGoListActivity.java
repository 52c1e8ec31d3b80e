/*
 * Shows cars compared parameter by parameter. The car ids go to CarContrastPresenter, and its
 * result fills a header of car names and a list of parameter rows. The header and every row are
 * horizontal VSScrollViews kept at the same x offset. The adapter gets the header through
 * sharedScrollView and collects the row scroll views in scrollViews, and the header's listener
 * pushes its offset to each of them. Loading and errors come back through the CarContrastView
 * callbacks.
 */
package com.melvitra.kcwc.see;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ContrastSpecAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarContrastModel;
import com.melvitra.kcwc.mvp.model.ParamContrast;
import com.melvitra.kcwc.mvp.model.ValueItem;
import com.melvitra.kcwc.mvp.presenter.CarContrastPresenter;
import com.melvitra.kcwc.mvp.view.CarContrastView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.VSScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter configuration / PK of cars side by side. Takes the car ids joined by commas under
 * "ids" (car detail, new cars, owner sales) or "data" (the PK list), and an optional "title".
 * The header row names the cars; every parameter row scrolls sideways together with it.
 */
public class OwnerContrastGoListActivity extends BaseActivity implements CarContrastView {

    private final List<ParamContrast> contrasts = new ArrayList<>();
    private ContrastSpecAdapter adapter;
    private CarContrastPresenter presenter;
    private VSScrollView headerScroll;
    private LinearLayout headerContent;
    private TextView emptyView;
    /**
     * Comma-joined car ids. "ids" wins, and "data" is read only when ids is null or empty.
     */
    private String ids;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ids = getIntent().getStringExtra("ids");
        if (TextUtils.isEmpty(ids)) {
            ids = getIntent().getStringExtra("data");
        }
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_owner_contrast_go_list);
        presenter = new CarContrastPresenter();
        presenter.attachView(this);
        // With neither extra set, the screen shows a toast and closes, and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtil.showToast(this, "数据有误");
            finish();
            return;
        }
        presenter.loadContrast(ids);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            // Used when no title was passed or the title is empty.
            titleTv.setText(TextUtils.isEmpty(title) ? "车型PK" : title);
        }
    }

    @Override
    protected void setUpViews() {
        headerScroll = (VSScrollView) findViewById(R.id.contrast_header_scroll);
        headerContent = (LinearLayout) findViewById(R.id.contrast_header_content);
        emptyView = (TextView) findViewById(R.id.contrast_empty);
        ListView listView = (ListView) findViewById(R.id.contrast_list);
        adapter = new ContrastSpecAdapter(contrasts);
        adapter.sharedScrollView = headerScroll;
        // The header moves every row to its offset; a row moves the header through its link.
        headerScroll.setScrollChangedListener(new VSScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                for (VSScrollView row : adapter.scrollViews) {
                    // Only the x offset is shared; each row is scrolled to y 0.
                    if (row.getScrollX() != scrollX) {
                        row.scrollTo(scrollX, 0);
                    }
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void showContrastView(CarContrastModel carContrast) {
        // The header cells are rebuilt from baseInfos on each result, one per car in list order.
        headerContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        List<ValueItem> cars = carContrast.baseInfos;
        if (cars != null) {
            for (ValueItem car : cars) {
                View cell = inflater.inflate(R.layout.owner_contrast_model_item_footer, headerContent, false);
                ((TextView) cell.findViewById(R.id.tv_item_footer_name)).setText(car.content);
                // The footer cell layout is reused for the header, with its button hidden.
                cell.findViewById(R.id.tv_item_footer_btn).setVisibility(View.GONE);
                headerContent.addView(cell);
            }
        }
        contrasts.clear();
        if (carContrast.params != null) {
            for (ParamContrast contrast : carContrast.params) {
                // Groups whose items are null are dropped and never reach the adapter.
                if (contrast.items != null) {
                    contrasts.add(contrast);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view shows when no group has items, even if baseInfos filled the header.
        emptyView.setVisibility(contrasts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(this, "加载失败，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detaches the presenter before the activity finishes destroying.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
