// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.ListWrapper: a live
// view of a list property of a repository item. Reads wrap the stored items into beans; changes
// write through to the item at once. Guarded by the repository lock.
package atg.repository.tojava.runtime;

import atg.repository.memory.MemoryRepository;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class ListWrapper extends AbstractList<Object> implements CollectionWrapper {
  private final List<Object> mStored;
  private final ElementConverter mConverter;

  ListWrapper(List<Object> pStored, ElementConverter pConverter) {
    mStored = pStored;
    mConverter = pConverter;
  }

  @Override
  public Object get(int pIndex) {
    synchronized (MemoryRepository.LOCK) {
      return mConverter.toExposed(mStored.get(pIndex));
    }
  }

  @Override
  public int size() {
    synchronized (MemoryRepository.LOCK) {
      return mStored.size();
    }
  }

  @Override
  public Object set(int pIndex, Object pElement) {
    Object stored = mConverter.toStored(pElement);
    synchronized (MemoryRepository.LOCK) {
      return mConverter.toExposed(mStored.set(pIndex, stored));
    }
  }

  @Override
  public void add(int pIndex, Object pElement) {
    Object stored = mConverter.toStored(pElement);
    synchronized (MemoryRepository.LOCK) {
      mStored.add(pIndex, stored);
      modCount++;
    }
  }

  @Override
  public Object remove(int pIndex) {
    synchronized (MemoryRepository.LOCK) {
      modCount++;
      return mConverter.toExposed(mStored.remove(pIndex));
    }
  }

  @Override
  public int indexOf(Object pElement) {
    Object stored = mConverter.toStoredOrNull(pElement);
    synchronized (MemoryRepository.LOCK) {
      return stored == null ? -1 : mStored.indexOf(stored);
    }
  }

  @Override
  public int lastIndexOf(Object pElement) {
    Object stored = mConverter.toStoredOrNull(pElement);
    synchronized (MemoryRepository.LOCK) {
      return stored == null ? -1 : mStored.lastIndexOf(stored);
    }
  }

  @Override
  public boolean contains(Object pElement) {
    return indexOf(pElement) >= 0;
  }

  @Override
  public boolean remove(Object pElement) {
    Object stored = mConverter.toStoredOrNull(pElement);
    synchronized (MemoryRepository.LOCK) {
      modCount++;
      return stored != null && mStored.remove(stored);
    }
  }

  @Override
  public void clear() {
    synchronized (MemoryRepository.LOCK) {
      modCount++;
      mStored.clear();
    }
  }

  /** Iterates a snapshot (see SnapshotIterator); remove() removes that very element. */
  @Override
  public Iterator<Object> iterator() {
    return new SnapshotIterator<>(mStored, mConverter::toExposed, pLast -> {
      synchronized (MemoryRepository.LOCK) {
        for (Iterator<Object> it = mStored.iterator(); it.hasNext();) {
          if (it.next() == pLast) {
            it.remove();
            break;
          }
        }
      }
    });
  }

  @Override
  public String toString() {
    return "ListWrapper[" + mConverter.describe() + "]" + super.toString();
  }
}
