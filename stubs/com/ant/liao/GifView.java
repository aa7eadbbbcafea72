package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GifView library, which no package registry serves. It shows the GIF resource
 * as an ImageView does (its first frame) instead of animating it.
 */
public class GifView extends ImageView
{
	public enum GifImageType
	{
		COVER
	}

	public GifView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setGifImage(int resId)
	{
		setImageResource(resId);
	}

	/**
	 * Only one frame is shown, so the way frames are drawn while decoding changes nothing here.
	 */
	public void setGifImageType(GifImageType type)
	{
	}
}
