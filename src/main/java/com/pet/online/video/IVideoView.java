/*
 * A VideoView whose measurement fills the space given by the parent's measure specs instead of
 * keeping the video's aspect ratio. getDefaultSize returns the spec size in EXACTLY and AT_MOST
 * modes and 0 when unspecified.
 */
package com.pet.online.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

//设置VideoView的大小
public class IVideoView extends VideoView {

	public IVideoView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// VideoView's own measurement runs first; the setMeasuredDimension call below then
		// replaces its result.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// 测量需要的宽度为默认宽度
		int width = getDefaultSize(0, widthMeasureSpec);
		// 测量需要的高度为默认高度
		int height = getDefaultSize(0, heightMeasureSpec);
		
		// 设置需要的宽度和高度
		setMeasuredDimension(width, height);
		// Prints to standard output on every measure pass.
		System.out.println("======onMeasure===width===" + width);
		System.out.println("======onMeasure===height===" + height);

	}

	public IVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
