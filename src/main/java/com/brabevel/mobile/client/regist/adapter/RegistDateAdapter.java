/*
 * Shows a list of day schedules as rows, each with one date cell and three slot cells (morning,
 * afternoon, evening), and lets the user pick one slot. getView fills each slot from the day's
 * BookDetail entries and tags the cell with its Schedule and its slot type. onClick reads those
 * tags and uses canBookDate to reject slots for today that have already passed. It then moves the
 * highlight to the clicked cell, flags the matching BookDetail as selected and reports it through
 * the callback. The chosen cell and schedule live in adapter fields, so the previous highlight is
 * cleared when another slot is picked.
 */
package com.brabevel.mobile.client.regist.adapter;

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
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.utils.TimeUtils;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

public class RegistDateAdapter extends BaseAdapter implements View.OnClickListener {
    private final String TAG = "RegistDateAdapter";
    /**
     * Receives each selection; if it is null, selection state still changes but no one is told.
     */
    private SelectedRegistDateCallBack mCallBack;
    /**
     * The cell currently highlighted, kept so its colours can be restored when another cell is
     * chosen.
     */
    private TextView mSelView;
    /**
     * Schedule of the most recently clicked slot, returned by getSelSchedul.
     */
    private Schedule mSelSchedule;

    private final Context mContext;
    /**
     * Stored by reference as given; a null list yields zero rows.
     */
    private final List<Schedule> mRegistScheduList;

    public RegistDateAdapter(Context context, List<Schedule> list, SelectedRegistDateCallBack callBack) {
        this.mContext = context;
        this.mRegistScheduList = list;
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mRegistScheduList != null ? mRegistScheduList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end of the list return null instead of throwing.
        return mRegistScheduList != null && position < mRegistScheduList.size() ? mRegistScheduList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // Rows are recycled, so a new row is inflated and its four TextViews cached in a
        // ViewHolder only when no convertView is supplied.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_regist_date_item, arg2, false);
            holder = new ViewHolder();
            holder.mDateTv = (TextView) convertView.findViewById(R.id.id_regist_date_tv);
            holder.mMorningTv = (TextView) convertView.findViewById(R.id.id_regist_monring_tv);
            holder.mAfternootTv = (TextView) convertView.findViewById(R.id.id_regist_after_tv);
            holder.mEveningTv = (TextView) convertView.findViewById(R.id.id_regist_evening_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still carries text, tags and colours from its previous day, so every slot
        // is cleared first. With its tags reset to null, a slot this day does not fill is ignored
        // by onClick even if an old listener remains.
        resetSlotView(holder.mMorningTv);
        resetSlotView(holder.mAfternootTv);
        resetSlotView(holder.mEveningTv);
        Schedule item = mRegistScheduList.get(position);
        if (item != null) {
            holder.mDateTv.setText(String.format(mContext.getString(R.string.regist_detail_date), TimeUtils.formatDate(item.getDate()), item.getWeek()));
            List<BookDetail> list = item.getBookingDetails();
            if (list != null) {
                // Each detail fills the slot named by its dtype ("1" morning, "2" afternoon, "3"
                // evening); other values are skipped, and a later detail with the same dtype
                // overwrites an earlier one.
                for (int i = 0; i < list.size(); i++) {
                    BookDetail book = list.get(i);
                    if (book != null) {
                        // Type "1" shows the expert label and "2" the special label; any other
                        // type leaves the text empty, but the slot is still tagged and clickable.
                        String bookType = "";
                        if ("1".equals(book.getType())) {
                            bookType = mContext.getResources().getString(R.string.order_book_type_expert);
                        } else if ("2".equals(book.getType())) {
                            bookType = mContext.getResources().getString(R.string.order_book_type_special);
                        }
                        if ("1".equals(book.getDtype())) {
                            holder.mMorningTv.setText(bookType);
                            // The plain tag holds the whole Schedule and the keyed tag holds the
                            // slot type; onClick reads both.
                            holder.mMorningTv.setTag(item);
                            holder.mMorningTv.setOnClickListener(this);
                            holder.mMorningTv.setTag(R.id.id_book_dtype, book.getDtype());
                        } else if ("2".equals(book.getDtype())) {
                            holder.mAfternootTv.setText(bookType);
                            holder.mAfternootTv.setTag(item);
                            holder.mAfternootTv.setOnClickListener(this);
                            holder.mAfternootTv.setTag(R.id.id_book_dtype, book.getDtype());
                        } else if ("3".equals(book.getDtype())) {
                            holder.mEveningTv.setText(bookType);
                            holder.mEveningTv.setTag(item);
                            holder.mEveningTv.setOnClickListener(this);
                            holder.mEveningTv.setTag(R.id.id_book_dtype, book.getDtype());
                        }
                    }
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mDateTv;
        private TextView mMorningTv;
        private TextView mAfternootTv;
        private TextView mEveningTv;
    }

    /**
     * Returns a slot cell to the unselected look, with no text and both tags cleared.
     */
    private void resetSlotView(TextView tv) {
        tv.setText("");
        tv.setTag(null);
        tv.setTag(R.id.id_book_dtype, null);
        tv.setBackgroundResource(R.color.grid_view_item_bg);
        tv.setTextColor(mContext.getResources().getColor(R.color.yy_color_545454));
    }

    public Schedule getSelSchedul() {
        return mSelSchedule;
    }

    /**
     * 判断是否可以预约，已经过了预约时间<br>
     * 1 预约当天且预约类型是上午，不能约<br>
     * 2 预约当天当前时间超过11点且预约类型是下午或晚上，不能约
     *
     * @param selectSchedual
     *            要预约的项目
     * @param dtype
     *            预约时段类型
     * @return true 可以预约<br>
     *         false 不能预约
     */
    private boolean canBookDate(Schedule selectSchedual, String dtype) {
        // Starts as bookable; only the checks below can turn this off, and the same-day checks
        // also show a short toast when they do.
        boolean returnVaule = true;
        // A missing schedule, or one with no booking details, is never bookable and shows no
        // toast.
        if (selectSchedual == null || selectSchedual.getBookingDetails() == null || selectSchedual.getBookingDetails().size() <= 0) {
            returnVaule = false;
        } else {
            long currTimeMill = TimeProvider.getCurrentMillisecondTime();
            long currZeroTimeMill = TimeUtils.getZeroTimeToday();
            long registDataZeroTimeMill = TimeUtils.strToLong(selectSchedual.getDate());
            // The same-day rules apply only when the schedule date converts to the same
            // millisecond value as today's midnight and StringUtils.equalsNull(dtype) is false;
            // slots on any other date are allowed.
            if (currZeroTimeMill - registDataZeroTimeMill == 0 && !StringUtils.equalsNull(dtype)) {
                if ("1".equals(dtype)) {
                    YYToast.showNormalShortToast(R.string.regist_detail_am_prompt);
                    returnVaule = false;
                } else if (currTimeMill - currZeroTimeMill > 39600000L) {
                    YYToast.showNormalShortToast(R.string.regist_detail_pm_prompt);
                    returnVaule = false;
                }
            }
        }
        return returnVaule;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int vid = v.getId();
            Object tag = v.getTag();
            // The slot type tag set in getView; it is null for a slot this row left empty.
            String selDtype = (String) v.getTag(R.id.id_book_dtype);
            if (tag != null) {
                mSelSchedule = (Schedule) tag;
                if(!canBookDate(mSelSchedule, selDtype)){
                    return ;
                }
                if (mSelSchedule != null) {
                    // 先清除该日程所有时段的选中状态
                    List<BookDetail> booklist = mSelSchedule.getBookingDetails();
                    if (booklist != null) {
                        for (BookDetail book : booklist) {
                            book.setSelect(false);
                        }
                    }
                }
                // Restores the previous cell's colours; that cell may belong to a different row.
                if (mSelView != null) {
                    mSelView.setBackgroundResource(R.color.grid_view_item_bg);
                    mSelView.setTextColor(mContext.getResources().getColor(R.color.yy_color_545454));
                }

                v.setBackgroundResource(R.color.yy_color_4adfaf);
                ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.yy_color_ffffffff));
                mSelView = (TextView) v;
                // The slot type is derived again from the view id, not from the tag. For the
                // afternoon cell it becomes "2", every detail with dtype "2" is flagged, and the
                // callback fires once for each such detail.
                String dtype = "";
                if (vid == R.id.id_regist_monring_tv) {
                    dtype = "1";
                } else if (vid == R.id.id_regist_after_tv) {
                    dtype = "2";
                } else if (vid == R.id.id_regist_evening_tv) {
                    dtype = "3";
                }
                if (mSelSchedule != null) {
                    List<BookDetail> booklist = mSelSchedule.getBookingDetails();
                    if (booklist != null) {
                        for (BookDetail book : booklist) {
                            if (dtype.equals(book.getDtype())) {
                                book.setSelect(true);
                                if (mCallBack != null) {
                                    mCallBack.onSelectedChange(mSelSchedule, book);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with the day and the chosen BookDetail each time a slot passes the checks.
     */
    public interface SelectedRegistDateCallBack {
        public void onSelectedChange(Schedule schedule, BookDetail book);
    }

}
