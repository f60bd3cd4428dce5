/*
 * Click callback from UtilLib's touch-scale listeners, passing the releasing touch event.
 */
package zensaria.myinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent motionEvent);
}
