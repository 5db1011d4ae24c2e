/*
 * Fills one list row from its view holder. The item string becomes the label, the icon comes from
 * the fragment's icon array, and a click listener built from the fragment and the holder handles
 * taps.
 */
package com.game.guesswho.ui.activity

import app.binding.IconTextBindingBase
import app.binding2.ListBindingAdapter
import listeners.OpenStoreLinkClickListener

/**
 * Binds a row of the other apps list: its name, its icon, and a tap that opens its store page.
 */
class OtherAppItemBinder(
    private val fragment: MainActivity.ReadyForGameFragment
) : (ListBindingAdapter<String>.BindingViewHolder) -> Unit {

    override fun invoke(holder: ListBindingAdapter<String>.BindingViewHolder) {
        val binding = holder.binding as IconTextBindingBase
        binding.setLabel(holder.item)
        // The row's layout position indexes appIcons, so that array must be at least as long as
        // the list.
        binding.iconView.setImageResource(fragment.appIcons[holder.layoutPosition])
        binding.rootLayout.setOnClickListener(OpenStoreLinkClickListener(fragment, holder, 0))
    }
}
