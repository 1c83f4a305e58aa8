package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

// This is a generated class. Do not modify this file!
public class
_BaseSyncTaskHome_ReposImpl
    extends _BaseSyncTaskHome_Impl
{
  /** Serial Version UID */
  private static final long serialVersionUID = 1L;

  /** Repository. */
  public static Repository sRepository;

  /** Repository item descriptor. */
  public static RepositoryItemDescriptor sItemDescriptor;

  /** Factory to create the appropriate <code>*_ReposImpl</code> objects when given the RepositoryItem instances. */
  public static RepositoryItemObjectFactory sFactory = 
    new RepositoryItemObjectFactory()
      {
        // Items of descriptor "syncTask" become _SyncTask_ReposImpl; every other descriptor, and
        // any RepositoryException while reading the name, gets the base wrapper.
        public Object 
        wrap(RepositoryItem pItem, boolean pNewlyCreated) {
          // Null in, null out; wrapRepositoryItem and wrapRepositoryItems rely on this.
          if (pItem == null) return null;
          
          try {
              if (pItem.getItemDescriptor().getItemDescriptorName().equals("syncTask")) {
                  // The newly-created flag is taken from pItem.isTransient(), not from
                  // pNewlyCreated.
                  return new _SyncTask_ReposImpl(pItem, pItem.isTransient());
              }
          } catch (RepositoryException e) { }
                   
          return new _BaseSyncTask_ReposImpl(pItem, pItem.isTransient());
        }
      };
  

    /**
     * Parsed once in the constructor and shared by all callers; null until a home has been built.
     */
    static RqlStatement sFindByContentSource;
    static RqlStatement sFindByProject;

    /** Initialize data. */
    _BaseSyncTaskHome_ReposImpl() throws DataModelException
    {
      // Constructing a home overwrites these statics, which the task wrappers and finders read.
      sRepository =
        RJSupport.findRepository(
            "/atg/searchadmin/SearchAdminRepository");
      
  
      sItemDescriptor =
        RJSupport.findItemDescriptor(
            "/atg/searchadmin/SearchAdminRepository",
            sRepository,
            "baseSyncTask");
        
    
      // ?0 is bound to the first element of the argument array, so findByContentSource("cs1")
      // returns tasks whose contentSourceSetSelections include "cs1".
      sFindByContentSource =
        RJSupport.parseRqlStatement(
            "contentSourceSetSelections INCLUDES ?0",
            "byContentSource", "baseSyncTask",
            "/atg/searchadmin/SearchAdminRepository") ;

      // Single-valued match: findByProject("p1") returns tasks whose searchProject equals "p1".
      sFindByProject =
        RJSupport.parseRqlStatement(
            "searchProject = ?0",
            "byProject", "baseSyncTask",
            "/atg/searchadmin/SearchAdminRepository") ;

    }
  
  /**
   * Creates a fresh BaseSyncTask instance.
   *
   * @return a <code>BaseSyncTask</code> instance
   * @exception CreateException repository create problem
   * @exception EJBException internal create problem
   */
  //@ ensures \result != null
  public BaseSyncTask
  create()
    throws CreateException, EJBException
  {
    return (BaseSyncTask)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseSyncTask", sFactory);
  }

  /**
   * Creates a BaseSyncTask instance with the given id.
   *
   * @param pId the repository item id
   * @return a <code>BaseSyncTask</code> instance
   * @exception CreateException repository create problem
   * @exception EJBException internal create problem
   */
  //@ ensures \result != null
  public BaseSyncTask
  create(String pId)
    throws CreateException, EJBException
  {
    return (BaseSyncTask)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseSyncTask", pId, sFactory);
  }

  /**
   * Finds an existing BaseSyncTask instance.
   *
   * @param pId the repository item id
   * @return an existing <code>BaseSyncTask</code> instance
   * @exception FinderException repository find problem (probably ObjectNotFoundException)
   * @exception EJBException internal find problem
   */
  //@ ensures \result != null
  public BaseSyncTask
  findByPrimaryKey(String pId)
    throws FinderException, EJBException
  {
    return (BaseSyncTask)RJSupport.findByRepositoryId(pId, sRepository, "baseSyncTask", sFactory);
  }

  // Predefined finders
  /**
   * Finds existing BaseSyncTask instances whose content source set
   * selections include the given content source (RQL query).
   *
   * @param pContentSource the content source to match
   *
   * @return a <code>Collection</code> of <code>BaseSyncTask</code>
   *          instances (possibly empty)
   *
   * @exception FinderException repository find problem
   * @exception EJBException internal find problem
   */
  public Collection
  findByContentSource(String pContentSource)
    throws FinderException, EJBException
  {
        
    Object[] _args = { pContentSource };
    // Results are wrapped by sFactory, so syncTask items come back as their own bean class.
    return RJSupport.executeRqlStatement(sFindByContentSource, _args, sItemDescriptor, sFactory);
  }
          
  /**
   * Finds existing BaseSyncTask instances belonging to the given
   * search project (RQL query).
   *
   * @param pProject the search project to match
   *
   * @return a <code>Collection</code> of <code>BaseSyncTask</code>
   *          instances (possibly empty)
   *
   * @exception FinderException repository find problem
   * @exception EJBException internal find problem
   */
  public Collection
  findByProject(String pProject)
    throws FinderException, EJBException
  {
        
    Object[] _args = { pProject };
    return RJSupport.executeRqlStatement(sFindByProject, _args, sItemDescriptor, sFactory);
  }
          

  /**
   * Wraps an existing RepositoryItems collection with
   * JavaBean objects that implement the BaseSyncTask interface.
   *
   * @param pRepositoryItems collection of repository items
   * @return collection of beans for the given repository items
   */
  //@ ensures \result != null
  public Collection
  wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Keeps the source order, and null items become null entries.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext()) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /**
   * Wraps an existing Repository item with a
   * JavaBean object that implements the BaseSyncTask interface.
   *
   * @param pItem a repository item
   * @return a bean for the given repository item, or <code>null</code> if the item is <code>null</code>
   */
  public BaseSyncTask
  wrapRepositoryItem(RepositoryItem pItem)
  {
    // Returns null for a null item, and passes false for pNewlyCreated, though the factory takes
    // the flag from the item itself.
    return (BaseSyncTask)sFactory.wrap(pItem, false);
  }

  /**
   * Removes an existing BaseSyncTask instance.
   *
   * @param pKey the primary key of the instance to remove
   * @exception RemoveException bean remove problem
   * @exception EJBException internal remove problem
   */
  public void
  remove(Object pKey)
    throws RemoveException, EJBException
  {
    // Removal is by primary key through the shared repository set by the constructor.
    RJSupport.removeInstance(sRepository, pKey, "baseSyncTask", "atg.searchadmin.repository.beans.BaseSyncTask");
  }


}
