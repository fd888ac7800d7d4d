/*
 * Binds doctor orders to list rows showing status, avatar, doctor name with grade, hospital and
 * faculty, booking date and price. Action buttons are chosen by the order's status string: rebook
 * for "5" to "9", evaluate for "4" when no comment content exists, and complain for "2" to "4".
 * Statuses "0" and "1" start a RemindTimeLayout countdown, and its end calls timeEndCallBack,
 * which fetches the order detail and replaces that list entry in place. Confirming the complaint
 * dialog sends the complaint, reports the result with a toast, broadcasts on success, and then
 * also requests a row refresh. The list is shared with the caller and is replaced by
 * changeBeanInfoList.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.HttpParamUtils;
import com.brabevel.mobile.client.jump.util.PageJumpAppInUtil;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.client.orders.beans.MyCommentBean;
import com.brabevel.mobile.client.orders.http.GetComplainRequest;
import com.brabevel.mobile.client.orders.http.GetOrderDetailRequest;
import com.brabevel.mobile.client.utils.DialogUtils;
import com.brabevel.mobile.client.utils.FormateUtil;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.RemindTimeLayout;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 订单数据适配器
 */
public class MyOrderAdapter extends BaseAdapter implements RemindTimeLayout.RemindTimeCallBackInf {

    /**
     * Passed as the source label to every page jump made from this adapter.
     */
    private final String TAG = "MyOrderAdapter";

    private final Context mContext;

    /**
     * Replaced as a whole by changeBeanInfoList, and single entries are overwritten by
     * requestOrderDetail when a detail response arrives.
     */
    private List<DocOrder> mOrderList;

    public MyOrderAdapter(Context context, List<DocOrder> orderList) {
        mContext = context;
        mOrderList = orderList;
    }

    /**
     * Swaps the list reference and redraws. Detail responses still pending for the old list are
     * dropped, because their identity check compares against the entry in the new list.
     */
    public void changeBeanInfoList(List<DocOrder> doctorList) {
        mOrderList = doctorList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOrderList != null ? mOrderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Guards only the upper bound; a position of at least size() returns null instead of
        // throwing.
        return mOrderList != null && position < mOrderList.size() ? mOrderList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the position of the row most recently bound by getView.
     */
    private int mPosition;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 记录当前数据的位置
        mPosition = position;

        // Inflation and the ten view lookups happen only for a new row; a recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_my_list_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.mTimerLayout = (RemindTimeLayout) convertView.findViewById(R.id.id_order_item_timer_layout);
            holder.mRebookBt = (Button) convertView.findViewById(R.id.id_order_item_rebook_bt);
            holder.mEvaluateBt = (Button) convertView.findViewById(R.id.id_order_item_evaluate_bt);
            holder.mComplainBt = (Button) convertView.findViewById(R.id.id_order_item_complain_bt);

            holder.mStatusTv = (TextView) convertView.findViewById(R.id.id_order_item_status_tv);
            holder.mAvatarIv = (CircleImageView) convertView.findViewById(R.id.id_order_item_avatar_iv);
            holder.mDoctorNameTv = (TextView) convertView.findViewById(R.id.id_order_item_doctor_name_tv);
            holder.mHospitalTv = (TextView) convertView.findViewById(R.id.id_order_item_hospital_tv);
            holder.mBookDateTv = (TextView) convertView.findViewById(R.id.id_order_item_date_tv);
            holder.mPriceTv = (TextView) convertView.findViewById(R.id.id_order_item_price_tv);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Final so that the click listeners and the dialog callback created below can capture this
        // order.
        final DocOrder orderBean = mOrderList.get(position);

        holder.mStatusTv.setText(orderBean.getStatusName());

        String imgUrl = orderBean.getAvatar();
        // A null or empty avatar URL sets the default drawable, so a recycled view never keeps the
        // previous order's picture.
        if (!StringUtils.equalsNull(imgUrl)) {
            YYCacheMannager.getInstance().loadImageWithAnimation(orderBean.getAvatar(), holder.mAvatarIv);
        } else {
            holder.mAvatarIv.setImageResource(R.drawable.avatar_doctor_default);
        }

        // Name and grade are joined by one space; String.valueOf turns a null name or grade into
        // the text "null".
        String doctorNameAndFactory = new StringBuilder(String.valueOf(orderBean.getDoctorName())).append(" ").append(orderBean.getFullGrade())
                .toString();
        SpannableString ss = new SpannableString(doctorNameAndFactory);
        // The span covers only the name's characters, leaving the grade at the view's own size. A
        // 3-character name and a 4-character grade give an 8-character string, with the 15-size
        // span on indices 0 to 2.
        ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.yy_dimens_15)), 0, orderBean.getDoctorName().length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        holder.mDoctorNameTv.setText(ss);

        // Hospital and faculty are joined with a spaced bar.
        holder.mHospitalTv.setText(new StringBuilder(String.valueOf(orderBean.getHospitalName())).append("  |  ").append(orderBean.getFacultyName())
                .toString());

        holder.mBookDateTv.setText(FormateUtil.formateBookDate(orderBean.getBookingDate(), orderBean.getWeek(), orderBean.getDtype()));

        // This is the same entry as orderBean; the evaluate button checks its comment to decide
        // whether it is shown.
        MyCommentBean bean = mOrderList.get(position).getComment();
        // Exact string match: only "0" shows the price range, so "0.00" takes the normal price
        // branch.
        if ("0".equals(orderBean.getPrice())) {
            StringUtils.setFormattedText(holder.mPriceTv, R.string.order_book_no_price_value, orderBean.getPriceRange(),
                    FormateUtil.formateBookType(orderBean.getBookType()));
        } else {
            StringUtils.setFormattedText(holder.mPriceTv, R.string.order_book_price_value, orderBean.getPrice(),
                    FormateUtil.formateBookType(orderBean.getBookType()));
        }

        // Ends any countdown left from the order this recycled view showed before, so an old timer
        // cannot fire for the wrong row.
        holder.mTimerLayout.endTimer();

        // 等待处理和待接诊
        if ("0".equals(orderBean.getStatus()) || "1".equals(orderBean.getStatus())) {
            holder.mTimerLayout.setVisibility(View.VISIBLE);
            // Passing the position and this adapter lets the countdown report its end through
            // timeEndCallBack(position).
            holder.mTimerLayout.startRemindTime(orderBean, position, this);
        } else {
            holder.mTimerLayout.setVisibility(View.GONE);
        }

        // 设置标签对应的值
        holder.mRebookBt.setTag(orderBean.getDoctorId());
        // The buttons carry the doctor id, and each click handler reads it back and does nothing
        // when it is null.
        holder.mEvaluateBt.setTag(orderBean.getDoctorId());
        holder.mComplainBt.setTag(orderBean.getDoctorId());

        // 根据状态显示相应的执行动作按钮
        if ("5".equals(orderBean.getStatus()) || "6".equals(orderBean.getStatus()) || "7".equals(orderBean.getStatus())
                || "8".equals(orderBean.getStatus()) || "9".equals(orderBean.getStatus())) {

            // Rebook is shown for statuses "5" through "9" and hidden for all others.
            holder.mRebookBt.setVisibility(View.VISIBLE);

            // A new listener is set on every bind, replacing the one left from the row this view
            // showed before.
            holder.mRebookBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The analytics event is recorded before the tag check, so it counts a click
                    // even when no page opens.
                    MobclickAgent.onEvent(mContext, "booking_rebook");
                    if (v.getTag() != null) {
                        PageJumpAppInUtil.jumpDoctorDetail(mContext, TAG, v.getTag().toString());
                    }
                }
            });
        } else {
            holder.mRebookBt.setVisibility(View.GONE);
        }

        // Only status "4" can be evaluated, and only when there is no comment or its content is
        // null or empty.
        if ("4".equals(orderBean.getStatus())) {

            // 如果是已经有评价了，隐藏按钮.区分是否为真正已评价
            if (bean != null && !StringUtils.equalsNull(bean.getContent())) {
                holder.mEvaluateBt.setVisibility(View.GONE);
            } else {

                holder.mEvaluateBt.setVisibility(View.VISIBLE);

                holder.mEvaluateBt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "booking_toevaluate");
                        if (v.getTag() != null) {
                            // The doctor id comes from the button's tag and the order id from the
                            // captured order.
                            PageJumpAppInUtil.jumpDoctorEvaluate(mContext, TAG, v.getTag().toString(), orderBean.getOrderId());
                        }
                    }
                });
            }

        } else {
            holder.mEvaluateBt.setVisibility(View.GONE);
        }

        // Complain is shown for statuses "2", "3" and "4", so a status "4" row can show both
        // evaluate and complain.
        if ("2".equals(orderBean.getStatus()) || "3".equals(orderBean.getStatus()) || "4".equals(orderBean.getStatus())) {

            holder.mComplainBt.setVisibility(View.VISIBLE);

            holder.mComplainBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        DialogUtils.showComplainDialog(mContext, orderBean.getOrderId(), new DialogUtils.ConfirmCallBackInf() {

                            @Override
                            public void onConfirmClick(String conetnt) {

                                // Without a network connection no request is made, and a
                                // no-network toast is shown instead.
                                if (NetworkMonitor.isNetworkAvailable()) {
                                    GetComplainRequest request = new GetComplainRequest(mContext, new TaskCallBack() {

                                        @Override
                                        public void callback(int code, String msg, String pageNum, Object object) {

                                            // A result that is not a CommonResponse shows the
                                            // failure toast. With status "0", code 0 means success
                                            // and any other code means failure. Any other status
                                            // shows no toast.
                                            if (object != null && object instanceof CommonResponse) {
                                                @SuppressWarnings("unchecked")
                                                CommonResponse<YYHttpBaseModel> response = (CommonResponse<YYHttpBaseModel>) object;
                                                String prompt = response.getStatus();

                                                if ("0".equals(prompt)) {
                                                    if (code == 0) {
                                                        YYToast.showNormalShortToast(R.string.doctor_complain_success);
                                                        // The broadcast carries no extras and is sent
                                                        // through the application context.
                                                        Intent evaluateSuccessIntent = new Intent("com.brabevel.client.complain");
                                                        mContext.getApplicationContext().sendBroadcast(evaluateSuccessIntent);
                                                    } else {
                                                        YYToast.showNormalShortToast(R.string.doctor_complain_fail);
                                                    }
                                                }
                                            } else {
                                                YYToast.showNormalShortToast(R.string.doctor_complain_fail);
                                            }
                                        }
                                    });

                                    // The complaint parameters are built from the order id alone
                                    // and sent as JSON.
                                    CommonDynamicHttpBaseParameter param = new CommonDynamicHttpBaseParameter(HttpParamUtils.getCompalinParamMap(orderBean
                                            .getOrderId()));

                                    request.execute(param.combineParamsInJson());
                                } else {
                                    YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
                                }

                                // Runs right after confirmation whether or not the complaint was
                                // sent, so the detail refresh may return before the complaint
                                // result does.
                                requestOrderDetail(position);

                            }
                        });
                    }
                }
            });

        } else {
            holder.mComplainBt.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        /** 定时器常规提醒 */
        private RemindTimeLayout mTimerLayout;
        private Button mRebookBt;
        private Button mEvaluateBt;
        private Button mComplainBt;
        private TextView mStatusTv;
        private CircleImageView mAvatarIv;
        private TextView mDoctorNameTv;
        private TextView mHospitalTv;
        private TextView mBookDateTv;
        private TextView mPriceTv;
    }

    @Override
    public void timeEndCallBack(int position) {
        // 定时器到达时，请求网络更新该条数据
        requestOrderDetail(position);
    }

    /**
     * Synchronized on the adapter while it reads the entry and starts the request; the response
     * arrives later through the callback.
     */
    private synchronized void requestOrderDetail(final int position) {

        if (NetworkMonitor.isNetworkAvailable()) {
            // Captured so the callback can check that the slot still holds this same object.
            final DocOrder requestedOrder = mOrderList.get(position);
            final String orderId = requestedOrder.getOrderId();

            // An order with a null or empty id is never refreshed.
            if (!StringUtils.equalsNull(orderId)) {

                GetOrderDetailRequest request = new GetOrderDetailRequest(mContext, new TaskCallBack() {

                    @Override
                    public void callback(int code, String msg, String pageNum, Object object) {
                        // Only code 0 with a CommonResponse is used; any other result leaves the
                        // row unchanged and shows nothing.
                        if (code == 0 && object != null && object instanceof CommonResponse) {
                            @SuppressWarnings("unchecked")
                            CommonResponse<DocOrder> response = (CommonResponse<DocOrder>) object;
                            // Applies only if the slot still holds the requested object. If two
                            // refreshes for one position start before either returns, the first
                            // replaces the entry, and the second then fails this identity check
                            // and is dropped.
                            if (response.getData() != null && mOrderList != null && position < mOrderList.size()
                                    && mOrderList.get(position) == requestedOrder) {
                                mOrderList.set(position, response.getData());
                                notifyDataSetChanged();
                            }
                        }
                    }
                });

                // The detail request is keyed by the order id alone.
                CommonDynamicHttpBaseParameter parameter = new CommonDynamicHttpBaseParameter(HttpParamUtils.getOrderDetailParamMap(orderId));

                request.execute(parameter.combineParamsInJson(), false);
            }
        }

    }
}
