package com.ixsafen.voxxcore.util.extension

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import java.util.function.Predicate

//region Rx extension

object RxExtension {

    /**
     * Window in seconds for both click throttles. throttleFirst passes one item and drops the rest
     * for a second. throttleLast emits only the latest item of each one-second period, so even a
     * lone click arrives up to a second late.
     */
    private const val DEFAULT_USER_CLICK_THROTTLE_TIME_S = 1L
    /**
     * Milliseconds before the default doAfterSubscribed callback. Because the delayed empty stream
     * is merged in, an Observable that completes sooner has its completion held until this delay
     * passes. An upstream error cancels the delay, so the callback never runs. For Single,
     * firstOrError cancels the merge on the first item, so the callback runs only if the Single is
     * still pending after 150 ms.
     */
    private const val DELAY_AFTER_SUBSCRIBED = 150L

    //region general

    ///////////////////////
    // Rx Extension
    ///////////////////////

    /**
     * Mirrors the stream and triggers the callback a default delay period after subscribing.
     *
     * Errors from this stream are passed on without the delay. The callback is triggered
     * once a delay stream with the default delay period completes.
     *
     * @param callback callback for when the delay period has passed
     * @return A stream, which mirrors this stream and triggers the callback a default delay period after subscribing.
     */
    fun <T : Any> Observable<T>.doAfterSubscribed(callback: () -> Unit): Observable<T> = mergeWith(
        Observable.empty<T>().delay(DELAY_AFTER_SUBSCRIBED, TimeUnit.MILLISECONDS)
            .doOnComplete { callback() }
    )

    /**
     * Mirrors the stream and triggers the callback the provided delay period after subscribing.
     *
     * Errors from this stream are passed on without the delay. The callback is triggered
     * once a delay stream with the provided delay period completes.
     *
     * @param time Time period before the callback is triggered
     * @param unit Time unit
     * @param callback callback for when the delay period has passed
     * @return A stream, which mirrors this stream and triggers the callback the provided delay period after subscribing.
     */
    fun <T : Any> Observable<T>.doAfterSubscribed(
        time: Long,
        unit: TimeUnit,
        callback: () -> Unit
    ): Observable<T> =
        mergeWith(Observable.empty<T>().delay(time, unit).doOnComplete { callback() })

    /**
     * Mirrors the stream and triggers the callback a default delay period after subscribing.
     *
     * Errors from this stream are passed on without the delay. The callback is triggered
     * once a delay stream with the default delay period completes.
     *
     * @param callback callback for when the delay period has passed
     * @return A stream, which mirrors this stream and triggers the callback a default delay period after subscribing.
     */
    fun <T : Any> Single<T>.doAfterSubscribed(callback: () -> Unit): Single<T> = toFlowable().mergeWith(
        Maybe.empty<T>().delay(DELAY_AFTER_SUBSCRIBED, TimeUnit.MILLISECONDS)
            .doOnComplete { callback() }
    ).firstOrError()

    /**
     * Mirrors the stream and triggers the callback the provided delay period after subscribing.
     *
     * Errors from this stream are passed on without the delay. The callback is triggered
     * once a delay stream with the provided delay period completes.
     *
     * @param time Time period before the callback is triggered
     * @param unit Time unit
     * @param callback callback for when the delay period has passed
     * @return A stream, which mirrors this stream and triggers the callback the provided delay period after subscribing.
     */
    fun <T : Any> Single<T>.doAfterSubscribed(
        time: Long,
        unit: TimeUnit,
        callback: () -> Unit
    ): Single<T> = toFlowable().mergeWith(
        Maybe.empty<T>().delay(time, unit)
            .doOnComplete { callback() }
    ).firstOrError()


    /**
     * Catching an emitted throwable with an optional callback, then mirror the upstream by item, then complete or resume normally
     *
     * The debug information can be moved to the logcat since this is fully wrapped.
     *
     * @param shouldComplete The downstream completes after catching a throwable
     * @param callback callback for when this stream errors
     * @return A stream, mirrors the upstream by item, then completes or never emits and never terminates
     */
    fun <T : Any> Observable<T>.catch(
        shouldComplete: Boolean = false,
        callback: ((Throwable) -> Unit)? = null
    ): Observable<T> = doOnError { callback?.invoke(it) }
        .onErrorResumeNext {
            // shouldComplete picks how the error is swallowed. Empty completes downstream at once.
            // Never leaves it subscribed with no further signal, so only disposing releases it.
            return@onErrorResumeNext if (shouldComplete) {
                Observable.empty()
            } else {
                Observable.never()
            }
        }

    /**
     * Catching an emitted throwable with an optional callback then mirror the upstream by item, then never emits a complete or resume normally.
     *
     * The debug information can be moved to the logcat since this is fully wrapped.
     *
     * @param callback callback for when this stream errors
     * @return A stream, mirrors the upstream by item, then never emits and never terminates
     */
    fun <T : Any> Single<T>.catch(callback: ((Throwable) -> Unit)? = null): Single<T> = doOnError {
        // The callback runs before the error is replaced, so it sees every error. After that the
        // Single neither succeeds nor fails and stays open until disposed.
        callback?.invoke(it)
    }.onErrorResumeNext { Single.never() }

    /**
     * Catching an emitted throwable with an optional callback, then complete or never terminate.
     *
     * The debug information can be moved to the logcat since this is fully wrapped.
     *
     * @param shouldComplete The downstream completes after catching a throwable
     * @param callback callback for when this stream errors
     * @return A stream, mirrors the upstream, then completes or never terminates
     */
    fun Completable.catch(
        shouldComplete: Boolean = true,
        callback: ((Throwable) -> Unit)? = null
    ): Completable =
        doOnError { callback?.invoke(it) }
            .onErrorResumeNext {
                // This overload defaults to completing, unlike the Observable and Maybe ones. A
                // failed Completable therefore reads as a success downstream unless shouldComplete
                // is false.
                return@onErrorResumeNext if (shouldComplete) {
                    Completable.complete()
                } else {
                    Completable.never()
                }
            }

    /**
     * Catching an emitted throwable with an optional callback, then mirror the upstream by item, then complete or resume normally
     *
     * The debug information can be moved to the logcat since this is fully wrapped.
     *
     * @param shouldComplete The downstream completes after catching a throwable
     * @param callback callback for when this stream errors
     * @return A stream, mirrors the upstream by item, then completes or never emits and never terminates
     */
    fun <T : Any> Maybe<T>.catch(
        shouldComplete: Boolean = false,
        callback: ((Throwable) -> Unit)? = null
    ): Maybe<T> = doOnError { callback?.invoke(it) }
        .onErrorResumeNext {
            // Same rule as for Observable: empty completes without a value, and never keeps the
            // Maybe open until disposed.
            return@onErrorResumeNext if (shouldComplete) {
                Maybe.empty()
            } else {
                Maybe.never()
            }
        }
    //endregion

    //region Retry
    /**
     * A simple retrying function with delay
     *
     * @param times How many times this stream will retry before completing with error
     * @param delay Time period for a retry
     * @param unit Time unit for the delay
     * @return A stream resumes by the error with a retrying
     */
    fun Completable.retry(times: Int, delay: Long, unit: TimeUnit): Completable {
        // One counter per subscription. retryWhen calls the handler for each subscription, so
        // every subscriber starts with the full number of retries.

        // Each upstream error arrives here. The timer's item makes retryWhen resubscribe after the
        // delay, and an error returned here ends the stream with that error. With times = 3 the
        // source runs up to four times and the fourth error passes through. With times <= 0 the
        // first error passes through.
        fun retryWhenHandler(errors: Flowable<Throwable>): Publisher<*> {
            var attempts = 0
            return errors.flatMap<Any> { ex: Throwable ->
                when (attempts < times) {
                    true -> {
                        attempts++
                        Flowable.timer(delay, unit)
                    }
                    else -> {
                        Flowable.error(ex)
                    }
                }
            }
        }

        return retryWhen(::retryWhenHandler)
    }

    /**
     * A simple retrying function with delay
     *
     * @param times How many times this stream will retry before completing with error
     * @param delay Time period for a retry
     * @param unit Time unit for the delay
     * @return A stream resumes by the error with a retrying
     */
    fun <T : Any> Single<T>.retry(times: Int, delay: Long, unit: TimeUnit): Single<T> {
        // One counter per subscription, as in the Completable version.

        // Same schedule as for Completable. With times = 2 the source is subscribed up to three
        // times, each retry waiting the delay first.
        fun retryWhenHandler(errors: Flowable<Throwable>): Publisher<*> {
            var attempts = 0
            return errors.flatMap<Any> { ex: Throwable ->
                when (attempts < times) {
                    true -> {
                        attempts++
                        Flowable.timer(delay, unit)
                    }
                    else -> Flowable.error(ex)
                }
            }
        }

        return retryWhen(::retryWhenHandler)
    }

    /**
     * A simple retrying function with delay and retrying condition
     *
     * @param times How many times this stream will retry before completing with error
     * @param delay Time period for a retry
     * @param unit Time unit for the delay
     * @param predicate A predicate from the provided `Throwable` to judge the retry if needed.
     * If the predicate returns false, do not retry.
     * @return A stream resumes by the error with a retrying
     */
    fun <T : Any> Observable<T>.retry(
        times: Int,
        delay: Long,
        unit: TimeUnit,
        predicate: Predicate<Throwable>? = null
    ): Observable<T> {
        // One counter per subscription, created by the handler. Only retried errors count
        // against times.

        // Errors the predicate rejects pass through at once and use up no attempt. A null
        // predicate retries every error until times is reached.
        fun retryWhenHandler(errors: Observable<Throwable>): Observable<*> {
            var attempts = 0
            return errors.flatMap { ex: Throwable ->
                when {
                    predicate != null &&
                            attempts < times &&
                            predicate.test(ex) -> {
                        attempts++
                        Observable.timer(delay, unit)
                    }
                    predicate == null &&
                            attempts < times -> {
                        attempts++
                        Observable.timer(delay, unit)
                    }
                    else -> Observable.error(ex)
                }
            }
        }

        return retryWhen(::retryWhenHandler)
    }

    /**
     * A simple retrying function with delay
     *
     * @param times How many times this stream will retry before completing with error
     * @param delay Time period for a retry
     * @param unit Time unit for the delay
     * @return A stream resumes by the error with a retrying
     */
    fun <T : Any> Maybe<T>.retry(times: Int, delay: Long, unit: TimeUnit): Maybe<T> {
        // One counter per subscription. A Maybe that completes empty is not retried.

        fun retryWhenHandler(errors: Flowable<Throwable>): Publisher<*> {
            var attempts = 0
            return errors.flatMap<Any> { ex: Throwable ->
                when (attempts < times) {
                    true -> {
                        attempts++
                        Flowable.timer(delay, unit)
                    }
                    else -> Flowable.error(ex)
                }
            }
        }

        return retryWhen(::retryWhenHandler)
    }
    //endregion

    //region Throttle
    /**
     * Holds off the emission of items from this stream for
     * a DEFAULT_USER_CLICK_THROTTLE_TIME_S particular
     * time after reception of an item from this stream,
     * where that time is measured per item, and emit
     * the first item.
     * Errors from this stream are passed on immediately,
     * without waiting for a `DEFAULT_USER_CLICK_THROTTLE_TIME_S` quiet period.
     * Useful for UI user click events.
     *
     * @return a stream that emits the first event from this stream after
     * holding off on each element of this stream for a DEFAULT_USER_CLICK_THROTTLE_TIME_S
     * period after reception.
     */
    fun <T : Any> Observable<T>.throttleFirstForUserClick(): Observable<T> = throttleFirst(
        DEFAULT_USER_CLICK_THROTTLE_TIME_S,
        TimeUnit.SECONDS
    )

    /**
     * Holds off the emission of the last item from this stream for
     * a DEFAULT_USER_CLICK_THROTTLE_TIME_S particular
     * time every time the upstream stream emit an item,
     * where that time is measured per item, and emit
     * the last item. Useful for UI user click events.
     *
     * @return a stream that emits the latest event from this stream after
     * holding off on each element of this stream for a DEFAULT_USER_CLICK_THROTTLE_TIME_S
     * period every time an item is emitted.
     */
    fun <T : Any> Observable<T>.throttleLastFromUserClick(): Observable<T> = throttleLast(
        DEFAULT_USER_CLICK_THROTTLE_TIME_S,
        TimeUnit.SECONDS
    )
    //endregion
}

//endregion
