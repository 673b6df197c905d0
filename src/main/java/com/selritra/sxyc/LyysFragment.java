/*
 * Shows a dial image for one animal id and, on a tap, turns the tap position into a month and
 * shows that month's luck record in a popup. A touch listener stores the point in x and y and
 * returns false, so the click listener still runs and reads it. The click turns the point into an
 * angle around the image's centre, picks a name from yuefen by 27.69-degree sectors and queries
 * MonthLuckInfoDao with id and that name. A returned record fills a freshly built popup.
 */
package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selritra.sxyc.db.MonthLuckInfoDao;
import com.selritra.sxyc.model.MonthLuckInfo;
import com.selritra.sxyc.utils.DensityUtil;

/**
 * The suppression covers the constructor that takes an argument. id is kept in the arguments,
 * so the fragment the system remakes has it too.
 */
@SuppressLint("ValidFragment")
public class LyysFragment extends Fragment {

	ImageView img_pic;
	int id;
	MonthLuckInfoDao monthLuckInfoDao;
	MonthLuckInfo monthLuckInfo;
	String month;
	DetailActivity da;
	/**
	 * Thirteen month names, one per 27.69-degree sector, in the order the computed angle grows
	 * from 0.
	 */
	String yuefen[] = { "八月", "九月", "润九月", "十月", "十一月", "十二月", "正月", "二月",
			"三月", "四月", "五月", "六月", "七月", };
	TextView txt_month, txt_nowmonth, txt_tiangan, txt_dizhi, txt_content,
			txt_ganzhi, txt_kaiyun;

	Button btn;
	View root;
	PopupWindow popupWindow;
	private int screenWidth, screenHeight;
	private int popupWindowHeight, popupWindowWidth;

	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public LyysFragment() {
	}

	public LyysFragment(int id) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_d_lyys, null);
		img_pic = (ImageView) view.findViewById(R.id.f_d_lyys_btns);
		root = view.findViewById(R.id.f_d_lyys_root);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		da = (DetailActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getArguments().getInt("id");
		monthLuckInfoDao = new MonthLuckInfoDao(da);
		img_pic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				month = "正月";
				if (cx == 0) {
					// The centre comes from the measured size on the first click only, after
					// layout, and is then kept even if the size changes.
					cx = img_pic.getMeasuredWidth() / 2;
					cy = img_pic.getMeasuredHeight() / 2;
				}
				// Example: centre (100,100), tap at (50,150) gives tan = 50/50 = 1, atan gives 45
				// degrees; it is positive and x is not right of cx, so it stays 45 and 45/27.69
				// truncates to index 1.
				double tan = (double) (cx - x) / (y - cy);
				// 得到角度
				double angle = Math.atan(tan) * (180 / Math.PI);
				// Maps atan's -90..90 result onto a full turn: a tap at (150,150) gives -45
				// degrees, y is not above cy, so 360 is added for 315 and index 11.
				if (angle < 0) {
					if (y < cy) {
						angle += 180;
					} else {
						angle += 360;
					}
				} else {
					if (x > cx) {
						angle += 180;
					}
				}
				int index = (int) (angle / 27.69);
				month = yuefen[index];
				monthLuckInfo = monthLuckInfoDao.queryByAnimalId(id, month);
				if (monthLuckInfo != null) {
					// getPopupWindow rebinds the txt_ fields to a new popup view, so it must run
					// before they are filled.
					getPopupWindow();
					txt_month.setText(month + "运势");
					txt_nowmonth.setText(monthLuckInfo.getCalendar().replace(
							"：", "：\n"));
					txt_ganzhi.setText(monthLuckInfo.getGanZhi());
					txt_tiangan.setText(monthLuckInfo.getTianGan());
					txt_dizhi.setText(monthLuckInfo.getDiZhi());
					txt_content.setText(monthLuckInfo.getMonthMark() + "\n"
							+ monthLuckInfo.getLuckDirection() + "\n"
							+ monthLuckInfo.getLuckColor() + "\n"
							+ monthLuckInfo.getNoLuckDay());
					txt_kaiyun.setText(monthLuckInfo.getLuckMaxim());
					popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
				}
			}
		});
		img_pic.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Down and up both record the point; the click follows the up, so it uses
					// where the finger was lifted.
					x = (int) event.getX();
					y = (int) event.getY();
					break;
				}
				case MotionEvent.ACTION_UP:
					x = (int) event.getX();
					y = (int) event.getY();
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The popup's window goes with the page's view.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Each call builds a new PopupWindow, so the old one is dismissed first to leave at most one
	 * showing.
	 */
	private void getPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		initPopupWindow();
	}

	int x, y, cx, cy;

	private void initPopupWindow() {
		screenWidth = da.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = da.getWindowManager().getDefaultDisplay().getHeight();
		View popupWindow_view = da.getLayoutInflater().inflate(
				R.layout.pop_lyys, null, false);
		txt_month = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_month);
		txt_nowmonth = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_nowmonth);
		txt_tiangan = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_tiangan);
		txt_dizhi = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_dizhi);
		txt_content = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_content);
		txt_ganzhi = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_ganzhi);
		txt_kaiyun = (TextView) popupWindow_view
				.findViewById(R.id.pop_lyys_txt_kaiyun);
		btn = (Button) popupWindow_view.findViewById(R.id.pop_lyys_btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
		// Made focusable at screen width minus 40 px and height minus 40 dp; the next lines then
		// replace both sizes with FILL_PARENT.
		popupWindow = new PopupWindow(popupWindow_view, screenWidth - 40,
				screenHeight - DensityUtil.dip2px(da, 40.0f), true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindowHeight = popupWindow.getHeight();
		popupWindowWidth = popupWindow.getWidth();
	}
}
