/*
 * Turns a shared counter into a whole percentage of a fixed maximum and passes it to the
 * activity's progress update. The counter is read when the runnable runs, not when it is built, so
 * increments made after queuing are included.
 */
package app.ui.listeners;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;
import app.utils.Counter;

public final class ProgressReportRunnable implements Runnable {
    public final VideoPlayerGujaratiVideoActivity activity;
    public final Counter counter;
    public final int maxCount;

    public ProgressReportRunnable(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, Counter counter, int maxCount) {
        this.activity = videoPlayerGujaratiVideoActivity;
        this.counter = counter;
        this.maxCount = maxCount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
        Counter counter = this.counter;
        Checks.checkNotNullParameter(counter, "$total");
        // Integer percent: count 3 of maxCount 12 gives 300 / 12 = 25, and any remainder is
        // dropped. maxCount must not be zero, or the division throws ArithmeticException.
        videoPlayerGujaratiVideoActivity.updateProgress((counter.count * 100) / this.maxCount);
    }
}
