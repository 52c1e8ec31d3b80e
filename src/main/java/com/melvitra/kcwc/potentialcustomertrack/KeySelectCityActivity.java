/*
 * Loads the city list from the server with the user's token, shows each city's name and alias as a
 * row, keeps the one city last tapped, and returns it to the caller on Done. load fills the
 * inherited rows list. show and tap override KeyPickerActivity hooks, and the city saved by tap is
 * the one show reports as picked. Back leaves without a result.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.mvp.model.LotteryCityModel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Picks one city for the lead filters, from the cities the server lists, with an index bar.
 * Done returns RESULT_OK with the city name under "data", the city itself under "data2" and its
 * id (text) under "data3", the form the lead screens read from their area pickers.
 */
public class KeySelectCityActivity extends KeyPickerActivity<KeyCityModel> {

    @BindView(R.id.bar_title)
    TextView bar_title;

    /**
     * Null until a row is tapped. Done refuses to finish while it is null.
     */
    KeyCityModel selectedCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_select_city);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        bar_title.setText("选择城市");
        setUpList();
    }

    @Override
    void load() {
        Map<String, String> params = new HashMap<>();
        // The city list is requested with the logged-in user's token as the only parameter.
        params.put("token", UserUtil.getToken(mContext));
        load(ServiceFactory.getApiService().getcitylists(params), new Consumer<LotteryCityModel>() {
            @Override
            public void accept(LotteryCityModel data) throws Exception {
                if (data.list != null) {
                    for (KeyCityModel city : data.list) {
                        // A city the server sends without a namecode gets its name copied in, so
                        // no row added here has a null namecode.
                        if (city.namecode == null) {
                            city.namecode = city.name;
                        }
                        // Cities are appended to the inherited rows list in server order. A reply
                        // with a null list adds nothing.
                        rows.add(city);
                    }
                }
            }
        });
    }

    @Override
    boolean show(KeyCityModel city, TextView name, TextView line) {
        name.setText(city.name);
        line.setText(city.alias);
        // True only for the very object last tapped (reference equality, not id), so at most one
        // row reports as picked.
        return city == selectedCity;
    }

    @Override
    void tap(KeyCityModel city) {
        // A new tap replaces the previous pick, so the choice is single.
        selectedCity = city;
    }

    @OnClick({R.id.action_back, R.id.action_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_done:
                // With nothing picked, a toast asks for a city and the screen stays open.
                if (selectedCity == null) {
                    ToastUtil.show(mContext, "请选择城市");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedCity.name);
                intent.putExtra("data2", selectedCity);
                // The id goes out as text through string concatenation, e.g. id 12 becomes "12".
                intent.putExtra("data3", "" + selectedCity.id);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
