/*
 * Feeds a RecyclerView with colour swatches and keeps one of them selected. At construction it
 * looks up the resources color1 to color10 by name and keeps those that exist. It marks the first
 * as selected and pushes the list to the base adapter. A tap on a row goes to iAction.onClick, and
 * the callback passed with it clears the other rows and redraws them.
 */
package com.jalberel.mobila_android.adapter

import android.app.Application
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.adapter.action.IActionRecycler
import com.jalberel.mobila_android.databinding.RvItColorBinding
import com.jalberel.mobila_android.models.ColorPicker
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

class AdapterColor(
    application: Application,
    private val iAction: IActionRecycler<ColorPicker>
) : BaseRecyclerViewAdapter<ColorPicker, RvItColorBinding>() {

    private var colorList = mutableListOf<ColorPicker>()
    override val layoutId = R.layout.rv_it_color

    init {
        colorList.clear()
        for (i in 1..10) {
            val resource = "color$i"
            // getIdentifier returns 0 when no such resource exists, so missing names in the 1..10
            // range are skipped rather than failing.
            val checkResourseIdentifier = application.resources.getIdentifier(resource, "color", application.packageName)
            if (checkResourseIdentifier != 0) {
                colorList.add(ColorPicker(color = checkResourseIdentifier))
            }
        }
        // first() throws NoSuchElementException if none of the ten names resolved.
        colorList.first().status = true
        updateItems(colorList)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RvItColorBinding>,
        position: Int
    ) {
        val item = items.currentList.getOrNull(position) ?: return
        holder.binding.color = item.color
        holder.binding.isVisible = item.status
        holder.binding.rlGroup.onAvoidDoubleClick {
            iAction.onClick(item) {

                // Clears every other selected row and redraws it, so at most one row stays
                // selected.
                items.currentList.forEachIndexed { index, colorPicker ->
                    if (colorPicker.status && index != position) {
                        colorPicker.status = false
                        notifyItemChanged(index)
                    }
                }
                notifyItemChanged(position)
            }

        }
    }
}
