/*
 * Base for list adapters whose rows are data-binding views: each row is inflated from the
 * subclass's layoutId and wrapped in a BaseViewHolder, and the subclass fills it in
 * onBindViewHolder. The list reaches the adapter only through updateItems, which hands a snapshot
 * to the AsyncListDiffer; the differ diffs off the main thread and dispatches the changes, and
 * getItemCount reads its current list.
 */
package com.jalberel.mobila_android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds its items in an AsyncListDiffer and inflates each row from layoutId through data binding;
 * subclasses bind the rows.
 */
abstract class BaseRecyclerViewAdapter<T : Any, B : ViewDataBinding> : RecyclerView.Adapter<BaseViewHolder<B>>() {

    abstract val layoutId: Int

    /**
     * Both callbacks compare with equals, so an item whose fields change counts as one removal
     * plus one insertion, not an in-place update.
     */
    val items = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    })

    fun updateItems(list: List<T>) {
        // toList gives the differ its own copy, so later changes to the caller's list don't
        // corrupt the diff; the differ also ignores a list it already holds.
        items.submitList(list.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun getItemCount(): Int = items.currentList.size
}
