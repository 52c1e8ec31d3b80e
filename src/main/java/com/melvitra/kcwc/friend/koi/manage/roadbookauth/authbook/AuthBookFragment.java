/*
 * Presents one merchant invitation to join a road book and lets the merchant accept or reject it.
 * show16 stores the invite id before showing the dialog. initViews hides the root, creates the
 * RBModel and loads the invitation, either through merchantInviteHtml or, in mock mode, from
 * values built locally. showInvite keeps the result in invite and only makes the dialog visible
 * while its status is 0. accept and reject send that invitation's own id with "1" or "2" through
 * merchantInviteIndex, and accept also opens the road book detail on success.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.AuthTipBinding;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RBModel;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 授权给商家【弹窗】
 */
public class AuthBookFragment extends BaseDialogFragment {

  AuthTipBinding binding;

  RBModel model;

  /**
   * 传入的邀请ID
   */
  String inviteId;

  /**
   * Null until showInvite runs; accept and reject read it without a null check, so they rely on
   * the invitation having loaded.
   */
  MerchantInviteInfo invite;

  public static void show16(FragmentManager fm, String inviteId) {

    AuthBookFragment fragment = new AuthBookFragment();

    // Set before show, so loadInvite, which runs from initViews, already has it.
    fragment.inviteId = inviteId;

    fragment.show(fm, "authBookFragment");
  }

  @Override
  protected void initData() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_koi_manage_auth_tip;
  }

  @Override
  protected void initViews() {
    binding = DataBindingUtil.bind(rootView);
    // Hidden until showInvite finds a pending invitation; an invitation already handled is
    // dismissed without ever being made visible.
    ViewUtil.setGone(binding.getRoot());

    binding.setFragment(this);

    model = new RBModel(this);

    loadInvite();
  }

  /**
   * 读取授权邀请
   */
  private void loadInvite() {
    if (loadMockInvite()) {
      return;
    }

    showLoadingDialog3();

    model.merchantInviteHtml(inviteId, new ResultListener<MerchantInviteInfo>() {
          @Override
          public void onText(String s) {
            dismissLoadingDialog3();
            ToastUtil.show(getActivity(), s);
            // On a server message the toast appears first and the dialog closes 500 ms later.
            binding.getRoot().postDelayed(new Runnable() {
              @Override
              public void run() {
                dismiss();
              }
            }, 500L);
          }

          @Override
          public void onValue(MerchantInviteInfo stringChooseBean) {
            dismissLoadingDialog3();
            showInvite(stringChooseBean);
          }

          @Override
          public void onFailure(String s) {

          }
        });
  }

  private void showInvite(MerchantInviteInfo invite) {
    this.invite = invite;

    // Any non-zero status ends here: 2 shows 已拒绝, and every other value, such as 1, shows 已处理;
    // then the dialog closes.
    if (invite.status != 0) {
      if (invite.status == 2) {
        ToastUtil.show(getContext(), "已拒绝");
      } else {
        ToastUtil.show(getContext(), "已处理");
      }

      dismiss();
      return;
    }

    ViewUtil.setVisible(binding.getRoot());
    // Only the 你好 part gets the 16 dp normal-weight span; the merchant name keeps the TextView's
    // own style.
    ViewUtil.setTextShow(binding.greetingText, ViewUtil.getSpannableString(invite.merchantName + ",  你好",
        "你好", new AbsoluteSizeSpan(16, true), new StyleSpan(Typeface.NORMAL)));
    // The title is wrapped in angle brackets, and that bracketed substring is the part that gets
    // the color and underline, so both arguments must build it the same way.
    ViewUtil.setTextShow(binding.inviteText, ViewUtil.getSpannableString(invite.nickname + "邀请您加入他的路书"
        + "<" + invite.roadBookTitle + ">" + "，确认同意加入该路书推广联盟，并根据规则提供路书锦鲤奖品？",
        "<" + invite.roadBookTitle + ">",
        new ForegroundColorSpan(0xFF1FB497), new UnderlineSpan()));

    binding.coverImage.setImageURI(ImageUrlUtil.getResizedUrl(invite.coverUrl, 105, 70));

    ViewUtil.setTextShow(binding.titleText, invite.roadBookTitle);
    // introText is parsed as HTML, so plain newlines in it do not become line breaks.
    ViewUtil.setTextShow(binding.contentText, Html.fromHtml(invite.introText));
  }

  /**
   * 模拟数据模式下直接展示假邀请
   */
  private boolean loadMockInvite() {
    if (!AppConfig.isMockEnabled()) {
      return false;
    }

    // status and bookId keep their default of 0, so showInvite displays this invitation and
    // openRoadBook returns without navigating.
    MerchantInviteInfo invite = new MerchantInviteInfo();

    invite.roadBookTitle = AppConfig.mockText();
    invite.introText = "这是调取的商家服务承诺书"
        + "这是调取的商家服务承诺书，这是调取的商家服务承诺书这是调取的商家服务承诺书。\n"
        + "这是调取的商家服务承诺书这是调取的商家服务承诺书，这是调取的商家服务承诺书这是调取的商家服务承诺书。\n"
        + "这是调取的商家服务承诺书这是调取的商家服务承诺书，这是调取的商家服务承诺书这是调取的商家服务承诺书。";

    invite.coverUrl = AppConfig.mockImageUrl();
    invite.nickname = AppConfig.mockText();
    invite.merchantName = AppConfig.mockText();

    showInvite(invite);
    return true;
  }

  public void close() {
    this.dismiss();
  }

  /**
   * 同意授权邀请
   */
  public void accept() {
    ToastUtil.log(getActivity(), "onSend");

    showLoadingDialog3();

    // Sends invite.inviteId from the loaded data, not the inviteId field passed to show16; "1"
    // matches the accepted status value.
    model.merchantInviteIndex("" + invite.inviteId, "1", new ResultListener<Object>() {
          @Override
          public void onText(String s) {
            dismissLoadingDialog3();
            ToastUtil.show(getActivity(), s);
          }

          @Override
          public void onValue(Object carEventsListAndCountListAndCountBean) {
            dismissLoadingDialog3();

            ToastUtil.show(getActivity(), "授权成功");

            // 本地跳转至路书详情
            RoadBookDetailFragment.start(getFragmentManager(), "" + invite.bookId, 1);
            dismiss();
          }

          @Override
          public void onFailure(String s) {
          }
        });
  }

  public void reject() {
    ToastUtil.log(getActivity(), "onClickDisagree");


    showLoadingDialog3();

    // "2" matches the rejected status value; on success the dialog closes after the toast.
    model.merchantInviteIndex("" + invite.inviteId, "2", new ResultListener<Object>() {
      @Override
      public void onText(String s) {
        dismissLoadingDialog3();
        ToastUtil.show(getActivity(), s);
      }

      @Override
      public void onValue(Object o) {
        ToastUtil.show(getActivity(), "你已拒绝加入该路书");
        dismissLoadingDialog3();
        dismiss();
      }

      @Override
      public void onFailure(String s) {
      }
    });
  }

  /**
   * 跳转至路书详情
   */
  public void openRoadBook() {
    // Returns early when the invitation has not loaded yet or has no book id, which reads as 0
    // when the key is absent.
    if (invite == null || invite.bookId <= 0) {
      return;
    }

    GotoModuleUtils.openContentModule(getActivity(), "roadbook", invite.bookId);
  }
}
