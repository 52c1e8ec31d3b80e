/*
 * Runs the see-car booking form. A car picked in the brand picker reaches setCar, which clears the
 * earlier colour and dealer choices and asks the presenter for exterior colours, interior colours
 * and nearby dealers. The presenter answers through showOutLook, showInLook and showNearOrglist,
 * which refill the lists the adapters already hold. Tapping an exterior colour asks for dealers
 * again. Tapped dealer ids are kept in a set that each dealer refresh prunes. commitOrder checks
 * the choices and sends them, and showSuccess replaces this screen with the waiting screen.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.NearOrg;
import com.melvitra.kcwc.mvp.presenter.CommitMotoOrderPresenter;
import com.melvitra.kcwc.mvp.view.CommitOrdeView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Books a see-car visit: the user picks a car (the brand, series and model pickers), its exterior
 * and interior colour and the nearby dealers to ask, and commits the order. The dealers' quotes
 * are then awaited in WaittingPriceActivity, as after re-booking a cancelled order.
 */
public class CommitCarOrderActivity extends BaseActivity implements CommitOrdeView {

    /**
     * Starts with no extras: the car, colours and dealers are all chosen on this screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CommitCarOrderActivity.class));
    }

    private TextView carTextView, emptyOrgTextView;
    private ListView outListView, inListView, orgListView;
    private CommitMotoOrderPresenter presenter;

    /**
     * Set to 0 when only a series was picked. commitOrder rejects the form only when both carId
     * and seriesId are still 0.
     */
    private int carId;
    private int seriesId;
    private boolean isMoto;
    /**
     * Built in setCar from the picked car and passed on as the "title" extra in showSuccess.
     */
    private String title;

    private List<CarColor> outColors = new ArrayList<>();
    private List<CarColor> inColors = new ArrayList<>();
    /**
     * Null means no choice yet. The load and commit requests then send 0 as the colour id.
     */
    private CarColor selectedOutColor, selectedInColor;
    private CommonListAdapter<CarColor> outAdapter, inAdapter;

    private List<NearOrg> orgs = new ArrayList<>();
    /**
     * Holds no duplicates and keeps tap order, which commitOrder joins as it stands. For example,
     * tapping dealers 7 and then 3 sends "7,3".
     */
    private Set<Integer> selectedOrgIds = new LinkedHashSet<>();
    private CommonListAdapter<NearOrg> orgAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_car_order);
    }

    @Override
    protected void setUpViews() {
        carTextView = (TextView) findViewById(R.id.commitorder_carTv);
        outListView = (ListView) findViewById(R.id.commitorder_outLv);
        inListView = (ListView) findViewById(R.id.commitorder_inLv);
        orgListView = (ListView) findViewById(R.id.commitorder_orgLv);
        emptyOrgTextView = (TextView) findViewById(R.id.commitorder_emptyTv);
        carTextView.setOnClickListener(this);
        findViewById(R.id.commitorder_commitBtn).setOnClickListener(this);

        // Attached here before any request goes out, and detached in onDestroy.
        presenter = new CommitMotoOrderPresenter();
        presenter.attachView(this);

        outAdapter = colorAdapter(outColors);
        inAdapter = colorAdapter(inColors);
        outListView.setAdapter(outAdapter);
        inListView.setAdapter(inAdapter);
        outListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // markSelected sets the isSelected flags that the colour adapter reads to draw the
                // check mark and text colour.
                selectedOutColor = outColors.get(position);
                markSelected(outColors, selectedOutColor);
                outAdapter.notifyDataSetChanged();
                // Which dealers stock the car depends on the exterior colour.
                loadNearOrgs();
            }
        });
        inListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedInColor = inColors.get(position);
                markSelected(inColors, selectedInColor);
                inAdapter.notifyDataSetChanged();
            }
        });

        orgAdapter = new CommonListAdapter<NearOrg>(getContext(), R.layout.listitem_commitorder_org, orgs) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, NearOrg item) {
                ((TextView) helper.findView(R.id.commitorg_nameTv)).setText(item.org_name);
                ((TextView) helper.findView(R.id.commitorg_distanceTv)).setText(DistanceUtils.formatDistance(item.distance));
                // Only an is_exist of exactly 1 shows the tag; any other value hides it.
                helper.findView(R.id.commitorg_existTv).setVisibility(item.is_exist == 1 ? View.VISIBLE : View.GONE);
                ((ImageView) helper.findView(R.id.commitorg_checkIv)).setVisibility(
                        selectedOrgIds.contains(item.id) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        orgListView.setAdapter(orgAdapter);
        orgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap asks the dealer or takes it off the order again.
                int orgId = orgs.get(position).id;
                // remove returns false when the id was not in the set, so a tap adds a dealer that
                // was absent and removes one that was present.
                if (!selectedOrgIds.remove(orgId)) {
                    selectedOrgIds.add(orgId);
                }
                orgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.commitorder_carTv:
                // Car down to the model; a motorcycle's series is its model.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                        .setLevel(GlobalSelectBrandActivity.FLAG_BIT_30).start();
                break;
            case R.id.commitorder_commitBtn:
                commitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request, or with no data, are ignored.
        if (GlobalSelectBrandActivity.SelectBrandIntentBuilder.isResultOk(requestCode, resultCode, data)
                && data != null) {
            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
            if (bundle != null) {
                setCar(GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle),
                        GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle));
            }
        }
    }

    /**
     * Applies a newly picked car: its colours and dealers are loaded again, and the earlier
     * choices, which belong to the previous car, are dropped.
     */
    private void setCar(CarBean series, CarBean car) {
        // When the picker returns neither a series nor a car, the previous car and all its choices
        // stay unchanged.
        if (series == null && car == null) {
            return;
        }
        // The display name comes from the series when there is one, otherwise from the car.
        CarBean named = series != null ? series : car;
        // carId stays 0 when only a series came back, and the colour and dealer requests below
        // branch on that.
        isMoto = car != null ? car.isMoto() : series.isMoto();
        seriesId = series != null ? series.carSeriesId : car.carSeriesId;
        carId = car != null ? car.id : 0;
        StringBuilder name = new StringBuilder();
        if (!HtmlFontUtil.isBlankText(named.factoryName)) {
            name.append(named.factoryName).append(" ");
        }
        name.append(named.seriesName == null ? "" : named.seriesName);
        // The model name is added only for a non-motorcycle with a real name other than the 不限车型
        // entry. For example, factory "A", series "B" and model "C" give "A B  C"; a motorcycle
        // gives just "A B".
        if (!isMoto && car != null && !HtmlFontUtil.isBlankText(car.name) && !"不限车型".equals(car.name)) {
            name.append("  ").append(car.name);
        }
        title = name.toString().trim();
        carTextView.setText(title);

        // Everything is cleared before the new requests, so no colour or dealer of the old car can
        // be committed with the new one.
        selectedOutColor = null;
        selectedInColor = null;
        outColors.clear();
        inColors.clear();
        outAdapter.notifyDataSetChanged();
        inAdapter.notifyDataSetChanged();
        selectedOrgIds.clear();

        // Colours are looked up as "car" for a motorcycle or a known model, and as "car_series"
        // otherwise. A motorcycle with carId 0 and seriesId 12 asks with "12", "car" and true.
        if (isMoto || carId > 0) {
            int colorId = carId > 0 ? carId : seriesId;
            presenter.getOutLookColors(colorId + "", "car", isMoto);
            presenter.getInLookColors(colorId + "", "car", isMoto);
        } else {
            presenter.getOutLookColors(seriesId + "", "car_series", false);
            presenter.getInLookColors(seriesId + "", "car_series", false);
        }
        // The colour choice was just cleared, so this first dealer request sends 0 as the colour.
        loadNearOrgs();
    }

    private void loadNearOrgs() {
        // Sends the current car, series and exterior colour (0 when none) with the location held
        // by KPlayCarApp.
        presenter.getNearOrgList(UserUtil.getToken(getContext()), carId, seriesId,
                selectedOutColor == null ? 0 : selectedOutColor.id, KPlayCarApp.getLatitude(),
                KPlayCarApp.getLongitude());
    }

    private void commitOrder() {
        // The checks run in form order, and only the first failing one is shown.
        if (carId == 0 && seriesId == 0) {
            ToastUtil.show(getContext(), "请选择车型");
            return;
        }
        // An exterior colour is required only when the car has any to offer. An interior colour is
        // never required and is sent as 0 when unset.
        if (selectedOutColor == null && !outColors.isEmpty()) {
            ToastUtil.show(getContext(), "请选择外观颜色");
            return;
        }
        if (selectedOrgIds.isEmpty()) {
            ToastUtil.show(getContext(), "请选择经销商");
            return;
        }
        presenter.commitOrder(UserUtil.getToken(getContext()), carId, seriesId,
                selectedOutColor == null ? 0 : selectedOutColor.id,
                selectedInColor == null ? 0 : selectedInColor.id,
                TextUtils.join(",", selectedOrgIds), KPlayCarApp.getLatitude(), KPlayCarApp.getLongitude());
    }

    /**
     * Both colour lists share this row layout; each list gets its own adapter bound to its own
     * backing list.
     */
    private CommonListAdapter<CarColor> colorAdapter(List<CarColor> colors) {
        return new CommonListAdapter<CarColor>(getContext(), R.layout.listitem_seecar_color, colors) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, CarColor item) {
                ImageView colorImage = (ImageView) helper.findView(R.id.seecar_colorpicIv);
                ImageView checkStatusImage = (ImageView) helper.findView(R.id.seecar_checkstatusIv);
                TextView colorName = (TextView) helper.findView(R.id.seecar_colornametv);
                // A null or empty value gives an empty array. Otherwise the comma-separated parts
                // are passed in order to build the 15 by 15 swatch.
                String[] values = TextUtils.isEmpty(item.value) ? new String[0] : item.value.split(",");
                colorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(), values, 15, 15, R.color.style_bg4, 1));
                checkStatusImage.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
                colorName.setTextColor(mRes.getColor(item.isSelected ? R.color.text_color34 : R.color.text_color3));
                colorName.setText(item.name);
            }
        };
    }

    /**
     * Compares by id, not by reference, and clears the flag on every other entry, so only rows
     * with the tapped id show as selected.
     */
    private void markSelected(List<CarColor> list, CarColor selected) {
        for (CarColor color : list) {
            color.isSelected = color.id == selected.id;
        }
    }

    @Override
    public void showOutLook(List<CarColor> colors) {
        // The list is refilled in place because the adapter holds this same instance; assigning a
        // new list would leave the adapter showing the old rows.
        outColors.clear();
        outColors.addAll(colors);
        outAdapter.notifyDataSetChanged();
        ViewUtil.setListViewHeightBasedOnChildren(outListView);
    }

    @Override
    public void showInLook(List<CarColor> colors) {
        inColors.clear();
        inColors.addAll(colors);
        inAdapter.notifyDataSetChanged();
        ViewUtil.setListViewHeightBasedOnChildren(inListView);
    }

    /**
     * Dealers that are no longer in the list are taken off the order.
     */
    @Override
    public void showNearOrglist(ArrayList<NearOrg> orglist) {
        // Same in-place refill as the colour lists.
        orgs.clear();
        orgs.addAll(orglist);
        Set<Integer> listed = new LinkedHashSet<>();
        for (NearOrg org : orgs) {
            listed.add(org.id);
        }
        // Drops any selected id missing from the new result. For example, selected {4, 9} with
        // dealers 4 and 5 listed leaves {4}.
        selectedOrgIds.retainAll(listed);
        orgAdapter.notifyDataSetChanged();
        ViewUtil.setListViewHeightBasedOnChildren(orgListView);
        // The empty hint shows only when the search found no dealer.
        emptyOrgTextView.setVisibility(orgs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCommitOrderFailed(String failedStr) {
        ToastUtil.show(getContext(), failedStr);
    }

    /**
     * The committed order waits for the dealers' quotes, opened as SeecarCancelActivity does
     * after re-booking.
     */
    @Override
    public void showSuccess(int orderId) {
        // This form is finished first, so going back from the waiting screen does not return to
        // the committed form.
        finish();
        Intent intent = new Intent(mContext, WaittingPriceActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(getContext(), "网络不给力~");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void titleBarCallback(ImageButton mLeftImgBtn, FunctionView mRightImgBtn, TextView mTitleTxtView) {
        backEvent(mLeftImgBtn);
        if (mTitleTxtView != null) {
            mTitleTxtView.setText("预约看车");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after the base class teardown; the presenter is not used again after this.
        presenter.detachView();
    }
}
