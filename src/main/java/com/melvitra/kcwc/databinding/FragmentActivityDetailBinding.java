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

/**
 * View handles for the fragment_activity_detail layout, 114 in all, plus one bindable Boolean,
 * flag. Every view field is final and set once in the constructor.
 */
public abstract class FragmentActivityDetailBinding extends ViewDataBinding {

	/**
	 * Boxed, so it can be null as well as true or false. Callers that unbox getFlag() must handle
	 * null first.
	 */
	@Bindable
    protected Boolean flag;

	@NonNull
	public final TextView title;
	@NonNull
	public final RelativeLayout header;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final RelativeLayout footer;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView dateText;
	@NonNull
	public final TextView addressText;
	@NonNull
	public final LinearLayout infoLayout;
	/**
	 * The RecyclerViews here (imageList, commentList, tagList, videoList, galleryGrid, reviewList,
	 * questionList, answerList, nearbyList) get no adapter or layout manager from this class. A
	 * RecyclerView without a layout manager shows no items.
	 */
	@NonNull
	public final RecyclerView imageList;
	@NonNull
	public final OvalImageView avatar;
	@NonNull
	public final SimpleDraweeView banner;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView phoneText;
	@NonNull
	public final TextView countText;
	@NonNull
	public final RelativeLayout actionLayout;
	@NonNull
	public final RelativeLayout commentLayout;
	@NonNull
	public final TextView commentText;
	@NonNull
	public final LinearLayout commentContainer;
	@NonNull
	public final RecyclerView commentList;
	@NonNull
	public final TextView likeText;
	@NonNull
	public final RelativeLayout shareLayout;
	@NonNull
	public final LinearLayout signupLayout;
	@NonNull
	public final TextView signupText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView durationText;
	@NonNull
	public final TextView locationText;
	@NonNull
	public final TextView memberText;
	@NonNull
	public final SimpleDraweeView coverImage;
	@NonNull
	public final ImageView playIcon;
	@NonNull
	public final LinearLayout tagLayout;
	@NonNull
	public final RecyclerView tagList;
	@NonNull
	public final TextView scoreText;
	@NonNull
	public final TextView ratingText;
	@NonNull
	public final RelativeLayout ticketLayout;
	@NonNull
	public final TextView ticketText;
	@NonNull
	public final SimpleDraweeView posterImage;
	@NonNull
	public final LinearLayout organizerLayout;
	@NonNull
	public final TextView organizerName;
	@NonNull
	public final TextView organizerPhone;
	@NonNull
	public final RelativeLayout mapLayout;
	@NonNull
	public final TextView mapLabel;
	@NonNull
	public final RadioButton tabAll;
	@NonNull
	public final RadioGroup tabGroup;
	@NonNull
	public final LinearLayout tabContent;
	@NonNull
	public final RelativeLayout bottomBar;
	@NonNull
	public final TextView bottomText;
	@NonNull
	public final SimpleDraweeView bottomImage;
	@NonNull
	public final LinearLayout bottomLayout;
	@NonNull
	public final TextView bottomLabel;
	@NonNull
	public final SimpleDraweeView thumbnail;
	@NonNull
	public final TextView thumbTitle;
	@NonNull
	public final TextView thumbSubtitle;
	@NonNull
	public final ImageView thumbIcon;
	@NonNull
	public final TextView thumbPrice;
	@NonNull
	public final TextView thumbDate;
	@NonNull
	public final FrameLayout videoFrame;
	@NonNull
	public final LinearLayout videoLayout;
	@NonNull
	public final RecyclerView videoList;
	@NonNull
	public final RelativeLayout galleryLayout;
	@NonNull
	public final LinearLayout galleryContainer;
	@NonNull
	public final ImageView galleryIcon;
	@NonNull
	public final TextView galleryText;
	@NonNull
	public final RecyclerView galleryGrid;
	@NonNull
	public final TextView galleryCount;
	@NonNull
	public final RadioButton tabDetail;
	@NonNull
	public final RelativeLayout reviewLayout;
	@NonNull
	public final ImageView reviewIcon;
	@NonNull
	public final TextView reviewText;
	@NonNull
	public final LinearLayout reviewContainer;
	@NonNull
	public final RecyclerView reviewList;
	@NonNull
	public final TextView reviewCount;
	@NonNull
	public final LinearLayout questionLayout;
	@NonNull
	public final RecyclerView questionList;
	@NonNull
	public final LinearLayout answerLayout;
	@NonNull
	public final RecyclerView answerList;
	@NonNull
	public final TextView answerText;
	@NonNull
	public final TextView answerCount;
	@NonNull
	public final RelativeLayout signLayout;
	@NonNull
	public final SimpleDraweeView signImage;
	@NonNull
	public final TextView signText;
	@NonNull
	public final RelativeLayout signBar;
	@NonNull
	public final LinearLayout joinLayout;
	@NonNull
	public final TextView joinText;
	@NonNull
	public final LinearLayout shareContainer;
	@NonNull
	public final TextView shareText;
	@NonNull
	public final SimpleDraweeView shareImage;
	@NonNull
	public final TextView shareLabel;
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
	public final ImageView contentIcon;
	@NonNull
	public final TextView contentText;
	@NonNull
	public final ImageView mapIcon;
	@NonNull
	public final RelativeLayout mapContainer;
	@NonNull
	public final TextView mapAddress;
	/**
	 * This class makes no lifecycle calls on mapView. Any the map view needs must come from
	 * whoever owns the binding.
	 */
	@NonNull
	public final TextureMapView mapView;
	@NonNull
	public final TextView mapDistance;
	@NonNull
	public final FrameLayout mapFrame;
	@NonNull
	public final ImageView mapMarker;
	@NonNull
	public final TextView mapName;
	@NonNull
	public final TextView mapPhone;
	@NonNull
	public final RecyclerView nearbyList;
	@NonNull
	public final FlowLayout tagFlow;
	@NonNull
	public final LinearLayout feeLayout;
	@NonNull
	public final RelativeLayout feeBar;
	@NonNull
	public final FlowLayout feeFlow;
	@NonNull
	public final TextView feeText;
	@NonNull
	public final FlowLayout includeFlow;
	@NonNull
	public final ImageView includeIcon;
	@NonNull
	public final TextView includeText;
	@NonNull
	public final SimpleDraweeView detailImage;
	@NonNull
	public final NestedWebView detailWeb;

	/**
	 * All 114 views arrive by position after localFieldCount, so a subclass call carries 117
	 * arguments. Many TextViews, RelativeLayouts and LinearLayouts sit in sequence, so a shifted
	 * or swapped argument still compiles and binds the wrong view. Keep the parameter list, the
	 * field list and the assignments in the same order.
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
		// localFieldCount is handed to the base class unchanged. It sizes the base class's table
		// of observed fields.
		super(bindingComponent, root, localFieldCount);
		this.title = title;
		this.header = header;
		this.subtitle = subtitle;
		this.footer = footer;
		this.priceText = priceText;
		this.dateText = dateText;
		this.addressText = addressText;
		this.infoLayout = infoLayout;
		this.imageList = imageList;
		this.avatar = avatar;
		this.banner = banner;
		this.nameText = nameText;
		this.phoneText = phoneText;
		this.countText = countText;
		this.actionLayout = actionLayout;
		this.commentLayout = commentLayout;
		this.commentText = commentText;
		this.commentContainer = commentContainer;
		this.commentList = commentList;
		this.likeText = likeText;
		this.shareLayout = shareLayout;
		this.signupLayout = signupLayout;
		this.signupText = signupText;
		this.statusText = statusText;
		this.durationText = durationText;
		this.locationText = locationText;
		this.memberText = memberText;
		this.coverImage = coverImage;
		this.playIcon = playIcon;
		this.tagLayout = tagLayout;
		this.tagList = tagList;
		this.scoreText = scoreText;
		this.ratingText = ratingText;
		this.ticketLayout = ticketLayout;
		this.ticketText = ticketText;
		this.posterImage = posterImage;
		this.organizerLayout = organizerLayout;
		this.organizerName = organizerName;
		this.organizerPhone = organizerPhone;
		this.mapLayout = mapLayout;
		this.mapLabel = mapLabel;
		this.tabAll = tabAll;
		this.tabGroup = tabGroup;
		this.tabContent = tabContent;
		this.bottomBar = bottomBar;
		this.bottomText = bottomText;
		this.bottomImage = bottomImage;
		this.bottomLayout = bottomLayout;
		this.bottomLabel = bottomLabel;
		this.thumbnail = thumbnail;
		this.thumbTitle = thumbTitle;
		this.thumbSubtitle = thumbSubtitle;
		this.thumbIcon = thumbIcon;
		this.thumbPrice = thumbPrice;
		this.thumbDate = thumbDate;
		this.videoFrame = videoFrame;
		this.videoLayout = videoLayout;
		this.videoList = videoList;
		this.galleryLayout = galleryLayout;
		this.galleryContainer = galleryContainer;
		this.galleryIcon = galleryIcon;
		this.galleryText = galleryText;
		this.galleryGrid = galleryGrid;
		this.galleryCount = galleryCount;
		this.tabDetail = tabDetail;
		this.reviewLayout = reviewLayout;
		this.reviewIcon = reviewIcon;
		this.reviewText = reviewText;
		this.reviewContainer = reviewContainer;
		this.reviewList = reviewList;
		this.reviewCount = reviewCount;
		this.questionLayout = questionLayout;
		this.questionList = questionList;
		this.answerLayout = answerLayout;
		this.answerList = answerList;
		this.answerText = answerText;
		this.answerCount = answerCount;
		this.signLayout = signLayout;
		this.signImage = signImage;
		this.signText = signText;
		this.signBar = signBar;
		this.joinLayout = joinLayout;
		this.joinText = joinText;
		this.shareContainer = shareContainer;
		this.shareText = shareText;
		this.shareImage = shareImage;
		this.shareLabel = shareLabel;
		this.qrImage = qrImage;
		this.qrIcon = qrIcon;
		this.introText = introText;
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
		this.contentIcon = contentIcon;
		this.contentText = contentText;
		this.mapIcon = mapIcon;
		this.mapContainer = mapContainer;
		this.mapAddress = mapAddress;
		this.mapView = mapView;
		this.mapDistance = mapDistance;
		this.mapFrame = mapFrame;
		this.mapMarker = mapMarker;
		this.mapName = mapName;
		this.mapPhone = mapPhone;
		this.nearbyList = nearbyList;
		this.tagFlow = tagFlow;
		this.feeLayout = feeLayout;
		this.feeBar = feeBar;
		this.feeFlow = feeFlow;
		this.feeText = feeText;
		this.includeFlow = includeFlow;
		this.includeIcon = includeIcon;
		this.includeText = includeText;
		this.detailImage = detailImage;
		this.detailWeb = detailWeb;
	}

	/**
	 * Uses the default component, which is null unless one was registered for the whole app.
	 */
	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * With a null parent and attachToRoot false, the inflater ignores the layout root's params and
	 * returns the view detached. The caller must add it to a container.
	 */
	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		return (FragmentActivityDetailBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_activity_detail, null, false, bindingComponent);
	}

	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passing the eventual parent with attachToRoot false keeps the root's layout params without
	 * adding the view. A fragment's onCreateView needs exactly that.
	 */
	@NonNull
	public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentActivityDetailBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_activity_detail, root, attachToRoot, bindingComponent);
	}

	public static FragmentActivityDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The view must be the root of an inflated fragment_activity_detail layout. The cast assumes
	 * that layout maps to this binding class.
	 */
	public static FragmentActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentActivityDetailBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_activity_detail);
	}

	/**
	 * Null until the implementation assigns flag.
	 */
	@Nullable
	public Boolean getFlag() {
		return flag;
	}

	/**
	 * Implemented by the subclass. This class only declares the storage and the getter.
	 */
	public abstract void setFlag(@Nullable Boolean flag);
}
