/*
 * Builds the clue category menu. Each time the screen is created or restarted, it requests the
 * user's clue counts, turns them into DataItem rows and hands them to a CustomerCuesHomeAdapter.
 * The adapter's click callback sends a row, by its title, to the matching list screen or to the
 * settings screen. The fetch, showMenu and openItem share the items list and latentType, and
 * clicks only happen after showMenu has created the adapter.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CustomerCuesHomeAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.CustomerCuesHomeBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CustomerCuesCountModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrip 线索分类入口
 */
public class CustomerCuesHomeActivity extends DbActivity<CustomerCuesHomeBinding> {


    CustomerCuesHomeAdapter adapter;

    /**
     * 抢单设置
     */
    String latentType;

    List<DataItem> items = new ArrayList();

    /**
     * Paired with the menu_customers_cues_home string array by index, so titles[i] takes icons[i];
     * the array order must match, and it must hold no more than five titles.
     */
    int[] icons = new int[]{
            R.drawable.icon_xs83_xj,//询价线索
            R.drawable.icon_xs83_gz,//观展线索
            R.drawable.icon_xs83_kj,
            R.drawable.icon_xs83_gong,//公共线索
            R.drawable.icon_xs83_qd,//抢单设置
    };

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_customer_cues_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findTitleViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refetches the counts whenever the user comes back to this stopped screen, so the badges
        // are requested again.
        findTitleViews();
    }

    private void findTitleViews() {
        showLoadingDialog();
        // The map step unwraps the data field; if that field is null, RxJava's map turns it into
        // an error, which reaches the error consumer below.
        ServiceFactory.getApiService().customerCuesCounts(UserUtil.getUserIdString(context)).map(new Function<ResponseMessage<CustomerCuesCountModel>, CustomerCuesCountModel>() {

            @Override
            public CustomerCuesCountModel apply(@NonNull ResponseMessage<CustomerCuesCountModel> customerCuesCountModelResponseMessage) throws Exception {
                return customerCuesCountModelResponseMessage.data;
            }
        }).compose(RxSchedulers.<CustomerCuesCountModel>ioMain()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribe(new Consumer<CustomerCuesCountModel>() {
                         @Override
                         public void accept(@NonNull CustomerCuesCountModel customerCuesCountModel) throws Exception {
                             showMenu(customerCuesCountModel);
                         }
                     }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the menu is still built, but with no counts and no settings
                        // row, because that is how showMenu treats null data.
                        showMenu(null);
                    }
                });

    }


    private void showMenu(CustomerCuesCountModel data) {
        // Kept for the settings row, whose click passes it on to KeySettingsActivity.
        latentType = data != null ? data.latent_type : null;
        items.clear();
        String[] titles = getResources().getStringArray(R.array.menu_customers_cues_home);
        for (int i = 0, len = titles.length; i < len; i++) {
            // The settings row appears only when data says the user is an admin; with null data it
            // is always dropped.
            if (TextUtils.equals(titles[i], "抢单设置") && (data == null || !data.is_admin)) {
                continue;
            }
            // For a non-car account (data.is_car is 0 and UserUtil.isCarUser is false), reaching
            // the jike title adds that row with its count and ends the loop. Rows already added
            // stay, and every later title is left out; for example, if the jike title is third in
            // the array, the menu has at most three rows.
            if (data != null && data.is_car == 0 && !UserUtil.isCarUser(context) && TextUtils.equals(titles[i], "集客线索")) {
                DataItem childs = new DataItem();
                childs.iconRes = icons[i];
                childs.name = titles[i];
                childs.count = data.jike_new_count;
                items.add(childs);
                break;
            }


            DataItem childs = new DataItem();
            childs.iconRes = icons[i];
            childs.name = titles[i];
            // Without data the count is never assigned, so the row keeps DataItem's default.
            if (data != null) {

                if (TextUtils.equals("询价线索", childs.name)) {
                    childs.count = data.xunjia_new_count;
                } else if (TextUtils.equals("观展线索", childs.name)) {
                    childs.count = data.event_new_count;
                } else if (TextUtils.equals("公共线索", childs.name)) {
                    childs.count = data.public_count;
                } else if (TextUtils.equals("集客线索", childs.name)) {
                    childs.count = data.jike_new_count;
                } else {
                    // Any other title, such as the settings row, shows a zero count.
                    childs.count = 0;
                }
            }

            items.add(childs);
        }

        // The adapter is created only once; later refreshes just replace its items.
        if (adapter == null) {
            adapter = new CustomerCuesHomeAdapter(null, new CustomerCuesHomeAdapter.OnCueClickListener() {
                @Override
                public void onItemClick(DataItem dataItem) {
                    openItem(dataItem);
                }
            });
            binding.menuRecycler.setAdapter(adapter);
        }
        adapter.replaceItems(items);

        dismissLoadingDelayed();
    }

    private void openItem(DataItem dataItem) {
        // Routes by the row's title text, so these cases must match the title array strings
        // exactly; a title with no case does nothing when clicked.
        switch (dataItem.name) {
            case "询价线索":
                AskPriceActivity.initScreenSize(context);
                break;
            case "观展线索":
                EventKeyActivity.initScreenSize(context);
                break;
            case "公共线索":
                PublicKeyActivity.initScreenSize(context);
                break;
            case "集客线索":
                JikeKeyActivity.initScreenSize(context);
                break;
            case "抢单设置":
                KeySettingsActivity.start(context, latentType);
                break;

        }

    }


    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView moreButton, TextView titleText) {
        setBackClickListener(backButton);
        titleText.setText("客户线索");
    }
}
