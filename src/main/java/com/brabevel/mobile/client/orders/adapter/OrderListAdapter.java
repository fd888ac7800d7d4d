/*
 * Binds a list of DocOrder objects to order rows and wires each row's buttons to this package's
 * listener classes. The order's status string decides which controls show: "0" or "1" runs a
 * countdown, "5" to "9" offer rebook, "4" offers evaluate, and "2" to "4" offer complain. When a
 * countdown ends, or a cancel is confirmed, loadOrderDetail fetches that order again, and
 * OrderRefreshCallback replaces it in the list and redraws. The listeners reach back into the
 * package-private fields context, orders, position and rebookDoctor.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.dialog.IdCardUtil;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.orders.beans.MyCommentBean;
import com.brabevel.mobile.client.orders.request.UploadTokenRequest;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.RemindTimeLayout;
import com.brabevel.mobile.client.widget.RemindTimeLayout.RemindTimeCallBackInf;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

/**
 * 订单列表适配器
 * */
public class OrderListAdapter extends BaseAdapter implements RemindTimeCallBackInf {
    final Context context;
    /**
     * Held by reference, not copied: OrderRefreshCallback writes refreshed orders into this same
     * list with set, so the caller's list changes too.
     */
    List<DocOrder> orders;
    private final String sourceTag = "MyOrderAdapter";
    /**
     * Set by getView to the position it is binding, so it holds the last row drawn;
     * CancelConfirmListener refreshes this row.
     */
    int position;
    /**
     * Built by RebookClickListener and read later by LoginStateListener, so a newer rebook click
     * replaces the doctor that a waiting listener will open.
     */
    DoctorBean rebookDoctor;

    public OrderListAdapter(Context context, List<DocOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * 刷新订单详情
     */
    final synchronized void loadOrderDetail(final int index) {
        // Without a network nothing is fetched and no message is shown.
        if (!NetworkMonitor.isNetworkAvailable()) {
            return;
        }
        // An index outside the list throws from List.get; a null or blank id skips the fetch.
        String orderId = orders.get(index).getOrderId();
        if (StringUtils.isBlankOrNull(orderId)) {
            return;
        }
        final UploadTokenRequest orderRequest;
        // The callback keeps index, so the reply replaces the order at that index in orders,
        // whatever row is drawn by then.
        orderRequest = new UploadTokenRequest(context, new OrderRefreshCallback(this, index));
        orderRequest.executeCached(new CommonDynamicHttpBaseParameter(RequestParams.orderDetailParams(orderId)).copy(), false);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return null != orders ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing for a null list or a position past the end.
        return null != orders && position < orders.size() ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        OrderViewHolder holder;
        if (null == convertView) {//如果为空，就去初始化布局
            convertView = LayoutInflater.from(context).inflate(R.layout.order_my_list_item, parent, false);
            // Views are looked up once per inflated row and kept in the holder, so a recycled row
            // skips findViewById.
            holder = new OrderViewHolder(this);
            holder.timerLayout = (RemindTimeLayout) convertView.findViewById(R.id.id_order_item_timer_layout);
            holder.rebookButton = (Button) convertView.findViewById(R.id.id_order_item_rebook_bt);
            holder.evaluateButton = (Button) convertView.findViewById(R.id.id_order_item_evaluate_bt);
            holder.complainButton = (Button) convertView.findViewById(R.id.id_order_item_complain_bt);
            holder.statusText = (TextView) convertView.findViewById(R.id.id_order_item_status_tv);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.id_order_item_avatar_iv);
            holder.doctorNameText = (TextView) convertView.findViewById(R.id.id_order_item_doctor_name_tv);
            holder.hospitalText = (TextView) convertView.findViewById(R.id.id_order_item_hospital_tv);
            holder.dateText = (TextView) convertView.findViewById(R.id.id_order_item_date_tv);
            holder.priceText = (TextView) convertView.findViewById(R.id.id_order_item_price_tv);
            convertView.setTag(holder);
        } else {//已经去初始化过了，就去拿参数使用就行
            holder = (OrderViewHolder) convertView.getTag();
        }
        DocOrder order = orders.get(position);//获取订单信息
        holder.statusText.setText(order.getStatusName());//设置订单状态
        String imgUrl = order.getAvatar();
        if (!StringUtils.isBlankOrNull(imgUrl)) {
            // Both branches load the same URL; the book sort only picks the background drawable
            // behind it. A blank URL sets the default image itself instead.
            if (AppConstants.choiceOneB.equals(order.getBookSort())) {
                holder.avatarImage.setBackgroundResource(R.drawable.ic_normal_number);
                YYCacheMannager.getInstance().loadImage(imgUrl,holder.avatarImage);
            } else {
                holder.avatarImage.setBackgroundResource(R.drawable.doctor_default);
                YYCacheMannager.getInstance().loadImage(imgUrl, holder.avatarImage);
            }
        } else {
            holder.avatarImage.setImageResource(R.drawable.doctor_default);
        }
        if (!StringUtils.isBlankOrNull(order.getDoctorName())) {
            String strName = order.getDoctorName() + " " + order.getFullGrade();//设置医生姓名和职称
            SpannableString ss = new SpannableString(strName);
            // Only the doctor name gets the 15 dimension size; the grade after the space keeps the
            // view's size. For a 3-character name and a 4-character grade, the text is 8
            // characters and the span covers 0 to 3.
            ss.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.yy_dimens_15)), 0, order.getDoctorName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.doctorNameText.setText(ss);
        } else {
            holder.doctorNameText.setText("");
        }
        holder.hospitalText.setText(order.getHospitalName() + "  |  " + order.getFacultyName());//设置医院和科室
        holder.dateText.setText(IdCardUtil.formatBookingDate(order.getBookingDate(), order.getWeek(), order.getDtype()));//设置挂号时间
        MyCommentBean comment = orders.get(position).getComment();//获取当前订单的评价对象
        // Only a price of exactly "0" shows the price range; any other value goes through the
        // price format.
        if ("0".equals(order.getPrice())) {
            StringUtils.setFormattedText(holder.priceText, R.string.order_book_no_price_value, new Object[]{order.getPriceRange(), IdCardUtil.getBookTypeName(order.getBookType())});
        } else {
            StringUtils.setFormattedText(holder.priceText, R.string.order_book_price_value, new Object[]{order.getPrice(), IdCardUtil.getBookTypeName(order.getBookType())});
        }

        // Stopped on every bind, because a recycled row may still run the timer started for the
        // order it showed before. It restarts only for status "0" or "1", and timeEndCallBack
        // hears when it runs out.
        holder.timerLayout.endTimer();
        if ("0".equals(order.getStatus()) || "1".equals(order.getStatus())) {
            holder.timerLayout.setVisibility(View.VISIBLE);
            holder.timerLayout.startRemindTime(order, position, this);
        } else {
            holder.timerLayout.setVisibility(View.GONE);
        }
        // The doctor id tag also acts as a guard: each click listener skips its action when it is
        // null, and rebook and evaluate read it as the doctor id.
        holder.rebookButton.setTag(order.getDoctorId());//设置重新预约的tag
        holder.evaluateButton.setTag(order.getDoctorId());//设置评价的tag
        holder.complainButton.setTag(order.getDoctorId());//设置投诉的tag
        if ("5".equals(order.getStatus()) || "6".equals(order.getStatus()) || "7".equals(order.getStatus()) || "8".equals(order.getStatus()) || "9".equals(order.getStatus())) {
            holder.rebookButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind, so a recycled button always acts on the
            // order now shown.
            holder.rebookButton.setOnClickListener(new RebookClickListener(this, order));
        } else {
            holder.rebookButton.setVisibility(View.GONE);
        }
        // For status "4", evaluate shows only while there is no comment or it has no content.
        if ("4".equals(order.getStatus())) {
            if (comment != null && !StringUtils.isBlankOrNull(comment.getContent())) {
                holder.evaluateButton.setVisibility(View.GONE);
            } else {
                holder.evaluateButton.setVisibility(View.VISIBLE);
                holder.evaluateButton.setOnClickListener(new EvaluateClickListener(this, order));
            }
        } else {
            holder.evaluateButton.setVisibility(View.GONE);
        }
        // Status "4" is in both sets, so such a row can show evaluate and complain together.
        if ("2".equals(order.getStatus()) || "3".equals(order.getStatus()) || "4".equals(order.getStatus())) {
            holder.complainButton.setVisibility(View.VISIBLE);
            holder.complainButton.setOnClickListener(new CancelOrderClickListener(this, order));
        } else {
            holder.complainButton.setVisibility(View.GONE);
        }
        return convertView;
    }




    @Override
    public void timeEndCallBack(int position) {
        // The position comes from the timer started in getView for that row.
        this.loadOrderDetail(position);
    }
}
