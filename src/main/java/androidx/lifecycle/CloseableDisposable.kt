/*
 * Wraps a CompositeDisposable so it can also act as a Closeable: adding, removing and disposing go
 * straight to the composite, and close disposes it.
 */
package androidx.lifecycle

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import java.io.Closeable

class CloseableDisposable(
    private val disposable: CompositeDisposable = CompositeDisposable()
) : Closeable, Disposable by disposable, DisposableContainer by disposable {

    override fun close() {
        disposable.dispose()
    }
}
