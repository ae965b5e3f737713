/*
 * Hosts the anonymous navigation graph and lets the caller choose the screen it opens on.
 * createIntent stores an optional destination id as an intent extra, and onCreate reads it back
 * and replaces the graph's start destination before giving the graph to the controller.
 */
package com.ixsafen.realtruckeq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

class AnonymousActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_INITIAL_NAVIGATION_ID = "INITIAL_NAVIGATION_ID"

        fun createIntent(context: Context, initialNavigationId: Int? = null): Intent {
            return Intent(context, AnonymousActivity::class.java).apply {
                initialNavigationId?.let {
                    // A null or zero id adds no extra, so the graph keeps its own start
                    // destination.
                    if (it != 0) {
                        putExtra(EXTRA_INITIAL_NAVIGATION_ID, it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anonymous)

        val navController = findNavController(R.id.nav_host_fragment_anonymous)
        val navGraph = navController.navInflater.inflate(R.navigation.anonymous_navigation)

        val initialNavid = intent.extras?.getInt(EXTRA_INITIAL_NAVIGATION_ID, 0) ?: 0
        if (initialNavid != 0) {
            navGraph.setStartDestination(initialNavid)
        }

        navController.setGraph(navGraph, null)
    }
}
