/*
 * Shows a list of question titles for the id held in the fragment's arguments, and each title
 * expands to one row with its answer. onCreateView inflates the layout and keeps the
 * ExpandableListView. onActivityCreated then reads the id, queries IssueInfoDao, and fills
 * groupArray and childArray so that index i in both comes from the same record. Only after that
 * does it attach the inner adapter, which reads both lists by position, so the lists must be
 * filled before the adapter is set.
 */
package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selritra.sxyc.db.IssueInfoDao;
import com.selritra.sxyc.model.IssueInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class YcjdFragment extends Fragment {
	/**
	 * Filled from the arguments in onActivityCreated; the one-argument constructor does not set
	 * this field.
	 */
	int id;
	IssueInfoDao issueInfoDao;
	List<IssueInfo> issueInfos;
	ExpandableListView expandableListView;
	/**
	 * Trimmed question titles, one for each queried record, in query order.
	 */
	private List<String> groupArray;
	/**
	 * Parallel to groupArray: entry i is a one-element list holding the answer of record i.
	 */
	private List<List<String>> childArray;
	ListAdapter adapter;
	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public YcjdFragment() {
	}

	/**
	 * The id goes only into the arguments bundle, which is where onActivityCreated reads it from.
	 */
	public YcjdFragment(int id){
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout_ attributes on the XML root are not applied against the
		// container.
		View view =  inflater.inflate(R.layout.f_d_ycjd, null);
		expandableListView = (ExpandableListView) view.findViewById(R.id.f_d_ycjd_listview);
		return view;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs arguments set through the one-argument constructor; Bundle.getInt returns 0 if the
		// "id" key is absent.
		id = getArguments().getInt("id");
		issueInfoDao = new IssueInfoDao(getActivity());
		issueInfos = issueInfoDao.queryByAnimalId(id);
		groupArray = new ArrayList<String>();
		childArray = new ArrayList<List<String>>();
		// Each record adds exactly one group and one child, so an empty query leaves the list
		// empty.
		for(IssueInfo issueInfo:issueInfos){
			groupArray.add(issueInfo.getIssueTitle().trim());
			List<String> temp_array = new ArrayList<String>();
			temp_array.add(issueInfo.getAnswer());
			childArray.add(temp_array);
		}
		expandableListView.setAdapter(new ExpandableAdapter(getActivity()));
	}
	/**
	 * Reads the fragment's groupArray and childArray directly; group and child ids are just
	 * positions, which is why hasStableIds returns false.
	 */
	public class ExpandableAdapter extends BaseExpandableListAdapter {
		LayoutInflater inflater;

		public ExpandableAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public Object getChild(int groupPosition, int childPosition) {
			return childArray.get(groupPosition).get(childPosition);
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public int getChildrenCount(int groupPosition) {
			return childArray.get(groupPosition).size();
		}

		/**
		 * Child rows reuse GViewHolder and set only its text field; the image field stays unset
		 * for them.
		 */
		public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
			String text = childArray.get(groupPosition).get(childPosition);
			GViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.d_ycjd_c, null);
				holder = new GViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.d_ycjd_c_text);
				convertView.setTag(holder);
			}else{
				holder = (GViewHolder) convertView.getTag();
			}
			holder.text.setText(text);
			return convertView;
		}

		public Object getGroup(int groupPosition) {
			return groupArray.get(groupPosition);
		}

		public int getGroupCount() {
			return groupArray.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			String text = groupArray.get(groupPosition);
			GViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.d_ycjd_g, null);
				holder = new GViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.d_yzjd_g_text);
				holder.image = (ImageView) convertView
						.findViewById(R.id.d_yzjd_g_right);
				convertView.setTag(holder);
			} else {
				holder = (GViewHolder) convertView.getTag();
			}
			// A fixed label is prefixed to every title here, so getGroup still returns the bare
			// trimmed title.
			holder.text.setText("解读："+text);
			// The icon is set on every bind because a recycled row may still show the other
			// expansion state.
			if (!isExpanded) {
				holder.image.setImageResource(R.drawable.arrow);
			} else {
				holder.image.setImageResource(R.drawable.down);
			}
			return convertView;
		}
		
		private class GViewHolder {
			TextView text;
			ImageView image;
		}

		private class CViewHolder{
			TextView text;
		}
		@Override
		public boolean hasStableIds() {
			return false;
		}
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
