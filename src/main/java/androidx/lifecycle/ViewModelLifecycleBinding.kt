/*
 * Stores one CloseableDisposable per ViewModel in its tag map under a fixed key, so Disposables
 * scoped to a ViewModel all gather in that shared container.
 */
package androidx.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

private const val DISPOSABLE_KEY = "androidx.lifecycle.ViewModelDisposable.KEY"

fun Disposable.scopeTo(viewModel: ViewModel) {
    viewModel.disposable.add(this)
}

val ViewModel.disposable: CloseableDisposable
    get() {
        val disposable: CloseableDisposable? = getTag(DISPOSABLE_KEY)
        // setTagIfAbsent returns whatever value is already stored under the key, so racing first
        // calls still end up sharing one container.
        return disposable ?: setTagIfAbsent(
            DISPOSABLE_KEY,
            CloseableDisposable()
        )
    }
