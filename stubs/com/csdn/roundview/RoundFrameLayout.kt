/*
 * Stand-in for com.csdn.roundview.RoundFrameLayout, which no registry here serves: a plain
 * FrameLayout usable in layouts, as this app uses it.
 */
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
