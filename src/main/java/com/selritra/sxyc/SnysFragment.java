package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selritra.sxyc.adapter.ListViewAdapter;
import com.selritra.sxyc.db.AnimalAgeInfoDao;
import com.selritra.sxyc.db.BirthYearInfoDao;
import com.selritra.sxyc.model.AnimalAgeInfo;

import java.util.List;

/**
 * The birth-year page: the sign's birth years and the chosen year's text, the first year
 * until one is chosen.
 */
@SuppressLint("ValidFragment")
public class SnysFragment extends Fragment {
	int id;
	int year;
	ListView listView;
	TextView txt_content;
	List<AnimalAgeInfo> ages;
	BirthYearInfoDao birthYearInfoDao;

	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public SnysFragment() {
	}

	public SnysFragment(int id) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_d_snys, null);
		listView = (ListView) view.findViewById(R.id.f_d_snys_listview);
		txt_content = (TextView) view.findViewById(R.id.f_d_snys_txt_content);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getArguments().getInt("id");
		birthYearInfoDao = new BirthYearInfoDao(getActivity());
		ages = new AnimalAgeInfoDao(getActivity()).queryByAnimalId(id);
		listView.setAdapter(new ListViewAdapter(getActivity(), ages));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				setCheck(Integer.parseInt(ages.get(position).getYear()));
			}
		});
		setCheck(year == 0 ? Integer.parseInt(ages.get(0).getYear()) : year);
	}

	/**
	 * Kept for a view made later; a view that is there now shows it at once.
	 */
	public void setCheck(int year) {
		this.year = year;
		if (birthYearInfoDao != null) {
			txt_content.setText(birthYearInfoDao.queryByYear(String.valueOf(year))
					.getContent());
		}
	}
}
