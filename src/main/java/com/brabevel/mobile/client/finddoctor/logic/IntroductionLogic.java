/*
 * Fills an IntroductionLinearLayout with label and value rows taken from one DoctorBean.
 * initIntroLayout first calls clearContenView on the layout, then adds the rows through
 * initIntroLayoutByDoctorBean, then calls onCompleteAdd through completeAddViews. The constructor
 * supplies both the bean and the layout, and either may be null.
 */
package com.brabevel.mobile.client.finddoctor.logic;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.widget.IntroductionLinearLayout;
import com.brabevel.mobile.core.util.StringUtils;

/**
 * 添加医生个人简介
 */
public class IntroductionLogic {
    private IntroductionLinearLayout mIntroLayout;
    private DoctorBean mDoctorBean = null;
    
    public IntroductionLogic(DoctorBean doctorBean,IntroductionLinearLayout introLayout){
        this.mDoctorBean=doctorBean;
        this.mIntroLayout=introLayout;
    }
   
    public void initIntroLayout() {
        if (mIntroLayout != null) {
            mIntroLayout.clearContenView();
        }
        // 初始化页面控件
        initIntroLayoutByDoctorBean();
        // 添加页面控件
        completeAddViews();
    }
    /**
     * Adds rows in a fixed order: name, sex, grade, hospital and faculty name, specialty, then
     * self introduction. With a null layout nothing happens, and with a null bean no rows are
     * added.
     */
    private void initIntroLayoutByDoctorBean() {
        if (mIntroLayout != null) {
            if (null != mDoctorBean) {
                String doctorName = mDoctorBean.getName();
                mIntroLayout.addOneColumn(R.string.doctor_detail_intru_name_prompt, doctorName);

                String sex = mDoctorBean.getSex();
                // Sex is the only value that is filtered: its row is skipped when
                // StringUtils.equalsNull(sex) is true. Every other value goes to addOneColumn even
                // when it is null or empty.
                if (!StringUtils.equalsNull(sex)) {
                    mIntroLayout.addOneColumn(R.string.doctor_detail_intru_sex_prompt, sex);
                }

                String fullGrade = mDoctorBean.getFullGrade();
                mIntroLayout.addOneColumn(R.string.doctor_detail_intru_grade_prompt, fullGrade);

                String fullHospital = mDoctorBean.getHospitalFacultyFullName();
                mIntroLayout.addOneColumn(R.string.doctor_detail_intru_hospital_prompt, fullHospital);

                String specialize = mDoctorBean.getSpecialize();
                mIntroLayout.addOneColumn(R.string.doctor_detail_intru_specical_prompt, specialize);
                
                mIntroLayout.addOneColumn(R.string.doctor_detail_intru_introself_prompt, mDoctorBean.getDoctorIntro());
            }
            // This sits outside the bean check, so a null bean still leaves the layout completed
            // with no rows.
            completeAddViews();
        }
    }
    private void completeAddViews() {
		if (mIntroLayout != null) {
			mIntroLayout.onCompleteAdd();
		}

	}

}
