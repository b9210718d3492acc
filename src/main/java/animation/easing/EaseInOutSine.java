/*
 * Eases from start to start+change along half a cosine wave: t=0 gives start, t=duration/2 gives
 * start+change/2, and t=duration gives start+change.
 */
package animation.easing;

import animation.EaseBase;

public class EaseInOutSine extends EaseBase {
    @Override
    public Float ease(float time, float start, float change, float duration) {
        return Float.valueOf(((((float) Math.cos((3.141592653589793d * time) / ((double) duration))) - 1.0f) * ((-change) / 2.0f)) + start);
    }
}
