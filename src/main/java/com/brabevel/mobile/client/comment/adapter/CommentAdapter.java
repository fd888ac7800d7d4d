/*
 * Binds a list of CommentBean records to rows of a list view. getCount and getItem read the list
 * passed to the constructor. getView inflates a comment_list_item row once, keeps its widgets in a
 * ViewHolder stored as the row's tag, and fills them from the bean at the requested position. The
 * list reference is stored as given, so later changes to it appear after the view is refreshed.
 */
package com.brabevel.mobile.client.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.comment.bean.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseAdapter{
	
	private Context context ;
	private List<CommentBean> beans ;
	private String tag = "CommentAdapter";

	public CommentAdapter(Context context,List<CommentBean> beans) {
		this.context = context ;
		this.beans = beans ;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return beans != null ? beans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is null or when position is at or past its size.
		return beans != null && position < beans.size() ? beans.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		// Only a new row is inflated and searched; a recycled convertView already carries its
		// ViewHolder as its tag, so the findViewById calls are skipped.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent,false);
			viewHolder = new ViewHolder(this) ;
			viewHolder.patientTv = (TextView) convertView.findViewById(R.id.id_comment_patient_tv);
			viewHolder.effectTv = (TextView) convertView.findViewById(R.id.id_comment_effect_tv);
			viewHolder.attitudeBar = (RatingBar) convertView.findViewById(R.id.id_comment_attitude_rb);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.id_comment_time_tv);
			viewHolder.tagTv = (TextView) convertView.findViewById(R.id.id_comment_tag_tv);
			viewHolder.contentTv = (TextView) convertView.findViewById(R.id.id_comment_content_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		CommentBean bean =  beans.get(position);
		viewHolder.patientTv.setText(bean.getPatient());
		// Indicator mode makes the bar display-only, so the user cannot change the shown rating.
		viewHolder.attitudeBar.setIsIndicator(true);
		// The star value comes as text and is parsed as a float, e.g. "4.5" shows four and a half
		// stars.
		viewHolder.attitudeBar.setRating(Float.parseFloat(bean.getStar())) ;
		viewHolder.effectTv.setText(bean.getEffect());
		String time = bean.getTime() ;
		// Keeps everything before the last space, e.g. "D T" is shown as "D".
		int lastIndex = time.lastIndexOf(" ") ;
		time = time.substring(0, lastIndex) ;
		viewHolder.timeTv.setText(time);
		viewHolder.tagTv.setText(bean.getTag());
		viewHolder.contentTv.setText(bean.getContent());
		return convertView;
	}

	
}
