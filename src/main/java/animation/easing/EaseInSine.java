/*
 * Eases in along a quarter cosine: t=0 gives -change+change+start=start, and t=duration gives
 * cos(π/2)=0, so start+change.
 */
package animation.easing;

import animation.EaseBase;

public class EaseInSine extends EaseBase {
    @Override
    public Float ease(float time, float start, float change, float duration) {
        return Float.valueOf(((-change) * ((float) Math.cos((((double) (time / duration)) * 3.141592653589793d) / 2.0d))) + change + start);
    }
}
