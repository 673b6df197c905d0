package com.selritra.sxyc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * The side menu: checking an entry shows its screen in MainActivity and closes the menu.
 */
public class MenuFragment extends Fragment {
	public RadioGroup group;
	/**
	 * The entry whose screen is shown. RadioGroup.check() reports the old entry once and the new
	 * one twice, so only a change of entry acts.
	 */
	int shown = R.id.f_menu_btn_home;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_menu, null);
		group = (RadioGroup) view.findViewById(R.id.f_menu_group);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int btn_id) {
				if (btn_id == shown) {
					return;
				}
				shown = btn_id;
				MainActivity ma = (MainActivity) getActivity();
				switch (btn_id) {
				case R.id.f_menu_btn_home:
					ma.showContent();
					break;
				case R.id.f_menu_btn_app:
					ma.setShowFragment(new AppFragment());
					break;
				case R.id.f_menu_btn_help:
					ma.setShowFragment(new HelpFragment());
					break;
				default:
					break;
				}
				ma.hiddenMenu();
			}
		});
		return view;
	}
}
