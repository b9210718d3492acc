/*
 * Eases out along a quarter sine: t=0 gives start, t=duration gives start+change; a zero duration
 * makes time/duration infinite or NaN.
 */
package animation.easing;

import animation.EaseBase;

public class EaseOutSine extends EaseBase {
    @Override
    public Float ease(float time, float start, float change, float duration) {
        return Float.valueOf((change * ((float) Math.sin((((double) (time / duration)) * 3.141592653589793d) / 2.0d))) + start);
    }
}
