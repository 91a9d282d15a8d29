package com.renbera.mqhly.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Inflates [contentLayoutId], binds it, then runs initView() and initData() once the view exists.
 */
abstract class EngineFragment<B : Any>(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindView(this, view)
        initView()
        initData()
    }

    protected abstract fun initView()

    protected abstract fun initData()
}
