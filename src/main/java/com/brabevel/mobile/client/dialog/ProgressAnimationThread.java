package com.brabevel.mobile.client.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

/** Progress animation thread */
final class ProgressAnimationThread extends Thread {

    /**
     * Background thread that posts a 0x111 tick to the handler every 20 ms; only the handler
     * changes the bar.
     */
    final ProgressBar progressBar;

    final int maxProgress;

    final Handler handler;

    /**
     * Constructor progressbar, max and handler
     * 
     * @param progressBar
     *            target progress
     * @param max
     *            max progress
     * @param handler
     *            UI update handler
     */
    ProgressAnimationThread(ProgressBar progressBar, int max, Handler handler) {

        this.progressBar = progressBar;
        this.maxProgress = max;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Each pass sleeps 20 ms and then sends one tick, so going from 0 to a maximum of 100
        // takes about two seconds.
        while (progressBar.getProgress() <= maxProgress) {
            // Sleep 20 millisecond
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message m = new Message();
            m.what = 0x111;
            handler.sendMessage(m);
            if (progressBar.getProgress() == maxProgress) {
                break;
            }
        }
    }
}
