/*
 * Click handler for one faculty button. It keeps the faculty id and name and its owning fragment.
 * On click it passes them to JumpHelper.jumpToFacultyMain together with the fragment's context,
 * tag and hospital name, reading those fragment fields at click time.
 */
package com.brabevel.mobile.client.hospital.fragment;

import android.view.View;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

class FaultyTabOnClickListener implements View.OnClickListener {
	final FaultyTabFragment fragment;
	final String facultyId;
	final String facultyName;

	FaultyTabOnClickListener(FaultyTabFragment faultyTabFragment, String facultyId, String facultyName) {
		fragment = faultyTabFragment;
		this.facultyId=facultyId;
		this.facultyName = facultyName;
	}

	@Override
	public void onClick(View v) {
		JumpHelper.jumpToFacultyMain(fragment.context,fragment.tag,facultyId,fragment.hospitalName,facultyName);
	}
}
