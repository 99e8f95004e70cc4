/*
 * The host that AnimatorCallbackAdapter tells when an animation starts and ends.
 */
package app.animation;

public interface AnimationHost {
    void onStart();

    void onEnd();
}
