/*
 * Hosts a WebView in a navigation fragment. onCreateView sets the status bar mode, a plain
 * WebViewClient and a progress-reporting WebChromeClient, then loads the url from the arguments.
 * The toolbar's back arrow routes through navigateBack.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilavio.micromind.viewmodel.WebBrowserBaseBinding

/**
 * 网页界面: shows WebFragmentArgs.url with a progress bar; back goes back in the page's history,
 * then leaves.
 */
class WebFragment : BaseFragment() {
    private lateinit var binding: WebBrowserBaseBinding
    private val args: WebFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = WebBrowserBaseBinding.inflate(inflater, container, false)
        (activity as MainActivity).applyStatusBarMode(activity as MainActivity)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // Example: progress 60 shows the bar at 60, and progress 100 hides it until the
                // next load reports less.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(args.url)
        return binding.root
    }

    fun navigateBack() {
        // Example: after following two links, two taps go back page by page and a third pops the
        // fragment.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun findViewById(mode: Int) {}
}
