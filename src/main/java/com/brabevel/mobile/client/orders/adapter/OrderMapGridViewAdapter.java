/*
 * Builds a fixed track of labelled steps for one order status code and shows it as cells, each
 * drawn as a middle icon between a left and a right connector line. The constructor picks the step
 * list once from the status string through initMapList, and the list is private and filled nowhere
 * else, so it stays the same for the adapter's life. getView then reads each OrderMapBean, hides
 * the outer connectors on the first and last cell, and picks the three images and the text colour
 * from the bean's type code. Showing a different status needs a new adapter.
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
 * Description:预约单区域map的适配器
 */
public class OrderMapGridViewAdapter extends BaseAdapter
{
    /**
     * Steps in display order. It is created here and never reassigned, and only initMapList fills
     * it.
     */
    private List<OrderMapBean> mOrderMapBeanList = new ArrayList<OrderMapBean>();
    private Context mContext;
    /**
     * Status code given to the constructor; it is read only to choose which steps initMapList
     * builds.
     */
    private String mType;

    public OrderMapGridViewAdapter(Context context, String type)
    {
        this.mContext = context;
        this.mType = type;
        // Must run after mContext is assigned, because every case reads its label from string
        // resources through mContext.
        initMapList(mType);
    }

    /**
     * 初始化区域map的list集合
     * 条目类型: "0" 完成, "1" 等待, "2" 异常, "3" 投诉
     *
     * @param type 预约单的状态类型
     */
    private void initMapList(String type)
    {
        // Clearing first means the list is rebuilt rather than appended to if this method ever
        // runs on a filled list.
        mOrderMapBeanList.clear();
        // Each listed status yields two to four steps, and each one starts with the same completed
        // step. A status with no case, such as "10" or "11", matches nothing and leaves the list
        // empty, so getCount returns 0 and no cells are drawn. A null type throws
        // NullPointerException at this switch.
        switch (type)
        {
            // Status "0" has one completed ("0") step followed by three waiting ("1") steps.
            // Statuses "1" to "4" mark more of the leading steps as "0": two in "1", three in "2"
            // and "3", and all four in "4".
            case "0"://提交预约单
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_fukuan)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_chuhaoe)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_jiuzhen)));
                break;
            }
            case "1":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_chuhaoe)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_jiuzhen)));
                break;
            }
            case "2":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daichuhaoe)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_daijiuzhen)));
                break;
            }
            case "3":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yichuhaoe)));
                mOrderMapBeanList.add(new OrderMapBean("1", mContext.getResources().getString(R.string.
                        order_map_daijiuzhen)));
                break;
            }
            case "4":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yichuhaoe)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_jiuzhenwanchen)));
                break;
            }
            // Statuses "5" to "14" end the track with a single "2" step, drawn in the error style,
            // after one or two completed steps. No waiting step follows it, so the track stops at
            // that point.
            case "5":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_quxiaoyuyue)));
                break;
            }
            case "6":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_wurenjiedan)));
                break;
            }
            case "7"://支付超时
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_zhifuchaoshi)));
                break;
            }
            case "8"://您已取消预约
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_quxiaoyuyue)));
                break;
            }
            case "9":
            // "12" shares the body of "9", so both statuses give the same three steps.
            case "12":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_tuikuanshenqinzhong)));
                break;
            }
            case "13":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_yifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_tuikuanyishouli)));
                break;
            }
            case "14":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daifukuan)));
                mOrderMapBeanList.add(new OrderMapBean("2", mContext.getResources().getString(R.string.
                        order_map_tuikuanchengong)));
                break;
            }
            case "15":
            {
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_tijiaoyuyue)));
                mOrderMapBeanList.add(new OrderMapBean("0", mContext.getResources().getString(R.string.
                        order_map_daifukuan)));
                // "15" is the only status whose last step has type "3", which getView draws with
                // the complaint middle icon.
                mOrderMapBeanList.add(new OrderMapBean("3", mContext.getResources().getString(R.string.
                        order_map_tousuchulizhong)));
                break;
            }
        }
    }

    @Override
    public int getCount()
    {
        return mOrderMapBeanList != null ? mOrderMapBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null instead of throwing for a position at or past the end. A negative position
        // still reaches List.get, which throws IndexOutOfBoundsException.
        return (mOrderMapBeanList != null && position < mOrderMapBeanList.size()) ? mOrderMapBeanList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, since the steps carry no identity of their own.
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup)
    {
        View view;
        ViewHolder holder;
        // A new cell is inflated once and its child views are cached in a ViewHolder stored as the
        // view's tag. A recycled convertview skips inflation and findViewById. Passing false to
        // inflate uses the parent only for layout params and leaves attaching the view to the
        // adapter view.
        if (convertview == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_map, viewGroup, false);
            holder = new ViewHolder();
            holder.mLeftIv = (ImageView) view.findViewById(R.id.order_map_left_iv);
            holder.mRightIv = (ImageView) view.findViewById(R.id.order_map_right_iv);
            holder.mMidIv = (ImageView) view.findViewById(R.id.order_map_mid_iv);
            holder.mTextView = (TextView) view.findViewById(R.id.id_order_map_tv);
            view.setTag(holder);
        }
        else
        {
            view = convertview;
            holder = (ViewHolder) view.getTag();
        }
        // Unlike getItem, this has no bounds check and throws if position is outside the list.
        OrderMapBean temp = mOrderMapBeanList.get(position);
        // Both connectors are reset to visible before the edge checks. A recycled cell that last
        // sat at the first or last position still has one connector hidden, and without this reset
        // the gap would show in the middle of the track.
        holder.mLeftIv.setVisibility(View.VISIBLE);
        holder.mRightIv.setVisibility(View.VISIBLE);
        //第一个条目去掉左标记
        if (position == 0)
        {
            holder.mLeftIv.setVisibility(View.INVISIBLE);
        }
        //最后一个条目去掉右标记
        if (position == mOrderMapBeanList.size() - 1)
        {
            holder.mRightIv.setVisibility(View.INVISIBLE);
        }

        // Types "2" and "3" use the same line drawables and text colour and differ only in the
        // middle icon. A type with no case sets no images or colour, so the cell keeps whatever it
        // showed before.
        switch (temp.getType())
        {
            case "0"://线条为绿色
            {
                holder.mLeftIv.setImageResource(R.drawable.icon_order_ok_line);
                holder.mMidIv.setImageResource(R.drawable.icon_order_ok);
                holder.mRightIv.setImageResource(R.drawable.icon_order_ok_line);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.yy_text_gree_color_46dac0));
                break;
            }
            case "1"://线条为等待灰色
            {
                holder.mLeftIv.setImageResource(R.drawable.icon_order_wait_line);
                holder.mMidIv.setImageResource(R.drawable.icon_order_wait);
                holder.mRightIv.setImageResource(R.drawable.icon_order_wait_line);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.yy_text_gray_color_808080));
                break;
            }
            case "2"://错误线条
            {

                holder.mLeftIv.setImageResource(R.drawable.icon_order_erro_line);
                holder.mMidIv.setImageResource(R.drawable.icon_order_erro);
                holder.mRightIv.setImageResource(R.drawable.icon_order_erro_line);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.yy_text_yellow_color_46dac0));
                break;
            }
            case "3"://投诉线条
            {
                holder.mLeftIv.setImageResource(R.drawable.icon_order_erro_line);
                holder.mMidIv.setImageResource(R.drawable.icon_order_tousu);
                holder.mRightIv.setImageResource(R.drawable.icon_order_erro_line);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.yy_text_yellow_color_46dac0));
                break;
            }

        }
        // The label is set after the switch, so it is written for every type, including one that
        // matches no case.
        holder.mTextView.setText(temp.getText());
        return view;
    }

    /**
     * Caches the four child views of one cell so a rebind does not repeat findViewById. It is
     * reached through the view's tag.
     */
    class ViewHolder
    {
        private ImageView mLeftIv;
        private ImageView mRightIv;
        private ImageView mMidIv;
        private TextView mTextView;

    }
}
