/*
 * Shows a list of AnimalAgeInfo rows, each with a single text view holding the entry's year text.
 * That text is drawn at two sizes: a large size for the first five characters and a small size for
 * the rest. Both sizes are converted to pixels once in the constructor. Row views are recycled
 * through a ViewHolder stored in the view's tag.
 */
package com.selritra.sxyc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selritra.sxyc.R;
import com.selritra.sxyc.model.AnimalAgeInfo;
import com.selritra.sxyc.utils.DensityUtil;

import java.util.List;

public class ListViewAdapter extends BaseAdapter{
	List<AnimalAgeInfo> data;
	LayoutInflater inflater;
	/**
	 * Pixel sizes, because AbsoluteSizeSpan's single-argument constructor takes pixels.
	 */
	int font_l;
	int font_s;
	public ListViewAdapter(Context context,List<AnimalAgeInfo> data){
		this.data = data;
		inflater = LayoutInflater.from(context);
		font_l = DensityUtil.sp2px(context, 18f);//大字号18sp
		font_s = DensityUtil.sp2px(context, 14f);//小字号14sp
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if(view == null){
			view = inflater.inflate(R.layout.d_snys_item, null);
			holder = new ViewHolder();
			holder.txt1 = (TextView) view.findViewById(R.id.d_snys_item_txt1);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		AnimalAgeInfo ageInfo = data.get(position);
		String yearInfo = ageInfo.getYearInfo();
		// A fresh Spannable is built on every bind, so spans from a recycled row never carry over.
		Spannable WordtoSpan = new SpannableString(yearInfo);
		//前5个字符用大字号，其余用小字号
		WordtoSpan.setSpan(new AbsoluteSizeSpan(font_l), 0, 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For a 12-character text this span covers indices 5 to 11; both spans need the text to be
		// at least five characters long.
		WordtoSpan.setSpan(new AbsoluteSizeSpan(font_s), 5, yearInfo.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.txt1.setText(WordtoSpan);
		return view;
	}
	
	private static class ViewHolder{
    	TextView txt1;
    }
}
