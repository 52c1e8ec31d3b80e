/*
 * Fills one car series card: the appearance image, series name and price, factory logo, color
 * swatches and personality tags. bindSeries is the entry point. It hides the row for a null model
 * and otherwise calls the helpers for price and name, colors and tags, then sets several
 * visibility flags. A second group of methods works out an image height. A size is parsed from an
 * image URL or measured from a downloaded bitmap, and resizeImage scales it to the screen width
 * and clamps the result into the card's image view.
 */
package com.melvitra.kcwc.cardiscovery.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.CarDiscoveryItemBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CarDiscoveryItemHolder extends BaseMultiTypeViewHolder {

    /**
     * Bound once in the constructor from itemView; every bind helper writes into this binding.
     */
    CarDiscoveryItemBinding binding;
    private static final int LAYOUT = R.layout.car_discovery_item2;
    Context context;
    CarSeriesDetailModel model;



    /**
     * sideMargin, referenceHeight, maxHeight and minHeight are pixel values converted from dp in
     * the constructor and used only by resizeImage.
     */
    int sideMargin;
    /**
     * 参照UI高度
     */
    int referenceHeight;
    int maxHeight;
    int minHeight;

    public CarDiscoveryItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        context = itemView.getContext();
        sideMargin  = ToastUtil.dpToPx(getContext(),5.0F);
        referenceHeight = ToastUtil.dpToPx(getContext(),650.0F);
        maxHeight = ToastUtil.dpToPx(getContext(),420.0F);
        minHeight = ToastUtil.dpToPx(getContext(),420.0F);
    }

    @Override
    public void bind(Object object) {
        CarSeriesDetailModel seriesModel = (CarSeriesDetailModel)object;
        bindSeries(seriesModel);
    }

    /**
     * Registers this holder class and its layout with a multi-type adapter and returns the same
     * adapter, so calls can be chained.
     */
    public static MultiTypeAdapter register(MultiTypeAdapter adapter){
        inject(adapter,LAYOUT,CarDiscoveryItemHolder.class);
        return adapter;
    }
    /**
     * Each convert call builds a new holder over the row view and binds the car, so no holder
     * state is carried between rows.
     */
    public static CommonListAdapter<CarSeriesDetailModel> createAdapter(Context context, List<CarSeriesDetailModel> models){
        return new CommonListAdapter<CarSeriesDetailModel>(context,R.layout.car_discovery_item2,models){
            @Override
            public void convert(ViewHolder2 holder, CarSeriesDetailModel car) {

                new CarDiscoveryItemHolder(holder.getView2()).bindSeries(car);

            }

        };

    }
    public void bindSeries(CarSeriesDetailModel item){

        /**
         * 这份数据可能有广告
         */
        model =  item;
        // A null item hides the whole row and skips all bindings.
        if(model  == null){
            ViewUtil.setGone(this.itemView);
            return;
        }
        ViewUtil.setVisible(this.itemView);
        // The factory name is stored as the row's tag.
        itemView.setTag(item.factoryName);
        // The appearance image is requested at 690x460 from its full URL.
        Glide.with(getContext()).load(ImageUrlUtil.getSizedUrl(ImageUrlUtil.getFullUrl(item.appearanceImg),690,460)).into(binding.roundImage);

        binding.tagLayout.setMaxLine(1);

        bindPriceAndName(item);
        bindColors(item);
        bindTags(item.personalityLabels);

        // Runs after bindPriceAndName, so this unsized full logo URL replaces the sized one set
        // there, while the visibility chosen there stays.
        binding.avatarImg.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(item.factoryLogo)));
        ViewUtil.setVisible(model.haveOrgCar(),binding.nameText); // 有车源才显示
        // The title is shown only when offer equals 1, and the price only when threadGoods is
        // non-empty.
        ViewUtil.setVisible(model.offer == 1,binding.titleText);
        ViewUtil.setVisible(!ListUtils.isListEmpty(item.threadGoods),binding.priceText);
    }

    @Override
    public void clearViewState() {

    }

    private void bindTags(List<String> tags) {
        // Old tag views are removed first so a reused row does not keep tags from an earlier car;
        // a null list leaves the layout empty.
        binding.tagLayout.removeAllViews();
        if(tags == null) return;
        int cnt = tags.size();
        for (int i = 0; i < cnt; i++) {
            String tag  = tags.get(i);
            // A new tag view is inflated for each tag and added before its text is set.
            View view = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.text_tag_item8,null,false);

            binding.tagLayout.addView(view);

            ((TextView)view.findViewById(R.id.name)).setText(tag);
        }
    }

    private void bindPriceAndName(CarSeriesDetailModel item) {

        binding.subtitleText.setText(item.price);
        binding.subtitleText.setVisibility(View.VISIBLE);

        binding.ratingText.setVisibility(View.VISIBLE);

        ViewUtil.setTextShow(binding.scoreText,item.carSeriesName);

        // With an empty logo the avatar becomes INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if(!TextUtils.isEmpty(item.factoryLogo)){
            ViewUtil.setVisible(binding.avatarImg);
            binding.avatarImg.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.factoryLogo, 360, 260)));
        }else {
            binding.avatarImg.setVisibility(View.INVISIBLE);
        }

    }

    private void bindColors(CarSeriesDetailModel item) {
        // With no colors this clears dateText, icon and picList and returns.
        if(item.colorList ==null || item.colorList.size() ==0) {
            binding.dateText.setText("");
            binding.icon.setVisibility(View.GONE);
            binding.picList.setAdapter(null);
            return;
        }
        int colorCnt = item.colorList.size();
        // The label is the count plus the color suffix. The extra icon appears only when there are
        // more than four colors.
        ViewUtil.setTextShow(binding.dateText,"" + colorCnt + "色");
        binding.icon.setVisibility(colorCnt > 4?View.VISIBLE:View.GONE);

        List<CarSeriesDetailModel.ColorListBean> beanList = new ArrayList<>();

        // At most four swatches are shown. For example, seven colors give a new list of the first
        // four, while three colors reuse item.colorList itself.
        if(colorCnt <=4){
            beanList = item.colorList;
        }else{
            for (int i = 0; i < 4; i++) {
                beanList.add( item.colorList.get(i));
            }
        }

        CommonAdapter<CarSeriesDetailModel.ColorListBean> adapter = new CommonAdapter<CarSeriesDetailModel.ColorListBean>(context,R.layout.car_discovery_color_list_item, beanList) {
            @Override
            public void convert(ViewHolder holder, CarSeriesDetailModel.ColorListBean colorListBean) {
                CircleColorView colorImg  =  (CircleColorView)holder.findView(R.id.colorImg);

                // An empty colorValue gives an empty array. Otherwise a value such as "a,b" is
                // split at commas into two parts, which all go to the circle view.
                String[] s = new String[0];
                if(!TextUtils.isEmpty(colorListBean.colorValue)){

                    s = colorListBean.colorValue.split(",");

                }
                colorImg.setColorString(new ArrayList<String>(Arrays.asList(s)));
                ImageView selectImg = (ImageView)holder.findView(R.id.selectImg);
                // The select mark appears only when isDefaultSelect equals 1.
                if(colorListBean.isDefaultSelect == 1){
                    selectImg.setVisibility(View.VISIBLE);
                }else{
                    selectImg.setVisibility(View.GONE);
                }
            }
        };
        binding.picList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        binding.picList.setAdapter(adapter);
    }

    /**
     * Scales the image using the size encoded in its URL; parseImageSize falls back to 1x1 when
     * the URL is blank or cannot be parsed.
     */
    private void applySizeFromUrl(String url){

        Point size = parseImageSize(url);

        resizeImage(size.x,size.y);
    }

    /**
     * Scales w by h to the screen width minus both side margins, then clamps between minHeight and
     * maxHeight. maxHeight is first reduced by how much shorter the screen is than
     * referenceHeight. For example, with width 1080, 15px margins, 690x460 gives 1050/690 times
     * 460, which is 700. With 3x density the minimum 1260 raises it, and on a 1920-high screen
     * maxHeight 1260 minus (1950 minus 1920) gives 1230, which is the final height.
     */
    private void resizeImage(int w,int h){
        // A zero width becomes 1 so the scale below stays finite.
        w = w == 0?1:w;
        DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();

        int bitmapWidth =   dm.widthPixels -  2 * sideMargin;
        int caculateBitmapHeight=0;

        int deltaScrHeight = referenceHeight - dm.heightPixels;

        maxHeight = maxHeight - deltaScrHeight;

        double scale =  bitmapWidth * 1.0 / w;
        caculateBitmapHeight = (int)(scale * h);

        caculateBitmapHeight = Math.max(minHeight,caculateBitmapHeight);

        caculateBitmapHeight =  Math.min(maxHeight,caculateBitmapHeight);

        // Only the layout params height is written; the new height shows after the next layout
        // pass.
        binding.roundImage.getLayoutParams().height = caculateBitmapHeight;

    }

    /**
     * Downloads the image at the full URL through an observable passed to
     * HttpClientUtil.subscribe, then resizes using the decoded bitmap's real width and height;
     * errors are ignored.
     */
    private void loadImageSize(final String url){

        Observable<Bitmap> observable =  Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(downloadBitmap(ImageUrlUtil.getFullUrl(url)));
            }
        });

        HttpClientUtil.subscribe(observable, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Bitmap b = (Bitmap) o;
                int w = b.getWidth();
                int h = b.getHeight();
                resizeImage( w,h);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Returns null when the connection or read throws an IOException, or when BitmapFactory cannot
     * decode the stream.
     */
    private Bitmap downloadBitmap(String url) {

        URL myFileUrl = null;
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            URLConnection urlConnection = myFileUrl.openConnection();
            is = urlConnection.getInputStream();
            BufferedInputStream buffer = new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(buffer);
            buffer.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads the size from a name such as "pic_s690x460.jpg": the text between the last "_s" and
     * the last dot is split at "x", giving the point (690, 460).
     */
    private Point parseImageSize(String url) {

        Point p = new Point(1, 1);
        if (HtmlFontUtil.isBlankText(url)) return p;
        try {
            int start = url.lastIndexOf("_s") +2;
            int end = url.lastIndexOf(".");
            String content = url.substring(start, end);
            String sizeStr[] = content.split("x");
            p.x = ToastUtil.parseInt(sizeStr[0], 1);
            p.y = ToastUtil.parseInt(sizeStr[1], 1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return p;

    }
}
