/*
 * Stand-in for androidx.room:room-rxjava3 (class androidx.room.rxjava3.RxRoom), which no registry
 * here serves. It holds only what the hand-written Room DAO classes in
 * com.belmemex.mobile.cache.room call: createFlowable (a query stream that runs again each time
 * Room's InvalidationTracker reports a change to one of its tables) and createSingle (a one-shot
 * query).
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Unlike room-rxjava3's RxRoom, which also has a public createFlowable(database, tableNames...)
 * change stream and Observable factories, this class offers only the two query factories, and its
 * change stream is the private tableChanges.
 */
public final class RxRoom {
  /** Emitted by the change signal; carries no data, it only tells the query to run again. */
  public static final Object NOTHING = new Object();

  private RxRoom() {
  }

  /**
   * Runs {@code callable} on the database's query (or transaction) executor once on subscription
   * and again after every committed change to any of {@code tableNames}. A null result (a
   * single-row query that found nothing) emits nothing.
   */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database,
      final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
    final Executor executor = inTransaction
        ? database.getTransactionExecutor() : database.getQueryExecutor();
    final Scheduler scheduler = Schedulers.from(executor);
    final Maybe<T> query = Maybe.fromCallable(callable);
    return tableChanges(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(signal -> query);
  }

  /** One signal at subscription, then one per invalidation of the named tables. */
  private static Flowable<Object> tableChanges(final RoomDatabase database,
      final String[] tableNames) {
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(NOTHING);
          }
        }
      };
      if (!emitter.isCancelled()) {
        final InvalidationTracker tracker = database.getInvalidationTracker();
        tracker.addObserver(observer);
        emitter.setDisposable(Disposable.fromAction(() -> tracker.removeObserver(observer)));
      }
      if (!emitter.isCancelled()) {
        emitter.onNext(NOTHING);
      }
    }, BackpressureStrategy.LATEST);
  }

  /**
   * Runs {@code callable} once per subscription; a null result fails with
   * {@link EmptyResultSetException}.
   */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.create(emitter -> {
      final T result = callable.call();
      if (result == null) {
        emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
      } else {
        emitter.onSuccess(result);
      }
    });
  }
}
