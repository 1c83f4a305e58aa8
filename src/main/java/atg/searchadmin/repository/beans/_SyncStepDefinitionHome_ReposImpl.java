/*
 * Repository-backed home for syncStepDefinition items. The constructor stores the repository and
 * the item descriptor in static fields, which stay null until then. Create, find, remove and the
 * wrapping methods all read those fields. Items become _SyncStepDefinition_ReposImpl objects
 * through the static factory sFactory. That factory and repository are shared by every instance of
 * this home, so the last constructor call decides which repository they use.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public 
  class _SyncStepDefinitionHome_ReposImpl 
  extends _SyncStepDefinitionHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Public and static, so this repository is reached through the class rather than a particular
   * home instance.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Ignores pNewlyCreated and uses the item's transient flag instead. A null item returns null, so
   * null references stay null.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap (RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem==null)
        return (null);
      return (new _SyncStepDefinition_ReposImpl(pItem, pItem.isTransient()));
    }
  };

  _SyncStepDefinitionHome_ReposImpl ()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "syncStepDefinition");
  }

  public SyncStepDefinition create ()
    throws CreateException, EJBException 
  {
  return ((SyncStepDefinition) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepDefinition", sFactory));
  }

  public SyncStepDefinition create (String pId)
    throws CreateException, EJBException 
  {
  return ((SyncStepDefinition) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepDefinition", pId, sFactory));
  }


  public SyncStepDefinition findByPrimaryKey (String primaryKey) 
    throws FinderException, EJBException
  {
  return ((SyncStepDefinition) RJSupport.findByRepositoryId(primaryKey, sRepository, "syncStepDefinition", sFactory));
  }


  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
  {
    java.util.Collection coll = new ArrayList();
    // Each element is cast to RepositoryItem, so any other type throws ClassCastException. Nulls
    // become null entries, so the result keeps the input's size and order.
    java.util.Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }

  public SyncStepDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
  return ((SyncStepDefinition) sFactory.wrap(pRepositoryItem, false));
  }


  public void remove(Object primaryKey)
    throws RemoveException, EJBException 
  {
  RJSupport.removeInstance(sRepository, primaryKey, "syncStepDefinition", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

}
