/*
 * Fills a sign's page from its id. onCreateView finds the four index TextViews in txtIds order and
 * the year list, and onCreate takes the host as a DetailActivity. onActivityCreated then loads the
 * data and sets the clicks. That last step uses both the views and da, so it depends on the two
 * earlier callbacks having run.
 */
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
import com.selritra.sxyc.db.FourLuckInfoDao;
import com.selritra.sxyc.model.AnimalAgeInfo;
import com.selritra.sxyc.model.FourLuckInfo;

import java.util.List;

/**
 * A sign's home page: its four star indices, each opening the four-fortunes page, and its
 * birth years, each opening the birth-year page.
 */
@SuppressLint("ValidFragment")
public class MainFragment extends Fragment {
	int id;
	DetailActivity da;
	TextView[] txt_indices;
	ListView listView;
	List<AnimalAgeInfo> ages;
	/**
	 * Same order as SdysFragment's types 0 to 3.
	 */
	int[] txtIds = { R.id.f_d_main_txt_money, R.id.f_d_main_txt_cause,
			R.id.f_d_main_txt_health, R.id.f_d_main_txt_emotion };

	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public MainFragment() {
	}

	/**
	 * The id goes into the arguments rather than a field, so onActivityCreated reads it the same
	 * way whichever constructor made the fragment.
	 */
	public MainFragment(int id) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_d_main, null);
		txt_indices = new TextView[txtIds.length];
		for (int i = 0; i < txtIds.length; i++) {
			txt_indices[i] = (TextView) view.findViewById(txtIds[i]);
		}
		listView = (ListView) view.findViewById(R.id.f_d_main_listview);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a DetailActivity, or this cast throws ClassCastException.
		da = (DetailActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getArguments().getInt("id");
		FourLuckInfo fli = new FourLuckInfoDao(da).queryByAnimalIdbase(id);
		int[] indices = { fli.getMoneyIndex(), fli.getCauseIndex(),
				fli.getHealthIndex(), fli.getEmotionIndex() };
		for (int i = 0; i < txt_indices.length; i++) {
			// A final copy of i, because the listener can't capture the changing loop variable.
			final int type = i;
			// Shows the first indices[i] characters, one star each, so 3 gives ★★★. append keeps
			// the layout's own label in front, and an index outside 0 to 5 throws.
			txt_indices[i].append("★★★★★".substring(0, indices[i]));
			txt_indices[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					da.showSdys(type);
				}
			});
		}
		ages = new AnimalAgeInfoDao(da).queryByAnimalId(id);
		listView.setAdapter(new ListViewAdapter(da, ages));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The year text is parsed to an int, so a non-numeric year throws
				// NumberFormatException.
				da.showSnysByYear(Integer.parseInt(ages.get(position).getYear()));
			}
		});
	}
}
