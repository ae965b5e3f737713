/*
 * Runs an interactive console as a JUnit test under Robolectric: it reads commands from standard
 * input and prints the screen after each one. The main function starts that test through JUnitCore
 * and exits with its result.
 */
package com.ixsafen.realtruckeq

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The README's start command: the app under Robolectric, driven from standard input.
 * Lines: show | type ID TEXT | click ID-or-text | select ID TEXT | back | launch | quit.
 */
@RunWith(RobolectricTestRunner::class)
class AppConsole {

    @Test
    fun run() {
        val driver = AppDriver()
        println(driver.launch().screen())
        while (true) {
            val line = readlnOrNull()?.trim() ?: break
            if (line.isEmpty()) continue
            // Splits off the first word, and a line with no space gets an empty rest; for example
            // "back" gives ("back", "").
            val (command, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (command) {
                    "quit" -> break
                    "show" -> driver.settle()
                    "type" -> rest.split(' ', limit = 2).let { driver.type(it[0], it.getOrElse(1) { "" }) }
                    "click" -> driver.click(rest)
                    "select" -> rest.split(' ', limit = 2).let { driver.select(it[0], it.getOrElse(1) { "" }) }
                    "back" -> driver.back()
                    "launch" -> driver.launch()
                    else -> { println("commands: show, type ID TEXT, click ID, select ID TEXT, back, launch, quit"); continue }
                }
            } catch (e: Exception) {
                // A failing command only prints its message, so the session keeps running.
                println("! ${e.message ?: e}")
            }
            println(driver.screen())
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(AppConsole::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // Exits with 0 when the test passed and 1 on any failure, so a calling script can
            // check the outcome.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
