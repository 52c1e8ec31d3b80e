/*
 * A dialog for choosing motorcycle filters: brands, engine size (cc), battery or mileage range,
 * wheel count, price bucket or a typed price range, and a check box. On start it asks two
 * presenters for data. The brand list arrives through showData and is handed to the main thread
 * through messageHandler. The filter conditions arrive through discoveryView, which fills four
 * grids and pre-selects entries from the map passed in the arguments. Submitting packs the chosen
 * entries into an Intent under the same key names and hands it to the target fragment's
 * onActivityResult. Close and reset follow their own paths.
 */
package com.melvitra.kcwc.see;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

/**
 * Also serves as the BrandDataView for brandPresenter, so brand results come back through showData
 * below.
 */
public class MotoComprehensiveFilterFragment extends BaseDialogFragment implements BrandDataView {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.gv_brands)
    FlowLayout gvBrands;
    @BindView(R.id.btn_select_brand)
    FrameLayout btnSelectBrand;
    @BindView(R.id.gv_cc)
    MyGridView gvCc;
    @BindView(R.id.gv_tyre_num)
    MyGridView gvTyreNum;
    @BindView(R.id.max_price_input)
    EditText maxPriceInput;
    @BindView(R.id.min_price_input)
    EditText minPriceInput;
    @BindView(R.id.gv_price)
    MyGridView gvPrice;
    @BindView(R.id.seekbar)
    RangeSeekBar seekbar;

    @BindView(R.id.gv_mileage_range)
    MyGridView gvMileageRange;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.cb_new_energy)
    CheckBox cbNewEnergy;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.moto_search_input)
    TextView moto_search_input;
    @BindView(R.id.moto_type_recycler)
    RecyclerView motoTypeRecycler;
    @BindView(R.id.mm_layout)
    RelativeLayout mm_layout;

    /**
     * Set only by setupCcGrid. resetFilters treats it as the sign that all four grid adapters
     * exist, because applyFilters creates them together.
     */
    CommonListAdapter<CarFilterCond> ccAdapter;

    /**
     * Earlier selections, keyed "key_selected_filters_cc", "_price", "_mileage" and "_wheel".
     * These are the same keys submitFilter writes, so a result fed back through the arguments
     * restores the grids. Null until readArguments finds a map or applyFilters creates an empty
     * one.
     */
    private HashMap<String, ArrayList<CarFilterCond>> selectedFilters;
    boolean selectedNewEnergy;
    private CarDiscoveryPresenter discoveryPresenter;
    /**
     * These four lists are replaced wholesale by applyFilters with the server's lists. Each grid
     * adapter and click listener reads the field, so they must not be reassigned after the grids
     * are built.
     */
    private ArrayList<CarFilterCond> priceConds = new ArrayList<>();
    private ArrayList<CarFilterCond> mileageConds = new ArrayList<>();
    private ArrayList<CarFilterCond> ccConds = new ArrayList<>();
    private ArrayList<Brand> selectedBrands = new ArrayList<>();
    private ArrayList<CarFilterCond> wheelConds = new ArrayList<>();

    private CarSelectBrandAdapter brandAdapter;
    /**
     * Replaced, not refilled, by messageHandler. The brand click listener, collectSelectedBrands
     * and the search intent all read whatever list is current.
     */
    private ArrayList<Brand> brandList = new ArrayList<>();
    private BrandListPresenter brandPresenter = new BrandListPresenter();

    /**
     * Bound to the main looper, so brand results are applied to the adapter on the UI thread
     * whichever thread calls showData. It only handles what == 1, the code showData sends.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Dereferences brandAdapter, which exists only because initViews calls
                // setupBrandList before loadBrands.
                brandList = msg.getData().getParcelableArrayList("list");
                // 获取品牌
                brandAdapter.updateBrands(brandList);
            }

        }
    };


    @Override
    protected void initData() {

    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Pan mode keeps the price inputs visible above the keyboard without resizing the layout.
        // It is applied as a side effect whenever the base class asks for the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.fragment_moto_comprehensive_filter;
    }

    /**
     * Order matters here. discoveryView is attached before its request, and the brand adapter is
     * built before brands are requested, so neither callback finds a null target.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        Log.i("11", "-->进入到 moto筛选界面 ");
        discoveryPresenter = new CarDiscoveryPresenter();
        discoveryPresenter.attachView(discoveryView);

        setupBrandList();
        brandPresenter.attachView(this);
        // Tag 1 with parent id "0" requests the moto brand list, which later comes back through
        // showData.
        loadBrands(1, "0", 0);


        // The conditions come back through discoveryView.showData, which builds the cc, price,
        // mileage and wheel grids.
        discoveryPresenter.selectMotoCond(UserUtil.getToken(context));

        cbNewEnergy.setChecked(selectedNewEnergy);
        // Typing a price hides the bottom buttons. The keyboard listener below brings them back.
        minPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
        maxPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
        // bottomLayout is shown again only when the listener reports false. A true report leaves
        // its visibility unchanged.
        KeyboardHelper.bindKeyboardListener(getActivity(), new KeyboardHelper.OnStatusChangeListener() {
            @Override
            public void onStatusChange(boolean miss) {
                if (!miss) {
                    bottomLayout.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initViews, so selectedFilters and selectedBrands are
        // ready when the grids restore their selections.
        readArguments();
        setAllowStateLoss(true);
    }

    private void readArguments() {
        Bundle data = getArguments();
        if (data == null) {
            return;
        }
        // An unchecked cast from the Serializable. It stays null when the key is absent, and
        // applyFilters copes with that.
        selectedFilters = (HashMap<String, ArrayList<CarFilterCond>>) data.getSerializable("key_selected_filters");
        selectedNewEnergy = data.getBoolean("key_selected_is_new_energy", false);
        ArrayList<Brand> brands = data.getParcelableArrayList("key_selected_brands");
        selectedBrands.addAll(brands);
    }

    /**
     * Receives the condition map from discoveryPresenter. The loading and error hooks do nothing.
     */
    private CarDiscoveryView<HashMap<String, ArrayList<CarFilterCond>>> discoveryView = new CarDiscoveryView<HashMap<String, ArrayList<CarFilterCond>>>() {
        @Override
        public void showData(HashMap<String, ArrayList<CarFilterCond>> data) {
            applyFilters(data);
        }

        // Each setup method reads selectedFilters, so the null guard must run before them. The
        // "battery" list is the one shown in the mileage grid.
        public void applyFilters(HashMap<String, ArrayList<CarFilterCond>> filters) {
            if (selectedFilters == null) {
                selectedFilters = new HashMap<>();
            }
            ccConds = filters.get("cc");
            mileageConds = filters.get("battery");
            priceConds = filters.get("price");
            wheelConds = filters.get("wheel");
            setupCcGrid();
            setupPriceGrid();
            setupMileageGrid();
            setupWheelGrid();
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

    @OnClick({R.id.btn_back, R.id.btn_close, R.id.btn_reset, R.id.btn_submit, R.id.btn_select_brand, R.id.linear_layout, R.id.moto_search_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close dismisses and also tells the target with result code 10000 and no data. Back
            // only dismisses.
            case R.id.btn_close:
                dismiss();
                Fragment target = getTargetFragment();
                if (target != null) {
                    target.onActivityResult(getTargetRequestCode(), 10000, null);
                }
                break;
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_submit:
                submitFilter();
                break;
            // Opens the brand picker with the current selection under "data". Its answer comes
            // back to onActivityResult with request code 3500.
            case R.id.btn_select_brand:
                SelectBrandInFilterFragment bFragment = new SelectBrandInFilterFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_category", "moto");
                if (!ListUtils.isListEmpty(selectedBrands)) {
                    bundle.putParcelableArrayList("data", selectedBrands);
                }
                bFragment.setArguments(bundle);
                bFragment.setTargetFragment(this, 3500);
                bFragment.show(getFragmentManager(),
                        SelectBrandInFilterFragment.class.getSimpleName());
                break;
            // Tapping the background hides the soft keyboard, but only when KeyboardHelper reports
            // it visible. toggleSoftInput would otherwise open it.
            case R.id.linear_layout:
                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                if (KeyboardHelper.isKeyboardVisible(getActivity())) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            // Passes the currently loaded brand list and the "moto" type to the search screen. No
            // result is expected back.
            case R.id.moto_search_input:
                Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                intent.putExtra("carBrands", brandList);
                intent.putExtra("type", "moto");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Brands and the typed prices are gathered before the target check. The target must be
     * present, or nothing is sent and the dialog stays open.
     */
    private void submitFilter() {
        collectSelectedBrands();
        readPriceInput();
        AnalyticsEvents.trackEvent(getActivity(),"TGF_CarFriendPageFilterClick");
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("key_selected_brands", selectedBrands);
            HashMap<String, ArrayList<CarFilterCond>> map = new HashMap<>();
            ArrayList<CarFilterCond> selected = new ArrayList<>();

            // For each grid, only entries whose isSelected is true are copied into the result map.
            for (CarFilterCond cc : ccConds) {
                if (cc.isSelected) {
                    selected.add(cc);
                }
            }
            map.put("key_selected_filters_cc", selected);

            ArrayList<CarFilterCond> seld = new ArrayList<>();
            // A synthetic "自定义" entry stands for the typed range. It counts as selected when
            // either bound is above zero. Example: min "5" and max empty give minPrice 5 and
            // maxPrice 0, so it is selected.
            CarFilterCond lastCond = new CarFilterCond();
            lastCond.desc = "自定义";
            if (minPrice > 0 || maxPrice > 0) {
                lastCond.isSelected = true;
            } else {
                lastCond.isSelected = false;
            }
            // The synthetic entry is appended only when no selected "自定义" entry is already in
            // priceConds. This keeps the grid's own custom entry as the one carrying the range
            // when the user picked it.
            boolean customSelected = false;
            for (CarFilterCond cc : priceConds) {
                customSelected |= cc.isSelected && "自定义".equals(cc.desc);
            }
            if (!customSelected) {
                priceConds.add(lastCond);
            }
            // Every selected price entry, preset or custom, is given the typed bounds. In the
            // example above that is min 5 and max 0, and 0 means no bound was entered.
            for (CarFilterCond cc : priceConds) {
                if (cc.isSelected) {
                    seld.add(cc);
                    cc.max = maxPrice;
                    cc.min = minPrice;
                }
            }
            map.put("key_selected_filters_price", seld);

            ArrayList<CarFilterCond> seldc = new ArrayList<>();
            for (CarFilterCond cc : mileageConds) {
                if (cc.isSelected) {
                    seldc.add(cc);
                }
            }
            map.put("key_selected_filters_mileage", seldc);

            ArrayList<CarFilterCond> seldcwheel = new ArrayList<>();
            for (CarFilterCond cc : wheelConds) {
                if (cc.isSelected) {
                    seldcwheel.add(cc);
                }
            }
            map.put("key_selected_filters_wheel", seldcwheel);

            // The nested map travels as a Serializable extra under "key_selected_filters", the
            // same key readArguments reads.
            data.putExtra("key_selected_filters", map);

            data.putExtra("key_selected_is_new_energy", cbNewEnergy.isChecked());
            dismiss();
            // Dismissal happens before the callback. Result code 11002 marks a submit, as opposed
            // to 10000 for close.
            target.onActivityResult(getTargetRequestCode(), 11002, data);
        }
    }

    /**
     * Typed price bounds, written by readPriceInput just before submitFilter uses them. 0 means
     * the field was blank.
     */
    private int maxPrice = 0;
    private int minPrice = 0;

    /**
     * Blank text becomes 0. Any other text is parsed as a decimal int, so the input must hold
     * digits only and fit in an int.
     */
    private void readPriceInput() {
        if (maxPriceInput.getText().toString().isEmpty()) {
            maxPrice = 0;
        } else {
            maxPrice = Integer.parseInt(maxPriceInput.getText().toString());
        }
        if (minPriceInput.getText().toString().isEmpty()) {
            minPrice = 0;
        } else {
            minPrice = Integer.parseInt(minPriceInput.getText().toString());
        }

    }

    /**
     * Clears every selection flag, the typed prices, the brand picks and the seek bar. The
     * condition lists themselves stay intact, so the grids keep their entries.
     */
    public void resetFilters() {
        for (CarFilterCond cc : ccConds) {
            cc.isSelected = false;
        }
        for (CarFilterCond cc : priceConds) {
            cc.isSelected = false;
            minPriceInput.setText("");
            maxPriceInput.setText("");
        }
        for (CarFilterCond cc : mileageConds) {
            cc.isSelected = false;
        }

        for (CarFilterCond cc : wheelConds) {
            cc.isSelected = false;
        }

        clearBrandSelection();

        // The four grid adapters exist only after applyFilters has run. Before that the lists are
        // empty and there is nothing to redraw.
        if (ccAdapter != null) {
            ccAdapter.notifyDataSetChanged();
            ((BaseAdapter) gvPrice.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) gvMileageRange.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) gvTyreNum.getAdapter()).notifyDataSetChanged();
        }
        // Also clears any range restored from a previous custom price selection.
        seekbar.setValue(0, 0);
    }

    /**
     * Both the picked list and each brand's own flag are cleared, because collectSelectedBrands
     * rebuilds picks from the flags.
     */
    private void clearBrandSelection() {
        selectedBrands.clear();
        for(Brand brand : brandList){
            brand.selecetState.isSelected = false;
        }
        brandAdapter.notifyDataSetChanged();
    }


    /**
     * Appends the flagged brands from brandList without clearing selectedBrands first, so entries
     * already there stay.
     */
    private void collectSelectedBrands() {
        for (Brand brand : brandList) {
            if (brand.selecetState.isSelected)
                selectedBrands.add(brand);
        }
    }

    /**
     * Only the first previously chosen cc entry is restored, matched by id, and at most one grid
     * entry is marked.
     */
    private void setupCcGrid() {
        ArrayList<CarFilterCond> selectedcc = selectedFilters.get("key_selected_filters_cc");
        CarFilterCond cctemp = null;
        if (!ListUtils.isListEmpty(selectedcc)) {
            cctemp = selectedcc.get(0);
        }
        for (CarFilterCond cc : ccConds) {
            // A null cctemp means nothing was chosen before, and the loop marks nothing.
            if (cctemp != null && cctemp.id == cc.id) {
                cc.isSelected = true;
                break;
            }
        }
        // Selection is shown through the title view's selected state, which the item layout
        // presumably styles.
        ccAdapter = new CommonListAdapter<CarFilterCond>(context, ccConds,
                R.layout.common_filter_grid_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond entity) {
                TextView title = (TextView) holder.findView(R.id.title);
                title.setText(entity.desc);
                if (entity.isSelected) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            }
        };
        gvCc.setAdapter(ccAdapter);
        // A tap toggles the entry, then clears every entry whose desc differs. At most one
        // distinct label stays selected, and a second tap on it leaves none.
        gvCc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarFilterCond entity = ccConds.get(i);
                entity.isSelected = !entity.isSelected;

                // NOTE: only single selection
                for (CarFilterCond cond : ccConds) {
                    if (!cond.desc.equals(entity.desc))
                        cond.isSelected = false;
                }
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Unlike cc, every previously chosen mileage entry is restored, matched by key, so several can
     * be marked at once.
     */
    private void setupMileageGrid() {
        ArrayList<CarFilterCond> selectedMileage = selectedFilters.get("key_selected_filters_mileage");
        boolean hasSelected = !ListUtils.isListEmpty(selectedMileage);
        for (CarFilterCond cond : mileageConds) {
            if (hasSelected) {
                for (CarFilterCond selected : selectedMileage) {
                    if (selected.key == cond.key) {
                        cond.isSelected = true;
                        break;
                    }
                }
            }
        }
        gvMileageRange.setAdapter(new CommonListAdapter<CarFilterCond>(context, mileageConds,
                R.layout.common_filter_grid_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond entity) {
                TextView title = (TextView) holder.findView(R.id.title);
                title.setText(entity.desc);
                if (entity.isSelected) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            }
        });
        // Same single-choice toggle as the cc grid, comparing by desc.
        gvMileageRange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarFilterCond entity = mileageConds.get(i);
                entity.isSelected = !entity.isSelected;

                // NOTE: only single selection
                for (CarFilterCond cond : mileageConds) {
                    if (!cond.desc.equals(entity.desc))
                        cond.isSelected = false;
                }
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter is built on the initial empty brandList. messageHandler later supplies the
     * loaded list through updateBrands.
     */
    private void setupBrandList(){
        brandAdapter = new CarSelectBrandAdapter(getContext(), brandList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        motoTypeRecycler.setLayoutManager(layoutManager);
        motoTypeRecycler.setAdapter(brandAdapter);
        motoTypeRecycler.setNestedScrollingEnabled(false);

        // A tap flips the flag on the brand at that position in the current brandList. Nothing is
        // added to selectedBrands until collectSelectedBrands runs.
        brandAdapter.setOnBrandSelectListener(new CarSelectBrandAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelected(int position) {
                Log.i("111", "--->dianjile :" + position + "");
                if (brandList.get(position).selecetState.isSelected == false) {
                    brandList.get(position).selecetState.isSelected = true;
                } else {
                    brandList.get(position).selecetState.isSelected = false;
                }
            }
        });
    }

    /**
     * Tag 1 asks for moto brands under parent mId with the user token. Tag 2 loads the "car" list,
     * and tag 3 loads by position and mId. Other tags do nothing.
     */
    public void loadBrands(int tag, String mId, int position) {
        switch (tag) {
            case 1:
                brandPresenter.getBrandsDatas(UserUtil.getToken(context), mId, "moto");
                break;
            case 2:
                brandPresenter.loadBrandsDatas("car");
                break;
            case 3:
                brandPresenter.loadSepBrandsDatas(position + "", mId);
                break;
            default:
                break;
        }
    }

    /**
     * Previous wheel choices are restored by key, like mileage, so more than one can be marked.
     */
    private void setupWheelGrid() {
        ArrayList<CarFilterCond> selectedwheel = selectedFilters.get("key_selected_filters_wheel");
        boolean hasselectedwheel = !ListUtils.isListEmpty(selectedwheel);
        for (CarFilterCond cond : wheelConds) {
            if (hasselectedwheel) {
                for (CarFilterCond selected : selectedwheel) {
                    if (selected.key == cond.key) {
                        cond.isSelected = true;
                        break;
                    }
                }
            }
        }
        gvTyreNum.setAdapter(new CommonListAdapter<CarFilterCond>(context, wheelConds,
                R.layout.common_filter_grid_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond entity) {
                TextView title = (TextView) holder.findView(R.id.title);
                // The cell shows the wheel count rather than desc. The empty-string concat turns
                // the number into text.
                title.setText(entity.wheel_num + "");
                if (entity.isSelected) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            }
        });
        gvTyreNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarFilterCond entity = wheelConds.get(i);
                entity.isSelected = !entity.isSelected;

                // NOTE: only single selection
                for (CarFilterCond cond : wheelConds) {
                    // Single choice here compares wheel_num instead of desc, so entries with equal
                    // wheel counts keep their state together.
                    if (cond.wheel_num != entity.wheel_num)
                        cond.isSelected = false;
                }
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * The "自定义" entry is appended to whatever the server sent, so the grid always ends with it
     * after this runs.
     */
    private void setupPriceGrid() {
        CarFilterCond entityaaa = new CarFilterCond();
        entityaaa.desc = "自定义";
        // This entry starts unselected with no bounds. submitFilter later copies the typed prices
        // into it when it is selected.
        priceConds.add(entityaaa);
        ArrayList<CarFilterCond> selectedPrices = selectedFilters.get("key_selected_filters_price");
        CarFilterCond entity = null;
        if (!ListUtils.isListEmpty(selectedPrices)) {
            entity = selectedPrices.get(0);
        }
        for (CarFilterCond price : priceConds) {
            // The first previous price selection is matched by desc, so every entry with that
            // label is marked.
            if (entity != null && price.desc.equals(entity.desc)) {
                price.isSelected = true;
            }
        }
        // A restored custom choice reopens the seek bar at the stored min and max.
        if (entity != null && "自定义".equals(entity.desc)) {
            seekbar.setVisibility(View.VISIBLE);
            seekbar.setValue(entity.min, entity.max);
        }
        gvPrice.setAdapter(new CommonListAdapter<CarFilterCond>(context, priceConds,
                R.layout.common_filter_grid_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, CarFilterCond entity) {
                TextView title = (TextView) holder.findView(R.id.title);
                title.setText(entity.desc);
                if (entity.isSelected) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            }
        });
        gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarFilterCond entity = priceConds.get(i);
                entity.isSelected = !entity.isSelected;

                // NOTE: only single selection
                for (CarFilterCond cond : priceConds) {
                    if (!cond.desc.equals(entity.desc))
                        cond.isSelected = false;
                }
                ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
                // The seek bar shows only while "自定义" is the selected entry. Picking a preset or
                // deselecting it hides the bar.
                if (entity.isSelected && "自定义".equals(entity.desc)) {
                    seekbar.setVisibility(View.VISIBLE);
                } else {
                    seekbar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Fills priceMin and priceMax from a bucket title. Three fixed titles map to fixed pairs, and
     * "自定义" and "不限" map to 0 and 0. Any other title must look like a number, "-", a number, then
     * one trailing character.
     */
    private void applyPriceRange(DataItem item) {
        String title = item.title;
        if ("不限".equals(title)) {
            item.priceMin = 0;
            item.priceMax = 0;
        } else if ("3万以下".equals(title)) {
            item.priceMin = 0;
            item.priceMax = 3;
        } else if ("100万以上".equals(title)) {
            item.priceMin = 100;
            item.priceMax = 9999;
        } else if ("自定义".equals(title)) {
            item.priceMin = 0;
            item.priceMax = 0;
        } else {
            // The trailing character is dropped from the second number. Example: "5-10万" gives
            // first "5" and second "10", so min 5 and max 10.
            int pos = title.indexOf("-");
            String first = title.substring(0, pos);
            String second = title.substring(pos + 1, title.length() - 1);
            item.priceMin = Integer.parseInt(first);
            item.priceMax = Integer.parseInt(second);

        }
    }

    /**
     * Only RESULT_OK answers are handled, and only from the brand picker opened with request code
     * 3500.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The picker's list replaces the current picks, then brands flagged in brandList are
            // appended to it.
            if (requestCode == 3500) {
                // 品牌。
                ArrayList<Brand> brands = data.getParcelableArrayListExtra("data");
                selectedBrands.clear();
                selectedBrands.addAll(brands);
                collectSelectedBrands();
            }
        }
    }

    /**
     * Brand groups whose letter is "热门品牌" or "热" are skipped, so each brand is listed only under
     * its own letter group.
     */
    @Override
    public void showData(List<Brand> list) {
        List<Brand> brandsList = new ArrayList<>();
        brandsList.clear();
        for (int i = 0; i < list.size(); i++) {
            Brand mBrand = list.get(i);
            if ((!"热门品牌".equals(mBrand.letter)) && ((!"热".equals(mBrand.letter)))) {
                Log.i("111111", "===>pinpai:" + mBrand.brandName);
                brandsList.add(mBrand);
            }
        }
        // The list is passed through a Bundle under "list" with what = 1, the values
        // messageHandler checks. The cast works because brandsList is created as an ArrayList.
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) brandsList);
        message.setData(bundle);
        messageHandler.sendMessage(message);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Detaching before super.onDestroy stops discoveryPresenter from calling back into
     * discoveryView after the dialog is gone.
     */
    @Override
    public void onDestroy() {
        if (discoveryPresenter != null) {
            discoveryPresenter.detachView();
        }
        super.onDestroy();
    }
}
