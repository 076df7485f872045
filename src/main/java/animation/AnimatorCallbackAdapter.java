/*
 * Forwards an Animator's start and end events to an AnimationCallback; every other listener event
 * keeps the adapter's empty default.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallback listener;

    public AnimatorCallbackAdapter(AnimationCallback callback) {
        this.listener = callback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A cancelled animation also ends up here, because Android calls onAnimationEnd after
        // onAnimationCancel.
        this.listener.onEnd();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.listener.onStart();
    }
}
