package com.selritra.sxyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selritra.sxyc.db.FourLuckInfoDao;
import com.selritra.sxyc.model.FourLuckInfo;

/**
 * The four fortunes page: money, cause, health and emotion (types 0 to 3), one shown at a
 * time with its star index and text.
 */
@SuppressLint("ValidFragment")
public class SdysFragment extends Fragment {
	int id;
	int type;
	RadioGroup group;
	TextView txt_index, txt_content;
	int[] indices;
	String[] texts;
	int[] btnIds = { R.id.f_d_sdys_btn_0, R.id.f_d_sdys_btn_1,
			R.id.f_d_sdys_btn_2, R.id.f_d_sdys_btn_3 };

	/**
	 * For the system, which remakes the fragment from its arguments after a restart.
	 */
	public SdysFragment() {
	}

	public SdysFragment(int id) {
		Bundle args = new Bundle();
		args.putInt("id", id);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_d_sdys, null);
		group = (RadioGroup) view.findViewById(R.id.f_d_sdys_btns);
		txt_index = (TextView) view.findViewById(R.id.f_d_sdys_txt_index);
		txt_content = (TextView) view.findViewById(R.id.f_d_sdys_txt_content);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getArguments().getInt("id");
		FourLuckInfo fli = new FourLuckInfoDao(getActivity()).queryByAnimalId(id);
		indices = new int[] { fli.getMoneyIndex(), fli.getCauseIndex(),
				fli.getHealthIndex(), fli.getEmotionIndex() };
		texts = new String[] { fli.getMoney(), fli.getCause(), fli.getHealth(),
				fli.getEmotion() };
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int btn_id) {
				for (int i = 0; i < btnIds.length; i++) {
					if (btnIds[i] == btn_id) {
						txt_index.setText("指数：" + "★★★★★".substring(0, indices[i]));
						txt_content.setText(texts[i]);
					}
				}
			}
		});
		group.check(btnIds[type]);
	}

	/**
	 * Kept for a view made later; a view that is there now shows it at once.
	 */
	public void setCheck(int type) {
		this.type = type;
		if (group != null) {
			group.check(btnIds[type]);
		}
	}
}
