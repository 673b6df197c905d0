/*
 * Supplies a fixed grid of twelve drawables, one ImageView cell per entry, each sized wi by hi
 * pixels. New cells get padding that centres the drawable in the cell, but each side is capped at
 * 20dp. When a cap applies, the scale type becomes FIT_XY, so the image stretches to fill the
 * space left inside the padding. getItem returns only the position.
 */
package com.selritra.sxyc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selritra.sxyc.R;
import com.selritra.sxyc.utils.DensityUtil;

@SuppressLint("ResourceAsColor")
public class GridViewImageAdapter extends BaseAdapter {
	private Context context;
	private Integer[] imageArray = { R.drawable.zishu, R.drawable.chouniu,
			R.drawable.yinhu, R.drawable.maotu, R.drawable.chenlong,
			R.drawable.sishe, R.drawable.wuma, R.drawable.weiyang,
			R.drawable.shenhou, R.drawable.youji, R.drawable.wugou,
			R.drawable.haizhu };
	/**
	 * Cell width and height in pixels, used as the cell's layout params.
	 */
	private int wi;
	private int hi;
	private int padding;
	public GridViewImageAdapter(Context context,int wi,int hi) {
		this.context = context;
		this.wi = wi;
		this.hi = hi;
		// The padding cap is converted from 20dp to pixels once, here.
		padding = DensityUtil.dip2px(context, 20);
	}
	@Override
	public int getCount() {
		return imageArray.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Drawable d = context.getResources().getDrawable(imageArray[position]);
		ImageView imageView;
		// Size, background, padding and scale type are set only on newly created cells; recycled
		// cells keep them, and only the drawable is replaced.
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setBackgroundColor(context.getResources().getColor(R.color.grid_item_bg));
			imageView.setLayoutParams(new AbsListView.LayoutParams(wi, hi));
			int padding_left = 0;
			// Example: wi = 200 and an intrinsic width of 120 give padding_left = 40; if padding
			// is 30 px, the next check cuts it to 30 and switches to FIT_XY.
			if(wi > d.getIntrinsicWidth()){
				padding_left = (wi -d.getIntrinsicWidth())/2;
			}
			int padding_top = 0;
			if(hi > d.getIntrinsicHeight()){
				padding_top = (hi -d.getIntrinsicHeight())/2;
			}
			// Capping the padding leaves a box larger than the drawable, so FIT_XY stretches the
			// image to fill it.
			if(padding_left>padding){
				padding_left = padding;
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			if(padding_top>padding){
				padding_top = padding;
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			imageView.setPadding(padding_left, padding_top, padding_left, padding_top);	
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageDrawable(d);
		return imageView;
	}

}
