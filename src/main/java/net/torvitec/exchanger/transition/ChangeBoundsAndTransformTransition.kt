/*
 * Transition set that runs ChangeBounds and ChangeTransform together, so changes to a view's
 * bounds and its transform are animated in one pass.
 */
package net.torvitec.exchanger.transition

import android.annotation.SuppressLint
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet

@SuppressLint("NewApi")
class ChangeBoundsAndTransformTransition : TransitionSet() {

    init {
        // Together ordering starts both child transitions at once; sequential ordering would
        // finish the bounds change before the transform.
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(ChangeBounds()).addTransition(ChangeTransform())
    }

}
