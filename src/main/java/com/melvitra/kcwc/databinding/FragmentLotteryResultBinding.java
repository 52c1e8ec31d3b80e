/*
 * Declares typed references to fourteen views of the fragment_lottery_result layout and the static
 * ways to get its binding. The views include buttons, RecyclerViews, text views and the linear and
 * frame layouts that group them. All inflate overloads funnel into DataBindingUtil.inflate with
 * that layout id and fall back to the default DataBindingComponent when none is given. Both bind
 * overloads reach the static ViewDataBinding.bind for a view that already exists. The subclass
 * supplies the views through the protected constructor, which only stores them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentLotteryResultBinding extends ViewDataBinding {
	@NonNull
	public final TextView actionAllJoinNum;
	@NonNull
	public final ImageView actionClose;
	@NonNull
	public final Button actionCommonCreate;
	@NonNull
	public final Button actionWinCreate;
	@NonNull
	public final LinearLayout actionWinFrame;
	@NonNull
	public final Button actionWinShare;
	@NonNull
	public final LinearLayout allJoinNumFrame;
	@NonNull
	public final TextView infoJoinNum;
	@NonNull
	public final RecyclerView joinMembers;
	@NonNull
	public final FrameLayout lotteryStatusLayout;
	@NonNull
	public final TextView openStatusLoseWord;
	@NonNull
	public final LinearLayout openStatusWinFrame;
	@NonNull
	public final RecyclerView openStatusWinPerson;
	@NonNull
	public final TextView openStatusWinWord;
	/**
	 * localFieldCount sizes ViewDataBinding's observed-field table. The fourteen views are stored
	 * in the order passed, so any change to this list must be mirrored in the subclass call,
	 * argument for argument.
	 */
	protected FragmentLotteryResultBinding( DataBindingComponent bindingComponent , View root , int localFieldCount , TextView actionAllJoinNum , ImageView actionClose , Button actionCommonCreate , Button actionWinCreate , LinearLayout actionWinFrame , Button actionWinShare , LinearLayout allJoinNumFrame , TextView infoJoinNum , RecyclerView joinMembers , FrameLayout lotteryStatusLayout , TextView openStatusLoseWord , LinearLayout openStatusWinFrame , RecyclerView openStatusWinPerson , TextView openStatusWinWord ) {
		super( bindingComponent , root , localFieldCount ) ;
		this.actionAllJoinNum = actionAllJoinNum ;
		this.actionClose = actionClose ;
		this.actionCommonCreate = actionCommonCreate ;
		this.actionWinCreate = actionWinCreate ;
		this.actionWinFrame = actionWinFrame ;
		this.actionWinShare = actionWinShare ;
		this.allJoinNumFrame = allJoinNumFrame ;
		this.infoJoinNum = infoJoinNum ;
		this.joinMembers = joinMembers ;
		this.lotteryStatusLayout = lotteryStatusLayout ;
		this.openStatusLoseWord = openStatusLoseWord ;
		this.openStatusWinFrame = openStatusWinFrame ;
		this.openStatusWinPerson = openStatusWinPerson ;
		this.openStatusWinWord = openStatusWinWord ;
	}
	
	@NonNull
	public static FragmentLotteryResultBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                    boolean attachToRoot) {
		// Adds the default component and passes everything else through unchanged.
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryResultBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
	                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast succeeds only if the binding mapper maps fragment_lottery_result to this type.
		// With attachToRoot false, a non-null root only provides layout parameters.
		return ( FragmentLotteryResultBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_result,
			root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static FragmentLotteryResultBinding inflate( @NonNull LayoutInflater inflater) {
		// Uses the default component and inflates with no parent via the overload below.
		return inflate( inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static FragmentLotteryResultBinding inflate( @NonNull LayoutInflater inflater,
	                                                    @Nullable DataBindingComponent bindingComponent) {
		// Passing null and false yields a detached view tree with no container layout parameters,
		// which the caller must add to a parent itself.
		return ( FragmentLotteryResultBinding)DataBindingUtil.inflate( inflater, R.layout.fragment_lottery_result,
			null, false, bindingComponent);
	}
	
	/**
	 * Uses the default component. Unlike inflate, no new views are created; the given tree is
	 * wrapped.
	 */
	public static FragmentLotteryResultBinding bind( @NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent());
	}
	
	public static FragmentLotteryResultBinding bind( @NonNull View view,
	                                                 @Nullable DataBindingComponent bindingComponent) {
		// The layout id tells the shared bind logic which binding to create for this view.
		return ( FragmentLotteryResultBinding)bind( bindingComponent, view, R.layout.fragment_lottery_result);
	}
}
