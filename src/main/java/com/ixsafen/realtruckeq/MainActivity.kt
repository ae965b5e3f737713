/*
 * Hosts the main navigation graph and opens it on either the welcome or the dashboard destination,
 * depending on which public factory built the intent. Both factories go through the private
 * createIntent, which stores the destination id as an extra. onCreate reads the extra and
 * overrides the inflated graph's start destination before giving the graph to the controller.
 */
package com.ixsafen.realtruckeq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

class MainActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_INITIAL_NAVIGATION_ID = "INITIAL_NAVIGATION_ID"

        fun createWelcomeIntent(context: Context): Intent {
            return createIntent(context, R.id.welcomeFragment)
        }

        fun createMainIntent(context: Context): Intent {
            return createIntent(context, R.id.dashboardFragment)
        }

        private fun createIntent(context: Context, initialNavigationId: Int? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                initialNavigationId?.let {
                    if (it != 0) {
                        putExtra(EXTRA_INITIAL_NAVIGATION_ID, it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navController = findNavController(R.id.nav_host_fragment_main)
        val navGraph = navController.navInflater.inflate(R.navigation.main_navigation)

        // A missing extra reads as 0, so an intent built elsewhere leaves the graph's start
        // destination unchanged.
        val initialNavid = intent.extras?.getInt(EXTRA_INITIAL_NAVIGATION_ID, 0) ?: 0
        if (initialNavid != 0) {
            navGraph.setStartDestination(initialNavid)
        }

        navController.setGraph(navGraph, null)
    }
}
