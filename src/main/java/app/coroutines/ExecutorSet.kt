/*
 * Groups five executors; only main and background are readable from outside.
 */
package app.coroutines

import java.util.concurrent.Executor

class ExecutorSet(
    val main: Executor,
    val background: Executor,
    private val computation: Executor,
    private val storage: Executor,
    private val network: Executor
)
