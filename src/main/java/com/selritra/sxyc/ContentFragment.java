/*
 * Builds the home image grid, sizing each cell from the display so three columns and four rows fit
 * below the title bar, and opens DetailActivity for the tapped cell. The cell size is computed in
 * onActivityCreated and handed to the grid adapter, and the tapped position plus one travels as
 * the id extra.
 */
package com.selritra.sxyc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.selritra.sxyc.adapter.GridViewImageAdapter;
import com.selritra.sxyc.utils.DensityUtil;

public class ContentFragment extends Fragment {
	ImageButton btn_menu;
	GridView gridView;
	MainActivity ma;
	GridViewImageAdapter adapter;
	/**
	 * Pixel values: usable screen width and height after subtracting the title bar and gaps, then
	 * the per-cell width and height.
	 */
	int imagewi,imagehi,wi,hi;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view_home=inflater.inflate(R.layout.f_main, null);
		btn_menu=(ImageButton)view_home.findViewById(R.id.f_main_btn_menu);
		gridView=(GridView)view_home.findViewById(R.id.f_content_gridview);
		return view_home;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		btn_menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ma.showMenu();
			}
		});
		WindowManager windowManager =  getActivity().getWindowManager(); 
		wi=windowManager.getDefaultDisplay().getWidth();
		hi=windowManager.getDefaultDisplay().getHeight();
	    // grid fills the screen below the title bar, 3 columns by 4 rows
	    hi=hi-DensityUtil.dip2px(ma, 70)-DensityUtil.dip2px(ma, 1)*3;
	    wi=wi-DensityUtil.dip2px(ma, 1)*2;
	    System.out.println("wi  :"+wi+"    hi  :"+hi+"DensityUtil.dip2px(ma, 60)"+DensityUtil.dip2px(ma, 60));
		// Example: if dip2px gives 105 for 70 and 2 for 1, a 480x800 display yields hi = 800 - 105
		// - 6 = 689 and wi = 480 - 4 = 476, so cells are 158 by 172.
		imagewi=wi/3;
		imagehi=hi/4;
		// Each side has a floor of 80 px, even if the cells then need more room than the computed
		// area.
		if(imagewi<80){
			imagewi=80;
		}
		if(imagehi<80){
			imagehi=80;
		}
		System.out.println("imagewi  :"+imagewi+"    imagehi  :"+imagehi);
		gridView.setColumnWidth(imagewi);
		gridView.setAdapter(new GridViewImageAdapter(getActivity(), imagewi, imagehi));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent=new Intent(ma, DetailActivity.class);
				// Ids start at 1 because DetailActivity indexes its sign and picture arrays with
				// id - 1.
				intent.putExtra("id", position+1);
				startActivity(intent);
			}
		});
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ma is set here, before onActivityCreated, where the menu button listener and dip2px rely
		// on it.
		ma = (MainActivity) getActivity();
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
}
