/*
 * Binds AppInfo entries into list rows with an icon, a name, a message and a download button. Each
 * row's views are cached in a ViewHolder stored as the view's tag and looked up again when the row
 * is recycled. The icon is handed to AsyncImageLoader. The button opens the entry's download
 * address with an ACTION_VIEW intent. The adapter keeps the caller's list reference, so counts and
 * items reflect that list as it stands.
 */
package com.selritra.sxyc.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritra.sxyc.R;
import com.selritra.sxyc.asyncimage.AsyncImageLoader;
import com.selritra.sxyc.model.AppInfo;

import java.util.List;

public class AppAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<AppInfo> list;
	private Context context;
	
	public AppAdapter(Context context,List<AppInfo> list){
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AppInfo info = list.get(position);
		final ViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.d_app_list, null);
			holder = new ViewHolder();
			holder.img_pic = (ImageView) convertView.findViewById(R.id.d_app_img_pic);
			holder.txt_title = (TextView) convertView.findViewById(R.id.d_app_txt_name);
			holder.btn_download = (ImageButton) convertView.findViewById(R.id.d_app_img_download);
			holder.txt_msg = (TextView) convertView.findViewById(R.id.d_app_txt_msg);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		AsyncImageLoader.show(holder.img_pic, info.getIcon());
		holder.txt_title.setText(info.getName());
		// The listener is replaced on every bind so a recycled row's button opens the current
		// item's address; info is final so the listener can capture it.
		holder.btn_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(info.getDownload()));  
				context.startActivity(viewIntent);
			}
		});
		// The message is cleared when null so a recycled row does not keep the previous item's
		// text.
		if(info.getMsg()!=null){
			holder.txt_msg.setText(info.getMsg());
		}else{
			holder.txt_msg.setText("");
		}
		return convertView;
	}
	/**
	 * Only notifies observers; the rows are rebuilt from the list reference given to the
	 * constructor.
	 */
	public void loadMore(List<AppInfo> list){
		notifyDataSetChanged();
	}
	private static class ViewHolder {
		ImageButton btn_download;
		ImageView img_pic;
		TextView txt_title;
		TextView txt_msg;
	}
}
