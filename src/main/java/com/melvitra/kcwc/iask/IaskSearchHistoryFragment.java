/*
 * Shows the stored recent search keywords inside the search activity and lets the user rerun,
 * delete or clear them. updateData reads the history store and hides the header and list when its
 * raw JSON is blank. The adapter is built on the first call, and later calls only swap its items.
 * Deleting a row removes it from both the list and the store, then announces the keyword on RxBus
 * under this class's simple name, the key the activity listens on. Tapping a row fills the
 * activity's search box and calls its performSearch.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.RxBus;

import java.util.ArrayList;

public class IaskSearchHistoryFragment extends BaseFragment {

    private IaskSearchActivity searchActivity;
    private ListView historyListView;
    private ArrayList<String> historyItems = new ArrayList<>();
    private CommonListAdapter<String> historyAdapter;
    private SearchHistoryManager historyStore;
    private View headerView;
    /**
     * Event key shared with IaskSearchActivity, which subscribes on the same class name.
     */
    private final String historyTag=IaskSearchHistoryFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyStore = SearchHistoryManager.getInstance(getContext(), 20);
        searchActivity = (IaskSearchActivity) getActivity();
    }

    @Override
    public void updateData() {
        // With blank stored JSON, both views are hidden and historyItems keeps its previous
        // contents instead of being reloaded.
        if(HtmlFontUtil.isBlankText(historyStore.getRawJson())){
            headerView.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
            historyListView.setVisibility(View.VISIBLE);
            historyItems = historyStore.getRecentItems();
        }

        if (historyAdapter == null) {
            historyAdapter = new CommonListAdapter<String>(getContext(), R.layout.listitem_iaskhis, historyItems) {
                @Override
                public void convert(final ViewHolder2 holder, final String item) {
                    holder.setText3(R.id.iaskhis_contentTv, item);
                    holder.findView(R.id.iaskhis_closeIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes the row from the in-memory list by position and from the
                            // store by keyword, then redraws before announcing the removal.
                            historyItems.remove(holder.getPosition());
                            historyStore.removeItem(item);
                            historyAdapter.notifyDataSetChanged();
                            RxBus.getInstance().dispatchEvent(historyTag,item);
                        }
                    });
                }
            };
            historyListView.setAdapter(historyAdapter);
            historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Setting the text fires the activity's text watcher before the search runs.
                    searchActivity.searchEditText.setText(historyItems.get(i));
                    searchActivity.performSearch();
                }
            });
        } else {
            historyAdapter.setItems(historyItems);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iasksearch_history;
    }

    @Override
    protected void initView() {
        historyListView = (ListView) findView(R.id.history_fraglv);
        headerView=findView(R.id.iaskhis_titlelayout);
        findView(R.id.iaskhist_clear).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iaskhist_clear){
            // Clears both the in-memory list and the store. Header visibility stays as it is until
            // the next updateData.
            historyItems.clear();
            historyStore.clearHistory();
            historyAdapter.setItems(historyItems);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
