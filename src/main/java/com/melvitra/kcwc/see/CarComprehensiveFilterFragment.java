/*
 * Shows a car filter dialog where the user picks brands, usage, power type, price and seat
 * conditions, then hands the result to its target fragment. Arguments read in onCreate supply the
 * earlier selections. The discovery presenter's condition lists reach applyFilterData through
 * discoveryView, and that method builds the four grids and pre-selects matching entries. Brands
 * arrive through showData and brandHandler. Each selection lives in the isSelected flag of the
 * shared CarFilterCond and Brand objects. submitFilter reads those flags, sends an Intent through
 * the target's onActivityResult and stores indices and typed bounds in SharedPreferences.
 */
package com.melvitra.kcwc.see;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.cartype.CarSelectBrandAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.car.SearchCarActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.presenter.CarDiscoveryPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.CarDiscoveryView;
import com.melvitra.kcwc.posting.keyboard.KeyboardHelper;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CarComprehensiveFilterFragment extends BaseDialogFragment implements BrandDataView{

    /**
     * Only setupUsageGrid assigns this, so it stays null until filter data has arrived;
     * resetFilters uses that null as the sign that no grid adapters exist yet.
     */
    CommonListAdapter<CarFilterCond> usageAdapter;

    @BindView(R.id.car_search_input)
    TextView carSearchInput;
    @BindView(R.id.btn_select_brand)
    FrameLayout btnSelectBrand;
    @BindView(R.id.car_type_recycler)
    RecyclerView carTypeRecycler;
    @BindView(R.id.gv_use)
    MyGridView gvUse;
    @BindView(R.id.gv_power_type)
    MyGridView gvPowerType;

    @BindView(R.id.min_price_input)
    EditText minPriceInput;
    @BindView(R.id.max_price_input)
    EditText maxPriceInput;

    @BindView(R.id.gv_seats)
    MyGridView gvSeats;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.gv_brands)
    FlowLayout gvBrands;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.gv_price)
    MyGridView gvPrice;
    @BindView(R.id.cb_new_energy)
    CheckBox cbNewEnergy;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.seekbar)
    RangeSeekBar seekbar;

    /**
     * Earlier selections from the arguments under "key_selected_filters". The grid setup methods
     * call get on it with the power, usage, seat and price keys, so it must be set before
     * applyFilterData runs.
     */
    private HashMap<String, ArrayList<CarFilterCond>> selectedFilters;
    private CarDiscoveryPresenter discoveryPresenter;
    private CarSelectBrandAdapter brandAdapter;

    /**
     * The four condition lists start empty and are replaced by applyFilterData. Each grid adapter
     * and click listener shares its list object, so flipping isSelected on an element changes both
     * what the grid draws and what submit reads.
     */
    private ArrayList<CarFilterCond> powerTypeConds = new ArrayList<>();
    private ArrayList<CarFilterCond> priceConds = new ArrayList<>();
    private ArrayList<CarFilterCond> seatConds = new ArrayList<>();
    private ArrayList<CarFilterCond> usageConds = new ArrayList<>();

    /**
     * Seeded from the arguments, replaced as a whole by the brand picker's result, extended by
     * collectSelectedBrands on submit and cleared by reset.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    boolean isNewEnergy;
    public static final String EXTRA_SET_IS_MULTIPLE = "extra_setismultiple_string";
    /**
     * When false, the power type and seat grids clear the other entries on each click. The usage
     * and price grids stay single-choice either way.
     */
    private boolean isMultipleSelect = true;// 是否多选    默认多选  true

    @Override protected void initData() {

    }

    @Override protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_car_comprehensive_filter;
    }

    /**
     * The discovery presenter is attached before selectCarCond so its reply reaches discoveryView.
     * The brand recycler is set up before requestBrands so brandAdapter exists when brandHandler
     * delivers the list. Type 1 with keyword "0" takes the getBrandsDatas path.
     */
    @Override protected void initViews() {
        discoveryPresenter = new CarDiscoveryPresenter();
        discoveryPresenter.attachView(discoveryView);


        Log.i("111","--->fragment的tag:" + getTag());

        discoveryPresenter.selectCarCond(UserUtil.getToken(context));

        setupBrandRecycler();
        brandListPresenter.attachView(this);
        requestBrands(1,"0",0);


        setupListeners();
    }

    /**
     * Android calls this only for configuration changes the host activity handles itself. A
     * hardware keyboard that is shown or hidden produces a short toast; other values do nothing.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(getActivity(), "keyboard visible", Toast.LENGTH_SHORT).show();
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(getActivity(), "keyboard hidden", Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Either price input gaining focus hides the bottom bar. The bar comes back only when
     * KeyboardHelper reports the keyboard as hidden, because losing focus alone does not restore
     * it.
     */
    private void setupListeners() {
        minPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });

        maxPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });

        KeyboardHelper.bindKeyboardListener(getActivity(), new KeyboardHelper.OnStatusChangeListener() {
            @Override public void onStatusChange(boolean visible) {
                if (!visible) bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化品牌
     */
    private void setupBrandRecycler() {

        // The adapter starts on the still-empty brands list; brandHandler later passes the loaded
        // list through updateBrands.
        brandAdapter = new CarSelectBrandAdapter(getContext(), brands);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        carTypeRecycler.setLayoutManager(mLayoutManager);
        carTypeRecycler.setAdapter(brandAdapter);
        // With nested scrolling off, the recycler's scrolling is left to its scrolling parent
        // instead of being handled as a separate nested scroll.
        carTypeRecycler.setNestedScrollingEnabled(false);

        brandAdapter.setOnBrandSelectListener(new CarSelectBrandAdapter.OnBrandSelectListener() {
            @Override public void onBrandSelected(int position) {
                Log.i("111","--->dianjile :" + position);
                // The position indexes this fragment's brands field, the list last handed to
                // updateBrands. A click only flips the flag; collectSelectedBrands picks flagged
                // brands up on submit.
                Brand brand = brands.get(position);
                if (!brand.selecetState.isSelected){
                    brands.get(position).selecetState.isSelected = true;
                }else {
                    brands.get(position).selecetState.isSelected = false;
                }
            }
        });

    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read as soon as the fragment is created, so the selection fields are
        // filled before the filter data comes back.
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // This is an unchecked cast of the serialized map; a missing key leaves selectedFilters
        // null.
        selectedFilters = (HashMap<String, ArrayList<CarFilterCond>>) args.getSerializable("key_selected_filters");
        isNewEnergy = args.getBoolean("key_selected_is_new_energy", false);


        // If the caller does not pass the flag, the grids default to multi-select.
        isMultipleSelect = args.getBoolean(EXTRA_SET_IS_MULTIPLE,true);

        ArrayList<Brand> brands = args.getParcelableArrayList("key_selected_brands");
        // The caller's brand list under "key_selected_brands" becomes the starting selection.
        selectedBrands.addAll(brands);
    }

    @OnClick({
            R.id.btn_close, R.id.btn_back, R.id.btn_select_brand, R.id.btn_submit, R.id.car_search_input, R.id.btn_reset
            ,R.id.lin_layout
    })
    public void onViewClicked(View view) {
        // Close dismisses the dialog and informs the target with result code 10000 and no data.
        // Back only dismisses and tells the target nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                Fragment f = getTargetFragment();
                if (f != null) {
                    f.onActivityResult(getTargetRequestCode(), 10000, null);
                }

                break;
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_select_brand: {
                // The brand picker opens with this fragment as its target and request code 3500,
                // which onActivityResult below matches. The current brands go under "data" only
                // when the list is non-empty.
                SelectBrandInFilterFragment frag = new SelectBrandInFilterFragment();
                Bundle b = new Bundle();
                b.putString("key_category", "car");
                if (!ListUtils.isEmpty(selectedBrands)) {
                    b.putParcelableArrayList("data", selectedBrands);
                }
                frag.setArguments(b);
                frag.setTargetFragment(this, 3500);
                frag.show(getFragmentManager(), SelectBrandInFilterFragment.class.getSimpleName());
            }
            break;
            case R.id.btn_submit:
                submitFilter();
                break;
            case R.id.car_search_input: {
                // The search screen receives the whole loaded brand list, not just the selected
                // brands.
                Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                intent.putExtra("carBrands", brands);
                intent.putExtra("type", "car");
                startActivity(intent);
            }
            break;
            case R.id.btn_reset:
                resetFilters();
                break;

            case  R.id.lin_layout:{

                // requireNonNull throws if the fragment has no context. When the keyboard is
                // visible, toggleSoftInput with HIDE_NOT_ALWAYS hides it.
                InputMethodManager manager = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                assert manager != null;
                if (KeyboardHelper.isKeyboardVisible(getActivity())) { // 隐藏键盘
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
            break;
            default:
                break;
        }
    }

    private void submitFilter() {
        // Brands and typed prices are gathered first so that selectedBrands, minPrice and maxPrice
        // are current before the Intent and the preferences use them. With no target fragment the
        // analytics event is still tracked, but the dialog stays open.
        collectSelectedBrands();
        readPriceInputs();

        AnalyticsEvents.trackEvent(getActivity(), "TGF_CarFriendPageFilterClick");

        Fragment f = getTargetFragment();
        if (f != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("key_selected_brands", selectedBrands);

            HashMap<String, ArrayList<CarFilterCond>> allFilters = new HashMap<>();
            // Usage

            ArrayList<CarFilterCond> usageSelectedFilters = new ArrayList<>();
            // The usage grid's click handler keeps at most one entry flagged, so this list
            // normally holds zero or one entry.
            ArrayList<CarFilterCond> filterss = usageConds;
            for (CarFilterCond cond : filterss) {
                if (cond.isSelected) {
                    usageSelectedFilters.add(cond);
                }
            }
            allFilters.put("key_selected_filters_usage", usageSelectedFilters);

            ArrayList<CarFilterCond> priceSelectedFilters = new ArrayList<>();

            // The custom entry from the price grid is reused, or appended if missing, and it is
            // selected when either typed bound is positive. Only the custom entry takes the typed
            // bounds. For example, min 10 and max 0 selects the custom entry with min=10 and max=0.
            CarFilterCond selfDefined = null;
            // If several entries carry the custom description, the last one found is used.
            for (CarFilterCond cond : priceConds) {
                if ("自定义".equals(cond.desc)) {
                    selfDefined = cond;
                }
            }
            if (selfDefined == null) {
                selfDefined = new CarFilterCond();
                selfDefined.desc = "自定义";
                priceConds.add(selfDefined);
            }
            if (minPrice > 0 || maxPrice > 0) {
                selfDefined.isSelected = true;
            } else {
                selfDefined.isSelected = false;
            }

            ArrayList<CarFilterCond> filters = priceConds;
            for (CarFilterCond cond : filters) {
                if (cond.isSelected) {
                    priceSelectedFilters.add(cond);
                    if (cond == selfDefined) {
                        cond.max = maxPrice;
                        cond.min = minPrice;
                    }
                }
            }
            allFilters.put("key_selected_filters_price", priceSelectedFilters);

            ArrayList<CarFilterCond> seatSelectedFilters = new ArrayList<>();
            // seatIndex ends as the index of the last flagged seat. For example, seats 0 and 2
            // selected give 2. With none selected it keeps its previous value, which starts at 0.
            for (int i = 0; i < seatConds.size(); i++) {
                if (seatConds.get(i).isSelected) {
                    seatSelectedFilters.add(seatConds.get(i));
                    seatIndex = i;
                }
            }
            allFilters.put("key_selected_filters_seats", seatSelectedFilters);

            // The map carries only the usage, price and seat keys. Power type choices go out only
            // as the new-energy flag, together with the brands extra set above.
            intent.putExtra("key_selected_filters", allFilters);
            intent.putExtra("key_selected_is_new_energy", newEnergyChecked);
            // The dialog is dismissed before the target receives result code 11002.
            dismiss();
            f.onActivityResult(getTargetRequestCode(), 11002, intent);



            // This runs only when a target fragment exists, and commit
            // writes synchronously. It stores the last clicked power index, the typed bounds and
            // the last selected seat index.
            SharedPreferences preferences = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("power",powerIndex);
            editor.putInt("min",minPrice);
            editor.putInt("max",maxPrice);
            editor.putInt("setIndex",seatIndex);
            editor.commit();
        }
    }

    /**
     * An empty field gives 0; other text goes through Integer.parseInt, so "12" gives 12, while
     * non-numeric or out-of-int-range text throws NumberFormatException.
     */
    private void readPriceInputs() {
        String max = maxPriceInput.getText().toString();
        if (max.isEmpty()) {
            maxPrice = 0;
        } else {
            maxPrice = Integer.parseInt(maxPriceInput.getText().toString());
        }
        String min = minPriceInput.getText().toString();
        if (min.isEmpty()) {
            minPrice = 0;
        } else {
            minPrice = Integer.parseInt(minPriceInput.getText().toString());
        }
    }

    /**
     * Reset changes local state only. The target hears nothing until submit. usageAdapter and the
     * grid adapters are created while filter data is applied, so their refresh waits for that.
     */
    public void resetFilters() {
        // Brand
        selectedBrands.clear();

        // 动力形式
        for (CarFilterCond cond : powerTypeConds) {
            cond.isSelected = false;
        }
        // The new-energy flag is kept apart from the power list's flags, so it must be cleared on
        // its own.
        newEnergyChecked = false;

        // 车辆用途
        for (CarFilterCond cond : usageConds) {
            cond.isSelected = false;
        }

        // Price
        for (CarFilterCond cond : priceConds) {
            cond.isSelected = false;
            // Emptying both inputs makes the next readPriceInputs return 0 for each bound, which
            // leaves the custom price entry unselected on submit.
            minPriceInput.setText("");
            maxPriceInput.setText("");
        }

        // Seat
        for (CarFilterCond cond : seatConds) {
            cond.isSelected = false;
        }

        // update UI
        clearBrandSelection();
        if (usageAdapter != null) {
            usageAdapter.notifyDataSetChanged();
            ((BaseAdapter) gvPowerType.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) gvPrice.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) gvSeats.getAdapter()).notifyDataSetChanged();
        }
        // Both seekbar thumbs go to zero; the seekbar's visibility is left as it was.
        seekbar.setValue(0.0F, 0.0F);
    }

    private void clearBrandSelection() {
        for (Brand b : brands) {
            b.selecetState.isSelected = false;
        }
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Brands are added only when flagged and not already present by name. Unflagging a brand in
     * the recycler never removes it from selectedBrands here.
     */
    private void collectSelectedBrands() {
        for (Brand b : brands) {
            if (b.selecetState.isSelected && !containsSelectedBrand(b)) {
                selectedBrands.add(b);
            }
        }
    }

    /**
     * Matching is by brandName through Objects.equals, so two brands with null names count as the
     * same brand.
     */
    private boolean containsSelectedBrand(Brand brand) {
        for (Brand s : selectedBrands) {
            if (Objects.equals(s.brandName, brand.brandName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any power entry whose key matches a key in the earlier power list is pre-selected. On click,
     * the handler flips the item, records powerIndex and flips newEnergyChecked at position 1. In
     * single mode it also clears the others and clears newEnergyChecked unless position is 1.
     * Example in single mode: tapping 1 sets the flag, then tapping 2 clears it.
     */
    private void setupPowerTypeGrid() {
        // 设置"动力形式"下定选中
        boolean isNotEmpty = false;
        ArrayList<CarFilterCond> sel = selectedFilters.get("key_selected_is_power_energy");
        isNotEmpty = !ListUtils.isEmpty(sel);
        for (CarFilterCond cond : powerTypeConds) {
            if (isNotEmpty) {
                for (CarFilterCond _cond : sel) {
                    if (_cond.key == cond.key) {
                        cond.isSelected = true;
                        break;
                    }
                }
            }
        }
        // The power grid labels come from name, the usage grid uses tag_name, and the seat and
        // price grids use desc.
        gvPowerType.setAdapter(new CommonListAdapter<CarFilterCond>(context, powerTypeConds,
                R.layout.common_filter_grid_item) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond data) {
                TextView content = (TextView) holder.findView(R.id.title);
                content.setText(data.name);
                if (data.isSelected) {
                    content.setSelected(true);
                } else {
                    content.setSelected(false);
                }
            }
        });
        gvPowerType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CarFilterCond item = powerTypeConds.get(position);
                item.isSelected = !item.isSelected;
                powerIndex = position;

                if (position == 1){ // 新能源
                    newEnergyChecked = !newEnergyChecked;
                }

                if (!isMultipleSelect) {
                    for (CarFilterCond b : powerTypeConds) {
                        if (b == item) {
                            continue;
                        }
                        b.isSelected = false;
                    }
                    if (position != 1) {
                        newEnergyChecked = false;
                    }
                }

                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Both indices are stored by submitFilter under "setIndex" and "power". powerIndex is the last
     * clicked position, even when that click deselected the entry.
     */
    private int seatIndex = 0;
    private int powerIndex = 0;

    /**
     * Only the first entry of the earlier usage list is restored, matched by id; the loop stops at
     * the first match.
     */
    private void setupUsageGrid() {

        // Usage, 默认选定一项
        CarFilterCond usageSelectedCond = null;
        ArrayList<CarFilterCond> usageSels = selectedFilters.get("key_selected_filters_usage");
        if (!ListUtils.isEmpty(usageSels)) {
            usageSelectedCond = usageSels.get(0);
        }
        for (CarFilterCond cond : usageConds) {
            if (usageSelectedCond!=null && usageSelectedCond.id == cond.id) {
                cond.isSelected = true;
                break;
            }
        }


        usageAdapter = new CommonListAdapter<CarFilterCond>(context, usageConds,
                R.layout.common_filter_grid_item) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond data) {
                TextView content = (TextView) holder.findView(R.id.title);
                content.setText(data.tag_name);
                if (data.isSelected) {
                    content.setSelected(true);
                } else {
                    content.setSelected(false);
                }
            }
        };
        gvUse.setAdapter(usageAdapter);
        // A click flips the tapped entry and clears every entry with a different id, so the grid
        // is single-choice whatever isMultipleSelect says. Tapping the selected entry again leaves
        // nothing selected.
        gvUse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarFilterCond item = usageConds.get(position);
                item.isSelected = !item.isSelected;

                for (CarFilterCond b : usageConds) {
                    if (b.id == item.id) {
                        continue;
                    }
                    b.isSelected = false;
                }

                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Seat entries are pre-selected by matching key against every earlier seat selection, in the
     * same way as the power grid.
     */
    private void setupSeatGrid() {
        // 设置"座位数"下定选中
        boolean isNotEmpty = false;
        ArrayList<CarFilterCond> sel = selectedFilters.get("key_selected_filters_seats");
        isNotEmpty = !ListUtils.isEmpty(sel);
        for (CarFilterCond cond : seatConds) {
            if (isNotEmpty) {
                for (CarFilterCond _cond : sel) {
                    if (_cond.key == cond.key) {
                        cond.isSelected = true;
                        break;
                    }
                }
            }
        }
        gvSeats.setAdapter(new CommonListAdapter<CarFilterCond>(context, seatConds,
                R.layout.common_filter_grid_item) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond data) {
                TextView content = (TextView) holder.findView(R.id.title);
                content.setText(data.desc);
                if (data.isSelected) {
                    content.setSelected(true);
                } else {
                    content.setSelected(false);
                }
            }
        });
        gvSeats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarFilterCond item = seatConds.get(position);
                item.isSelected = !item.isSelected;

                if (!isMultipleSelect) {
                    for (CarFilterCond b : seatConds) {
                        if (b == item) {
                            continue;
                        }
                        b.isSelected = false;
                    }
                }

                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Every call appends a fresh custom entry to priceConds; submitFilter later finds it by desc
     * instead of adding another one. The earlier selection is matched by the desc of its first
     * entry. If that entry is the custom one, the seekbar is shown at its stored min and max.
     */
    private void setupPriceGrid() {
        // Price item add a Self-defined option

        CarFilterCond selfDefined = new CarFilterCond();
        selfDefined.desc = "自定义";
        priceConds.add(selfDefined);

        // 选中当前 price
        CarFilterCond priceSelectedCond = null;
        ArrayList<CarFilterCond> sels = selectedFilters.get("key_selected_filters_price");
        if (!ListUtils.isEmpty(sels)) {
            priceSelectedCond = sels.get(0);
        }

        for (CarFilterCond cond : priceConds) {
            // Each price entry needs a non-null desc here and in the click handler, because equals
            // is called on it.
            if (priceSelectedCond != null && cond.desc.equals(priceSelectedCond.desc)) {
                cond.isSelected = true;
            }
        }
        if (priceSelectedCond != null && "自定义".equals(priceSelectedCond.desc)) {
            seekbar.setVisibility(View.VISIBLE);
            seekbar.setValue((float) priceSelectedCond.min, (float) priceSelectedCond.max);
        }
        gvPrice.setAdapter(new CommonListAdapter<CarFilterCond>(context, priceConds,
                R.layout.common_filter_grid_item) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond data) {
                TextView content = (TextView) holder.findView(R.id.title);
                content.setText(data.desc);
                if (data.isSelected) {
                    content.setSelected(true);
                } else {
                    content.setSelected(false);
                }
            }
        });


        gvPrice.setAdapter(new CommonListAdapter<CarFilterCond>(context, priceConds,
                R.layout.common_filter_grid_item) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond data) {
                TextView content = (TextView) holder.findView(R.id.title);
                content.setText(data.desc);
                if (data.isSelected) {
                    content.setSelected(true);
                } else {
                    content.setSelected(false);
                }
            }
        });
        // A click flips the entry and clears all entries whose desc differs. The seekbar is
        // visible only when the custom entry ends up selected.
        gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarFilterCond item = priceConds.get(position);
                item.isSelected = !item.isSelected;


                for (CarFilterCond b : priceConds) {
                    if (b.desc.equals(item.desc)) {
                        continue;
                    }
                    b.isSelected = false;
                }

                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();

                if (item.isSelected && "自定义".equals(item.desc)) {

                    seekbar.setVisibility(View.VISIBLE);

                } else {
                    seekbar.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Converts a DataItem's title into priceMin and priceMax, in units of ten thousand. "不限" and
     * "自定义" give 0 and 0, "3万以下" gives 0 to 3, and "100万以上" gives 100 to 9999. Any other title is
     * split at "-" and the last character is dropped from the upper part, so "10-15万" gives 10 and
     * 15. A title without "-" makes substring throw.
     */
    private void parsePriceRange(DataItem item) {
        String sPriceRange = item.title;
        if ("不限".equals(sPriceRange)) {
            item.priceMin = 0;
            item.priceMax = 0;
        } else if ("3万以下".equals(sPriceRange)) {
            item.priceMin = 0;
            item.priceMax = 3;
        } else if ("100万以上".equals(sPriceRange)) {
            item.priceMin = 100;
            item.priceMax = 9999;
        } else if ("自定义".equals(sPriceRange)) {
            item.priceMin = 0;
            item.priceMax = 0;
        } else {
            int i = sPriceRange.indexOf("-");
            item.priceMin = Integer.parseInt(sPriceRange.substring(0, i));
            item.priceMax = Integer.parseInt(sPriceRange.substring(i + 1, sPriceRange.length() - 1));
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 3500 is handled; it replaces selectedBrands with the
        // picker's "data" list. The recycler's brand flags are left untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 3500) {
            ArrayList<Brand> brands = data.getParcelableArrayListExtra("data");
            selectedBrands.clear();
            selectedBrands.addAll(brands);
        }
    }

    /**
     * Brands whose letter is "热门品牌" or "热" are left out. The rest travel in a Message to
     * brandHandler, so the adapter update runs on the main thread.
     */
    @Override public void showData(List<Brand> data) {

        ArrayList<Brand> list_pinpai = new ArrayList<>();
        list_pinpai.clear();
        Brand brand;
        for (int i = 0; i < data.size(); i++) {
            brand = data.get(i);
            if (!"热门品牌".equals(brand.letter) && !"热".equals(brand.letter)){
                Log.i("111111","===>pinpai:" + brand.brandName);
                list_pinpai.add(brand);
            }
        }

        Message msg = new Message();
        msg.what = 1;
        Bundle b = new Bundle();
        b.putParcelableArrayList("list",list_pinpai);
        msg.setData(b);
        brandHandler.sendMessage(msg);

    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    /**
     * On message 1 the brands field is replaced, so later clicks, reset and submit all work on the
     * new list.
     */
    Handler brandHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                brands = msg.getData().getParcelableArrayList("list");
                brandAdapter.updateBrands(brands);
            }
        }
    };

    private ArrayList<Brand> brands = new ArrayList<>();
    /**
     * Flipped by the power grid at position 1, sent on submit and cleared by reset.
     */
    private Boolean newEnergyChecked = false;
    private String category = "car";

    /**
     * Type 1 sends the token, keyword and category; type 2 sends only the category; type 3 sends
     * brand_id as a string with the keyword. Any other type sends nothing. Replies come back
     * through showData.
     */
    public void requestBrands(int type, String keyword, int brand_id) {
        switch (type) {
            case 1:
                brandListPresenter.getBrandsDatas(UserUtil.getToken(context), keyword, category);
                break;
            case 2:
                brandListPresenter.loadBrandsDatas(category);

                break;
            case 3:
                brandListPresenter.loadSepBrandsDatas(brand_id + "", keyword);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy so neither one calls back into this
        // fragment afterward.
        if (brandListPresenter != null){
            brandListPresenter.detachView();
        }
        if (discoveryPresenter != null){
            discoveryPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Created along with the fragment, so initViews can attach it without a null check.
     */
    private BrandListPresenter brandListPresenter = new BrandListPresenter();


    /**
     * Adapts the discovery presenter's callbacks to this fragment: only showData does anything,
     * and getContext hands back the fragment's context field.
     */
    private CarDiscoveryView<HashMap<String, ArrayList<CarFilterCond>>> discoveryView = new CarDiscoveryView<HashMap<String, ArrayList<CarFilterCond>>>() {


        @Override
        public void showData(HashMap<String, ArrayList<CarFilterCond>> data) {

            applyFilterData(data);

        }

        @Override public void setLoadingIndicator(boolean active) {

        }

        @Override public void showLoadingTasksError() {

        }

        @Override public Context getContext() {
            return CarComprehensiveFilterFragment.this.context;
        }
    };

    /**
     * Typed price bounds from readPriceInputs, 0 when empty. They are written into the custom
     * price entry and into the preferences.
     */
    private int maxPrice = 0;
    private int minPrice = 0;

    /**
     * Swaps in the lists stored under "tag", "seat", "price" and "power_forms", then builds the
     * grids. The power list's size is logged, so that list must be present. setupPriceGrid appends
     * its custom entry to the price list taken from this map.
     */
    protected void applyFilterData(HashMap<String, ArrayList<CarFilterCond>> data) {

        usageConds = data.get("tag");
        seatConds = data.get("seat");
        priceConds = data.get("price");
        powerTypeConds = data.get("power_forms"); // 新能源也是一项在动力形式里面

        Log.i("11","-->"+powerTypeConds.size());
        for (int i = 0; i < powerTypeConds.size(); i++) {
            Log.i("11","-->"+powerTypeConds.get(i).desc + "name:" +powerTypeConds.get(i).tag_name);
        }
        setupPowerTypeGrid();
        setupUsageGrid();
        setupSeatGrid();
        setupPriceGrid();

    }

}
