/*
 * Feeds a list of booking dates, one row per Schedule, showing the date and morning, afternoon and
 * evening slot labels built from its BookDetail entries. getView fills new or recycled rows and
 * tags each filled slot with its Schedule and period code. onClick reads those tags and asks
 * checkSelectable whether today's slot may still be booked. It then moves the single highlight to
 * the tapped slot, flags the matching BookDetail entries and reports them to the
 * OnScheduleSelectListener. selectedView and selectedSchedule carry the selection between getView
 * and onClick.
 */
package com.brabevel.mobile.client.regist.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.regist.bean.BookDetail;
import com.brabevel.mobile.client.regist.bean.Schedule;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.utils.TimeUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * 挂号选择日期
 */
public class RegistDateAdapter extends BaseAdapter implements View.OnClickListener {

    private final String tag = "RegistDateAdapter";
    private final Context context;
    private final List<Schedule> schedules;

    /**
     * At most one slot is highlighted at a time; getView compares recycled slots against this view
     * to drop a stale highlight.
     */
    private TextView selectedView;// 当前选择的view
    /**
     * onClick sets this before the selectable check runs, so a refused tap still changes what
     * getSelectedSchedule returns.
     */
    private Schedule selectedSchedule;// 当前选中的日期

    private OnScheduleSelectListener listener;

    public RegistDateAdapter(Context context, List<Schedule> schedules, OnScheduleSelectListener listener) {
        this.context = context;
        this.schedules = schedules;
        this.listener = listener;
    }

    /**
     * 不能操作，弹出提示
     * 判断是否为今天且请求可挂号时间类型是上午,则需要判断当前时间
     */
    private boolean checkSelectable(Schedule schedule, String dtype) {

        // Returns false with no toast when there are no booking details. For today, morning code
        // "1" is always refused, and any other non-blank code is refused once the clock passes
        // 11:00. Every other date passes.
        boolean selectable = false;
        if (schedule == null || schedule.getBookingDetails() == null || schedule.getBookingDetails().size() <= 0)
            return selectable;

        long todayMillis = TimeProvider.getCurrentMillisecondTime();
        long zeroMillis = TimeUtils.getZeroTimeToday();
        long scheduleMillis = TimeUtils.strToLong(schedule.getDate()); // 毫秒数

        // This is zero only when the parsed schedule date equals today's midnight value exactly;
        // any other result counts as not today.
        long elapsedMillis = zeroMillis - scheduleMillis;// 为 0 表示所选日期是今天
        if (elapsedMillis == 0 && !StringUtils.isBlankOrNull(dtype)) {

            if ("1".equals(dtype)) { // 上午：今天上午的号源不提供服务
                YYToast.showNormalShortToast(R.string.regist_detail_am_prompt);
                return selectable;
            }

            // Milliseconds elapsed since midnight; 1100 * 36 * 1000 = 39,600,000 ms = 11 hours, so
            // from just after 11:00 today's later slots are refused.
            long diffMillis2 = todayMillis - zeroMillis;
            if (diffMillis2 > 1100 * 36 * 1000) { // 超过当天 11 点
                YYToast.showNormalShortToast(R.string.regist_detail_pm_prompt);
                return selectable;
            }
        }

        return true;
    }

    public Schedule getSelectedSchedule() {
        return this.selectedSchedule;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView, which reads schedules without a null check,
        // from being called.
        return schedules != null ? schedules.size() : 0;
    }

    @Override
    public Object getItem(int dateIndex) {
        // Null for a null list or for an index at or past the end.
        return schedules != null && dateIndex < schedules.size() ? schedules.get(dateIndex) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int dateIndex, View convertView, ViewGroup parent) {

        DateViewHolder dateViewHolder = null;
        // A new row is inflated and its views are cached in a holder; a recycled row reuses the
        // holder stored as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_regist_date_item, parent, false);
            dateViewHolder = new DateViewHolder(this);
            dateViewHolder.dateText = (TextView) convertView.findViewById(R.id.id_regist_date_tv);
            dateViewHolder.morningText = (TextView) convertView.findViewById(R.id.id_regist_monring_tv);
            dateViewHolder.afternoonText = (TextView) convertView.findViewById(R.id.id_regist_after_tv);
            dateViewHolder.eveningText = (TextView) convertView.findViewById(R.id.id_regist_evening_tv);
            convertView.setTag(dateViewHolder);
        } else {
            dateViewHolder = (DateViewHolder) convertView.getTag();
        }

        Schedule schedule = schedules.get(dateIndex);
        if (schedule != null) {
            dateViewHolder.dateText.setText(String.format(context.getString(R.string.regist_detail_date),
                    TimeUtils.formatDate(schedule.getDate()), schedule.getWeek()));

            // 复用的行先清空三个时段，缺少的时段不留上一日期的内容和选中色
            for (TextView slot : new TextView[] { dateViewHolder.morningText, dateViewHolder.afternoonText, dateViewHolder.eveningText }) {
                // A recycled row may still show the highlight of a slot from another date. The
                // highlight stays only when this slot was already tagged with the same schedule.
                if (slot == this.selectedView && slot.getTag() != schedule) {
                    slot.setBackgroundResource(R.color.grid_view_item_bg);
                    slot.setTextColor(context.getResources().getColor(R.color.yy_color_545454));
                }
                slot.setText("");
                // Clearing the tag makes an empty slot inert, since onClick ignores views without
                // a Schedule tag. The dtype tag and the click listener stay on the view.
                slot.setTag(null);
            }
            List<BookDetail> bookDetails = schedule.getBookingDetails();
            if (bookDetails != null) {
                for (int i = 0; i < bookDetails.size(); i++) {
                    BookDetail item = bookDetails.get(i);
                    if (item != null) {
                        String name = "";
                        // Type "1" labels the slot as expert and "2" as special; any other type
                        // leaves the label empty.
                        if ("1".equals(item.getType()))
                            name = context.getResources().getString(R.string.order_book_type_expert);
                        else if ("2".equals(item.getType()))
                            name = context.getResources().getString(R.string.order_book_type_special);

                        // The period code picks the slot, and onClick later reads the schedule tag
                        // and dtype tag set here. If two details share a code, the later one's
                        // label wins.
                        if ("1".equals(item.getDtype())) {// 上午号
                            dateViewHolder.morningText.setText(name);
                            dateViewHolder.morningText.setTag(schedule); // 此时的日期
                            dateViewHolder.morningText.setOnClickListener(this);
                            dateViewHolder.morningText.setTag(R.id.id_book_dtype, item.getDtype());
                        } else if ("2".equals(item.getDtype())) {// 下午号
                            dateViewHolder.afternoonText.setText(name);
                            dateViewHolder.afternoonText.setTag(schedule);
                            dateViewHolder.afternoonText.setOnClickListener(this);
                            dateViewHolder.afternoonText.setTag(R.id.id_book_dtype, item.getDtype());
                        } else if ("3".equals(item.getDtype())) {// 晚上号
                            dateViewHolder.eveningText.setText(name);
                            dateViewHolder.eveningText.setTag(schedule);
                            dateViewHolder.eveningText.setOnClickListener(this);
                            dateViewHolder.eveningText.setTag(R.id.id_book_dtype, item.getDtype());
                        }
                    }
                }
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int viewId = v.getId();

        Object obj = v.getTag();
        // The dtype tag may be stale on a cleared slot, but the null Schedule tag below stops the
        // click first.
        String dtype = (String) v.getTag(R.id.id_book_dtype);
        if (obj != null) {// 当前 schedule （日期）

            this.selectedSchedule = (Schedule) obj;
            // A refused tap changes no highlight and notifies nobody.
            if (!checkSelectable(selectedSchedule, dtype)) {
                return;
            }

            // 清除该日期下各时段的选中状态
            if (this.selectedSchedule != null) {
                // Only the tapped date's details are reset; details of a different date selected
                // earlier keep their flags.
                List<BookDetail> bookDetails = this.selectedSchedule.getBookingDetails();
                if (bookDetails != null) {
                    for (BookDetail bookDetail : bookDetails) {
                        bookDetail.setSelect(false);
                    }
                }
            }

            // The previous slot is restored to the normal colours before the tapped one is
            // highlighted.
            if (this.selectedView != null) {// 之前选中的view
                this.selectedView.setBackgroundResource(R.color.grid_view_item_bg);
                this.selectedView.setTextColor(context.getResources().getColor(R.color.yy_color_545454));
            }

            v.setBackgroundResource(R.color.yy_color_4adfaf);
            ((TextView) v).setTextColor(context.getResources().getColor(R.color.yy_color_ffffffff));
            this.selectedView = (TextView) v;

            // The period comes from the view id, not the dtype tag; a view with any other id
            // leaves the code empty.
            String viewDtype = "";
            if (viewId == R.id.id_regist_monring_tv)
                viewDtype = "1";// 上午
            else if (viewId == R.id.id_regist_after_tv)
                viewDtype = "2";// 下午
            else if (viewId == R.id.id_regist_evening_tv)
                viewDtype = "3";//晚上

            // 标记所点时段为选中并通知监听者
            if (this.selectedSchedule != null) {
                List<BookDetail> bookDetails = this.selectedSchedule.getBookingDetails();
                if (bookDetails != null) {
                    for (BookDetail bookDetail : bookDetails) {
                        // Every detail with the tapped period is flagged and reported, so the
                        // listener fires once per match, for example twice if two afternoon
                        // details exist.
                        if (viewDtype.equals(bookDetail.getDtype())) {
                            bookDetail.setSelect(true);
                            if (listener != null) {
                                listener.onSelectedChange(this.selectedSchedule, bookDetail);
                            }
                        }
                    }
                }
            }
        }

    }

}
