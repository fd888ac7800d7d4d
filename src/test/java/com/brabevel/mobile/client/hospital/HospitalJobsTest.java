/*
 * Robolectric tests that reach the hospital, introduction, faculty and special-disease screens
 * through JumpHelper and PageJumpAppInUtil, pick up each started screen with go(), and check its
 * texts, lists and the intents it starts. The view(root, text) helper searches depth-first for the
 * first TextView whose text starts with a prefix. Tests use it to click tabs, tags and chooser
 * items by label instead of by id. The faculty test runs as a chain: it narrows the doctor list by
 * a tag, then by the search dialog, then checks that booking needs a login first.
 */
package com.brabevel.mobile.client.hospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.faculty.ChoiseSpecilaDisease;
import com.brabevel.mobile.client.faculty.FacultyMainActivity;
import com.brabevel.mobile.client.finddoctor.DoctorDetailActivity;
import com.brabevel.mobile.client.finddoctor.ScreenTest;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.mypage.RegiestOrFindPswActivity;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.regist.RegistDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Hospital home, introductions, faculty page and the special-disease chooser. */
public class HospitalJobsTest extends ScreenTest {

    /** The first view under root whose text starts with the given text. */
    static View view(View root, String text) {
        // Returns null at once for a view with no texts, and for a non-group whose first text
        // lacks the prefix; groups go on to the child loop.
        if (texts(root).isEmpty() || !texts(root).get(0).startsWith(text) && !(root instanceof ViewGroup)) return null;
        // A TextView matches on its own first text. The loop below returns the first match in
        // child order, so an earlier sibling wins over a later one with the same prefix.
        if (root instanceof android.widget.TextView && texts(root).get(0).startsWith(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = view(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void hospitalHome_facultyTabsAndPhones() {
        JumpHelper.jumpToHospitalMain(app(), "t", "1");
        HospitalMainActivity h = (HospitalMainActivity) go();
        // Entries 1 to 3 of the page texts must be the name, grade and address; entry 0 is
        // skipped.
        assertEquals(Arrays.asList("北京协和医院", "三甲", "东城区帅府园1号"), texts(h).subList(1, 4));
        assertTrue(texts(h.findViewById(R.id.id_stickynavlayout_indicator)).containsAll(Arrays.asList("内科", "外科", "五官科")));
        ((ViewPager) h.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        view(h.findViewById(R.id.id_stickynavlayout_viewpager), "眼科").performClick();
        Activity f = go();
        assertEquals(FacultyMainActivity.class, f.getClass());
        assertEquals(Arrays.asList("眼科", "北京协和医院"), texts(f).subList(0, 2));
        // The phone dialog lists the hospital number. Tapping row 0 must start an intent whose
        // data is the tel: URI of that number.
        h.findViewById(R.id.id_hospital_tel_tv).performClick();
        ListView phones = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_phone_listview);
        assertTrue(rows(phones).contains("010-69156114"));
        tap(phones, 0);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals("tel:010-69156114", dial.getDataString());
    }

    @Test
    public void introductions_byType_andOffline() {
        JumpHelper.jumpToHospitalMain(app(), "t", "1");
        HospitalMainActivity h = (HospitalMainActivity) go();
        h.findViewById(R.id.id_hospital_jianjie_tv).performClick();
        assertTrue(texts(go()).contains("综合性三甲医院。"));
        // The last argument selects the introduction type. A department intro puts its text third,
        // and a drug-store intro shows the two passed strings first.
        JumpHelper.jumpToIntroduction(app(), "t", "1-11", "北京协和医院", "心内科", "2");
        assertTrue(texts(go()).get(2).startsWith("北京协和医院心内科：诊治心血管疾病。"));
        // After offline(), the drug-store intro still shows the passed strings. The hospital intro
        // with a null subtitle shows the no-network prompt instead.
        offline();
        JumpHelper.jumpToIntroduction(app(), "t", "21", "同仁堂(王府井)", "24小时营业", "3");
        assertEquals(Arrays.asList("同仁堂(王府井)", "24小时营业"), texts(go()).subList(0, 2));
        JumpHelper.jumpToIntroduction(app(), "t", "1", "北京协和医院", null, "1");
        assertTrue(texts(go()).contains(s(R.string.public_info_no_net_prompt)));
    }

    @Test
    public void faculty_tagsAndDiseaseFilter_reloadDoctors() {
        JumpHelper.jumpToFacultyMain(app(), "t", "11", "", "心内科");
        FacultyMainActivity f = (FacultyMainActivity) go();
        ListView l = list(f, R.id.id_activity_faculty_listview);
        // The tags show a doctor count per disease. Clicking a tag, or choosing one in the search
        // dialog, reloads the list to matching doctors, and later() lets the reload finish before
        // names are read.
        assertEquals(Arrays.asList("张建国", "孙强", "吴静"), names(l));
        View tags = f.findViewById(R.id.id_faculty_detail_disease_flayout);
        assertEquals(Arrays.asList("全部 3位", "高血压 2位", "冠心病 2位", "胸痛 1位", "心脏支架 1位"), texts(tags));
        view(tags, "胸痛").performClick();
        later();
        assertEquals(Arrays.asList("孙强"), names(l));
        f.findViewById(R.id.id_faculty_detail_search).performClick();
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "冠心病").performClick();
        later();
        assertEquals(Arrays.asList("张建国", "吴静"), names(l));
        // Row 1 goes to the doctor detail page; the rows lead to different screens depending on
        // the doctor.
        tap(l, 1);
        assertEquals(DoctorDetailActivity.class.getName(), started(f));
        tap(l, 0); // 张建国 books directly: log in first, then on to booking
        assertEquals(RegiestOrFindPswActivity.class.getName(), started(f));
        login();
        assertEquals(RegistDetailActivity.class.getName(), started(f));
    }

    @Test
    public void chooseSpecialDisease_returnsTheLabel() {
        JumpHelper.jumpToFacultyMain(app(), "t", "1-11", "北京协和医院", "心内科");
        Activity f = go();
        // Builds a one-tag list by hand and captures the for-result intent that PageJumpAppInUtil
        // starts. It then opens the chooser with that intent so the chooser sees the same extras.
        TagBean tag = new TagBean();
        tag.setName("高血压");
        tag.setCount("2");
        List<TagBean> tags = new ArrayList<>(Arrays.asList(tag));
        PageJumpAppInUtil.jumpDoctorSpecialDisease(f, "t", tags, "高血压");
        Intent req = shadowOf(f).getNextStartedActivityForResult().intent;
        ChoiseSpecilaDisease c = open(ChoiseSpecilaDisease.class, req);
        view(c.findViewById(R.id.id_faculty_specila_disease_flayout), "高血压").performClick();
        // Choosing a label must finish the chooser with RESULT_OK and the name under the
        // diseaseName extra.
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("高血压", shadowOf(c).getResultIntent().getStringExtra("diseaseName"));
    }
}
