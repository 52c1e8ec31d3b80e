/*
 * Lays out a message row as a padded vertical block. The block holds a comment line from the
 * inflated layout, followed by a MessageZanArticleView added on the first bind. bind() casts the
 * adapter data and forwards it to bindMessage. bindMessage shows or hides the comment line, then
 * binds the article view with the same model, position and args. The article view is created once
 * per wrapper and reused afterwards, so a recycled row keeps a single article child.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.TextUtil;

public class ZanArticleWrapperView extends LinearLayout implements BaseRVAdapter.ItemBinder {
  TextView contentView;
  private MessageZanArticleView articleView;

  @Override public void bind(Object data, int position, Object[] args) {
    this.bindMessage((MessageAllModel) data, position, args);
  }

  public ZanArticleWrapperView(Context context) {
    super(context);
    initViews();
  }

  public ZanArticleWrapperView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ZanArticleWrapperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    this.setLayoutParams(layoutParams);
    setOrientation(VERTICAL);
    // Inflating with this as parent attaches the layout's views directly, which is why tv_content
    // can be found on this view just below.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_wrapper_old, this);
    setBackgroundColor(getResources().getColor(R.color.devider));
    // getDimensionPixelSize turns dp10 into whole pixels for the device, and that value is used as
    // equal padding on all four sides.
    int padding = getResources().getDimensionPixelSize(R.dimen.dp10);

    setPadding(padding, padding, padding, padding);

    contentView = (TextView) this.findViewById(R.id.tv_content);
  }

  /**
   * Appends the article view at full width after the existing children. The instanceof test is
   * also false for null, so calling this before an article view exists adds nothing.
   */
  public void addArticleView() {
    if (articleView instanceof View) {
      LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      lp.setMargins(0, 0, 0, 0);
      addView(this.articleView, lp);
    }
  }

  public void bindMessage(final MessageAllModel model, int position, Object... args) {
    // mComment must be non-null because its fields are read straight away.
    final MessageAllModel.Comment comment = model.mComment;

    // isEmpty is true for both null and "", and either one hides the comment line completely.
    if (TextUtils.isEmpty(comment.commentText)) {
      contentView.setVisibility(GONE);
    } else {
      contentView.setVisibility(VISIBLE);

      // showReplyText draws the nickname and comment into contentView. An event of type 0 from the
      // callback opens the commenter's user page.
      TextUtil.showReplyText(contentView, comment.userNickname, null, comment.commentText, new BaseRVAdapter.EventCallback() {
        @Override public void onEvent(int eventType, Object... args) {
          if (eventType == 0) {
            int index = (int) args[0];
            UserPageActivity.start(getContext(), comment.user_id);

          }
        }
      }, false);
    }

    // Creates the article view only on the first bind, so later binds reuse it instead of stacking
    // new children.
    if (articleView == null) {
      articleView = new MessageZanArticleView(this.getContext());
      articleView.setBackgroundColor(getResources().getColor(R.color.white));
      addArticleView();
    }
    if (articleView != null) {
      // The article view receives the same model, position and args unchanged.
      articleView.bindItem(model, position, args);
    }
  }
}
