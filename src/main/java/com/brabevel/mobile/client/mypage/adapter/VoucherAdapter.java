/*
 * Renders a voucher list where each row's look depends on the voucher's status string and on which
 * voucher number is marked selected. getView recycles rows through VoucherViewHolder, resets every
 * state a recycled row might carry, then applies the branch for status "1", "0", "3" or "2". Only
 * status "1" rows stay enabled and can show as selected; the other three show the pass overlay and
 * are disabled. setSelectedVoucherNo changes the number that rows are matched against on the next
 * bind.
 */
package com.brabevel.mobile.client.mypage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.VoucherBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

/**优惠劵列表
 *
 */
public class VoucherAdapter extends BaseAdapter {
    private final List<VoucherBean> vouchers;
    private final Context context;
    /**
     * Compared with equals against each row's voucher number, so a null value selects no row.
     */
    private String selectedVoucherNo;
    private final String TAG = "VoucherAdapter";

    public VoucherAdapter(List<VoucherBean> vouchers, Context context, String selectedVoucherNo) {
        this.vouchers = vouchers;
        this.context = context;
        this.selectedVoucherNo = selectedVoucherNo;
    }

    /**
     * The new selection shows only when rows are bound again, such as after notifyDataSetChanged.
     */
    public void setSelectedVoucherNo(String selectedVoucherNo) {
        this.selectedVoucherNo = selectedVoucherNo;
    }

    @Override
    public int getCount() {
        int i = 0;
        if (vouchers != null) {
            i = vouchers.size();
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked; a position at or past the end returns null.
        if (vouchers != null && position < vouchers.size()) {
            return vouchers.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VoucherViewHolder viewHolder = null;
        if (convertView == null) {
            // attachToRoot is false so the parent's layout params apply while the list attaches
            // the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_voucher_list_item, parent,
                    false);
            viewHolder = new VoucherViewHolder(this);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.id_voucher_item_money_tv);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.id_voucher_item_time_tv);
            viewHolder.timePassText = (TextView) convertView.findViewById(R.id.id_voucher_item_time_pass_tv);
            viewHolder.passView = convertView.findViewById(R.id.id_voucher_item_pass_view);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.id_voucher_item_layout);
            // Storing the holder as the tag lets the else branch recover all five views of a
            // recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoucherViewHolder) convertView.getTag();
        }
        VoucherBean bean = vouchers.get(position);
        //设置有效数值
        viewHolder.moneyText.setText(bean.getMoney());
        // The raw expiry date is set first; a status other than the four handled below keeps this
        // text.
        viewHolder.timeText.setText(bean.getExpiredDate());
        // Overlay, enabled and selected are reset before the status branches because a recycled
        // row may still carry a previous voucher's state; e.g. a row last bound to a disabled
        // voucher would otherwise stay disabled when reused for a status "1" voucher.
        viewHolder.passView.setVisibility(View.GONE);
        viewHolder.layout.setEnabled(true);
        viewHolder.layout.setSelected(false);
        // 设置选中状态
        if ("1".equals(bean.getStatus())) {

            // Replaces the raw date by passing the resource and the date to
            // StringUtils.setTextOrHide.
            StringUtils.setTextOrHide(viewHolder.timeText, R.string.my_page_about_voucher_time,
                    bean.getExpiredDate());//正常时间设置
            StringUtils.setTextOrHide(viewHolder.timePassText, R.string.my_page_about_voucher_time_pass,
                    bean.getExpired());
            // A row is selected only on an exact match; e.g. with selectedVoucherNo "A1", only the
            // row whose voucher number is "A1" is highlighted.
            if (bean.getVoucherNo().equals(selectedVoucherNo)) {
                Logger.log(TAG, "---------------adapte 里面的number-----------------" + bean.getVoucherNo() + "--传过来的number----" + selectedVoucherNo);
                viewHolder.layout.setSelected(true);//设置选中状态
            } else {
                viewHolder.layout.setSelected(false);
            }
        } else if ("0".equals(bean.getStatus())) {
            // Shows the overlay and disables the layout; the "0", "3" and "2" branches differ only
            // in the string resource used for timePassText.
            viewHolder.passView.setVisibility(View.VISIBLE);
            viewHolder.layout.setEnabled(false);
            StringUtils.setTextOrHide(viewHolder.timeText, R.string.my_page_about_voucher_time_used,
                    bean.getExpiredDate());
            StringUtils.setTextOrHide(viewHolder.timePassText, R.string.my_page_about_voucher_time_pass_used,
                    bean.getExpired());
        } else if ("3".equals(bean.getStatus())) {//3过期
            viewHolder.passView.setVisibility(View.VISIBLE);
            viewHolder.layout.setEnabled(false);
            StringUtils.setTextOrHide(viewHolder.timeText, R.string.my_page_about_voucher_time_used,
                    bean.getExpiredDate());
            StringUtils.setTextOrHide(viewHolder.timePassText, R.string.my_page_about_voucher_clock_pass_used,
                    bean.getExpired());
        } else if ("2".equals(bean.getStatus())) {//2已使用
            viewHolder.passView.setVisibility(View.VISIBLE);
            viewHolder.layout.setEnabled(false);
            StringUtils.setTextOrHide(viewHolder.timeText, R.string.my_page_about_voucher_time_used,
                    bean.getExpiredDate());
            StringUtils.setTextOrHide(viewHolder.timePassText, R.string.my_page_about_voucher_use_pass_used,
                    bean.getExpired());
        }
        return convertView;
    }
}
