/*
 * Shows one zodiac sign's forecast as six swipeable fragment pages, with a radio-button bar and a
 * title kept in step with the current page. The id extra, from 1 to 12, picks the background
 * picture and the sign name in the title, and is passed to every page fragment. A share controller
 * is configured in onCreate and opened from the share button, and its sign-in handlers receive
 * activity results. showSnysByYear and showSdys jump to a page and preset its selection, and the
 * back key is routed through AYWManager first.
 */
package com.selritra.sxyc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aywus.ay.AYWManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import java.util.ArrayList;

public class DetailActivity extends FragmentActivity {
	RadioGroup group;
	MyFragmentPagerAdapter adapter;
	private ViewPager vPager;
	ArrayList<Fragment> views;
	ImageButton btn_back,btn_share;
	TextView txt_title;
	/**
	 * Indexed by id - 1 in the same order as pics; both hold twelve entries.
	 */
	String[] signs={"子鼠","丑牛","寅虎","卯兔","辰龙","巳蛇","午马","未羊","申猴","酉鸡","戌狗","亥猪"};
	int id;
	LayoutInflater inflater;
	int[] pics=new int[]{R.drawable.shu,R.drawable.niu,R.drawable.hu,R.drawable.tu,R.drawable.clong,R.drawable.she,
			            R.drawable.ma,R.drawable.yang,R.drawable.hou,R.drawable.ji,R.drawable.gou,R.drawable.zhu};
	View root;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_detail);
		btn_back=(ImageButton)findViewById(R.id.a_detail_btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Defaults to 1 when the extra is absent; it must stay within 1 to 12 because it indexes
		// signs and pics as id - 1.
		id=getIntent().getIntExtra("id", 1);
		root=findViewById(R.id.a_detail_root);
		root.setBackgroundResource(pics[id-1]);
		  // mController can be used here because field initializers run before onCreate, even
		  // though it is declared further down. Two platforms are removed from the share panel and
		  // four are put first.
		  mController.getConfig().removePlatform(SHARE_MEDIA.EMAIL,SHARE_MEDIA.DOUBAN);
		  mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.TENCENT,SHARE_MEDIA.SINA,  
                  SHARE_MEDIA.QZONE);

	        mController.setShareContent("2014十二生肖运程客户端提供了2014年十二生肖的各种运程解读，供广大周易爱好者参阅。由示例网(http://www.app-maker.example/ )提供");  
	        mController.setShareMedia(new UMImage(this,R.drawable.ic_launcher));
	        String appID = "YOUR_WEIXIN_APP_ID";  
	        String contentUrl = "http://www.app-maker.example/";  
	        
	        mController.getConfig().supportWXPlatform(this,appID,contentUrl)
	                .setWXTitle("2014十二生肖运程");   

	        mController.getConfig().supportWXCirclePlatform(this,appID,contentUrl)
	                .setCircleTitle("2014十二生肖运程...");  
	  
	        mController.getConfig().supportQQPlatform(this, contentUrl);  
	        // Each sign-in handler registered here is later looked up by request code in
	        // onActivityResult.
	        mController.getConfig().setSsoHandler(new QZoneSsoHandler(this));
	        mController.getConfig().setSsoHandler(new SinaSsoHandler());
	        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		btn_share=(ImageButton)findViewById(R.id.a_detail_btn_share);
		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mController.openShare(DetailActivity.this, false);
			}
		});
		vPager = (ViewPager) findViewById(R.id.a_detail_vPager);
		txt_title=(TextView)findViewById(R.id.a_detail_txt_title);
		txt_title.setText("2014年"+signs[id-1]+"首页");
		// The add order fixes the page indices: 0 MainFragment, 1 Znys, 2 Sdys, 3 Snys, 4 Lyys, 5
		// Ycjd. showSdys and showSnysByYear cast views.get(2) and views.get(3) on that basis.
		views=new ArrayList<Fragment>();
		views.add(new MainFragment(id));
		views.add(new ZnysFragment(id));
		views.add(new SdysFragment(id));
		views.add(new SnysFragment(id));
		views.add(new LyysFragment(id));
		views.add(new YcjdFragment(id));
		adapter=new MyFragmentPagerAdapter(getSupportFragmentManager(), views);
		
		group=(RadioGroup)findViewById(R.id.a_detail_btns);
		// Button ids do not follow page order: btn_0 is page 0, btn_2 page 1, btn_5 page 2, btn_1
		// page 3, btn_3 page 4 and btn_4 page 5. Each case also rewrites the title with the sign
		// and the page name.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int btn_id) {
				switch (btn_id) {
				case R.id.a_detail_btn_0:
					vPager.setCurrentItem(0);
					txt_title.setText("2014年"+signs[id-1]+"首页");
					break;
				case R.id.a_detail_btn_2:
					vPager.setCurrentItem(1);
					txt_title.setText("2014年"+signs[id-1]+"整年运势");
					break;
				case R.id.a_detail_btn_5:
					vPager.setCurrentItem(2);
					txt_title.setText("2014年"+signs[id-1]+"四大运势");
					break;
				case R.id.a_detail_btn_1:
					vPager.setCurrentItem(3);
					txt_title.setText("2014年"+signs[id-1]+"生年运势");
					break;
				case R.id.a_detail_btn_3:
					vPager.setCurrentItem(4);
					txt_title.setText("2014年"+signs[id-1]+"流月运势");
					break;
				case R.id.a_detail_btn_4:
					vPager.setCurrentItem(5);
					txt_title.setText("2014年"+signs[id-1]+"运程解读");
					break;

				default:
					break;
				}
			}
		});
		vPager.setAdapter(adapter);
		// Mirrors the radio mapping so a swipe checks the matching button. RadioGroup.check
		// ignores a button that is already checked, and setCurrentItem returns early for the
		// current page, so the two listeners do not call each other in a loop.
		vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					group.check(R.id.a_detail_btn_0);
					break;
				case 1:
					group.check(R.id.a_detail_btn_2);
					break;
				case 2:
					group.check(R.id.a_detail_btn_5);
					break;
				case 3:
					group.check(R.id.a_detail_btn_1);
					break;
				case 4:
					group.check(R.id.a_detail_btn_3);
					break;
				case 5:
					group.check(R.id.a_detail_btn_4);
					break;

				default:
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
	}

	/**
	 * Checking the button fires the radio listener, which moves the pager to page 3 and sets the
	 * title before the year is passed to that page.
	 */
	public void showSnysByYear(int year){
		group.check(R.id.a_detail_btn_1);
		SnysFragment  snysFragment=(SnysFragment)views.get(3);
		snysFragment.setCheck(year);
	}
	/**
	 * Same pattern for page 2; type goes to the SdysFragment's setCheck unchanged.
	 */
	public void showSdys(int type){
		group.check(R.id.a_detail_btn_5);
		SdysFragment  sdysFragment=(SdysFragment)views.get(2);
		sdysFragment.setCheck(type);
	}
	
	
	/**
	 * Serves fragments from the list it was given. FragmentPagerAdapter calls getItem only when it
	 * holds no fragment for that position yet.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private ArrayList<Fragment> fragmentsList;

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public MyFragmentPagerAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments) {
			super(fm);
			this.fragmentsList = fragments;
		}

		@Override
		public int getCount() {
			return fragmentsList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentsList.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
	}
	 /**
	  * One share controller for the activity, created when the instance is constructed.
	  */
	 final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	    @Override
	    public void onResume(){
	        super.onResume();
	        // Analytics session tracking; each onResume call is paired with the onPause call
	        // below.
	        MobclickAgent.onResume(this);
	    }
	    @Override
	    public void onPause(){
	       super.onPause();
	       MobclickAgent.onPause(this);
	    }
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	         super.onActivityResult(requestCode, resultCode, data);
	         // Hands sign-in results back to the handler registered for this request code; a
	         // result with no matching handler is ignored here.
	         UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
	         if(ssoHandler != null){
	            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	        }
	    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While AYWManager.inspect() is true, the back key-down is consumed, and key-up returns
		// AYWManager.onBackPress() instead of the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AYWManager.inspect())
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The superclass back handling runs only when inspect() is false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AYWManager.inspect()) {
				return AYWManager.onBackPress();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
