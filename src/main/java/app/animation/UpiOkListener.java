/*
 * The host that AnimatorCallbackAdapter tells when an animation starts and ends.
 */
package app.animation;

public interface UpiOkListener {
    void onStart();

    void onEnd();
}
