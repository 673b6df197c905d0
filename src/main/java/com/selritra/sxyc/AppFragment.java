/*
 * Shows a paged list of apps fetched from a remote JSON endpoint, with a tap-to-load-more footer,
 * and opens an app's URL when its row is tapped. A LoadAPPInfo thread does the request and
 * parsing, then posts codes to handler, which updates the dialog, toasts, adapter and footer on
 * the main thread. The list, current page and end flag are static, so a recreated fragment reuses
 * what was already loaded instead of fetching again. Page 1 replaces the list and reports under
 * what 1, while later pages append and arrive under their own page number.
 */
package com.selritra.sxyc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selritra.sxyc.adapter.AppAdapter;
import com.selritra.sxyc.model.AppInfo;
import com.selritra.sxyc.network.HttpConnet;
import com.selritra.sxyc.utils.Logs;
import com.selritra.sxyc.utils.Mess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFragment extends Fragment {
	ImageButton btn_menu;
	ImageButton btn_back;
	MainActivity ma;
	ListView app_ListView;
	ProgressDialog pd;
	/**
	 * Shared across instances; the loader thread fills it, and the handler and adapter read it.
	 */
	public static  List<AppInfo> apps;
	/**
	 * Page most recently requested: it is 0 until the first load sets it to 1, and each footer tap
	 * increments it before the next request.
	 */
	public static int page=0;
	/**
	 * Items asked for per page, sent as the size query parameter.
	 */
	public static int size=10; 
	/**
	 * Set from the server's next field; once true, the footer stays hidden.
	 */
	public static boolean   isEnd=false;
	private RelativeLayout  ryt_more;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.f_app, null);
		ma = (MainActivity) getActivity();
		btn_menu=(ImageButton)view.findViewById(R.id.f_app_btn_menu);
		btn_menu.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ma.showMenu();
			}
		});
		
		btn_back=(ImageButton)view.findViewById(R.id.f_app_btn_back);
		btn_back.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ma.getMenu().group.check(R.id.f_menu_btn_home);
			}
		});
		app_ListView=(ListView)view.findViewById(R.id.a_app_listview);
		// The footer is added here, before onActivityCreated sets an adapter, because older
		// ListView versions only accept footers before setAdapter. It starts hidden until a page
		// has loaded.
		ryt_more = (RelativeLayout) LayoutInflater.from(ma).inflate(R.layout.load_more, null);
		app_ListView.addFooterView(ryt_more,null,true);
		app_ListView.setFooterDividersEnabled(false);
		ryt_more.setVisibility(View.GONE);
		return view;
	}
	AppAdapter adapter;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fetch from page 1 only when nothing is cached. Otherwise rebuild the adapter from the
		// static list and restore the footer from isEnd without a network call.
		if(apps==null||apps.size()==0){
			page=1;
			 new LoadAPPInfo().start();
		}else{
			adapter=new AppAdapter(ma, apps);
			app_ListView.setAdapter(adapter);
			if(apps.size()>0){
				if(isEnd){
					ryt_more.findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
					ryt_more.findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
					ryt_more.setVisibility(View.GONE);
				}else{
					ryt_more.findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
					ryt_more.findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
					ryt_more.setVisibility(View.VISIBLE);
				}
			}
			
		}
		// Each tap advances page before starting the thread, so the request asks for the next
		// page, and the spinner replaces the text until the handler answers.
		ryt_more.findViewById(R.id.load_more_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    page++;
				ryt_more. findViewById(R.id.load_more_ryt_loading).setVisibility(View.VISIBLE);
				ryt_more. findViewById(R.id.load_more_txt).setVisibility(View.GONE);
				new LoadAPPInfo().start();
			}
		});
		app_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				AppInfo appInfo=(AppInfo)adapter.getItem(position);
				Intent viewIntent = 
					new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getUrl()));
				startActivity(viewIntent);
			}
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ma = (MainActivity) getActivity();
	}
	/**
	 * Created on the main thread along with the fragment, so every message the loader posts is
	 * handled on the UI thread. Negative codes are statuses, and positive codes are the page
	 * number just loaded.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// -5 comes from a JSONException while parsing; the dialog is closed only if one is
			// showing.
			case -5:
				if(pd!=null&&pd.isShowing()) {
					pd.dismiss();
				}
				Mess.Show("数据解析错误");
				break;
			// -4 is posted at the start of every page after the first, keeping the footer visible
			// while its spinner runs.
			case -4:
				 ryt_more.setVisibility(View.VISIBLE);
				break;
			// -3 opens a progress dialog for a first-page load only.
			case -3:
				pd=new ProgressDialog(ma);
				pd.setMessage("请稍后...");
				pd.show();
				break;
			// -2 covers both a server status other than 1 and an I/O failure.
			case -2:
				if(pd!=null&&pd.isShowing()) {
					pd.dismiss();
				}
				Mess.Show("服务太累了，让它休息会儿吧！");
				break;
			case -1:
				if(pd!=null&&pd.isShowing()) {
					pd.dismiss();
				}
				Mess.Show("网络错误，请检查你的网络");
				break;
			// Page 1 finished: a fresh adapter is built over the whole list. The footer shows only
			// if the list is non-empty and the server reported more pages.
			case 1:
				if(pd.isShowing()) {
					pd.dismiss();
				}
				adapter=new AppAdapter(ma, apps);
				app_ListView.setAdapter(adapter);
				if(apps.size()>0){
					if(isEnd){
						ryt_more. findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
						ryt_more. findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
						ryt_more.setVisibility(View.GONE);
					}else{
						ryt_more. findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
						ryt_more. findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
						ryt_more.setVisibility(View.VISIBLE);
					}
				}else{
					Mess.Show("暂无数据");
				}
				
				break;
			// Every page above 1 lands here; for example, after three footer taps page is 4 and
			// the message arrives with what 4. msg.obj holds only that page's items, while apps
			// already holds all of them.
			default:
			    // later pages: append the newly loaded items
			    ryt_more.setVisibility(View.GONE);
			    adapter.loadMore((List<AppInfo>)msg.obj);
				if(apps.size()>0){
					if(isEnd){
						ryt_more. findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
						ryt_more. findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
						ryt_more.setVisibility(View.GONE);
					}else{
						ryt_more. findViewById(R.id.load_more_ryt_loading).setVisibility(View.GONE);
						ryt_more. findViewById(R.id.load_more_txt).setVisibility(View.VISIBLE);
						ryt_more.setVisibility(View.VISIBLE);
					}
				}
				break;
			}
		}
	};
	
	private class LoadAPPInfo extends Thread{
		@Override
		public void run() {
			// A first-page load starts a new list, so anything kept from before is discarded.
			if(page==1){
				apps=new ArrayList<AppInfo>();
				handler.sendEmptyMessage(-3);
			}else{
				handler.sendEmptyMessage(-4);
			}
			// Query parameters: type is fixed at 2, and page and size come from the static fields.
			Map<String, String> map=new HashMap<String, String>();
			map.put("type", "2");
			map.put("page", page+"");
			map.put("size", size+"");
			try {
				
				String result=HttpConnet.doGet("http://help.app-maker.example/apps/index.php/apps/rec/", map);
			    Log.e("AppFragment", result);
				JSONObject json=new JSONObject(result);
				// Only status 1 is parsed, and a next value of 0 marks the last page.
				if(json.getInt("status")==1){
				    isEnd=json.getInt("next")==0;
					JSONArray ja=json.getJSONArray("list");
					List<AppInfo>  list=new ArrayList<AppInfo>();
					for(int i=0;i<ja.length();i++){
						JSONObject jobj=ja.getJSONObject(i);
						AppInfo appInfo=new AppInfo();
						appInfo.setId(jobj.getInt("id"));
						appInfo.setMsg(jobj.getString("desc"));
						String pic=jobj.getString("pic");
						if(pic.indexOf("http://")==-1){
						    pic="http://help.app-maker.example"+pic;
						}
						Logs.e(pic);
						appInfo.setIcon(pic);
						appInfo.setUrl(jobj.getString("url"));
						appInfo.setDownload(jobj.getString("download"));
						appInfo.setName(jobj.getString("name"));
						list.add(appInfo);
						
					}
					// Items join the shared list before the message is sent, so the handler
					// already sees them in apps.
					apps.addAll(list);
					Message msg=new Message();
					// Using page as what sends page 1 to case 1 and later pages to the default
					// branch; pages start at 1, so they never collide with the negative status
					// codes.
					msg.what=page;
					msg.obj=list;
					handler.sendMessage(msg);
				}else{
					handler.sendEmptyMessage(-2);
				}
			} catch (ClientProtocolException e) {
				// ClientProtocolException extends IOException, so it must be caught first to get
				// -1 instead of -2.
				handler.sendEmptyMessage(-1);
				e.printStackTrace();
			} catch (IOException e) {
				handler.sendEmptyMessage(-2);
				e.printStackTrace();
			} catch (JSONException e) {
				handler.sendEmptyMessage(-5);
				e.printStackTrace();
			}
			
		}
	}
}
