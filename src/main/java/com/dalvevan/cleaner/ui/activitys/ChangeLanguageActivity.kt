/*
 * Lists a fixed set of languages in a RecyclerView and attaches a LanguageApplyListener to every
 * row. initViews creates the adapter with the activity as its context, attaches it, and adds a
 * spacing decoration. The adapter builds its list once, in its init block, so getItemCount stays
 * the same for the adapter's lifetime. onCreateViewHolder inflates item_language for each row,
 * LanguageViewHolder caches the row's name TextView, and onBindViewHolder fills it with the
 * entry's value, name and description.
 */
package com.dalvevan.cleaner.ui.activitys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.main.IdRes
import app.core.main.LayoutRes
import app.referrer.Strings
import model.LabeledText
import app.ui.listeners.LanguageApplyListener
import app.base.activity.BaseActivity
import app.toolkit.dialog.ToolkitFragment
import app.device.ResourceUtil

class ChangeLanguageActivity : BaseActivity() {

    override fun getLayoutId(): Int = LayoutRes.activity_change_language
    override fun initViews() {
        val adapter = ChangeLanguageAdapter(this)
        val mRvList = findViewById<RecyclerView>(IdRes.mRvList)
        mRvList.adapter = adapter
        // ResourceUtil.dpToPx turns the 10 dp gap into pixels, so the spacing scales with screen
        // density.
        findViewById<RecyclerView>(IdRes.mRvList).addItemDecoration(ToolkitFragment.ToolSpacingDecoration(ResourceUtil.dpToPx(10)))
    }

    /**
     * Declared inner, so each adapter keeps a reference to its enclosing activity. The context
     * parameter is only stored and later used to get a LayoutInflater.
     */
    inner class ChangeLanguageAdapter(context: Context) :
        RecyclerView.Adapter<LanguageViewHolder>() {
        val languages: ArrayList<LabeledText>
        val context: Context

        /**
         * Eleven entries are added here in order, and that order is the on-screen row order
         * because positions index straight into languages. Every field comes from Strings.decode,
         * so the text shown depends entirely on what that call returns.
         */
        init {
            this.context = context
            languages = ArrayList()
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
            languages.add(
                LabeledText().apply {
                    description = Strings.decode("")
                    value = Strings.decode("")
                    name = Strings.decode("")
                }
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LanguageViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself. Inflating
            // against parent still applies its layout params.
            val inflate = LayoutInflater.from(context)
                .inflate(LayoutRes.item_language, parent, false)
            return LanguageViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return languages.size
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val lang = languages[position]
            // The text is value, name and description joined by single spaces. For value "A", name
            // "B" and description "C", the row shows "A B C".
            holder.languageName.text = StringBuilder(lang.value).append(" ").append(
                lang.name
            ).append(" ").append(
                lang.description
            )
            // A new listener is created on every bind, holding this adapter and the entry now at
            // that position. As a result, a recycled row never keeps the listener of the language
            // it showed before.
            holder.itemView.setOnClickListener(LanguageApplyListener(this, lang))
        }

    }

    /**
     * Nested, not inner, so a holder does not reference the activity. It looks up mTvLanguageName
     * once, when it is created, and every bind reuses that view.
     */
    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView

        init {
            languageName = itemView.findViewById<TextView>(IdRes.mTvLanguageName)
        }
    }
}
