package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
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

// This is a generated class. Do not modify this file!
public class
_BaseSyncStepHome_ReposImpl
    extends _BaseSyncStepHome_Impl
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
        // Picks the wrapper class from the item's descriptor name, so a subtype item comes back as
        // its own bean class while still typed as BaseSyncStep.
        public Object 
        wrap(RepositoryItem pItem, boolean pNewlyCreated) {
          // A null item maps to null, and wrapRepositoryItem and wrapRepositoryItems pass that
          // null straight through.
          if (pItem == null) return null;
          
          try {
              // The newly-created flag given to each wrapper comes from pItem.isTransient(), not
              // from pNewlyCreated.
              if (pItem.getItemDescriptor().getItemDescriptorName().equals("syncStepStatus")) {
                  return new _SyncStepStatus_ReposImpl(pItem, pItem.isTransient());
              }
              else if (pItem.getItemDescriptor().getItemDescriptorName().equals("syncStepDefinition")) {
                  return new _SyncStepDefinition_ReposImpl(pItem, pItem.isTransient());
              }
          } catch (RepositoryException e) { }
                   
          // Any other descriptor name, and any RepositoryException while reading the name, falls
          // back to the base wrapper.
          return new _BaseSyncStep_ReposImpl(pItem, pItem.isTransient());
        }
      };

    /** Initialize data. */
    _BaseSyncStepHome_ReposImpl() throws DataModelException
    {
      // These statics are overwritten on every construction and read by every
      // _BaseSyncStep_ReposImpl when it writes or removes, so the home must be built before any
      // wrapper writes.
      sRepository =
        RJSupport.findRepository(
            "/atg/searchadmin/SearchAdminRepository");
      
  
      sItemDescriptor =
        RJSupport.findItemDescriptor(
            "/atg/searchadmin/SearchAdminRepository",
            sRepository,
            "baseSyncStep");
        
    }
  
  /**
   * Creates a fresh BaseSyncStep instance.
   *
   * @return a <code>BaseSyncStep</code> instance
   * @exception CreateException repository create problem
   * @exception EJBException internal create problem
   */
  //@ ensures \result != null
  public BaseSyncStep
  create()
    throws CreateException, EJBException
  {
    // The factory decides the returned class, so a created item is wrapped the same way as a found
    // one.
    return (BaseSyncStep)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseSyncStep", sFactory);
  }

  /**
   * Creates a BaseSyncStep instance with the given id.
   *
   * @param pId the repository item id
   * @return a <code>BaseSyncStep</code> instance
   * @exception CreateException repository create problem
   * @exception EJBException internal create problem
   */
  //@ ensures \result != null
  public BaseSyncStep
  create(String pId)
    throws CreateException, EJBException
  {
    return (BaseSyncStep)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseSyncStep", pId, sFactory);
  }

  /**
   * Finds an existing BaseSyncStep instance.
   *
   * @param pId the repository item id
   * @return an existing <code>BaseSyncStep</code> instance
   * @exception FinderException repository find problem (probably ObjectNotFoundException)
   * @exception EJBException internal find problem
   */
  //@ ensures \result != null
  public BaseSyncStep
  findByPrimaryKey(String pId)
    throws FinderException, EJBException
  {
    return (BaseSyncStep)RJSupport.findByRepositoryId(pId, sRepository, "baseSyncStep", sFactory);
  }

  /**
   * Wraps an existing RepositoryItems collection with
   * JavaBean objects that implement the BaseSyncStep interface.
   *
   * @param pRepositoryItems collection of repository items
   * @return collection of beans for the given repository items
   */
  //@ ensures \result != null
  public Collection
  wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Order follows the source collection's iterator, and null items yield null entries rather
    // than being skipped.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext()) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /**
   * Wraps an existing Repository item with a
   * JavaBean object that implements the BaseSyncStep interface.
   *
   * @param pItem a repository item
   * @return a bean for the given repository item, or <code>null</code> if the item is <code>null</code>
   */
  public BaseSyncStep
  wrapRepositoryItem(RepositoryItem pItem)
  {
    // Passes false for pNewlyCreated, though the factory takes the flag from the item itself.
    return (BaseSyncStep)sFactory.wrap(pItem, false);
  }

  /**
   * Removes an existing BaseSyncStep instance.
   *
   * @param pKey the primary key of the instance to remove
   * @exception RemoveException bean remove problem
   * @exception EJBException internal remove problem
   */
  public void
  remove(Object pKey)
    throws RemoveException, EJBException
  {
    RJSupport.removeInstance(sRepository, pKey, "baseSyncStep", "atg.searchadmin.repository.beans.BaseSyncStep");
  }


}
