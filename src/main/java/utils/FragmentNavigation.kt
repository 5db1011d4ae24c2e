/*
 * Swaps fragments in one container through a single transaction, optionally recorded on the back
 * stack without a name.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Replaces what containerId shows with fragment; with addToBackStack, Back brings the old one back.
 */
fun showFragmentInContainer(
    fragmentManager: FragmentManager,
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean
) {
    val transaction = fragmentManager.beginTransaction().replace(containerId, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    // commit only schedules the change, which runs when the main looper next processes it.
    transaction.commit()
}
