/*
 * Sets a GridView's height to the sum of its rows so it shows all items without scrolling,
 * measuring the first item of each row.
 */
package com.brabevel.mobile.client.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class GridViewUtil {

	/**
	 * 让gridview 裹住内容 不自动滚动
	 */
	 public static  void fitGridHeight(GridView grid){
		 //gridview需要的高度
		 int totalHeight = 0;
		 //gridview的适配器
		 ListAdapter adapter=grid.getAdapter();
		 //列数
		 int i=Math.max(1,grid.getNumColumns());
		 // With no adapter the layout is left unchanged.
		 if (adapter != null) {
		     // Steps by the column count and measures one item per row, e.g. 7 items in 3 columns
		     // measure indices 0, 3 and 6 for three rows.
		     for (int index = 0; index < adapter.getCount(); index+=i) {
		         View listItem = adapter.getView(index, null, grid);
		         //测量内部每个对象
		         listItem.measure(0, 0);
		         //累加需要的高度
		         totalHeight =  totalHeight+listItem.getMeasuredHeight();
		     }
		     
		   //获取gridview参数信息
		    ViewGroup.LayoutParams params = grid.getLayoutParams();
		   //修改高度
		    params.height = totalHeight ; 
		    ((ViewGroup.MarginLayoutParams) params).setMargins(10,10,10,10);
		   //修改参数
		    grid.setLayoutParams(params);
		 }
	        
	    }
}
