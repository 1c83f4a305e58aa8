/*
 * Repository-backed home for syncTaskCustomizationDataSelection items. The constructor resolves
 * the repository and item descriptor into static fields that every create, find and remove call
 * uses, so a home must be constructed before those calls. sFactory turns each repository item into
 * a _SyncTaskCustomizationDataSelection_ReposImpl wrapper and is shared by create,
 * findByPrimaryKey and both wrap methods.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _SyncTaskCustomizationDataSelectionHome_ReposImpl
  extends atg.searchadmin.repository.beans._SyncTaskCustomizationDataSelectionHome_Impl
{
  private static final long serialVersionUID = 1L;
  /**
   * Shared by all instances; each constructor call overwrites it with the latest lookup.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Null items stay null, so a null item or list entry gives null instead of a wrapper.
   */
  public static RepositoryItemObjectFactory sFactory =
    new RepositoryItemObjectFactory() {
        public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
          if (pItem == null) {
            return null;
          }
          else {
            // The new-item flag given to the wrapper is taken from pItem.isTransient().
            return new _SyncTaskCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
          }
        }
      };

  _SyncTaskCustomizationDataSelectionHome_ReposImpl()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository(
        "/atg/searchadmin/SearchAdminRepository");
      
    sItemDescriptor = RJSupport.findItemDescriptor(
        "/atg/searchadmin/SearchAdminRepository", sRepository,
        "syncTaskCustomizationDataSelection");
  }

  /**
   * This method creates a new object in the repository.
   */
  public SyncTaskCustomizationDataSelection create()
    throws CreateException, EJBException
  {
    // The new item comes back already wrapped through sFactory, so the caller receives the object
    // interface, not the raw item.
    return (SyncTaskCustomizationDataSelection)
      RJSupport.createNewRepository(sRepository,
          "/atg/searchadmin/SearchAdminRepository",
          "syncTaskCustomizationDataSelection", sFactory);
  }


  /**
   * This method creates a new object in the repository, using an id passed
   * in pId.
   */
  public SyncTaskCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
  {
    // Same as create() but with the caller's id for the new item.
    return (SyncTaskCustomizationDataSelection)
      RJSupport.createNewRepository(sRepository,
          "/atg/searchadmin/SearchAdminRepository",
          "syncTaskCustomizationDataSelection", pId, sFactory);
  }


  // Finders


  public SyncTaskCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // The id is resolved in sRepository under this item descriptor and the result is wrapped
    // through sFactory.
    return (SyncTaskCustomizationDataSelection)
      RJSupport.findByRepositoryId(primaryKey,
          sRepository, "syncTaskCustomizationDataSelection", sFactory);
  }


  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList ();
    // Order is kept and null items become null entries; a null collection throws
    // NullPointerException at iterator().
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  public SyncTaskCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return (SyncTaskCustomizationDataSelection) sFactory.wrap(pRepositoryItem, false);
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    // Removes by key directly, without first wrapping the item.
    RJSupport.removeInstance(sRepository,
        primaryKey, "syncTaskCustomizationDataSelection",
        "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection");
  }
}
