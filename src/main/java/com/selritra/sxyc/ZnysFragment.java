/*
 * Shows a sign's year mark, luck and no-luck texts. onCreateView finds the three TextViews, and
 * onActivityCreated reads the id from the arguments, loads that sign's YearLuckInfo and sets the
 * texts, so it must run after the views exist.
 */
package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritra.sxyc.db.YearLuckInfoDao;
import com.selritra.sxyc.model.YearLuckInfo;

/**
 * The sign's whole-year page.
 */
@SuppressLint("ValidFragment")
public class ZnysFragment extends Fragment {
	int id;
	TextView txt_mark, txt_luck, txt_noluck;

	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public ZnysFragment() {
	}

	/**
	 * Kept in the arguments, which is where onActivityCreated looks for it.
	 */
	public ZnysFragment(int id) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_d_znys, null);
		txt_mark = (TextView) view.findViewById(R.id.f_d_znys_txt_mark);
		txt_luck = (TextView) view.findViewById(R.id.f_d_znys_txt_luck);
		txt_noluck = (TextView) view.findViewById(R.id.f_d_znys_txt_noluck);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getArguments().getInt("id");
		// One row per sign id, and the three texts are all set from it.
		YearLuckInfo yli = new YearLuckInfoDao(getActivity()).queryByAnimalId(id);
		txt_mark.setText(yli.getYearMark());
		txt_luck.setText(yli.getYearLuck());
		txt_noluck.setText(yli.getYearNoLuck());
	}
}
