/*
 * Creates, finds, wraps and removes content source target ids objects backed by items of the
 * search admin repository. The constructor stores the repository and the item descriptor in static
 * fields. The wrapper class also reads these fields when it writes or removes, so a home must be
 * built before any such call. Every path that turns an item into an object goes through sFactory.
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

public class _ContentSourceTargetIdsHome_ReposImpl extends _ContentSourceTargetIdsHome_Impl
{
  private static final long serialVersionUID = 1L;

  public static Repository sRepository;

  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Wraps a non-null item and ignores pNewlyCreated, treating transient items as newly created
   * instead; a null item gives null.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null) {
        return null;
      }

      return new _ContentSourceTargetIds_ReposImpl(pItem, pItem.isTransient());
    }
  };

  _ContentSourceTargetIdsHome_ReposImpl()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "contentSourceTargetIds");
  }

  public ContentSourceTargetIds create() throws CreateException, EJBException {
    // The repository makes the new item and the factory wraps it; the overload below does the same
    // with an id the caller chooses.
    return (ContentSourceTargetIds)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "contentSourceTargetIds", sFactory);
  }

  public ContentSourceTargetIds create(String pId) throws CreateException, EJBException {
    return (ContentSourceTargetIds)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "contentSourceTargetIds", pId, sFactory);
  }

  public ContentSourceTargetIds findByPrimaryKey(String primaryKey) throws FinderException, EJBException
  {
    return (ContentSourceTargetIds)RJSupport.findByRepositoryId(primaryKey, sRepository, "contentSourceTargetIds", sFactory);
  }

  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Gives one result per input in iteration order, and a null element becomes null.
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  public ContentSourceTargetIds wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // The false flag has no effect, because the factory reads the item's transient state instead.
    return (ContentSourceTargetIds)sFactory.wrap(pRepositoryItem, false);
  }

  public void remove(Object primaryKey) throws RemoveException, EJBException {
    // Removes by primary key without wrapping the item first.
    RJSupport.removeInstance(sRepository, primaryKey, "contentSourceTargetIds", "atg.searchadmin.repository.beans.ContentSourceTargetIds");
  }
}
