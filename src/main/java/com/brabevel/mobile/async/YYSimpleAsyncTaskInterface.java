package com.brabevel.mobile.async;

/**
 * Same three steps as YYHttpAsyncTaskInterface, with an untyped background result.
 */
public interface YYSimpleAsyncTaskInterface {
    /**
     * 执行UI线程里执行, 用来做UI操作
     * @return 是否进行请求,true执行,false不执行
     */
    boolean onPreExecute();

    /**
     * 执行请求时使用,非UI线程执行
     * @return 返回处理的数据,eg.网络请求,文件操作
     */
    Object doInBackground();

    /**
     * 请求结束后在UI线程执行, 用来做UI操作
     * @param result
     */
    void onPostExecute(Object result);
}
