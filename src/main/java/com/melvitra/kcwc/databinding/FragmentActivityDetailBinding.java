/*
 * Abstract binding for the fragment_activity_detail layout. It exposes 114 views as public final
 * fields, plus one bindable nullable Boolean named flag. A concrete subclass hands the views to
 * the protected constructor, which stores them strictly by argument position; most parameter names
 * differ from the field that receives them. The static inflate and bind overloads that take no
 * DataBindingComponent pass DataBindingUtil's default component to their full overload. That
 * overload inflates or binds fragment_activity_detail and casts the result to this type. getFlag
 * reads flag directly, while setFlag is left abstract for the subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class FragmentActivityDetailBinding extends ViewDataBinding {

	/**
	 * Being a Boolean rather than a boolean, flag has three states: null until something assigns
	 * it, then true or false. Callers of getFlag must handle null before unboxing.
	 */
	@Bindable
    protected Boolean flag;

	@NonNull
	public final TextView activityAddress;
	/**
	 * header is one of sixteen fields whose constructor parameter has the same name: header,
	 * signupLayout, organizerLayout, organizerName, organizerPhone, videoFrame, galleryIcon,
	 * reviewLayout, qrImage, qrIcon, introText, scrollView, contentLayout, mapFrame, mapMarker and
	 * includeIcon. Every other field is filled from a parameter with a different name, so fields
	 * must be matched to arguments by position, not by name.
	 */
	@NonNull
	public final RelativeLayout header;
	@NonNull
	public final TextView activityCashMore;
	@NonNull
	public final RelativeLayout activityCompanyRl;
	@NonNull
	public final TextView activityCompanyTv;
	@NonNull
	public final TextView activityHostFansTv;
	@NonNull
	public final TextView activityHostIntroTv;
	@NonNull
	public final LinearLayout activityHostLayout;
	/**
	 * The RecyclerViews here (activityHostList, activityRecommendList, activityWonderfulList, honorRv, joinList, nearbyActivityList,
	 * nearbyCouponList, nearbyRoadBookList, limitCarList) get no adapter or layout manager from this class. A
	 * RecyclerView without a layout manager shows no items.
	 */
	@NonNull
	public final RecyclerView activityHostList;
	@NonNull
	public final OvalImageView activityHostBanner;
	@NonNull
	public final SimpleDraweeView activityHostLogo;
	@NonNull
	public final TextView activityHostMore;
	@NonNull
	public final TextView activityHostMoreTitle;
	@NonNull
	public final TextView activityHostName;
	@NonNull
	public final RelativeLayout activityInfoHostRl;
	@NonNull
	public final RelativeLayout activityLimitCarLayout;
	@NonNull
	public final TextView activityPriceTv;
	@NonNull
	public final LinearLayout activityRecommendLayout;
	@NonNull
	public final RecyclerView activityRecommendList;
	@NonNull
	public final TextView activityRecommendMore;
	@NonNull
	public final RelativeLayout activityRecruitLayout;
	@NonNull
	public final LinearLayout signupLayout;
	@NonNull
	public final TextView activitySpaceMore;
	@NonNull
	public final TextView activitySpaceName;
	@NonNull
	public final TextView activitySpaceNav;
	@NonNull
	public final TextView activityStatusTv;
	@NonNull
	public final TextView activityTimeTv;
	@NonNull
	public final SimpleDraweeView activityWonderfulBig;
	@NonNull
	public final ImageView activityWonderfulPlay;
	@NonNull
	public final LinearLayout activityWonderfulLayout;
	@NonNull
	public final RecyclerView activityWonderfulList;
	@NonNull
	public final TextView addressTv2;
	@NonNull
	public final TextView ageTv;
	@NonNull
	public final RelativeLayout askRl;
	@NonNull
	public final TextView attentionTv;
	@NonNull
	public final SimpleDraweeView avatarIv;
	@NonNull
	public final LinearLayout organizerLayout;
	@NonNull
	public final TextView organizerName;
	@NonNull
	public final TextView organizerPhone;
	/**
	 * The field commentLayout is filled from the parameter mapLayout. The parameter that is itself
	 * named commentLayout goes into activityLimitCarLayout instead.
	 */
	@NonNull
	public final RelativeLayout commentLayout;
	@NonNull
	public final TextView commentCountTv;
	@NonNull
	public final RadioButton commentRb;
	@NonNull
	public final RadioGroup commentRg;
	@NonNull
	public final LinearLayout genderLayout;
	@NonNull
	public final RelativeLayout companyRl;
	@NonNull
	public final TextView companyTv;
	@NonNull
	public final SimpleDraweeView coverIv;
	@NonNull
	public final LinearLayout createTitleL1;
	@NonNull
	public final TextView createNicknameTv;
	@NonNull
	public final SimpleDraweeView createVipIv;
	@NonNull
	public final TextView dateTv;
	@NonNull
	public final TextView durationTv;
	/**
	 * digestTv is declared as an ImageView and receives thumbIcon, the only ImageView in that run
	 * of thumb arguments.
	 */
	@NonNull
	public final ImageView digestTv;
	@NonNull
	public final TextView distanceTv;
	@NonNull
	public final TextView endAddressTv;
	@NonNull
	public final FrameLayout videoFrame;
	@NonNull
	public final LinearLayout honorLayout;
	@NonNull
	public final RecyclerView honorRv;
	@NonNull
	public final RelativeLayout imgLayout;
	@NonNull
	public final LinearLayout joinLl;
	@NonNull
	public final ImageView galleryIcon;
	@NonNull
	public final TextView joinTitleTv;
	@NonNull
	public final RecyclerView joinList;
	@NonNull
	public final TextView likeIv;
	@NonNull
	public final RadioButton likeRb;
	@NonNull
	public final RelativeLayout reviewLayout;
	@NonNull
	public final ImageView moreWonderfulShare;
	@NonNull
	public final TextView nicknameTv;
	@NonNull
	public final LinearLayout nearbyActivityLayout;
	@NonNull
	public final RecyclerView nearbyActivityList;
	@NonNull
	public final TextView nearbyActivityMore;
	@NonNull
	public final LinearLayout nearbyCouponLayout;
	@NonNull
	public final RecyclerView nearbyCouponList;
	@NonNull
	public final LinearLayout nearbyRoadBookLayout;
	@NonNull
	public final RecyclerView nearbyRoadBookList;
	@NonNull
	public final TextView nearbyRoadBookMore;
	@NonNull
	public final TextView nearbyActivityTitle;
	@NonNull
	public final RelativeLayout lineLayout;
	@NonNull
	public final SimpleDraweeView lineCoverIv;
	@NonNull
	public final TextView priceTv;
	@NonNull
	public final RelativeLayout privacyLayout;
	@NonNull
	public final LinearLayout privacyContainer;
	@NonNull
	public final TextView privacyTv;
	@NonNull
	public final LinearLayout publishLl;
	@NonNull
	public final TextView publishCountTv;
	@NonNull
	public final SimpleDraweeView publishAvatarIv;
	@NonNull
	public final TextView readCountTv;
	@NonNull
	public final SimpleDraweeView qrImage;
	@NonNull
	public final ImageView qrIcon;
	@NonNull
	public final CustomTextView introText;
	@NonNull
	public final ObservableScrollView scrollView;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final ImageView sexIv;
	@NonNull
	public final TextView shareIv;
	@NonNull
	public final ImageView signUpIv;
	@NonNull
	public final RelativeLayout signUpRl;
	@NonNull
	public final TextView signUpTv;
	/**
	 * This class only holds the reference to spaceMapview; none of the map view's lifecycle calls
	 * are made here.
	 */
	@NonNull
	public final TextureMapView spaceMapview;
	@NonNull
	public final TextView spaceMapviewGotoTv;
	@NonNull
	public final FrameLayout mapFrame;
	@NonNull
	public final ImageView mapMarker;
	@NonNull
	public final TextView startAddressTv;
	@NonNull
	public final TextView statusTv;
	/**
	 * limitCarList is filled from the parameter nearbyList. The nearbyActivity, nearbyCoupon and
	 * nearbyRoadBook fields take the review, question and answer arguments.
	 */
	@NonNull
	public final RecyclerView limitCarList;
	@NonNull
	public final FlowLayout recruitFlow;
	@NonNull
	public final LinearLayout testDriveParent;
	@NonNull
	public final RelativeLayout testDriveHint;
	@NonNull
	public final FlowLayout testDriveFlow;
	@NonNull
	public final TextView activityTitleTv;
	@NonNull
	public final FlowLayout topicFlow;
	@NonNull
	public final ImageView includeIcon;
	@NonNull
	public final TextView typeTv;
	@NonNull
	public final SimpleDraweeView vipIv;
	@NonNull
	public final NestedWebView webView;

	/**
	 * Views are stored strictly by position: the first view argument goes to activityAddress, the
	 * second to header, and so on until the 114th, detailWeb, goes to webView. If this parameter
	 * list or the assignments are reordered without changing the caller's argument order, views
	 * land in the wrong fields. The compiler only catches this when the types differ; swapping two
	 * TextView arguments still compiles.
	 */
	protected FragmentActivityDetailBinding(DataBindingComponent bindingComponent,
			View root,
			int localFieldCount,
			TextView title,
			RelativeLayout header,
			TextView subtitle,
			RelativeLayout footer,
			TextView priceText,
			TextView dateText,
			TextView addressText,
			LinearLayout infoLayout,
			RecyclerView imageList,
			OvalImageView avatar,
			SimpleDraweeView banner,
			TextView nameText,
			TextView phoneText,
			TextView countText,
			RelativeLayout actionLayout,
			RelativeLayout commentLayout,
			TextView commentText,
			LinearLayout commentContainer,
			RecyclerView commentList,
			TextView likeText,
			RelativeLayout shareLayout,
			LinearLayout signupLayout,
			TextView signupText,
			TextView statusText,
			TextView durationText,
			TextView locationText,
			TextView memberText,
			SimpleDraweeView coverImage,
			ImageView playIcon,
			LinearLayout tagLayout,
			RecyclerView tagList,
			TextView scoreText,
			TextView ratingText,
			RelativeLayout ticketLayout,
			TextView ticketText,
			SimpleDraweeView posterImage,
			LinearLayout organizerLayout,
			TextView organizerName,
			TextView organizerPhone,
			RelativeLayout mapLayout,
			TextView mapLabel,
			RadioButton tabAll,
			RadioGroup tabGroup,
			LinearLayout tabContent,
			RelativeLayout bottomBar,
			TextView bottomText,
			SimpleDraweeView bottomImage,
			LinearLayout bottomLayout,
			TextView bottomLabel,
			SimpleDraweeView thumbnail,
			TextView thumbTitle,
			TextView thumbSubtitle,
			ImageView thumbIcon,
			TextView thumbPrice,
			TextView thumbDate,
			FrameLayout videoFrame,
			LinearLayout videoLayout,
			RecyclerView videoList,
			RelativeLayout galleryLayout,
			LinearLayout galleryContainer,
			ImageView galleryIcon,
			TextView galleryText,
			RecyclerView galleryGrid,
			TextView galleryCount,
			RadioButton tabDetail,
			RelativeLayout reviewLayout,
			ImageView reviewIcon,
			TextView reviewText,
			LinearLayout reviewContainer,
			RecyclerView reviewList,
			TextView reviewCount,
			LinearLayout questionLayout,
			RecyclerView questionList,
			LinearLayout answerLayout,
			RecyclerView answerList,
			TextView answerText,
			TextView answerCount,
			RelativeLayout signLayout,
			SimpleDraweeView signImage,
			TextView signText,
			RelativeLayout signBar,
			LinearLayout joinLayout,
			TextView joinText,
			LinearLayout shareContainer,
			TextView shareText,
			SimpleDraweeView shareImage,
			TextView shareLabel,
			SimpleDraweeView qrImage,
			ImageView qrIcon,
			CustomTextView introText,
			ObservableScrollView scrollView,
			RelativeLayout contentLayout,
			ImageView contentIcon,
			TextView contentText,
			ImageView mapIcon,
			RelativeLayout mapContainer,
			TextView mapAddress,
			TextureMapView mapView,
			TextView mapDistance,
			FrameLayout mapFrame,
			ImageView mapMarker,
			TextView mapName,
			TextView mapPhone,
			RecyclerView nearbyList,
			FlowLayout tagFlow,
			LinearLayout feeLayout,
			RelativeLayout feeBar,
			FlowLayout feeFlow,
			TextView feeText,
			FlowLayout includeFlow,
			ImageView includeIcon,
			TextView includeText,
			SimpleDraweeView detailImage,
			NestedWebView detailWeb) {
		// Java requires the super call first. Every final field below must then be assigned
		// exactly once in this constructor or the class does not compile.
		super(bindingComponent, root, localFieldCount);
		// An example of position over name: the TextView argument named title ends up in
		// activityAddress, and subtitle ends up in activityCashMore.
		this.activityAddress = title;
		this.header = header;
		this.activityCashMore = subtitle;
		this.activityCompanyRl = footer;
		this.activityCompanyTv = priceText;
		this.activityHostFansTv = dateText;
		this.activityHostIntroTv = addressText;
		this.activityHostLayout = infoLayout;
		this.activityHostList = imageList;
		this.activityHostBanner = avatar;
		this.activityHostLogo = banner;
		this.activityHostMore = nameText;
		this.activityHostMoreTitle = phoneText;
		this.activityHostName = countText;
		this.activityInfoHostRl = actionLayout;
		// The argument named commentLayout lands in activityLimitCarLayout, not in the field
		// commentLayout, which is assigned from mapLayout further down.
		this.activityLimitCarLayout = commentLayout;
		this.activityPriceTv = commentText;
		this.activityRecommendLayout = commentContainer;
		this.activityRecommendList = commentList;
		this.activityRecommendMore = likeText;
		this.activityRecruitLayout = shareLayout;
		this.signupLayout = signupLayout;
		this.activitySpaceMore = signupText;
		this.activitySpaceName = statusText;
		this.activitySpaceNav = durationText;
		this.activityStatusTv = locationText;
		this.activityTimeTv = memberText;
		this.activityWonderfulBig = coverImage;
		this.activityWonderfulPlay = playIcon;
		this.activityWonderfulLayout = tagLayout;
		this.activityWonderfulList = tagList;
		this.addressTv2 = scoreText;
		this.ageTv = ratingText;
		this.askRl = ticketLayout;
		this.attentionTv = ticketText;
		this.avatarIv = posterImage;
		this.organizerLayout = organizerLayout;
		this.organizerName = organizerName;
		this.organizerPhone = organizerPhone;
		// Here the map-named arguments fill comment fields: mapLayout goes to commentLayout and
		// mapLabel to commentCountTv.
		this.commentLayout = mapLayout;
		this.commentCountTv = mapLabel;
		this.commentRb = tabAll;
		this.commentRg = tabGroup;
		this.genderLayout = tabContent;
		this.companyRl = bottomBar;
		this.companyTv = bottomText;
		this.coverIv = bottomImage;
		this.createTitleL1 = bottomLayout;
		this.createNicknameTv = bottomLabel;
		this.createVipIv = thumbnail;
		this.dateTv = thumbTitle;
		this.durationTv = thumbSubtitle;
		this.digestTv = thumbIcon;
		this.distanceTv = thumbPrice;
		this.endAddressTv = thumbDate;
		this.videoFrame = videoFrame;
		this.honorLayout = videoLayout;
		this.honorRv = videoList;
		this.imgLayout = galleryLayout;
		this.joinLl = galleryContainer;
		this.galleryIcon = galleryIcon;
		this.joinTitleTv = galleryText;
		this.joinList = galleryGrid;
		// galleryCount goes to likeIv, which is declared as a TextView, so the field type rather
		// than the name tells what kind of view it holds.
		this.likeIv = galleryCount;
		this.likeRb = tabDetail;
		this.reviewLayout = reviewLayout;
		this.moreWonderfulShare = reviewIcon;
		this.nicknameTv = reviewText;
		this.nearbyActivityLayout = reviewContainer;
		this.nearbyActivityList = reviewList;
		this.nearbyActivityMore = reviewCount;
		this.nearbyCouponLayout = questionLayout;
		this.nearbyCouponList = questionList;
		this.nearbyRoadBookLayout = answerLayout;
		this.nearbyRoadBookList = answerList;
		this.nearbyRoadBookMore = answerText;
		this.nearbyActivityTitle = answerCount;
		this.lineLayout = signLayout;
		this.lineCoverIv = signImage;
		this.priceTv = signText;
		this.privacyLayout = signBar;
		this.privacyContainer = joinLayout;
		this.privacyTv = joinText;
		this.publishLl = shareContainer;
		this.publishCountTv = shareText;
		this.publishAvatarIv = shareImage;
		this.readCountTv = shareLabel;
		this.qrImage = qrImage;
		this.qrIcon = qrIcon;
		this.introText = introText;
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
		this.sexIv = contentIcon;
		this.shareIv = contentText;
		// The sign-up fields come from map-named arguments: mapIcon becomes signUpIv, mapContainer
		// becomes signUpRl and mapAddress becomes signUpTv.
		this.signUpIv = mapIcon;
		this.signUpRl = mapContainer;
		this.signUpTv = mapAddress;
		// mapView is the only TextureMapView argument, so it alone can fill spaceMapview.
		this.spaceMapview = mapView;
		this.spaceMapviewGotoTv = mapDistance;
		this.mapFrame = mapFrame;
		this.mapMarker = mapMarker;
		this.startAddressTv = mapName;
		this.statusTv = mapPhone;
		// nearbyList is the only nearby-named argument, and it fills limitCarList rather than any
		// of the nearby fields.
		this.limitCarList = nearbyList;
		this.recruitFlow = tagFlow;
		this.testDriveParent = feeLayout;
		this.testDriveHint = feeBar;
		this.testDriveFlow = feeFlow;
		this.activityTitleTv = feeText;
		this.topicFlow = includeFlow;
		this.includeIcon = includeIcon;
		this.typeTv = includeText;
		this.vipIv = detailImage;
		this.webView = detailWeb;
	}

	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Passing a null parent with attachToRoot false returns a detached tree, which the caller
		// must attach through binding.getRoot().
		return (FragmentActivityDetailBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_activity_detail, null, false, bindingComponent);
	}

	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The tree is added to root only when attachToRoot is true and root is non-null.
		return (FragmentActivityDetailBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_activity_detail, root, attachToRoot, bindingComponent);
	}

	public static FragmentActivityDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The cast assumes the view was inflated from fragment_activity_detail.
		return (FragmentActivityDetailBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_activity_detail);
	}

	/**
	 * Returns the field as is, so the result is null until a value has been stored.
	 */
	@Nullable
	public Boolean getFlag() {
		return flag;
	}

	/**
	 * Abstract, so whether storing a value also refreshes any views is decided by the concrete
	 * binding.
	 */
	public abstract void setFlag(@Nullable Boolean flag);
}
