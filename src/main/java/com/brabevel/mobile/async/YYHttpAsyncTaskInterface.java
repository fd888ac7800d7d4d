package com.brabevel.mobile.async;

import com.brabevel.mobile.http.bean.YYDataHull;

/**
 * Same three steps as YYSimpleAsyncTaskInterface, except that the background step returns a
 * YYDataHull.
 */
public interface YYHttpAsyncTaskInterface {
     /**
     * 执行UI线程里执行, 用来做UI操作
     *
     * @return 是否进行请求,true执行,false不执行
     */
    boolean onPreExecute();

    /**
     * 执行请求时使用,非UI线程执行
     *
     * @return 返回处理的数据,eg.网络请求,文件操作
     */
    YYDataHull doInBackground();

    /**
     * 请求结束后在UI线程执行, 用来做UI操作
     */
    void onPostExecute(Object result);
}
