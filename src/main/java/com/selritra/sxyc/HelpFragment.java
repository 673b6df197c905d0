/*
 * Shows help as an expandable list in which each record from KeyValuesInfoDao becomes a group
 * headed by its key, with its value as that group's single child. onCreateView inflates the
 * layout, keeps the MainActivity and wires the menu and back buttons. onActivityCreated then fills
 * groupArray and childArray and sets an ExpandableAdapter, which reads both lists straight from
 * the fragment. The lists run in parallel, so index i in each belongs to the same record.
 */
package com.selritra.sxyc;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritra.sxyc.db.KeyValuesInfoDao;
import com.selritra.sxyc.model.KeyValuesInfo;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends Fragment {
	MainActivity ma;
	ImageButton btn_menu, btn_back;
	private List<List<String>> childArray;
	private List<String> groupArray;
	ExpandableListView expandableListView;
	KeyValuesInfoDao keyValuesInfoDao;
	List<KeyValuesInfo> keyValuesInfos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_help, null);
		// Kept for the click handlers and for onActivityCreated, which hands it to the DAO;
		// onCreateView runs before onActivityCreated, so ma is set by then.
		ma = (MainActivity) getActivity();
		btn_menu = (ImageButton) view.findViewById(R.id.f_help_btn_menu);
		btn_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ma.showMenu();
			}
		});
		btn_back = (ImageButton) view.findViewById(R.id.f_help_btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the home entry in the menu's group, the same step MainActivity takes for
				// the Back key after a page was shown through setShowFragment.
				ma.getMenu().group.check(R.id.f_menu_btn_home);
			}
		});

		expandableListView = (ExpandableListView) view
				.findViewById(R.id.f_help_listview);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both lists are made anew on each call, so running this again rebuilds them rather than
		// appending duplicates; with no records the adapter reports zero groups and the list stays
		// empty.
		groupArray = new ArrayList<String>();
		childArray = new ArrayList<List<String>>();
		keyValuesInfoDao = new KeyValuesInfoDao(ma);
		keyValuesInfos = keyValuesInfoDao.queryAll();
		for (KeyValuesInfo keyValuesInfo : keyValuesInfos) {
			groupArray.add(keyValuesInfo.getaKey());
			List<String> tempArray = new ArrayList<String>();
			tempArray.add(keyValuesInfo.getaValues());
			childArray.add(tempArray);
		}
		expandableListView.setAdapter(new ExpandableAdapter(getActivity()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Serves the fragment's lists to the ExpandableListView; positions double as ids and
	 * hasStableIds returns false, so the list does not rely on an id staying with its item.
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		LayoutInflater inflater;

		public ExpandableAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childArray.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childArray.get(groupPosition).size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			CViewHolder cHolder;
			String childText = childArray.get(groupPosition).get(childPosition);
			// A recycled row carries its CViewHolder as its tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.d_ycjd_c, null);
				cHolder = new CViewHolder();
				cHolder.text = (TextView) convertView
						.findViewById(R.id.d_ycjd_c_text);
				convertView.setTag(cHolder);
			} else {
				cHolder = (CViewHolder) convertView.getTag();
			}
			cHolder.text.setText(childText);
			return convertView;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupArray.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupArray.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GViewHolder gHolder;
			String groupText = groupArray.get(groupPosition);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.d_ycjd_g, null);
				gHolder = new GViewHolder();
				gHolder.text = (TextView) convertView
						.findViewById(R.id.d_yzjd_g_text);
				gHolder.image = (ImageView) convertView
						.findViewById(R.id.d_yzjd_g_right);
				convertView.setTag(gHolder);
			} else {
				gHolder = (GViewHolder) convertView.getTag();
			}
			gHolder.text.setText(groupText);
			// Collapsed groups show the arrow image and expanded ones the down image; the image is
			// set on every call because a recycled row may come from a group in the other state.
			if (!isExpanded) {
				gHolder.image.setImageResource(R.drawable.arrow);
			} else {
				gHolder.image.setImageResource(R.drawable.down);
			}

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		private class GViewHolder {
			TextView text;
			ImageView image;
		}

		private class CViewHolder {
			TextView text;
		}
	}

}
