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

/**
 * Implementation of the local home interface of the HistoryData repository view.
 */
public class _HistoryDataHome_ReposImpl extends _HistoryDataHome_Impl
{
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /** @generated*/
  public static Repository sRepository;

  /** @generated*/
  public static RepositoryItemDescriptor sItemDescriptor;

  /** 
   * Used to wrap RepositoryItem instances.
   * @generated
   */
  public static RepositoryItemObjectFactory sFactory
    = new RepositoryItemObjectFactory()
  {
    /** @see atg.repository.tojava.runtime.RepositoryItemObjectFactory#wrap
     * @generated
     */
    public Object wrap
    (
      RepositoryItem item,
      boolean        transientItem
    )
    {
      // the wrapper's newly-created flag comes from the item itself
      return (item != null) ? new _HistoryData_ReposImpl(item, item.isTransient()) : null;
    }
  };
  
  /**
   * 
   * @exception DataModelException
   * @generated
   */
  _HistoryDataHome_ReposImpl() throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "historyData");
  }

  /**
   * Implementation of local home methods
   * @exception javax.ejb.CreateException
   * @generated
   */
  public HistoryData create()
                throws CreateException,
                       EJBException
  {
    return (HistoryData) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "historyData", sFactory);
  }

  /**
   * Implementation of a create method from a local home interface.
   * @exception javax.ejb.CreateException
   * @generated
   */
  public HistoryData create(String pId)
                throws CreateException,
                       EJBException
  {
    return (HistoryData) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "historyData", pId, sFactory);
  }

  /**
   * Implementation of local home methods
   * @exception javax.ejb.FinderException
   * @generated
   */
  public HistoryData findByPrimaryKey(String primaryKey)
                         throws FinderException,
                                EJBException
  {
          return (HistoryData) RJSupport.findByRepositoryId(primaryKey, sRepository, "historyData", sFactory);
        }

  /**
   * Helper method to wrap a collection of RepositoryItems
   * @generated
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
    {
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    }
    return coll;
  }

  /**
   * Helper method to wrap a RepositoryItem
   * @generated
   */
  public HistoryData wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return (HistoryData) sFactory.wrap(pRepositoryItem, false);
  }

  /**
   * Removes the historyData item with the given primary key from the repository.
   * @generated
   */
  public void remove(Object primaryKey)
        throws RemoveException,
               EJBException
  {
    RJSupport.removeInstance(sRepository, primaryKey, "historyData", "atg.searchadmin.repository.beans.HistoryData");
  }
}
