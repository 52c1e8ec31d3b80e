/*
 * Sets up two click targets on a store message row, both chosen from source_type values in the
 * bound model. The avatar opens either a shop or a user page. The whole row opens either a car
 * detail page or a content module.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;

public class StoreTwoMessageItem extends BaseTwoMessageItem {
  public StoreTwoMessageItem(Context context) {
    super(context);
  }

  public StoreTwoMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public StoreTwoMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Holds the avatar link from the latest bind. The avatar listener reads this field at click time
   * rather than capturing the model, so it follows whatever model was bound last.
   */
  private MessageAllModel.Extra avatarUrl;

  @Override protected void bindExtra(final MessageAllModel model) {
    avatarUrl = model.avatarurl;
    mMsgstoreAvatarIv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // This is an exact, case-sensitive match, and any other source_type opens a user page. A
        // null source_type goes the same way, since "orgShop".equals(null) is false.
        if("orgShop".equals(avatarUrl.source_type)){
          GotoModuleUtils.openShopById(getContext(),avatarUrl.source_id);
        }else{
          UserPageActivity.start(getContext(),avatarUrl.source_id);
        }
      }
    });
    this.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // This match ignores case, so "StoreCar" also opens the car page. The listener captures
        // the model passed to this bind.
        if("storecar".equalsIgnoreCase(model.rooturl.source_type)){
          // 进入车辆详情页
          StoreCarActivity.startWithParsedOrgId(getContext(),model.rooturl.source_id,1);
        }else{
          // Every other type is handed with its id to the generic content opener.
          GotoModuleUtils.openContentModuleById(getContext(),model.rooturl.source_type,model.rooturl.source_id);
        }
      }
    });
  }
}
