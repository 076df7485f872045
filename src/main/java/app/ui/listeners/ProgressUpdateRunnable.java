/*
 * Reports progress to the activity as the whole percentage of counter.count over maxCount. The
 * counter is read at run time, so increments made after construction count. The variant is stored,
 * but every branch does the same work.
 */
package app.ui.listeners;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;
import app.utils.Counter;

public final class ProgressUpdateRunnable implements Runnable {
    public final int variant;
    public final VideoPlayerGujaratiVideoActivity activity;
    public final Counter counter;
    public final int maxCount;

    public ProgressUpdateRunnable(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, Counter counter, int maxCount, int variant) {
        this.variant = variant;
        this.activity = videoPlayerGujaratiVideoActivity;
        this.counter = counter;
        this.maxCount = maxCount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        Counter counter = this.counter;
        int maxCount = this.maxCount;
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        // Every variant value takes the same path, so the variant passed to the constructor does
        // not change the outcome.
        switch (variant) {
            case 0: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Checks.checkNotNullParameter(counter, "$total");
                // Multiplying before dividing keeps precision in integer math: count 7 of 20 gives
                // 700 / 20 = 35, where 7 / 20 * 100 would give 0. A zero maxCount throws
                // ArithmeticException.
                videoPlayerGujaratiVideoActivity.updateProgress((counter.count * 100) / maxCount);
                return;
            }
            default: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Checks.checkNotNullParameter(counter, "$total");
                videoPlayerGujaratiVideoActivity.updateProgress((counter.count * 100) / maxCount);
                return;
            }
        }
    }
}
