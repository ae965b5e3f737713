/*
 * Stand-in for androidx.room.rxjava3.RxRoom (artifact androidx.room:room-rxjava3 2.6.1), which no
 * registry here serves. It holds only the members the DAO implementations call, and does their
 * work over the served room-runtime and RxJava 3:
 * - createObservable runs the query when subscribed and again each time Room's InvalidationTracker
 *   reports a change in one of the given tables; a query that finds nothing (null) emits nothing;
 * - createSingle runs the query once per subscription.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  // What the table-change stream emits: only its arrival matters.
  private static final Object CHANGED = new Object();

  private RxRoom() {
  }

  public static <T> Observable<T> createObservable(final RoomDatabase database,
      final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
    final Scheduler scheduler = Schedulers.from(
        inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
    final Maybe<T> query = Maybe.fromCallable(callable);
    return tableChanges(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(changed -> query);
  }

  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (Exception e) {
        emitter.tryOnError(e);
      }
    });
  }

  // Emits once at subscription, then once per invalidation of any of the tables, until disposed.
  private static Observable<Object> tableChanges(final RoomDatabase database,
      final String[] tableNames) {
    return Observable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          emitter.onNext(CHANGED);
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(Disposable.fromAction(
          () -> database.getInvalidationTracker().removeObserver(observer)));
      emitter.onNext(CHANGED);
    });
  }
}
