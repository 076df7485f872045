package animation;

/**
 * Told when an animation starts and when it ends.
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();
}
