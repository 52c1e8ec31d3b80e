/*
 * Lists the star names from the stars_zh string array, marks the one equal to the "id" extra as
 * selected, and sends the tapped entry to the filter dialog over RxBus before finishing. start()
 * is the entry point and puts the current value into the intent. initViews builds one StarZhPolo
 * per array entry, attaches the adapter and supplies the items last.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.StarZhAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.StarZhBinding;
import com.melvitra.kcwc.mvp.model.StarZhPolo;
import com.melvitra.kcwc.util.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * StarActivity
 *
 */

public class StarZhActivity extends DbBaseActivity<StarZhBinding> {
    /**
     * 适配器
     */
    StarZhAdapter adapter;
    /**
     * 集合model
     */
    List<StarZhPolo> polos;

    /**
     * Star name currently chosen, taken from the intent; when it is null or empty, no entry is
     * marked.
     */
    String id;

    public static void start(Context context,String typeId) {
        Intent intent = new Intent(context, StarZhActivity.class);
        intent.putExtra("id",typeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_star_zh;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        id=getIntent().getStringExtra("id");
        // The adapter starts with no items, and setItems at the end of this method supplies them.
        adapter=new StarZhAdapter(null, mRes, new StarZhAdapter.StarZhClickListener() {
            @Override
            public void onPoloClick(StarZhPolo polo, int position) {
                // The whole StarZhPolo object is dispatched, not just its name.
                RxBus.getInstance().dispatchEvent(FriendFilterDialogFragment.class.getSimpleName(),polo);
                finish();
            }
        });
        polos = new ArrayList<>();
        polos.clear();
        String[] strings = mRes.getStringArray(R.array.stars_zh);
        for (String s:strings) {
            StarZhPolo polo = new StarZhPolo(s);
            polos.add(polo);
            // Only an exact text match selects an entry, so an empty or unmatched id leaves every
            // entry unselected.
            if (!TextUtils.isEmpty(id) && TextUtils.equals(s,id)){
                polo.isSelected = true;
            }else {
                polo.isSelected = false;
            }
        }
        binding.starsList.setAdapter(adapter);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter.setItems(polos);
    }

    /**
     * 删除
     */
    @Override
    protected void deleteAction(int pos) {
    }

    @Override
    protected void initMorePointActiondata() {
    }

}
