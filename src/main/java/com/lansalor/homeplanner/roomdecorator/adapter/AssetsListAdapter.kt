package com.lansalor.homeplanner.roomdecorator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansalor.homeplanner.roomdecorator.databinding.ItemImageBinding
import com.lansalor.homeplanner.roomdecorator.model.AutocadImages

/**
 * The Create Design palette: each row shows an item's display drawable and name, and a tap hands
 * on the drawable to place and the name.
 */
class AssetsListAdapter(
    private val items: List<AutocadImages>,
    private val onClick: (Int, String) -> Unit
) : RecyclerView.Adapter<AssetsListAdapter.ViewHolder>() {

    /**
     * Holds the row binding, so binding a row reaches its views without looking them up.
     */
    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Each bind replaces the click listener, so a recycled row only reports the item it now shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imageView.setImageResource(item.displaySvg)
        holder.binding.tvName.text = item.name
        /**
         * The tap hands on placedSvg, not the displaySvg shown in the row, so the palette picture
         * and the placed drawing can differ.
         */
        holder.binding.root.setOnClickListener { onClick(item.placedSvg, item.name) }
    }

    override fun getItemCount() = items.size
}
