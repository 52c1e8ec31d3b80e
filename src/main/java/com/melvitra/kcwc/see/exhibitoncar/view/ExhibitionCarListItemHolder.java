/*
 * Holds and fills one row of the exhibition car list for a Motorshow item, and supplies the
 * MultiTypeAdapter binder that creates and binds these rows. register maps Motorshow to the binder
 * from createBinder, which inflates layoutRes on create and calls bind on bind. The constructor
 * binds the annotated views and hides the optional ones. bind hides them again before filling in
 * this item's values, so a recycled row's visibility is reset on every bind. Tapping a row opens
 * BrandModelsGalleryActivity with the item's id.
 */
package com.melvitra.kcwc.see.exhibitoncar.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExhibitionCarListItemHolder extends RecyclerView.ViewHolder{
    /**
     * Layout inflated for every row by the static inflate method.
     */
    static int layoutRes = R.layout.exhibition_car_list_item;

    @BindView(R.id.icon)
    SimpleDraweeView icon;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.hall_name)
    TextView hallName;
    @BindView(R.id.cover_one)
    SimpleDraweeView coverOne;
    @BindView(R.id.cover_two)
    SimpleDraweeView coverTwo;
    @BindView(R.id.content_name)
    TextView contentName;
    @BindView(R.id.outside_root)
    View outsideRoot;
    @BindView(R.id.outside_content)
    TextView outsideContent;
    @BindView(R.id.inside_root)
    View insideRoot;
    @BindView(R.id.inside_content)
    TextView insideContent;
    @BindView(R.id.guide_price_title)
    TextView guidePriceTitle;
    @BindView(R.id.guide_price_content)
    TextView guidePriceContent;

    /**
     * Returns the same adapter so the call can be chained.
     */
    public static MultiTypeAdapter register(MultiTypeAdapter adapter){
        adapter.register(Motorshow.class, createBinder());

        return adapter;
    }

    /**
     * create default item binder.
     */
    public static ItemViewBinder createBinder(){
        return new ItemViewBinder<Motorshow, ExhibitionCarListItemHolder>() {
            @Override
            protected void onBindViewHolder(@NonNull ExhibitionCarListItemHolder holder,
                                            @NonNull Motorshow item){

                bindHolder(holder, item);
            }

            @NonNull
            @Override
            protected ExhibitionCarListItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent){

                return inflate(inflater, parent);
            }

            @NonNull
            protected ExhibitionCarListItemHolder inflate(@NonNull LayoutInflater inflater,
                                                                @NonNull ViewGroup parent){

                return ExhibitionCarListItemHolder.inflate(inflater, parent);
            }

            protected void bindHolder(@NonNull ExhibitionCarListItemHolder holder, @NonNull Motorshow item){
                holder.bind(item);
            }
        };
    }

    /**
     * inflate an exhibition car item.
     */
    public static  ExhibitionCarListItemHolder inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself, while
        // parent still supplies the layout params.
        View view = inflater.inflate(layoutRes, parent, false);

        return new  ExhibitionCarListItemHolder(view);
    }

    public ExhibitionCarListItemHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Starts with every optional view gone, so a new row shows none of them until bind runs.
        hideOptionalViews();
    }

    private void hideOptionalViews() {
        ViewUtil.setGone(brandName, hallName, contentName,
                outsideRoot, outsideContent,
                insideRoot, insideContent,
                guidePriceTitle, guidePriceContent
        );
    }

    public void bind(final Motorshow motorshow){
        // Resets visibility first, so which fields are hidden starts over on each bind and does
        // not carry over from the item bound before.
        hideOptionalViews();

        icon.setImageURI(ImageUrlUtil.getImageUrl(motorshow.brandLogo));

        ViewUtil.setTextShow(brandName, motorshow.brandName);

        // The hall and booth names are passed with a "/" separator between them, and the series
        // and product names below with a space.
        ViewUtil.setTextShow(hallName, motorshow.hallName, "/", motorshow.boothName);

        // A colour equal to this fixed literal is skipped, so insideContent and insideRoot stay
        // hidden for it. The exterior colour below follows the same rule.
        if(!"全部".equals(motorshow.interiorColorName)) ViewUtil.setTextShow(insideContent, motorshow.interiorColorName, insideRoot);

        if(!"全部".equals(motorshow.appearanceColorName)) ViewUtil.setTextShow(outsideContent, motorshow.appearanceColorName, outsideRoot);

        ViewUtil.setTextShow(contentName, motorshow.seriesName, " ", motorshow.productName);

        ViewUtil.setTextShow(guidePriceContent, motorshow.guidePrice, guidePriceTitle);

        // Without carShowImg, both covers get an empty URI, so a recycled row does not keep the
        // previous item's images.
        if(motorshow.carShowImg != null) {
            coverOne.setImageURI(ImageUrlUtil.getSizedUrl(motorshow.carShowImg.appearanceImg, 360, 270));

            coverTwo.setImageURI(ImageUrlUtil.getSizedUrl(motorshow.carShowImg.interiorImg, 360, 270));
        } else{
            coverTwo.setImageURI("");

            coverOne.setImageURI("");
        }

        // The listener captures this item and is replaced on every bind, so a tap opens the
        // gallery for the item bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandModelsGalleryActivity.start(v.getContext(), motorshow.id);
            }
        });
    }
}
