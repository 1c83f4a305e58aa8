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
 * _AuditDataElementHome_ReposImpl provides a repository-specific implementation of
 * the AuditDataElement home interface. It holds the Repository and
 * RepositoryItemDescriptor for the auditDataElement item type and wraps
 * its repository items.
 *
 */
public class _AuditDataElementHome_ReposImpl
  extends _AuditDataElementHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Every constructor call overwrites these for the whole class. Wrappers built by sFactory read
   * sRepository when they write or remove, and both fields are null until a home has been
   * constructed.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Wrapper factory
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
    {
      // pNewlyCreated is not used here. Whether the item is transient decides if the wrapper
      // treats it as newly created and writes to it directly.
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
        if (pItem == null)
          return null;
        return new _AuditDataElement_ReposImpl(pItem, pItem.isTransient());
      }
    };
  
  /**
   * The default constructor.
   */
  _AuditDataElementHome_ReposImpl()
    throws DataModelException
  {
    // A DataModelException from either lookup escapes the constructor. Unlike the bean home, a
    // secured repository is not unwrapped here.
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "auditDataElement");
  }
  
  /**
   * Factory method for creating a new item.
   *
   * @return a new item.
   */
  public AuditDataElement create()
    throws CreateException, EJBException
  {
    // sFactory is passed so the new item comes back already wrapped as an AuditDataElement.
    return (AuditDataElement)RJSupport.createNewRepository(
                                                                     sRepository,
                                                                     "/atg/searchadmin/SearchAdminRepository",
                                                                     "auditDataElement",
                                                                     sFactory
                                                                     );
  }
  
  /**
   * This method accepts an id and creates a new repository item
   * with that id.
   */
  public AuditDataElement create(String pId)
    throws CreateException, EJBException
  {
    return (AuditDataElement)RJSupport.createNewRepository(
                                                                     sRepository,
                                                                     "/atg/searchadmin/SearchAdminRepository",
                                                                     "auditDataElement",
                                                                     pId,
                                                                     sFactory
                                                                     );
  }
  
  public AuditDataElement findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (AuditDataElement)RJSupport.findByRepositoryId(
                                                                            primaryKey,
                                                                            sRepository,
                                                                            "auditDataElement",
                                                                            sFactory
                                                                            );
  }
  
  /**
   * Wrap an entire Collection of RepositoryItems in the appropriate wrapper.
   *
   * @param pRepositoryItems Collection of RepositoryItems.
   * @return the Collection of RepositoryObjects.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList();
    // A null collection throws NullPointerException, and an element that is not a RepositoryItem
    // throws ClassCastException. Null elements become null entries, so the result keeps the
    // input's order and size.
    Iterator it = pRepositoryItems.iterator();
    while(it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    return coll;
  }
  
  /**
   * Wrap a RepositoryItem in the appropriate wrapper class.
   *
   * @param pRepositoryItem
   * @return the wrapped RepositoryItem.
   */
  public AuditDataElement wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // The false flag has no effect, because the factory decides from pItem.isTransient().
    return (AuditDataElement)sFactory.wrap(pRepositoryItem, false);
  }
  
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    RJSupport.removeInstance(sRepository,
                             primaryKey,
                             "auditDataElement",
                             "atg.searchadmin.repository.beans.AuditDataElement");
  }
}
