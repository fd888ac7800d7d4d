package com.brabevel.mobile.async;

/**
 * <p>Describe:task 任务的基类
 */
public interface YYBaseTask {
    /**
     * @return 执行前的预操作,返回false时,任务就不执行 了
     */
    boolean run();

    /**
     * 取消
     */
    void cancel();

    /**
     * @return 是否取消
     */
    boolean isCancelled();
}
