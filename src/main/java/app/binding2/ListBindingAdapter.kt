/*
 * Supplies a RecyclerView with one data-binding-inflated view per list item, handing each holder
 * its item and then running the caller's binder on it. When the list is an ObservableList, the
 * adapter reads its own snapshot copy in items and subscribes weakly to the list. A change then
 * schedules one coroutine on the main dispatcher that takes a fresh snapshot and calls
 * notifyDataSetChanged. Passing an itemIdSelector turns on stable ids, which getItemId reads from
 * the snapshot.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Inflates layoutRes for each holder and runs bindListener on the holder with its item.
 */
class ListBindingAdapter<T: Any>(

    data: List<T>,
    layoutResId: Int,
    itemIdSelector: ((item: T) -> Long)? = null,
    binder: (BindingViewHolder.() -> Unit)? = null

): RecyclerView.Adapter<ListBindingAdapter<T>.BindingViewHolder>() {

    var items: List<T> = data
    var layoutRes: Int = layoutResId
    var itemIdSelector: ((item: T) -> Long)? = itemIdSelector
    var bindListener: (BindingViewHolder.() -> Unit)? = binder

    init {

        // Adds a Job to the main dispatcher context when it has none; the result is not kept
        val dispatcher = Dispatchers.Main
        if (dispatcher.get(Job) == null) dispatcher.plus(Job(null))

        itemIdSelector?.let {
            // Decided once here; assigning itemIdSelector later does not switch stable ids on or
            // off.
            this.setHasStableIds(true)
        }

        if (data is ObservableList<*>) {

            data as ObservableList<T>

            val observable = data

            // The observer's finalizer is registered against this adapter in WeakRegistry, so the
            // weak listener stays active as long as the adapter is reachable.
            this.items = data.toList()

            var busy = false

            // Coalesces change notifications into a single refresh on the main thread
            observable.observe(null, true) {

                if (!busy) {

                    busy = true

                    GlobalScope.launch(
                        Dispatchers.Main
                    ) {
                        this@ListBindingAdapter.items = observable.toList()
                        busy = false
                        this@ListBindingAdapter.notifyDataSetChanged()
                    }
                }

            }!!.register(this)

        }

    }

    /**
     * Gives -1 without a selector or past the snapshot, e.g. position 5 of 3 items.
     */
    override fun getItemId(position: Int): Long = itemIdSelector?.let { this.items.getOrNull(position)?.let(it) } ?: -1

    override fun getItemCount(): Int = this.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutRes,
            parent,
            false,
            null
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        items.getOrNull(position)?.let {
            holder.item = it
            bindListener?.invoke(holder)
        }
    }

    inner class BindingViewHolder(
        val binding: ViewDataBinding
    ): RecyclerView.ViewHolder(binding.root) {
        var item: T? = null
    }

}
