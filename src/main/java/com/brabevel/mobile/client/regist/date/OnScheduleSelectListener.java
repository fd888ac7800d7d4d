/*
 * Callback that the date adapter calls with the tapped date and each booking detail it has just
 * flagged as selected.
 */
package com.brabevel.mobile.client.regist.date;

import com.brabevel.mobile.client.regist.bean.BookDetail;
import com.brabevel.mobile.client.regist.bean.Schedule;

public interface OnScheduleSelectListener {

    public void onSelectedChange(Schedule schedule, BookDetail bookDetail);

}
