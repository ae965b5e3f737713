/*
 * Shows a web page inside a fragment, taking the URL and toolbar title from navigation arguments.
 * onViewCreated configures the WebView with JavaScript, DOM storage, zoom and UTF-8 text, and
 * clears its cache. onBindViewModelEvents loads the URL, and setupToolbar shows a back button and
 * the title. onDestroyView wipes cache, history and form data before the base class tears the view
 * down.
 */
package com.ixsafen.realtruckeq.ui.webclient

import android.os.Bundle
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.ixsafen.realtruckeq.R
import com.ixsafen.realtruckeq.databinding.FragmentWebviewBinding
import com.ixsafen.voxxuishared.fragment.BaseEmptyViewModelFragment

class WebViewFragment : BaseEmptyViewModelFragment<FragmentWebviewBinding>() {

    private val args: WebViewFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is absent, every settings change and the client setup below are skipped.
        viewBinding?.webView?.let { web ->
            web.settings.apply {
                builtInZoomControls = true
                defaultTextEncodingName = Xml.Encoding.UTF_8.name
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            // Passing true also deletes disk-cached files, so each opening of this view fetches
            // the page again.
            web.clearCache(true)
            web.isVerticalScrollBarEnabled = true

            web.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The clearing runs before super.onDestroyView() so the WebView is still reachable through
        // the binding.
        val viewBinding = viewBinding ?: return
        viewBinding.webView.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
        }

        super.onDestroyView()
    }

    override fun onBindViewModelEvents() {
        super.onBindViewModelEvents()

        // The url argument is passed to loadUrl unchanged, and nothing loads when the binding is
        // absent.
        viewBinding?.webView?.loadUrl(args.url)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        showBackButton()

        viewBinding?.apply {
            // A title that is empty or only whitespace, such as "  ", falls back to the app_name
            // string.
            val title = if (args.title.isNotBlank()) {
                args.title
            } else {
                requireContext().getString(R.string.app_name)
            }
            toolbarInclude.toolbarTitleTextView.text = title
        }
    }
}
