/*
 * Shows the list of users who viewed the current user's profile, one page at a time, through
 * BrowseMePresenter. setUpViews builds the views and attaches the presenter. onResume,
 * pull-to-refresh and a tap on the empty view each request a page using the token and mPageIndex.
 * The presenter answers through showBrowseMeList. Page 1 replaces the list and shows the daily
 * count, later pages append, and mPageIndex moves forward only after a non-empty page arrives.
 * Tapping a row opens that viewer's user page.
 */
package com.melvitra.kcwc.me.browseme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.BrowseMeModel;
import com.melvitra.kcwc.mvp.presenter.BrowseMePresenter;
import com.melvitra.kcwc.mvp.view.BrowseMeView;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 谁看过我
 */
public class BrowseMeActivity extends BaseActivity implements BrowseMeView {

    private ListView listView;
    private CommonListAdapter<BrowseMeModel.ListModel> adapter;
    /**
     * Backing list for the adapter. showBrowseMeList changes it in place, and the item click reads
     * it by position, so both rely on this same instance.
     */
    private ArrayList<BrowseMeModel.ListModel> listModels = new ArrayList<>();
    private BrowseMePresenter presenter;
    private TextView emptyView;
    private TextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_me);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires presenter, which setUpViews creates. The list is requested every time the
        // screen returns to the foreground, starting again from page 1.
        mPageIndex = 1;
        presenter.getBrowseMeList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
    }

    @Override
    protected void setUpViews() {
        initRefreshLayout(refreshListener);
        emptyView = (TextView) findViewById( R.id.emptyTv );
        countView = (TextView) findViewById( R.id.countTv );
        emptyView.setOnClickListener( this );
        setUpListView();

        presenter = new BrowseMePresenter();
        presenter.attachView(this);
    }


    private void setUpListView() {
        listView = (ListView) findViewById( R.id.listView );
        // convert fills one reused row, so each view below has its state set on every call.
        adapter = new CommonListAdapter<BrowseMeModel.ListModel>( mContext, R.layout.item_browse_me, listModels ) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, BrowseMeModel.ListModel item) {
                //头像
                SimpleDraweeView avatarImg = (SimpleDraweeView) helper.findView( R.id.motodetail_avatar_iv );
                // When there is no valid avatar text, ViewUtil picks a default image based on sex.
                if (TextUtil.isValidText( item.getAvatar() )) {
                    avatarImg.setImageURI( ImageUrlUtil.getAvatarUrl( item.getAvatar() ) );
                } else {
                    ViewUtil.setDefaultImgParamsByGender( avatarImg, item.getSex() );
                }
                //VIP标识
                SimpleDraweeView sex = (SimpleDraweeView) helper.findView( R.id.genderImg );
                // The view named genderImg is shown only when isVip is 1.
                if ((1 == item.getIsVip()) ) {
                    sex.setVisibility( View.VISIBLE);
                } else {
                    sex.setVisibility( View.GONE );
                }
                //昵称
                helper.setText3( R.id.name_tv, item.getNickname() );
                //品牌
                helper.loadImage( R.id.brand_sdv, ImageUrlUtil.getBrandLogoUrl( item.getOwnerCarBrandLogo() ) );
                //时间
                TextView timeTv = (TextView) helper.findView( R.id.time_tv );
                // online == 1 shows green online text. Any other value shows the readable time in
                // gray.
                if (item.getOnline()==1) {
                    timeTv.setTextColor( mRes.getColor( R.color.progres_green ) );
                    timeTv.setText("在线"); //在线
                } else {
                    timeTv.setTextColor( mRes.getColor( R.color.textash));
                    timeTv.setText(item.getTimeHuman());
                }
                //用户标签
                CustomTextView tvTagSex = (CustomTextView) helper.findView(R.id.tv_tag_sex);
                // An age of 0 or less clears the text. Sex 1 picks the male icon and background,
                // and any other value picks the female ones.
                if(item.getAge() > 0){
                    tvTagSex.setText("" + item.getAge());
                } else {
                    tvTagSex.setText("");
                }

                tvTagSex.setCompoundDrawablesWithIntrinsicBounds(item.getSex() == 1 ? R.drawable.icon_friend_man : R.drawable.icon_friend_woman,0,0,0);
                tvTagSex.setBackgroundResource(item.getSex() == 1 ? R.drawable.shape_bg50 : R.drawable.shape_bg10);

                TextView tvTagCar = (TextView) helper.findView(R.id.tv_tag_car);
                // tvTagCar shows the job and is hidden when the job is empty.
                if(TextUtils.isEmpty(item.getJob())){
                    tvTagCar.setVisibility(View.GONE);
                } else {
                    tvTagCar.setBackgroundResource(R.drawable.bg_rect_cicle_solid_blue3);
                    tvTagCar.setVisibility(View.VISIBLE);
                    tvTagCar.setText(item.getJob());
                }
                TextView tvTagProfession = (TextView) helper.findView(R.id.tv_tag_profession);
                // tvTagProfession shows the owned car brand followed by 车主, and is hidden when the
                // brand is empty.
                if(TextUtils.isEmpty(item.getOwnerCarBrand())){
                    tvTagProfession.setVisibility(View.GONE);
                } else {
                    tvTagProfession.setBackgroundResource(R.drawable.bg_rect_cicle_solid_green2);
                    tvTagProfession.setVisibility(View.VISIBLE);
                    tvTagProfession.setText(item.getOwnerCarBrand() + "车主");
                }
                TextView tvTagCity = (TextView) helper.findView(R.id.tv_tag_city);
                // A level of 0 or below hides this tag. Otherwise, for example, level 3 shows
                // "LV3".
                if (item.getLevel() <=0 ){
                    tvTagCity.setVisibility(View.GONE);
                } else {
                    tvTagCity.setVisibility(View.VISIBLE);
                    tvTagCity.setText("LV" + item.getLevel());
                }
                TextView tvTagModel = (TextView) helper.findView(R.id.tv_tag_model);
                if(item.getIsModel() == 1){
                    tvTagModel.setVisibility(View.GONE);
                } else{
                    tvTagModel.setVisibility(View.GONE);
                }

                //距离 城市
                TextView adressTv = (TextView) helper.findView(R.id.address_tv);
                StringBuffer stringBuffer = new StringBuffer();
                // When both values are valid they are joined with " | ", e.g. "2km | X". Otherwise
                // whichever one is valid is shown. With neither, an empty string is set, which
                // clears the old row's text.
                if(TextUtil.isValidText(item.getDistance())  && TextUtil.isValidText(item.getCity()) ){
                    stringBuffer.append(item.getDistance()+" | "+item.getCity());
                }else if (TextUtil.isValidText(item.getDistance())){
                    stringBuffer.append(item.getDistance());
                }else if ((TextUtil.isValidText(item.getCity()))){
                    stringBuffer.append(item.getCity());
                }
                adressTv.setText(stringBuffer.toString());
                //浏览信息
                TextView browseNumTv = (TextView) helper.findView(R.id.browse_num_tv);
                // Only the count is colored: the span runs from browse.length() to
                // browse.length()+num.length(). For example, a count of 12 colors the two
                // characters right after the prefix.
                String browse = item.getBrowseTime() + "看过我的资料(共";
                String num = item.getBrowseNum() + "";
                String endStr = "次)";
                TextUtil.setColoredText(mRes,browseNumTv, browse+num+endStr, R.color.bg_11, browse.length(), browse.length()+num.length());
            }
        };
        listView.setAdapter( adapter );
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header view is added to the list, so position maps straight to listModels.
                BrowseMeModel.ListModel model = listModels.get( position );
                Log.e( "TAG", "onItemClick: "+model.getId() );
                UserPageActivity.start(getContext(),model.getId(),2);
            }
        } );
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView title) {
        backEvent(btnBack);
        title.setText(R.string.browse_me);
    }

    @Override
    public void onClick(View view) {
        super.onClick( view );
        switch (view.getId()) {
            // Retries with the current mPageIndex. After an empty first page it is still 1,
            // because the index only moves forward when data arrives.
            case R.id.emptyTv:
                presenter.getBrowseMeList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
                break;
        }
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Starts again at page 1 so that showBrowseMeList replaces the list instead of
            // appending.
            mPageIndex = 1;
            presenter.getBrowseMeList( UserUtil.getToken( mContext ), mPageIndex, mPageSize );
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // Requests mPageIndex as it stands. It already points at the next page, since
            // showBrowseMeList moved it forward after the last non-empty page.
            presenter.getBrowseMeList( UserUtil.getToken( mContext ), mPageIndex, mPageSize );
            return false;
        }
    };

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator( active );
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showBrowseMeList(BrowseMeModel data) {
        // Refresh and load-more indicators are stopped first, even when data is null, so no
        // spinner is left running.
        stopRefreshAll();
        if (null == data) {
            return;
        }
        // Page 1 replaces the list. A null or empty list hides the refresh layout and the count,
        // and shows the empty view instead.
        if (mPageIndex == 1) {
            listModels.clear();
            if (null != data.getList()) {
                if (data.getList().size() > 0) {
                    mRefreshLayout.setVisibility( View.VISIBLE );
                    emptyView.setVisibility( View.GONE );

                    listModels.addAll( data.getList() );
                    countView.setVisibility(View.VISIBLE);
                    String num = data.getCount()+"";
                    String todayBrowse = "今天被"+num+"人浏览";
                    // Coloring starts at index 3, just after the three-character prefix. For
                    // example, a count of 25 colors the range 3 to 5.
                    TextUtil.setColoredText(mRes,countView,todayBrowse,R.color.btn_bg6,3,3+num.length());
                    // After a full first page, the next load-more asks for page 2.
                    mPageIndex++;
                } else {
                    mRefreshLayout.setVisibility( View.GONE );
                    emptyView.setVisibility( View.VISIBLE );
                    countView.setVisibility(View.GONE);
                }
            } else {
                mRefreshLayout.setVisibility( View.GONE );
                emptyView.setVisibility( View.VISIBLE );
                countView.setVisibility(View.GONE);
            }
        } else {
            // A null or empty later page adds nothing and leaves mPageIndex unchanged, so the next
            // load-more asks for the same page again.
            if ((null != data.getList()) && (data.getList().size() > 0)) {
                mPageIndex++;
                listModels.addAll( data.getList() );
            }
        }
        // Runs for every non-null response, whether the list was replaced, appended to or left
        // unchanged.
        adapter.notifyDataSetChanged();
    }
}
