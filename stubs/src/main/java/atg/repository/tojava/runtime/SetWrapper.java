// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.SetWrapper: a live view
// of a set property of a repository item. Reads wrap the stored items into beans; changes write
// through to the item at once. Guarded by the repository lock.
package atg.repository.tojava.runtime;

import atg.repository.memory.MemoryRepository;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class SetWrapper extends AbstractSet<Object> implements CollectionWrapper {
  private final Set<Object> mStored;
  private final ElementConverter mConverter;

  SetWrapper(Set<Object> pStored, ElementConverter pConverter) {
    mStored = pStored;
    mConverter = pConverter;
  }

  @Override
  public int size() {
    synchronized (MemoryRepository.LOCK) {
      return mStored.size();
    }
  }

  @Override
  public boolean add(Object pElement) {
    Object stored = mConverter.toStored(pElement);
    synchronized (MemoryRepository.LOCK) {
      return mStored.add(stored);
    }
  }

  @Override
  public boolean contains(Object pElement) {
    Object stored = mConverter.toStoredOrNull(pElement);
    synchronized (MemoryRepository.LOCK) {
      return stored != null && mStored.contains(stored);
    }
  }

  @Override
  public boolean remove(Object pElement) {
    Object stored = mConverter.toStoredOrNull(pElement);
    synchronized (MemoryRepository.LOCK) {
      return stored != null && mStored.remove(stored);
    }
  }

  @Override
  public void clear() {
    synchronized (MemoryRepository.LOCK) {
      mStored.clear();
    }
  }

  /** Iterates a snapshot (see SnapshotIterator). */
  @Override
  public Iterator<Object> iterator() {
    return new SnapshotIterator<>(mStored, mConverter::toExposed, pLast -> {
      synchronized (MemoryRepository.LOCK) {
        mStored.remove(pLast);
      }
    });
  }

  @Override
  public String toString() {
    return "SetWrapper[" + mConverter.describe() + "]" + super.toString();
  }
}
