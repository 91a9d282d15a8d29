/*
 * Gives subclasses a typed binding of their layout root before their initView and initData hooks
 * run.
 */
package com.renbera.mqhly.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets [contentLayoutId] as the content, binds it, then runs initView() and initData().
 */
abstract class EngineActivity<B : Any>(@LayoutRes private val contentLayoutId: Int) : AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentLayoutId)
        // The layout root is child 0 of android.R.id.content. bindView reads B from this class's
        // generic superclass, so a subclass must name B where it extends EngineActivity directly.
        binding = bindView(this, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initView()
        initData()
    }

    fun requireActivity(): AppCompatActivity = this

    protected abstract fun initView()

    protected abstract fun initData()
}
