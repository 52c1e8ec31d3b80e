/*
 * Lets the user pick up to five tags for a post, either from a searchable topic list or by typing
 * a new title, and returns them to the caller. Typing in the search field reloads suggestions
 * through `presenter`, and its results arrive in showData, which replaces the list adapter and the
 * cached `topics`. Pressing done on the keyboard looks the typed title up in `topics`. If the
 * title is not there, `tagPresenter` asks to create it, and its own view callback feeds the
 * created tag back into addTag. Each accepted tag is held both in `selectedTags` and as a
 * clickable chip in the flow layout, and confirming sends `selectedTags` back as the "data"
 * parcelable list with RESULT_OK.
 */
package com.melvitra.kcwc.posting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.keyboard.KeyboardHelper;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:添加标签
 */
public class AddTagActivity extends BaseActivity implements TopicDataView {
    private FlowLayout tagLayout;
    protected EditText searchEdit;
    protected ImageView cancelButton;
    protected ListView listView;
    /**
     * Tags chosen so far, in the order they were added; addTag and removeTag keep this list in
     * step with the chips in tagLayout, and addTag caps it at five.
     */
    ArrayList<Topic> selectedTags = new ArrayList<Topic>();
    /**
     * The last suggestion list shown; addTag searches it by exact title before asking for a new
     * tag to be created.
     */
    List<Topic> topics;
    private LayoutInflater inflater;
    private TextView confirmView;
    /**
     * Trimmed search text. It is the empty string on the first load and after cancel.
     */
    private String keyword = "";
    /**
     * Title of the tag last sent for creation, used by onTagCreated when the response carries no
     * title.
     */
    private String pendingTagTitle = "";

    /**
     * Callback of the main presenter: the data is taken as the topic list for the current keyword.
     */
    @Override
    public void showData(Object data) {
        List<Topic> topics = (List<Topic>) data;
        showTopics(topics);
    }

    @Override
    protected void titleBarCallback(ImageButton modeIgBtn, FunctionView functionView,
            TextView modeTv) {

    }

    @Override
    protected void setUpViews() {
        initViews();

        // Two presenters with separate views keep search results apart from tag-creation results,
        // since both report through showData with different payloads.
        presenter = new TopicDataPresenter();
        presenter.attachView(this);
        presenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext),0);

        tagPresenter = new TopicDataPresenter();
        tagPresenter.attachView(tagView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // With the keyboard up, cancel dismisses it and resets the search to empty,
                // reloading the unfiltered list. Only a press with the keyboard hidden closes the
                // screen, and then without setting a result.
                if (KeyboardHelper.isKeyboardVisible(this)) {
                    KeyboardHelper.hideKeyboard(this);
                    keyword = "";
                    searchEdit.setText("");
                    presenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext),0);
                } else {
                    finish();
                }

                break;
            case R.id.tvConfirm:
                finishWithTags(selectedTags);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard if it is shown, then returns the list under the "data" key.
     */
    private void finishWithTags(ArrayList<Topic> tags) {
        if (KeyboardHelper.isKeyboardVisible(this)) {
            KeyboardHelper.hideKeyboard(this);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", tags);
        setResult(RESULT_OK, intent);
        finish();
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit reloads the suggestions; the trimmed text is also the title used when done
            // is pressed.
            keyword = s.toString().trim();
            presenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext),0);

        }
    };

    TopicDataPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_add_tag);
        isTitleBar = false;

        inflater = LayoutInflater.from(this);

        // Tags passed in through the app-wide store under "tags_data" are shown again as chips.
        // They go through addTag with autoCreate false, so the limit and duplicate checks apply,
        // but no lookup or create request is made.
        List<Topic> tags = (List<Topic>) KPlayCarApp.getData("tags_data");
        for (Topic tag : tags) {
            addTag(tag, false);
        }

    }

    /**
     * Rejects the tag with a toast when five are already selected or when one with the same title
     * is present. With autoCreate, a suggestion with exactly the same title replaces the typed
     * tag. With no match, the method returns without adding anything, and the tag arrives later
     * through onTagCreated.
     */
    private void addTag(Topic tag, boolean autoCreate) {
        if (selectedTags.size() == 5) {
            ToastUtil.show(this, "最多只能添加5个标签");
            return;
        }
        for (Topic t : selectedTags) {
            if (t.title.equals(tag.title)) {
                ToastUtil.show(this, "标签重复");
                return;
            }
        }
        Topic target = null;

        if (autoCreate) {
            if (topics != null) {
                for (Topic topic : topics) {
                    if (topic.title.equals(tag.title)) {
                        target = topic;
                        break;
                    }
                }
            }

            if (target == null) {
                // 自动创建
                pendingTagTitle = tag.title;
                tagPresenter.createTag(tag.title, UserUtil.getToken(mContext));

                return;
            } else {
                tag = target;
            }
        }

        selectedTags.add(tag);
        View tagView = inflater.inflate(R.layout.item_add_tag_2, tagLayout, false);
        tagLayout.addView(tagView);
        TextView v = (TextView) tagView.findViewById(R.id.tvTitle);
        v.setText("#" + tag.title);
        // Copied into an effectively final local so the click lambda removes this exact tag, since
        // `tag` may have been reassigned above.
        Topic addedTag = tag;
        tagView.setOnClickListener(v1 -> removeTag(addedTag, tagView, v1));

        searchEdit.setHint("输入标签");

        // The flow layout is visible only while it holds at least one chip; removeTag applies the
        // same rule.
        if (tagLayout.getChildCount() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    private void removeTag(Topic tag, View tagView, View view) {
        // Removes the Topic object captured when the chip was added, then hides the layout once
        // the last chip is gone.
        selectedTags.remove(tag);
        tagLayout.removeView(tagView);
        if (tagLayout.getChildCount() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the list for the title match in addTag and builds a new adapter on every load. The
     * post count on each row is fixed text, not a per-topic value.
     */
    public void showTopics(List<Topic> topics) {
        this.topics = topics;
        CommonListAdapter<Topic> adapter = new CommonListAdapter<Topic>(mContext,
                R.layout.item_add_tag_1, topics) {
            @Override
            public void convert(ViewHolder2 helper, Topic item) {
                TextView tvTitle = (TextView)helper.findView(R.id.tvTitle);
                TextView tvCount = (TextView)helper.findView(R.id.tvCount);
                tvTitle.setText(item.title);
                tvCount.setText("1000篇帖子");
            }
        };
        listView.setAdapter(adapter);
    }

    private void initViews() {
        searchEdit = (EditText)findViewById(R.id.etSearch);
        cancelButton = (ImageView)findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        tagLayout = (FlowLayout) findViewById(R.id.flowLayout);

        searchEdit.addTextChangedListener(textWatcher);
        listView = (ListView)findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        confirmView = (TextView)findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(
                (view, actionId, event) -> onSearchAction(view, actionId, event));

    }

    /**
     * Only the done action adds a tag. It is built from the current keyword with autoCreate, so an
     * existing topic with that title is reused. Clearing the field afterwards triggers a reload
     * with an empty keyword. The method returns true for every action, so each event counts as
     * handled.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // handle done here
            Topic topic = new Topic();
            topic.title = keyword;
            addTag(topic, true);
            searchEdit.setText("");
        }
        return true;
    }

    private AdapterView.OnItemClickListener itemClickListener =
            (a, v, position, id) -> onSuggestionClick(a, v, position, id);

    /**
     * A tapped suggestion is added as-is, with no create request.
     */
    private void onSuggestionClick(AdapterView<?> a, View v, int position, long id) {
        final ListAdapter adapter1 = (ListAdapter)a.getAdapter();

        final Object selectedItem = adapter1.getItem(position);
        addTag((Topic)selectedItem, false);

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Detaches both presenters when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (tagPresenter != null) {
            tagPresenter.detachView();
        }
    }

    private TopicDataPresenter tagPresenter;
    /**
     * Receives only the results of createTag; showData takes the data as a single Topic.
     */
    private TopicDataView<Topic> tagView = new TopicDataView() {
        @Override
        public void showData(Object data) {
            Topic tag = (Topic) data;
            onTagCreated(tag);

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        // Passes the created tag to addTag with autoCreate false, so it goes through the same
        // limit and duplicate checks without another create request.
        public void onTagCreated(Topic tag){
            ToastUtil.show(mContext, "创建标签成功！");
            // Falls back to the title sent with the create request when the returned tag has no
            // title.
            if(TextUtils.isEmpty(tag.title) ){
                tag.title=pendingTagTitle;
            }
            addTag(tag, false);
        }

    };

}
