package com.brabevel.mobile.client.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Progress UI update handler */
final class ProgressUpdateHandler extends Handler {

    final ProgressBar progressBar;
    final int maxProgress;
    final TextView percentText;

    /**
     * Constructor target component
     * 
     * @param progressBar
     *            target progress
     * @param max
     *            target max progress
     * @param percentText
     *            text showing the percentage
     */
    ProgressUpdateHandler(ProgressBar progressBar, int max, TextView percentText) {
        super();

        this.progressBar = progressBar;
        this.maxProgress = max;
        this.percentText = percentText;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only 0x111 messages change the bar, and each one adds a single step until progress
        // reaches maxProgress.
        if (msg.what == 0x111) {
            // NOT completed, progress animation continuing.
            if (progressBar.getProgress() < maxProgress) {
                progressBar.setProgress(progressBar.getProgress() + 1);
                // The text is the raw progress value with a percent sign, so it reads as a true
                // percentage only when maxProgress is 100.
                percentText.setText(progressBar.getProgress() + "%");
            } else if (maxProgress == 0) {
                // With a zero maximum the bar cannot move, so the text is held at 0%.
                percentText.setText("0%");
            }
        }
    }

}
