/*
 * Holds the mark and rank-name views of one grid cell, stored as the cell's tag by
 * RankGridAdapter.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

class RankGridViewHolder
{
	final  RankGridAdapter owner;

	RankGridViewHolder(RankGridAdapter rankgridadapter)
	{
		owner = rankgridadapter;
	}

    TextView markView;
    TextView typeView;
}
