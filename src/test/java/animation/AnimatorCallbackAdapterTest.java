/*
 * Checks that an AnimatorCallbackAdapter, registered as a listener on a ValueAnimator, forwards
 * the animator's start and end to an AnimationCallback. The start arrives at once when start() is
 * called, while the end arrives only after the main looper is advanced past the duration.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorCallbackAdapterTest {
    @Test
    public void startAndEndReachTheCallback() {
        List<String> events = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        animator.addListener(new AnimatorCallbackAdapter(new AnimationCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onEnd() {
                events.add("end");
            }
        }));
        animator.start();
        assertEquals(List.of("start"), events);
        // Idling 200 ms of looper time, twice the 100 ms duration, lets the animation finish so
        // onEnd fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("start", "end"), events);
    }
}
