/*
 * Shows a blacklist as a ListView whose CommonListAdapter renders the backList entries, one row
 * per BackListModel. setUpViews builds the adapter and row click listener, attaches both to the
 * list, then hands refreshListener to the pull-to-refresh layout. A pull-down resets page to 1 and
 * marks refreshing, while a load-more advances page. Both paths then call loadData, which shares
 * page and refreshing with the delegate.
 */
package com.melvitra.kcwc.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.BackListModel;
import com.melvitra.kcwc.view.BackListDialog;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Description 黑名单
 */
public class BackListActivity extends BaseActivity {

    private RelativeLayout emptyLayout;
    private ListView listView;
    private CommonListAdapter<BackListModel> adapter;
    /**
     * Backing list shared by reference with the adapter, so rows come from whatever this list
     * holds.
     */
    private ArrayList<BackListModel> backList = new ArrayList<>();
    /**
     * Page index starts at 1 and is reset to 1 on pull-down. For example, two load-mores after a
     * refresh leave it at 3.
     */
    private int page = 1;
    /**
     * True after a pull-down and false after a load-more, so loadData can tell the two requests
     * apart.
     */
    private boolean refreshing;
    private AdapterView.OnItemClickListener itemClickListener;

    @Override
    protected void setUpViews() {
        emptyLayout = (RelativeLayout) findViewById(R.id.back_list_empty);
        listView = (ListView) findViewById(R.id.back_list);

        // Must run before the two calls below, because adapter and itemClickListener stay null
        // until initAdapter assigns them.
        initAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // refreshListener is a field initializer, so it already exists when this runs.
        initRefreshLayout(refreshListener);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTV) {
        backEvent(backBtn);
        titleTV.setText("黑名单");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_list);
    }

    public void initAdapter() {
        adapter = new CommonListAdapter<BackListModel>(this, backList, R.layout.back_list_item) {

            @Override
            public void convert(ViewHolder2 holder, final BackListModel item) {
                TextView outTV = (TextView) holder.findView(R.id.item_out_back);

                outTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // item is final, so each row's dialog receives that row's model as a
                        // string.
                        new BackListDialog(BackListActivity.this, item.toString(), new BackListDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                    }
                });
            }

        };

        itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

        };

    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            page = 1;
            refreshing = true;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            refreshing = false;
            // Incremented before loadData so the request uses the next page number.
            page++;
            loadData();
            return false;
        }
    };

    public void loadData() {

    }

}
