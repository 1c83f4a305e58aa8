// Part of the generated-bean runtime stand-in: converts the elements of a multi-valued property
// between the form stored in the item (repository items or plain values) and the form the beans
// see (bean objects made by a factory, or the plain values themselves).
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;
import atg.repository.memory.MemoryItem;
import atg.repository.memory.MemoryProperty;

final class ElementConverter {
  private final MemoryItem mItem;
  private final MemoryProperty mProperty;
  /** Null: elements are shown as stored. */
  private final RepositoryItemObjectFactory mFactory;

  ElementConverter(MemoryItem pItem, MemoryProperty pProperty, RepositoryItemObjectFactory pFactory) {
    mItem = pItem;
    mProperty = pProperty;
    mFactory = pFactory;
  }

  Object toExposed(Object pStored) {
    if (mFactory == null || !(pStored instanceof RepositoryItem))
      return pStored;
    return mFactory.wrap((RepositoryItem) pStored, false);
  }

  /** The stored form of a bean-side value; an IllegalArgumentException if it doesn't fit. */
  Object toStored(Object pExposed) {
    if (pExposed == null)
      throw new IllegalArgumentException("Property " + mProperty.getName() + " of " + mItem
          + " can't hold a null element");
    Object value = mProperty.isReference() ? RJSupport.toItem(pExposed) : pExposed;
    return mProperty.convertElement(value, mItem.getRepository());
  }

  /** The stored form, or null if the value can't be an element (for lookups). */
  Object toStoredOrNull(Object pExposed) {
    try {
      return pExposed == null ? null : toStored(pExposed);
    } catch (IllegalArgumentException | ClassCastException e) {
      return null;
    }
  }

  String describe() {
    return mItem + "." + mProperty.getName();
  }
}
