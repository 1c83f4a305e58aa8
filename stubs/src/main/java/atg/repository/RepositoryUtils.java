// Stand-in for the repository's atg.repository.RepositoryUtils: helpers on repository items.
package atg.repository;

import atg.repository.memory.MemoryItem;

public class RepositoryUtils {
  private RepositoryUtils() {
  }

  /**
   * Takes the item out of every reference held by the other items of its repository: single
   * references to it become null, and it leaves the lists, sets and maps that hold it.
   */
  public static void removeReferencesToItem(RepositoryItem pItem) throws RepositoryException {
    if (!(pItem instanceof MemoryItem))
      throw new RepositoryException("Can't remove references to " + pItem + ": not an item of a repository here");
    MemoryItem item = (MemoryItem) pItem;
    item.getRepository().removeReferencesToItem(item);
  }
}
