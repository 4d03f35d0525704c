/*
 * Turns touches on one view into changes of its translation, scale and rotation. Two-finger scale
 * and rotation are measured against the span, angle, scale and rotation captured when the second
 * finger goes down. One-finger moves add the change since the previous event, whose position every
 * event records.
 */
package elsadex.couplephotosuit.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; two fingers pinch-scale and rotate it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpan, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Finger positions in the parent's coordinates, which do not change when the view moves,
        // scales or rotates under them.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        switch (parentEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(parentEvent);
                startAngle = angle(parentEvent);
                // Only scaleX is read back, since this listener always sets both axes to the same
                // value.
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentEvent.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + parentEvent.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + parentEvent.getY() - lastY);
                } else {
                    // Fingers 40 px apart at 0° that move to 80 px apart at 90° give a scale of 2
                    // and add 90° to the starting rotation.
                    float scale = startScale * span(parentEvent) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(parentEvent) - startAngle);
                }
                break;
        }
        // The finger that drags next: the first one, or the second when the first lifts.
        int dragging = parentEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                && parentEvent.getActionIndex() == 0 ? 1 : 0;
        lastX = parentEvent.getX(dragging);
        lastY = parentEvent.getY(dragging);
        // The copy from obtain goes back to the pool and must not be read after this.
        parentEvent.recycle();
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
    }
}
