/*
 * Shows one faculty group as a wrapping row of buttons. onCreateView reads a serialized
 * FacultyMainTypeBean under "facultyList" and a hospital name under "hospitalName" from the
 * arguments. It then takes the bean's sub-faculties and adds one button per faculty to the
 * FlowLayout. Each button is labelled with the faculty name and doctor count and gets its own
 * click listener carrying the faculty id and name.
 */
package com.brabevel.mobile.client.hospital.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.faculty.bean.FacultyItemBean;
import com.brabevel.mobile.client.faculty.bean.FacultyMainTypeBean;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.List;

/**
 * @see android.app.Fragment
 */
public class FaultyTabFragment extends Fragment {
	/**
	 * onCreateView sets this from getActivity() before addFacultyButtons runs, because every
	 * button is built with it. FaultyTabOnClickListener also reads it, together with tag and
	 * hospitalName.
	 */
	Context context;
	private FlowLayout flowLayout;
	String hospitalName;
	private List<FacultyItemBean> faculties;
	String tag = "FaultyTabFragment";

	public FaultyTabFragment() {
	}

	/**
	 * A null or empty list adds nothing. Buttons are appended after whatever the FlowLayout
	 * already holds.
	 */
	private void addFacultyButtons() {
		if(faculties != null && faculties.size()>0){
			for (int i = 0 ; i<faculties.size() ; i++ ) {
				Button button = new Button(context);
				button.setBackgroundResource(R.drawable.doc_tag_btn_selector);
				button.setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Margins are in raw pixels, not density-scaled units.
				params.setMargins(14, 14, 14, 14);
				
				final String facultyId = faculties.get(i).getFacultyId();
				final String facultyName = faculties.get(i).getFacultyName();
				// The name and the count are separated by six spaces, so a faculty named
				// Cardiology with 12 doctors shows as "Cardiology      12".
				button.setText(faculties.get(i).getFacultyName() +"      "+faculties.get(i).getDoctorCount() + "");
				button.setOnClickListener(new FaultyTabOnClickListener(FaultyTabFragment.this,facultyId,facultyName));
				flowLayout.addView(button, params);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context =getActivity();
		View rootView = inflater.inflate(R.layout.fragment_faulty_tab, container, false);
		Bundle bundle  = getArguments();
		// The arguments must hold both keys. A missing bundle or a missing bean fails here with a
		// NullPointerException.
		FacultyMainTypeBean facultyMainTypeBean = (FacultyMainTypeBean)bundle.getSerializable("facultyList");
		hospitalName = bundle.getString("hospitalName");
		faculties = facultyMainTypeBean.getSubFaculty();
		flowLayout =(FlowLayout)rootView.findViewById(R.id.id_stickynavlayout_flayout);
		addFacultyButtons();
		return rootView;
	}
}
