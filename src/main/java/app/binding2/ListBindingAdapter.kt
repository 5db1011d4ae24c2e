package app.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import n9.a1_2
import n9.d
import n9.d1_2
import n9.t0_2

/**
 * Inflates layoutRes for each holder and passes the holder with its item to bindListener.
 */
class ListBindingAdapter<T: Any, B: ViewDataBinding>(

    items: List<T>,
    layoutRes: Int,
    itemIdSelector: ((item: T) -> Long)?,
    bindListener: ((holder: BindingViewHolder) -> Unit)? = null

): RecyclerView.Adapter<ListBindingAdapter<T, B>.BindingViewHolder>() {

    var items: List<T> = items
    var layoutRes: Int = layoutRes
    var itemIdSelector: ((item: T) -> Long)? = itemIdSelector
    var bindListener: ((holder: BindingViewHolder) -> Unit)? = bindListener

    init {

        // Adds a Job to the main dispatcher context when it has none; the result is not kept
        val dispatcher = p9.k_2.a
        if (dispatcher.get(a1_2.b_2.a) == null) dispatcher.plus(d1_2(null))

        // Stable ids are enabled only when an itemIdSelector is given.
        itemIdSelector?.let {
            this.setHasStableIds(true)
        }

        if (items is ObservableList<*>) {

            items as ObservableList<T>

            // The finalizer returned by observe is registered against this adapter, so the weak
            // listener stays active for as long as the adapter is reachable.
            val observable = items

            // Binds from a copy; items is replaced only inside the refresh below.
            this.items = items.toList()

            var busy = false

            // Coalesces change notifications into a single refresh on the main thread
            observable.observe(null, true) {

                // busy drops further notifications until the queued refresh has taken its
                // snapshot, so a burst of changes gives one refresh.
                if (!busy) {

                    busy = true

                    d.a(
                        t0_2.a,
                        p9.k_2.a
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
     * Returns -1 when there is no selector or the position is out of range.
     */
    override fun getItemId(position: Int): Long = itemIdSelector?.let { this.items.getOrNull(position)?.let(it) } ?: -1

    override fun getItemCount(): Int = this.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context),
            layoutRes,
            parent,
            false,
            null
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Out-of-range positions are skipped, leaving the holder's previous item in place.
        items.getOrNull(position)?.let {
            holder.item = it
            bindListener?.invoke(holder)
        }
    }

    inner class BindingViewHolder(
        val binding: B
    ): RecyclerView.ViewHolder(binding.d) {
        var item: T? = null
    }

}
