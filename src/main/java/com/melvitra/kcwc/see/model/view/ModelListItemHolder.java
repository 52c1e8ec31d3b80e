/*
 * Renders one Beauty entry as a row in a RecyclerView. injectAdapter registers a binder with a
 * MultiTypeAdapter, so Beauty items get holders from build and are filled by bindData. The
 * constructor binds the views with ButterKnife and hides the optional text and gender views.
 * bindData hides them again on each call, because holders are reused, then shows only those the
 * item has data for. Tapping the avatar opens the user's page when the item has a positive
 * userPlusId, and tapping anywhere else on the row opens the detail screen for its modelId.
 */
package com.melvitra.kcwc.see.model.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Beauty;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 车模列表
 */
public class ModelListItemHolder extends RecyclerView.ViewHolder {
    /**
     * Row layout inflated for every holder; each id bound below must exist in it.
     */
    static final int LAYOUT_ID = R.layout.recyleview_item_model;

    @BindView(R.id.brand_icon)
    SimpleDraweeView brandIcon;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.hall_name)
    TextView hallName;
    @BindView(R.id.model_cover)
    SimpleDraweeView modelCover;
    @BindView(R.id.model_icon)
    SimpleDraweeView modelIcon;
    @BindView(R.id.model_name)
    TextView modelName;
    @BindView(R.id.genderImg)
    ImageView genderImg;
    @BindView(R.id.yeartext)
    TextView yeartext;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;

    /**
     * Item from the latest bindData call, read by both click handlers at click time; null before
     * the first bind or after binding null.
     */
    Beauty data;

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    public static ModelListItemHolder build(LayoutInflater inflater, ViewGroup parent) {
        return new ModelListItemHolder(inflater.inflate(LAYOUT_ID, parent, false));
    }

    /**
     * Returns the same adapter instance it was given, after adding the Beauty mapping.
     */
    public static MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        adapter.register(Beauty.class, new ItemViewBinder<Beauty,ModelListItemHolder>() {

            @Override
            protected void onBindViewHolder(@NonNull ModelListItemHolder holder, @NonNull Beauty item) {
                bindItem(holder,item);
            }

            @NonNull
            @Override
            protected ModelListItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return newHolder(inflater,parent);
            }

            @NonNull
            protected ModelListItemHolder newHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
                return ModelListItemHolder.build(inflater,parent);
            }

            protected void bindItem(@NonNull ModelListItemHolder holder,@NonNull Beauty item){
                holder.bindData(item);
            }
        });
        return adapter;
    }

    private ModelListItemHolder(View itemView) {
        super(itemView);


        ButterKnife.bind(this, itemView);
        // These views stay hidden until bindData finds data for them.
        ViewUtil.setGone(brandName,hallName,modelName,yeartext,sexLayout,genderImg);

    }

    @OnClick(R.id.model_icon)
    public void onZhuYeClick() {
        // Ids of zero or less mean there is no user page, so the tap does nothing.
        if (data != null && data.userPlusId > 0) {
            UserPageActivity.start(itemView.getContext(),  data.userPlusId);
            return;
        }

    }

    public void bindData(Beauty data) {
        // A reused holder keeps the visibility left by its previous item, so everything optional
        // is reset to gone first; otherwise a row with no age could still show the last row's age.
        ViewUtil.setGone(brandName,hallName,modelName,yeartext,sexLayout,genderImg);
        this.data = data;
        // A null item leaves the optional views hidden and skips loading any images.
        if (this.data == null) {
            return;
        }

        // Age arrives as text and is shown only when it parses to a positive number, with 0 as the
        // fallback; "23" is shown, while "0" or unparsable text stays hidden.
        if (ToastUtil.parseInt(data.age, 0) > 0) {
            ViewUtil.setTextShow(yeartext, data.age);
        }


        brandIcon.setImageURI(ImageUrlUtil.buildImageUrl(this.data.brandLogo));
        ViewUtil.setTextShow(brandName,this.data.brandName);

        // Hall name, a slash and booth name are passed together into the one label.
        ViewUtil.setTextShow(hallName,data.hallName,"/",data.booth_name);

        // Sex 1 gets the man icon on a blue badge and 2 the woman icon on a pink badge; any other
        // value leaves the badge hidden.
        switch (this.data.sex) {
            case 1:
                ViewUtil.setVisible(sexLayout,genderImg);
                genderImg.setImageResource(R.drawable.icon_friend_man);
                sexLayout.setBackgroundResource(R.drawable.button_bg_sexblue);
                break;
            case 2:
                ViewUtil.setVisible(sexLayout,genderImg);
                genderImg.setImageResource(R.drawable.icon_friend_woman);
                sexLayout.setBackgroundResource(R.drawable.button_bg_sexpink);
                break;
            default:
                break;
        }

        // A blank name falls back to a fixed label, so the name line always has text.
        if (!HtmlFontUtil.isBlankText(this.data.name)) {
            ViewUtil.setTextShow(modelName,this.data.name);
        } else {
            ViewUtil.setTextShow(modelName,"未注册用户名称");
        }

        // Avatar fallback follows the same sex codes; other values keep the neutral icon.
        int defaultIcon = R.drawable.icon_no_sex;
        switch (data.sex) {
            case 1:
                defaultIcon = R.drawable.boy;
                break;
            case 2:
                defaultIcon = R.drawable.girl;
                break;
        }
        // Placeholder and failure images are set before setImageURI, so the sex-based icon shows
        // while the avatar loads and if it fails.
        modelIcon.getHierarchy().setPlaceholderImage(defaultIcon);
        modelIcon.getHierarchy().setFailureImage(defaultIcon);
        modelIcon.setImageURI(ImageUrlUtil.buildImageUrl(this.data.avatar));
        // The cover is requested resized to 350 by 350.
        modelCover.setImageURI(ImageUrlUtil.buildResizedImageUrl(this.data.cover, 350, 350));
        // Each bind replaces the previous row listener; it reads data when tapped, not when bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelDetailActivity.invoke(itemView.getContext(), ModelListItemHolder.this.data.modelId);
            }
        });




    }

}
