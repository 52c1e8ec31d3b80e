/*
 * Lets the user pick one lead-source setting and save it to the server. initViews turns a
 * string-array resource into KeyPolo items, mapping two exact labels to "hand" and "auto" and
 * every other label to "rob", and checks the item matching the "type" extra. Tapping a row makes
 * it the only checked item and the one to save. The title-bar save action sends its type as
 * latenttype to robsetting and closes the screen on success.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.KeySettingsBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyPolo;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeySettingsActivity extends DbActivity<KeySettingsBinding> {

    CommonListAdapter<KeyPolo> adapter;

    List<KeyPolo> items = new ArrayList<>();
    /**
     * Set only by a row tap; the row checked from the intent does not fill it, so saving before
     * any tap shows the prompt.
     */
    KeyPolo selectedItem;
    /**
     * Reused across saves and cleared before each request, so only token and latenttype are sent.
     */
    Map<String, String> params;
    String type;

    /**
     * The extra names the current setting so its row starts checked.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, KeySettingsActivity.class);
        intent.putExtra("type", type); // 客户来源设置：手动分配 hand，自动分配auto，抢客rob
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_key_settings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // INVISIBLE hides the split view but keeps its space in the layout.
        findViewById(R.id .split).setVisibility(View.INVISIBLE);
        // Clearing first keeps the list from doubling if initViews runs again on the same
        // instance.
        items.clear();
        String[] str = getResources().getStringArray(R.array.menu_customers_key_settings);
        for (String s : str) {
            KeyPolo polo = new KeyPolo(s);
            // Labels are matched exactly, so any label other than the two known ones, renamed ones
            // included, becomes rob.
            if (TextUtils.equals(s, "手动分配")) {
                polo.type = "hand";
            } else if (TextUtils.equals(s, "自动分配")) {
                polo.type = "auto";
            } else {
                polo.type = "rob";
            }
            // An empty or unmatched type leaves every row unchecked.
            if (!TextUtils.isEmpty(type) && TextUtils.equals(polo.type, type)) {
                polo.isSelected = true;
            }

            items.add(polo);
        }

        adapter = new CommonListAdapter<KeyPolo>(context, items, R.layout.item_key_settings) {
            @Override public void convert(CommonListAdapter.ViewHolder2 holder, KeyPolo item) {

                holder.setText3(R.id.key_hand, item.titlle);
                // The check mark is hidden with INVISIBLE, so rows keep the same width whether
                // checked or not.
                holder.setVisibleOrInvisible(R.id.key_selected, item.isSelected);
            }
        };

        binding.keyData.setAdapter(adapter);

        binding.keyData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears every row before checking the tapped one, so at most one row is selected.
                for (KeyPolo polo : items) {
                    polo.isSelected = false;
                }

                items.get(position).isSelected = true;

                adapter.notifyDataSetChanged();

                selectedItem = items.get(position);

            }
        });
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionView, TextView titleTextView) {
        setBackClickListener(backButton);
        titleTextView.setText("客户线索设置");

        // Removes earlier title-bar items so only the save text is shown; the click listener
        // covers the whole function view.
        functionView.removeAllViews();

        functionView.addColoredText("保存", R.color.tv_1fb497);

        functionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (selectedItem == null) {
                    ToastUtil.show(context, "请选择");
                    return;
                }

                if (params == null) {
                    params = new HashMap<>();
                }
                params.clear();
                params.put("token", UserUtil.getToken(context));
                params.put("latenttype", selectedItem.type);

                Log.e("---mSelected.type--", selectedItem.type);

                ServiceFactory.getApiService().robsetting(params).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        onSubscribe((Disposable) o);
                    }

                    public void onSubscribe(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        onResponse((ResponseMessage<Object>) o);
                    }

                    public void onResponse(ResponseMessage<Object> responseBody) throws Exception {
                        // Success closes the screen; any other status shows the server message and
                        // keeps the selection for another try.
                        if (responseBody.statusCode == 0) {
                            ToastUtil.show(context, "设置成功");
                            finish();
                        } else {
                            ToastUtil.show(context, responseBody.statusMessage);
                        }
                    }
                }, new Consumer() {
                    @Override public void accept(Object throwable) throws Exception {
                        onError((Throwable) throwable);
                    }

                    // A failed request only prints the error and shows a generic network message;
                    // the screen stays open.
                    public void onError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtil.show(context, "网络错误");
                    }
                });

            }
        });
    }
}
