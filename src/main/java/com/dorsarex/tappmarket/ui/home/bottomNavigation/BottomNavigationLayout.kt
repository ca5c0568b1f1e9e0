/*
 * Builds a bottom bar whose inflated children act as single-choice items: clicking any child calls
 * selectItem, which clears all items, marks the clicked one, then reports its id to the one
 * registered listener.
 */
package com.dorsarex.tappmarket.ui.home.bottomNavigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorsarex.tappmarket.R

class BottomNavigationLayout : LinearLayout {

    private var listener: Listener? = null

    constructor(context: Context?) : super(context) {
        // Inflation must come first, since initItems and the click wiring only see children
        // already attached.
        inflate(this.context, R.layout.view_bottom_navigation, this)
        initItems()
        itemViews.forEach {
            it.setOnClickListener { view ->
                selectItem(view.id)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(this.context, R.layout.view_bottom_navigation, this)
        initItems()
        itemViews.forEach {
            it.setOnClickListener { view ->
                selectItem(view.id)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(this.context, R.layout.view_bottom_navigation, this)
        initItems()
        itemViews.forEach {
            it.setOnClickListener { view ->
                selectItem(view.id)
            }
        }
    }

    // Puts every item back into its unselected state
    private fun initItems() {
        itemViews.forEach { it.deselect() }
    }

    /**
     * Every child is cast, so a child that is not an item view throws here.
     */
    private val itemViews: List<BottomNavigationItemView>
        get() = (0 until childCount).map { i -> getChildAt(i) as BottomNavigationItemView }

    /**
     * Throws if no item is selected, as after construction before any selectItem call.
     */
    val selectedItemId: Int
        get() = itemViews.filter { it.isItemSelected() }.first().id

    fun selectItem(itemId: Int) {
        initItems()

        // Throws if no child has this id.
        val item = itemViews.filter { it.id == itemId }.first()
        item.select()

        listener?.onItemSelected(item.id)
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnNavigationItemSelectedListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemSelected(itemId: Int)
    }
}
