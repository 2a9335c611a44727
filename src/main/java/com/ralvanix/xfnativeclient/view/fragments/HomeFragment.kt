/*
 * Shows a tabbed ViewPager2 of five ThreadListFragment pages, each given a negative node id
 * derived from its tab position, with tab titles translated from keys chosen by that same id. The
 * binding lives from onCreateView to onDestroyView, and setupTabs runs from onActivityCreated,
 * after inflation, because it dereferences the binding with !!.
 */
package com.ralvanix.xfnativeclient.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.HomeBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseFragment

class HomeFragment : BaseFragment() {

    private var binding: HomeBinding? = null

    /**
     * Pages are created on demand by position, and each is a fresh fragment whose only argument is
     * its node id, so a page's content depends only on its position.
     */
    class PagerAdapter(private val containerFragment: HomeFragment) : FragmentStateAdapter(containerFragment) {

        override fun getItemCount() = 5

        override fun createFragment(position: Int): Fragment {
            return ThreadListFragment().apply {
                arguments = Bundle().apply {
                    putInt("nodeId", containerFragment.nodeIdOf(position))
                }
            }
        }
    }

    // Tab positions map to negative pseudo node ids: 0 -> -1, 1 -> -2, ...
    private fun nodeIdOf(position: Int): Int = (position + 1) * -1

    private fun setupTabs() {
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding?.pager?.adapter = PagerAdapter(this)

        // Attach TabLayout with ViewPager2
        TabLayoutMediator(binding?.tabLayout!!, binding?.pager!!) { tab, position ->
            tab.text = titleForPosition(position)
        }.attach()
    }

    private fun titleForPosition(position: Int): CharSequence {
        // Titles follow the node id, not the list order below: position 1 gives -2 and the
        // whats-new key, position 2 gives -3 and the your-threads key, and the fallback is reached
        // only for positions past 4.
        return when (nodeIdOf(position)) {
            -1 -> languageRepositoryKN.translate("latest_threads")
            -3 -> languageRepositoryKN.translate("your_threads")
            -2 -> languageRepositoryKN.translate("nav.whatsNewPosts")
            -4 -> languageRepositoryKN.translate("nav.contributedThreads")
            -5 -> languageRepositoryKN.translate("nav.watchedForums")
            else -> "Title pending"
        }
    }

    override fun refresh2() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupTabs()
    }
}
