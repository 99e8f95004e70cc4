/*
 * Forwards an Animator's start and end events to the AnimationHost's onStart and onEnd; cancel and
 * repeat events fall through to AnimatorListenerAdapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Convenience class to glue two distinct callback hierarchies. */
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
  public final AnimationHost host;

  public AnimatorCallbackAdapter(AnimationHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    host.onStart();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    host.onEnd();
  }
}
