/*
 * Turns one order status code into a short, fixed row of progress nodes and draws each node as a
 * list row. The constructor stores the Context and calls buildItems once. buildItems maps the code
 * through builderOrderList, which always starts with the same first node, adds a second node and
 * an optional third, and some cases append one more. Each node is an OrderMapBean holding a type
 * string from 0 to 3 plus its text. getView picks icons and text colour from that type, and it
 * hides the left connector of the first row and the right connector of the last.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.OrderMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单流程adapter
 * */
public class OrderMapAdapter extends BaseAdapter {

    /**
     * Read both for node texts while building and for inflating rows, so it must be set before
     * buildItems runs.
     */
    private Context context;
    /**
     * Built once per adapter; it is created at declaration and never reassigned in this class, so
     * it is never null.
     */
    private List<OrderMapBean> items = new ArrayList<>();
    private String status;

    /**
     * 添加"提交预约"节点及其后的流程节点
     * @param ImgStatus 第二个节点的状态
     * @param midMap 第二个节点的文字
     * @param leftErroImg 第三个节点的状态
     * @param errorMap 第三个节点的文字
     * @param goneLeft 是否添加第三个节点
     */
    private void builderOrderList(int ImgStatus, int midMap,
                                  int leftErroImg, int errorMap,
                                  boolean goneLeft){
        // The first node is always type 0 with the same text, whatever the status.
        items.add(new OrderMapBean("0", context.getResources().getString(R.string.order_map_tijiaoyuyue)));
        // Concatenating with an empty string turns the int code into the String type that getView
        // switches on, e.g. 1 becomes "1".
        items.add(new OrderMapBean(ImgStatus + "", context.getResources().getString(midMap)));
        // When goneLeft is false the third pair is never read, which is why callers pass 0 for
        // both; getString(0) would throw Resources.NotFoundException.
        if (goneLeft){
            items.add(new OrderMapBean(leftErroImg + "", context.getResources().getString(errorMap)));
        }
    }

    /**
     * Clearing first means the list holds the nodes of this one code only.
     */
    private void buildItems(String type) {
        items.clear();
        // A code with no case, such as "10" or "11", leaves the list empty so getCount returns 0;
        // a null code makes the String switch throw NullPointerException.
        switch (type) {
            case "0": // 待支付
                // Trace for "0": builderOrderList gives types 0, 1, 1, then the line below adds
                // type 1, for four nodes.
                builderOrderList(
                        1,
                        R.string.order_map_fukuan,
                        1, R.string.order_map_chuhaoe, true);

                items.add(new OrderMapBean("1", context.getResources().getString(R.string.order_map_jiuzhen)));

                break;
            case "1":
                builderOrderList(
                        0,
                        R.string.order_map_daifukuan,
                        1, R.string.order_map_chuhaoe, true);

                items.add(new OrderMapBean("1", context.getResources().getString(R.string.order_map_jiuzhen)));
                break;
            case "2":// 已支付
                builderOrderList(
                        0,
                        R.string.order_map_yifukuan,
                        0, R.string.order_map_daichuhaoe, true);

                items.add(new OrderMapBean("1", context.getResources().getString(R.string.order_map_daijiuzhen)));
                break;
            case "3":// 待就诊
                builderOrderList(
                        0,
                        R.string.order_map_yifukuan,
                        0, R.string.order_map_yichuhaoe, true);

                items.add(new OrderMapBean("1", context.getResources().getString(R.string.order_map_daijiuzhen)));
                break;
            case "4":// 已完成
                builderOrderList(
                        0,
                        R.string.order_map_yifukuan,
                        0, R.string.order_map_yichuhaoe, true);

                items.add(new OrderMapBean("0", context.getResources().getString(R.string.order_map_jiuzhenwanchen)));
                break;
            // Codes 6 and 5 build only two nodes, type 0 then type 2, so the second node is also
            // the last and shows no right connector.
            case "6":// 无人接单
                builderOrderList(
                        2,
                        R.string.order_map_wurenjiedan, 0, 0, false);
                break;
            case "5":// 取消预约
                builderOrderList(
                        2,
                        R.string.order_map_quxiaoyuyue, 0, 0, false);
                break;
            case "7":// 支付超时
                builderOrderList(
                        0,
                        R.string.order_map_daifukuan,
                        2, R.string.order_map_zhifuchaoshi, true);
                break;
            case "8":// 已取消
                builderOrderList(
                        0,
                        R.string.order_map_daifukuan,
                        2, R.string.order_map_quxiaoyuyue, true);
                break;
            // Codes 9 and 12 fall through to the same three nodes: types 0, 0 and 2.
            case "9":// 退款申请中
            case "12":// 退款申请中
                builderOrderList(
                        0,
                        R.string.order_map_yifukuan,
                        2, R.string.order_map_tuikuanshenqinzhong, true);
                break;
            case "13":// 退款已受理
                builderOrderList(
                        0,
                        R.string.order_map_yifukuan,
                        2, R.string.order_map_tuikuanyishouli, true);
                break;
            case "14":// 已退款
                builderOrderList(
                        0,
                        R.string.order_map_daifukuan,
                        2, R.string.order_map_tuikuanchengong, true);
                break;
            // Only code 15 yields a type 3 node, which getView draws with the complaint icon.
            case "15":// 已投诉
                builderOrderList(
                        0,
                        R.string.order_map_daifukuan,
                        3, R.string.order_map_tousuchulizhong, true);
                break;
        }


    }
    /**
     * context is assigned before buildItems because every node text is read through
     * context.getResources().
     */
    public OrderMapAdapter(Context context, String type) {
        this.context = context;
        status = type;
        buildItems(type);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderMapViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so the row takes layout params from parent while the caller
            // adds it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_map, parent, false);
            holder = new OrderMapViewHolder(this);

            holder.leftImage = (ImageView) convertView.findViewById(R.id.order_map_left_iv);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.order_map_right_iv);
            holder.midImage = (ImageView) convertView.findViewById(R.id.order_map_mid_iv);
            holder.textView = (TextView) convertView.findViewById(R.id.id_order_map_tv);

            // The holder rides in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (OrderMapViewHolder) convertView.getTag();
        }

        OrderMapBean item = items.get(position);
        // Both connectors are reset because a recycled row may have been first or last before and
        // still be hidden.
        holder.leftImage.setVisibility(View.VISIBLE);
        holder.rightImage.setVisibility(View.VISIBLE);

        if (position == 0) {
            //第一个，hidden掉left view
            holder.leftImage.setVisibility(View.INVISIBLE);
        }
        // In a one-node list the only row hides both connectors.
        if (position == items.size()-1) {
            //最后一个，hidden掉right view
            holder.rightImage.setVisibility(View.INVISIBLE);
        }
        // buildItems only produces types 0 to 3, so every node matches one case below.
        String type = item.getType();
        switch (type) {
            case "0":
                //ok状态
                holder.leftImage.setImageResource(R.drawable.icon_order_ok_line);
                holder.midImage.setImageResource(R.drawable.icon_order_ok);
                holder.rightImage.setImageResource(R.drawable.icon_order_ok_line);
                holder.textView.setTextColor(context.getResources().getColor(R.color.yy_text_gree_color_46dac0));
                break;
            case "1":
                //进行中
                holder.leftImage.setImageResource(R.drawable.icon_order_wait_line);
                holder.midImage.setImageResource(R.drawable.icon_order_wait);
                holder.rightImage.setImageResource(R.drawable.icon_order_wait_line);
                holder.textView.setTextColor(context.getResources().getColor(R.color.yy_text_gray_color_808080));
                break;
            case "2":
                //异常状态
                holder.leftImage.setImageResource(R.drawable.icon_order_erro_line);
                holder.midImage.setImageResource(R.drawable.icon_order_erro);
                holder.rightImage.setImageResource(R.drawable.icon_order_erro_line);
                // Types 2 and 3 share connectors and text colour; only the middle icon differs.
                holder.textView.setTextColor(context.getResources().getColor(R.color.yy_text_yellow_color_46dac0));
                break;
            case "3":
                //投诉状态
                holder.leftImage.setImageResource(R.drawable.icon_order_erro_line);
                holder.midImage.setImageResource(R.drawable.icon_order_tousu);
                holder.rightImage.setImageResource(R.drawable.icon_order_erro_line);
                holder.textView.setTextColor(context.getResources().getColor(R.color.yy_text_yellow_color_46dac0));
                break;
        }

        holder.textView.setText(item.getText());

        return convertView;
    }
}
