/*
 * Shows one exhibition's detail screen: it wires view holders for the header, venue list, cover
 * gallery, comments, menu and bottom buttons onto a data-bound layout, then fetches the detail
 * through the Model and hands each part of the result to its holder. The holders are created in
 * loadData before the fetch, and showDetail and onResume reach them again through the binding's
 * getters. Comment counts reported by the comment holder flow into the bottom buttons.
 */
package com.melvitra.kcwc.see.exhibition;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ExhibitDetailBinding;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.see.exhibition.detail.Model;
import com.melvitra.kcwc.see.exhibition.detail.views.CommentViewHolder;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitActionsHolder;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionCoverViewHolder;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitionViewHolder;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitVenueListHolder;
import com.melvitra.kcwc.see.exhibition.detail.views.MenuHolder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.view.FunctionView;

public class ExhibitDetailActivity extends BaseActivity {
    ExhibitDetailBinding  binding ;
  private int exhibitionId = 0;
  public static void start(Context context, int id) {
    context.startActivity(createIntent(context, id));
  }
    public static void start(Context context, String id) {
        // Integer.parseInt throws NumberFormatException for a non-decimal id, before any activity
        // starts.
        context.startActivity(createIntent(context, Integer.parseInt(id)));
    }

    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ExhibitDetailActivity.class);
        intent.putExtra("id", id);
        // Needed when context is not an Activity, since Android refuses to start an activity from
        // such a context without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Read before super.onCreate so the id is already in the field during the base class's setup;
    // a missing extra leaves 0.
    exhibitionId = getIntent().getIntExtra("id", 0);
    super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(this, R.layout.activity_exhibitdetail);
    binding.setActivity(this);
    loadData();
  }

  Model model;
  private void loadData(){
    model = new Model(this);
    model.exhibition_id=exhibitionId;

    binding.topSection.setViewModel(new ExhibitionViewHolder(binding.topSection).setModel(model));
    binding.bottomButtons.setBottomView(new ExhibitActionsHolder(binding.bottomButtons));
    binding.setTopView(new ExhibitVenueListHolder().setRecyclerView(binding.showPlaceList));
    binding.tukuSection.setViewModel(new ExhibitionCoverViewHolder(binding.tukuSection));

      binding.commentSection.setCommentView(new CommentViewHolder(binding.commentSection,getSupportFragmentManager()).setListener(
              new SuccessCallback(){
                  @Override
                  public void onSuccess(Object obj) {
                      // The value the comment holder reports is cast to Integer and shown as the
                      // bottom buttons' comment count; any other type would throw
                      // ClassCastException.
                      updateBottomButtons((Integer) obj);
                  }

              public void updateBottomButtons(Integer id) {
        binding.bottomButtons.getBottomView().setCommentCount(id.intValue());
      }
    }));

    showLoadingDialog();
    model.getExhibitionDetail(exhibitionId,new ResultListener<ExhibitionDetailModel>(){
      @Override
      public void onText(String msg) {
          // A text reply means no detail came back; showDetail(null) hides the loading dialog and
          // closes the screen.
          showDetail(null);
      }
      @Override
      public void onFailure(String failureStr) {

      }
      @Override
      public void onValue(ExhibitionDetailModel value) {
        showDetail(value);
      }
    });

  }

    public boolean firstResume = true;

    @Override protected void onResume() {
        super.onResume();
        // Comments are loaded only on the first resume, after loadData has attached the comment
        // holder; later resumes keep the list already shown.
        if(firstResume){
            binding.commentSection.getCommentView().setData(Integer.valueOf(exhibitionId));
        }
        firstResume=false;
    }

    private void showDetail(ExhibitionDetailModel content){
        dismissLoadingDialog();
        if(content==null){
            finish();
            return;
        }
        binding.topSection.getViewModel().setData(content.exhibition);
        MenuHolder menuHolder  = new MenuHolder(binding.menuRecyclerView);
        menuHolder.bindMenu(content);
        // Each venue is stamped with the exhibition's id before the list goes to the venue holder;
        // if either part is missing, the list is passed on unchanged.
        if(content.exhibitPlacelist!=null && content.exhibition!=null){
            for(ExhibitPlace ep: content.exhibitPlacelist){
                ep.eventId = content.exhibition.id;
            }
        }
        binding.getTopView().setPlaces(content.exhibitPlacelist);

        binding.tukuSection.getViewModel().setData(content);
        binding.bottomButtons.getBottomView().setData(content.exhibition);

    }


    public void openExhibitionList() {
        ExhibitionListActivity.start(this);
    }

    public void close() {
        finish();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView rightFun, TextView titleView) {

    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public String defaultShareUrl() {
        // The share link is built from the id as a decimal string, 0 if the intent had none.
        return ShareUrls.eventIndexUrl(""+exhibitionId);
    }
    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

}
