/*
 * Shows a list of ItemGroup objects as expandable rows. Each group row has a title, size text,
 * arrow and checkbox, and each child row has an icon, title, subtitle, size text and an optional
 * checkbox. Each row is inflated once and reused through a holder object kept in the view's tag.
 * Checkbox taps go through small click-listener objects that read the adapter's listener fields at
 * tap time. The adapter never writes to the items, so on rebind a checkbox shows the model's value
 * rather than the state the user tapped.
 */
package app.junk.clean.adapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.referrer.core.ColorRes
import app.referrer.core.DrawableRes
import app.referrer.core.IdRes
import app.referrer.core.LayoutRes
import apps.AppScanner
import app.image.ImageLoader

/**
 * themeType 1 tints checkboxes with the booster colour, and any other value uses the junk-clean
 * colour.
 */
class JunkCleanAdapter(private val context: Context, private val groups: List<ItemGroup>, private val themeType: Int) : BaseExpandableListAdapter() {
    interface OnGroupCheckListener {
        fun onGroupChecked(groupPosition: Int, checked: Boolean)
    }

    interface OnChildCheckListener {
        fun onChildChecked(groupPosition: Int, childPosition: Int, checked: Boolean)
    }

    /**
     * Read when a checkbox is tapped, not when the row is bound, so a listener set later still
     * receives taps; while null, taps are dropped.
     */
    internal var groupListener: OnGroupCheckListener? = null
    internal var childListener: OnChildCheckListener? = null

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups.get(groupPosition).children.get(childPosition)
    }

    /**
     * The id is only the position inside the group, so two groups can share the same child ids.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ChildHolder
        val view: View
        // The view is inflated without a parent, and its holder is stored in the tag so reused
        // rows skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = ChildHolder()
            view = View.inflate(context, LayoutRes.item_clean_child, null)
            viewHolder.iconView = view.findViewById(IdRes.ivChildImg)
            viewHolder.nameView = view.findViewById(IdRes.tvChildName)
            viewHolder.infoView = view.findViewById(IdRes.tvChildInfo)
            viewHolder.sizeView = view.findViewById(IdRes.tvChildSize)
            viewHolder.checkBox = view.findViewById(IdRes.cbChild)
            view.tag = viewHolder
        } else {
            view = convertView
            // The cast expects convertView to come from this method; a view tagged with anything
            // else throws here.
            viewHolder = convertView.tag as ChildHolder
        }

        val `object` = groups[groupPosition].children[childPosition]
        // Here the context must be an Activity, or the cast throws. While it is finishing, no
        // image load is started and the icon keeps whatever it showed before.
        if (!(context as Activity).isFinishing) {
            val iconId = DrawableRes.ic_file_placeholder
            // The same placeholder drawable is passed in both drawable slots.
            ImageLoader.load(context, `object`.payload, viewHolder.iconView, iconId, iconId)
        }
        viewHolder.nameView.text = `object`.title
        viewHolder.infoView.text = `object`.subtitle
        // Rows are reused, so a zero value must clear the text explicitly. Otherwise it would keep
        // the previous row's size.
        if (`object`.time == 0L) {
            viewHolder.sizeView.text = ""
        } else {
            viewHolder.sizeView.text = AppScanner.formatSize(`object`.time)
        }
        if (themeType == 1) {
            viewHolder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.color_fun_phone_booster_theme))
        } else {
            viewHolder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.color_fun_junk_clean_theme))
        }
        // Items with this flag set show no checkbox
        if (`object`.visible) {
            // A hidden checkbox keeps its old checked state and listener, but as GONE it cannot be
            // tapped.
            viewHolder.checkBox.visibility = View.GONE
        } else {
            viewHolder.checkBox.visibility = View.VISIBLE
            viewHolder.checkBox.isChecked = `object`.selected
            // A new listener is made on each bind, so a reused view reports the positions of the
            // row it now shows, not the row it first showed.
            viewHolder.checkBox.setOnClickListener(ChildCheckClickListener(this, groupPosition, childPosition, viewHolder))
        }

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: GroupHolder
        val view: View
        if (convertView == null) {
            viewHolder = GroupHolder()
            view = View.inflate(context, LayoutRes.item_clean_group, null)
            viewHolder.titleView = view.findViewById(IdRes.tvGroupTitle)
            viewHolder.sizeView = view.findViewById(IdRes.tvGroupSize)
            viewHolder.arrowView = view.findViewById(IdRes.ivGroupArrow)
            viewHolder.checkBox = view.findViewById(IdRes.cbGroup)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as GroupHolder
        }
        val group = groups[groupPosition]
        viewHolder.titleView.text = group.name
        if (group.timestamp == 0L) {
            viewHolder.sizeView.text = ""
        } else {
            viewHolder.sizeView.text = AppScanner.formatSize(group.timestamp)
        }
        // The checkbox follows the item's expanded field, while the arrow below follows the list's
        // isExpanded argument.
        viewHolder.checkBox.isChecked = group.expanded
        if (themeType == 1) {
            viewHolder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.color_fun_phone_booster_theme))
        } else {
            viewHolder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.color_fun_junk_clean_theme))
        }
        // An expanded group shows ic_arrow_off, and a collapsed group shows ic_arrow_on.
        if (isExpanded) {
            viewHolder.arrowView.setImageResource(DrawableRes.ic_arrow_off)
        } else {
            viewHolder.arrowView.setImageResource(DrawableRes.ic_arrow_on)
        }
        // The listener is replaced on each bind so that it carries this row's current group
        // position.
        viewHolder.checkBox.setOnClickListener(GroupCheckClickListener(this, groupPosition, viewHolder))
        return view

    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true lets the list deliver child-click events for every child row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Replaces any earlier group listener.
     */
    fun setOnGroupCheckListener(l: OnGroupCheckListener) {
        this.groupListener = l
    }

    fun setOnChildCheckListener(l: OnChildCheckListener) {
        this.childListener = l
    }

    /**
     * Caches the group row's views. The fields are filled right after inflation and read on every
     * later bind.
     */
    internal class GroupHolder {
        lateinit var titleView: TextView
        lateinit var sizeView: TextView
        lateinit var arrowView: ImageView
        lateinit var checkBox: CheckBox
    }

    /**
     * Caches the child row's views. An access before the fields are assigned throws, so a holder
     * is only used once the view has been inflated and looked up.
     */
    internal class ChildHolder {
        lateinit var iconView: ImageView
        lateinit var nameView: TextView
        lateinit var infoView: TextView
        lateinit var sizeView: TextView
        lateinit var checkBox: CheckBox
    }

}
