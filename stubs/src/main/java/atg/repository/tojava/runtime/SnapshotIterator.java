// Part of the generated-bean runtime stand-in: the iterator of the live views (ListWrapper,
// SetWrapper, MapWrapper's entries). It walks a snapshot of the stored elements taken under the
// repository lock, so other threads' changes can't break the loop; remove() writes through.
package atg.repository.tojava.runtime;

import atg.repository.memory.MemoryRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;

final class SnapshotIterator<T> implements Iterator<T> {
  private final List<Object> mSnapshot;
  /** Turns a stored element into what the iteration returns. */
  private final Function<Object, T> mExpose;
  /** Removes a stored element from the view. */
  private final Consumer<Object> mRemove;
  private int mNext;
  private Object mLast;
  private boolean mHasLast;

  SnapshotIterator(Collection<Object> pStored, Function<Object, T> pExpose, Consumer<Object> pRemove) {
    synchronized (MemoryRepository.LOCK) {
      mSnapshot = new ArrayList<>(pStored);
    }
    mExpose = pExpose;
    mRemove = pRemove;
  }

  @Override
  public boolean hasNext() {
    return mNext < mSnapshot.size();
  }

  @Override
  public T next() {
    if (!hasNext())
      throw new NoSuchElementException();
    mLast = mSnapshot.get(mNext++);
    mHasLast = true;
    return mExpose.apply(mLast);
  }

  @Override
  public void remove() {
    if (!mHasLast)
      throw new IllegalStateException();
    mRemove.accept(mLast);
    mHasLast = false;
  }
}
