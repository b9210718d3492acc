/*
 * Subclasses supply ease(time, start, change, duration), returning the curve's Float value.
 */
package animation;

/**
 * An easing curve: the value at time, from start, moving by change over duration.
 */
public abstract class EaseBase {
    public abstract Float ease(float time, float start, float change, float duration);
}
