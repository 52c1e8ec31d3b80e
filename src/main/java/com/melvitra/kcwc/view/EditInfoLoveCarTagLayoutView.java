/*
 * Shows a titled, vertical list of favourite-car models with an add icon. The attribute
 * constructors inflate the layout, set the title, and wire a RecyclerView to an adapter whose rows
 * are EditLovecarItemView instances over the shared cars list; the one-argument constructor skips
 * all of this. setData refills that list, sets the visibility of the list and the add icon, and
 * notifies the adapter. A row event with action -1 and a CarModel as its first argument is
 * forwarded to the CarModelClickListener set through setContentItemListener.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.view.EditLovecarItemView;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.ArrayList;

/**
 * 我喜爱的车
 */
public class EditInfoLoveCarTagLayoutView extends RelativeLayout {

    private Resources resources;
    // 标题
    private TextView nameTv;
    //  添加 button
    public ImageView addIv;

    private Context context;

    // 删除接口回调
    private DeleteItemListener deleteItemListener;
    private CarModelClickListener contentItemListener;
    // 车辆信息数据源
    private ArrayList<UserDetailDataModel.CarModel> cars = new ArrayList<UserDetailDataModel.CarModel>();
    // 达到该数量后隐藏添加按钮
    public int maxCount = 10;
    // 车辆信息列表视图
    private RecyclerView recyclerView;
    // 车辆适配器
    private BaseRVAdapter adapter;

    public EditInfoLoveCarTagLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLoveCarTagLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLoveCarTagLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    private void initView(Context context, AttributeSet attrs) {
        resources = context.getResources();

        View.inflate(this.context, R.layout.layout_editmyinfo_lovecar, this);

        // Reuses the EditInfoTagLayoutView styleable and reads only the title at index 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoTagLayoutView);

        String title = typedArray.getString(0);
        typedArray.recycle();

        nameTv = (TextView) findViewById(R.id.editeTag_nameTv);
        addIv = (ImageView) findViewById(R.id.editeTag_addiv);

        nameTv.setText(title);
        recyclerView = (RecyclerView) findViewById(R.id.editetag_flowl);

        // 设置车辆列表布局样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 车辆适配器设置
        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                EditLovecarItemView editLovecarItemView = new EditLovecarItemView(EditInfoLoveCarTagLayoutView.this.context);
                editLovecarItemView.setOnEventCallback(new EventCallback() {
                    @Override
                    public void onEvent(int action, Object... os) {
                        switch (action) {
                            // Action -1 carries the clicked car as its first argument; every other
                            // action is ignored here.
                            case -1:
                                if (os[0] instanceof UserDetailDataModel.CarModel && os.length != 0) {
                                    UserDetailDataModel.CarModel car = (UserDetailDataModel.CarModel) os[0];
                                    contentItemListener.onCarModelClick(car);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                return new CommonHolder(editLovecarItemView);
            }
        };
        // 车辆列表 item 间隔
        RecyclerViewItemDecoration recyclerViewItemDecoration = new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 10))
                .leftPaddingEnabled(true)
                .rightPaddingEnabled(true)
                .create();
        //添加分割线
        recyclerView.addItemDecoration(recyclerViewItemDecoration);
        // The adapter is given cars before any data exists, so the list shows nothing until
        // setData is called.
        adapter.setList(cars);
        recyclerView.setAdapter(adapter);

    }

    /*
       *  设置车辆信息
       *
        */
    public void setData(ArrayList<UserDetailDataModel.CarModel> carmodels) {
        // Visibility follows the incoming size: an empty list hides the RecyclerView, and with the
        // default maxCount of 10, ten or more cars hide the add icon.
        final int size = carmodels.size();
        if (size > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if (size >= maxCount) {
            addIv.setVisibility(GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling cars keeps the list object that was given to the adapter, and
        // notifyDataSetChanged then makes every row rebind.
        cars.clear();
        cars.addAll(carmodels);
        adapter.notifyDataSetChanged();
    }


    public void setDeletItemListener(DeleteItemListener listener) {
        this.deleteItemListener = listener;
    }

    /**
     * 删除车辆接口回调
     */
    public interface DeleteItemListener {
        void onDeleteItem(String str);
    }

    /**
     * 设置车辆item点击接口回调
     *
     * @param contentItemListener
     */
    public void setContentItemListener(CarModelClickListener contentItemListener) {
        this.contentItemListener = contentItemListener;
    }

    /**
     * 车辆item点击接口
     */
    public interface CarModelClickListener {
        void onCarModelClick(UserDetailDataModel.CarModel carModel);
    }
}
