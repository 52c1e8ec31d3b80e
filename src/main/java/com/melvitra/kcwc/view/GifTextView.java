/*
 * Shows text in which bracketed tokens found in EmojiMap are drawn as images, either still or
 * animated frame by frame. setEmojiText scans the text and decodes each matched token into an
 * EmojiSpan. refreshEmoji then rebuilds a SpannableString with each span's current frame. When any
 * span has more than one frame, an EmojiRefresher is posted to the caller's Handler and repeats
 * until a newer call replaces it. The text, spans, handler and refresher are shared between these
 * steps, so setEmojiText must run before refreshEmoji or scheduleRefresh.
 */
package com.melvitra.kcwc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GifDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 自定义EditText，里面可以显示带gif的文字
 *
 */
public class GifTextView extends EditText {
	private String text;
	/**
	 * Null until setEmojiText creates it.
	 */
	private ArrayList<EmojiSpan> emojiSpans = null;
	private boolean animated;
	private Handler handler;

	private static final int FRAME_DELAY = 300;

	private class EmojiSpan {
		ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
		int delay = 0;
		int frameIndex = 0;
		int frameCount = 0;
		int end = 0;
		int start = 0;
	}

	@SuppressLint("NewApi")
	public GifTextView(Context context) {
		super(context);
		// Touch focus is turned off in every constructor, so a tap does not put the view into
		// focus.
		setFocusableInTouchMode(false);
	}

	@SuppressLint("NewApi")
	public GifTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusableInTouchMode(false);
	}

	@SuppressLint("NewApi")
	public GifTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusableInTouchMode(false);
	}


	private boolean insertEmoji(String text) {
		this.text = text;
		// Matches a [ followed by one or more characters other than ] and then a ]; in "hi [x]"
		// the match spans 3 to 6.
		Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
		Matcher matcher = pattern.matcher(text);
		boolean result = false;
		
		while (matcher.find()) {
			String gifName = matcher.group();
			// A token not in the map stays plain text but still makes the result true.
			Integer gifId = com.melvitra.kcwc.util.EmojiMap.map.get(gifName);
			if (gifId != null) {
				if (this.animated) {
					addGifEmoji(gifId, matcher.start(), matcher.end());
				} else {
					addStaticEmoji(gifId, matcher.start(), matcher.end());
				}
			} 
			result = true;
		}
		
		return result;
	}

	
	/**
	 * 添加静态的表情文字
	 */
	private void addStaticEmoji(int gifId, int start, int end) {
		Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), gifId);
		ImageSpan imgspan = new ImageSpan(getContext(), bitmap);
		EmojiSpan emojiSpan = new EmojiSpan();
		emojiSpan.frameIndex = 0;
		// A frameCount of 1 keeps frameIndex at 0 in refreshEmoji, so the image never changes.
		emojiSpan.frameCount = 1;
		emojiSpan.start = start;
		emojiSpan.end = end;
		emojiSpan.delay = 100;
		emojiSpan.frames.add(bitmap);
		emojiSpans.add(emojiSpan);
	}

	private void addGifEmoji(int gifId, int start, int end) {
		GifDecoder gd = new GifDecoder();
		// The resource is read as a raw GIF stream and every frame is decoded up front, so all
		// frames stay in memory while the span exists.
		gd.read(getContext().getResources().openRawResource(gifId));
		
		EmojiSpan emojiSpan = new EmojiSpan();
		emojiSpan.frameIndex = 0;
		emojiSpan.frameCount = gd.getFrameCount();
		emojiSpan.start = start;
		emojiSpan.end = end;
		emojiSpan.frames.add(gd.getFirstFrame());
		for (int i = 1; i < gd.getFrameCount(); i++) {
			emojiSpan.frames.add(gd.nextFrame());
		}
		emojiSpan.delay = gd.getDelay();
		emojiSpans.add(emojiSpan);
	}

	/**
	 * Clearing refresher ends any earlier loop, because EmojiRefresher.run reposts only while it
	 * is still the current refresher.
	 */
	public void setEmojiText(Handler handler, String text, boolean animated) {
		this.refresher = null;
		this.handler = handler;
		this.animated = animated;
		emojiSpans = new ArrayList<EmojiSpan>();

		// With no bracketed token the text is set as it is; otherwise refreshEmoji draws it, and
		// the animation is scheduled only when some span has more than one frame.
		if (insertEmoji(text)) {
			boolean hasGif = refreshEmoji(this);
			if (hasGif) {
				scheduleRefresh();
			}
		} else {
			this.setText(this.text);
		}
	}

	public static final class EmojiRefresher implements Runnable {
		/**
		 * The weak reference lets the view be collected while a post is pending; run then does
		 * nothing and the loop ends.
		 */
		private final WeakReference<GifTextView> viewRef;

		public EmojiRefresher(GifTextView view) {
			this.viewRef = new WeakReference<GifTextView>(view);
		}

		@Override
		public void run() {
			GifTextView view = this.viewRef.get();
			if (view != null && view.refresher == this && view.refreshEmoji(view)) {
				// Reposts every FRAME_DELAY milliseconds while some span still has more than one
				// frame.
				view.handler.postDelayed(this, FRAME_DELAY);
			}
		}
	}
	
	public EmojiRefresher refresher;
	public boolean refreshEmoji(GifTextView view) {
		// Null or empty text leaves the view unchanged and reports no animation.
		if (view.text == null || view.text.equals("")) {
			return false;
		}
		// A new SpannableString is built on each call, so spans from the previous frame are not
		// carried over.
		SpannableString spStr = new SpannableString("" + view.text);
		boolean animatedFound = false;
		
		for (int i = 0; i < view.emojiSpans.size(); i++) {
			EmojiSpan emojiSpan = view.emojiSpans.get(i);
			if (emojiSpan.frames.size() > 1) {
				animatedFound = true;
			}
			Bitmap bitmap = emojiSpan.frames.get(emojiSpan.frameIndex);
			// Advances and wraps: with 4 frames the index runs 0, 1, 2, 3, 0.
			emojiSpan.frameIndex++;
			emojiSpan.frameIndex %= emojiSpan.frameCount;
			// Every frame is scaled to a 30 dp square whatever its source size.
			int dimen = BitmapUtils.dip2px(view.getContext(), 30);
			Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, dimen, dimen, true);
			ImageSpan span = new ImageSpan(view.getContext(), mBitmap);
			// Spans are stored in text order, so once one ends past the text the rest do too, and
			// the loop stops.
			if (emojiSpan.end > spStr.length()) {
				break;
			}
			spStr.setSpan(span, emojiSpan.start, emojiSpan.end,
					android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		view.setText(spStr);
		return animatedFound;
	}
	

	/**
	 * Posts the first refresh at once; later frames come from EmojiRefresher posting itself again.
	 */
	public void scheduleRefresh() {
		refresher = new EmojiRefresher(this);
		this.handler.post(refresher);
	}
}
