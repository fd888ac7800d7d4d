/*
 * Runs doInBackground on the shared BaseTask pool and hands the result to the main thread through
 * a ResultRunnable, which skips delivery once done is set.
 */
package com.brabevel.mobile.callback;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

/**
 * 后台线程执行类 抽象类<Progress(进度), Result(返回参数类型)>
 * <p/>
 * execute()先调用onPreExecute(),再把任务提交到线程池;<br/>
 * doInBackground()在线程池中执行,结果通过onResultReceived()在主线程中返回。
 * 
 */
@SuppressLint("NewApi")
public abstract class BackgroundTask<Progress, Result> extends BaseTask {
	private final Handler mainHandler;

	public BackgroundTask() {
		super();
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Runs inline when already on the main thread; otherwise it posts through the handler bound to
	 * the main looper.
	 */
	private void postToMain(Runnable runnable) {
		// 判断当前线程是否是主线程
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			this.mainHandler.post(runnable);
		} else {
			runnable.run();
		}
	}

	public final void execute() {
		onPreExecute();
		pool.submit(this);
	}

	/**
	 * 任务提交前调用
	 **/
	protected void onPreExecute() {
	}

	/** 后台执行主体 **/
	protected abstract Result doInBackground();

	/**
	 * 在主线程中接收任务结果
	 * 
	 * @param result
	 */
	protected void onResultReceived(Result result) {
		// Setting done makes the pool skip this task and ResultRunnable drop any later result; an
		// override that skips super leaves done false.
		this.done = true;
	}

	@Override
	public boolean runTask() {
		// Returns false once done; PoolWorker would requeue such a task only if removeOnFailure is
		// set, which the shared pool leaves false.
		if (!done) {

			Result result = doInBackground();
			postToMain(new ResultRunnable(this, result));
		} else {
			return false;
		}
		return true;
	}
}
