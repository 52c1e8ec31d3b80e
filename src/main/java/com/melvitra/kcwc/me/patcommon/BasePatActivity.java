package com.melvitra.kcwc.me.patcommon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.databinding.ActivityPatBaseBinding;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.posting.refactor.PostingActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the exhibitor's "pat" lists (models, new cars, event cars): activity_pat_base with a
 * title bar, the current exhibition head, a filter tag row, a count line, the paged list and an
 * add button. Subclasses register their rows in injectAdapter, load a page in updateData and hand
 * it to setData.
 */
public abstract class BasePatActivity extends BaseBGARefreshActivity {

    protected ActivityPatBaseBinding binding;
    private PatTitleViewHolder titleViewHolder;
    private PatHeadViewHolder headViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pat_base);
        binding.setActivity(this);
        initView();
    }

    /** Sets up the list; subclasses add their title and buttons after calling it. */
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(multiTypeAdapter);
        ViewUtil.setVisible(false, binding.headLayout.getRoot(), binding.tagLayout.getRoot(),
                binding.emptyData.getRoot());
    }

    public void setTitle(PatTitleViewHolder.TitleBuilder builder) {
        if (titleViewHolder == null) {
            titleViewHolder = new PatTitleViewHolder(binding.titleBar);
        }
        titleViewHolder.bind(builder);
    }

    public void setHead(PatHeadViewHolder.HeadBuilder builder) {
        if (headViewHolder == null) {
            headViewHolder = new PatHeadViewHolder(binding.headLayout);
        }
        headViewHolder.bind(builder);
    }

    /**
     * Posts about a row: the row becomes the system tag of a new post (from_type names its kind:
     * model, showCar or newCar), which the posting screen creates when it resumes.
     */
    public void setTopic(Bean.ListBean bean) {
        if (bean == null) {
            return;
        }
        TopicTagDataModel tag = new TopicTagDataModel();
        tag.id = bean.id;
        tag.fromType = bean.from_type;
        tag.title = bean.name;
        tag.cover = bean.cover;
        KPlayCarApp.putValue("sys_tag_model_value", tag);
        Map<String, Serializable> params = new HashMap<>();
        params.put("from_type", bean.from_type);
        params.put("from_id", bean.id);
        ToastUtil.startActivity(mContext, params, PostingActivity.class);
    }

    @Override
    public void setIsEmpty() {
        ViewUtil.setVisible(true, binding.emptyData.getRoot());
    }

    @Override
    public void setHasData() {
        ViewUtil.setVisible(false, binding.emptyData.getRoot());
    }
}
