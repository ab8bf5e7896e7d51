/*
 * Shows six fixed sticker drawables in a RecyclerView. The list holds drawable resource ids, but a
 * tap sends the listener a Bitmap and the row position.
 */
package com.jalberel.mobila_android.adapter

import android.graphics.Bitmap
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.adapter.action.IActionRecycler
import com.jalberel.mobila_android.databinding.RvItStickerBinding
import com.jalberel.mobila_android.utils.Helper
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

class AdapterSticker(private val iAction: IActionRecycler<Bitmap>) : BaseRecyclerViewAdapter<Int, RvItStickerBinding>() {

    override val layoutId = R.layout.rv_it_sticker

    init {
        updateItems(
            listOf(
                R.drawable.ic_sticker0,
                R.drawable.ic_sticker1,
                R.drawable.ic_sticker2,
                R.drawable.ic_sticker3,
                R.drawable.ic_sticker4,
                R.drawable.ic_sticker5
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RvItStickerBinding>,
        position: Int
    ) {
        // getOrNull skips binding for a position outside currentList.
        items.currentList.getOrNull(position)?.let {
            holder.binding.icon = it
            holder.binding.root.onAvoidDoubleClick {
                // Converts whatever drawable ivSticker is showing when tapped, not the resource
                // id.
                iAction.onClick(Helper.drawableToBitmap(holder.binding.ivSticker.drawable), position)
            }
        }

    }
}
