/*
 * Shows the list of sharing-scope choices and returns the chosen one, by its row position, to the
 * caller. The rows come from two string arrays, and the incoming privacy_type marks the starting
 * row. Rows 1 and 2 first open ContactsListActivity to pick the users to include or exclude. Its
 * result refills includedUsers or excludedUsers, writes a short name preview under that row and
 * then finishes this screen. Any other row finishes at once.
 */
package com.melvitra.kcwc.setting.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyTypesActivity extends BaseActivity {
    protected ListView typesList;
    private int privacyType;
    private CommonListAdapter<DataItem> typesAdapter;
    private ArrayList<DataItem> typeItems;
    /**
     * Most names shown in a row's preview before it is cut off with an ellipsis.
     */
    private int MAX_PREVIEW_NAMES = 4;
    private ArrayList<User> includedUsers = new ArrayList<>();
    private ArrayList<User> excludedUsers = new ArrayList<>();
    private ArrayList<User> preselectedUsers;

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView funcView, TextView titleText) {
        backButton.setImageResource(R.drawable.btn_back_black);
        findViewById(R.id.titleBar).setBackgroundColor(mRes.getColor(R.color.white));
        findViewById(R.id.split).setVisibility(View.VISIBLE);
        backEvent(backButton);
        titleText.setText("选择分享范围");
        titleText.setTextColor(mRes.getColor(R.color.text_color12));
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            DataItem item = (DataItem)adapterView.getAdapter().getItem(i);
            item.isSelected = true;
            singleChecked(typeItems, item);
            // Rows 1 and 2 need a user list first, so they hold back the result until
            // ContactsListActivity returns; any other row returns straight away.
            if (i==1 || i==2) {
                openContactsPicker(i);
            } else {
                finishWithPrivacyType();
            }
        }
    };

    /**
     * The result type is the position of the first selected row; if none is selected, it equals
     * the row count. For type 1 or 2 the matching user list goes along, so row 2 returns 2 with
     * excludedUsers.
     */
    private void finishWithPrivacyType() {
        int type = 0;
        for (DataItem item : typeItems) {
            if (item.isSelected) break;
            type++;
        }
        Intent result = new Intent();
        result.putExtra("privacy_type", type);
        if (type == 1) {
            result.putExtra("friends_data", includedUsers);
        } else if (type == 2) {
            result.putExtra("friends_data", excludedUsers);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0, the first row, when the caller passes no type.
        privacyType = intent.getIntExtra("privacy_type", 0);
        preselectedUsers = intent.getParcelableArrayListExtra("friends_data");
        super.setContentView(R.layout.activity_privacy_types);
    }

    private void initViews() {
        typesList = (ListView)findViewById(R.id.list);
        initTypeList();
    }

    private void initTypeList() {
        // The hint array is read by the same position, so it needs at least as many entries as the
        // type array.
        String[] types = mRes.getStringArray(R.array.privacy_types);
        String[] hints = mRes.getStringArray(R.array.privacy_types_hint_values);
        typeItems = new ArrayList<>();
        int id = 0;
        for (String s : types) {
            DataItem item = new DataItem();
            item.title = s;
            item.hint = hints[id];
            // id is the position plus one, while privacyType and the selection check use the
            // zero-based position.
            item.id = id+1;
            if (id == privacyType) {
                item.isSelected = true;
            }
            typeItems.add(item);
            id++;
        }

        typesAdapter = new CommonListAdapter<DataItem>(mContext, typeItems, R.layout.privacy_list_item){
            // Reassigned on every convert call, so they hold only the views of the row being
            // bound.
            protected TextView titleText, contentText, content2Text;
            protected ImageView checkIv;
            @Override
            public void convert(ViewHolder2 holder, DataItem t) {
                titleText = (TextView)holder.findView(R.id.title);
                contentText = (TextView)holder.findView(R.id.content);
                content2Text = (TextView)holder.findView(R.id.content2);
                checkIv = (ImageView)holder.findView(R.id.checkIv);

                titleText.setText(t.title);
                contentText.setHint(t.hint);
                content2Text.setText(t.content);

                if (t.isSelected) {
                    checkIv.setVisibility(View.VISIBLE);
                } else {
                    checkIv.setVisibility(View.GONE);
                }

                // The name preview appears only under a selected row at position 1 or 2.
                int postion = holder.getPosition();
                if (!t.isSelected || postion <1 || postion > 2) {
                    content2Text.setVisibility(View.GONE);
                } else {
                    content2Text.setVisibility(View.VISIBLE);
                }
            }
        };

        typesList.setAdapter(typesAdapter);
        typesList.setOnItemClickListener(itemClickListener);

        // Rebuilds the preview for the incoming type from the earlier picks; for types 1 and 2 it
        // also copies them into the include or exclude list, so reopening the picker shows them
        // ticked.
        if (null != preselectedUsers) {
            updateSelectedSummary(preselectedUsers, privacyType);
        }
    }

    private void openContactsPicker(int type) {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", type);

        // Passes the current list for that type to the picker as its preselection; the picker
        // hands the type back in its result.
        if (type == 1) {
            intent.putExtra("friends_data", includedUsers);
        } else if (type == 2) {
            intent.putExtra("friends_data", excludedUsers);
        }
        intent.setClass(this, ContactsListActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                int type = data.getIntExtra("privacy_type", -1);
                updateSelectedSummary(data.getParcelableArrayListExtra("friends_data"), type);
                // Only an OK result updates the lists and finishes; a cancelled picker leaves this
                // screen open with its old lists.
                finishWithPrivacyType();
            }
        }
    }



    /**
     * type must be a valid row index, since typeItems.get(type) follows. Types 1 and 2 each make
     * their own list the only non-empty one of the pair. The preview joins up to four names with
     * 、, drops the last separator and adds the count: six users A to F give A、B、C、D...(6人), and
     * two give A、B(2人).
     */
    private void updateSelectedSummary(List<User> data, int type) {
        if (type == 1) {
            excludedUsers.clear();
            includedUsers.clear();
            includedUsers.addAll(data);
        } else if (type == 2) {
            includedUsers.clear();
            excludedUsers.clear();
            excludedUsers.addAll(data);
        }

        StringBuilder sb = new StringBuilder();
        int shownNameSize = 0;
        for (User u : data) {
            if (shownNameSize == MAX_PREVIEW_NAMES) break;
            sb.append(u.nickname).append("、");
            shownNameSize++;
        }
        String s1 = sb.toString();
        if (s1.length()>0) {
            s1 = s1.substring(0, s1.length()-1);
        }
        if (data.size()> MAX_PREVIEW_NAMES) {
            typeItems.get(type).content = (s1 + "...("+data.size()+"人)");
        } else {
            typeItems.get(type).content = s1 + "("+data.size()+"人)";
        }
        typesAdapter.notifyDataSetChanged();
    }
}
