package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Bean based implementation of SyncStepStatusErrorHome, whose objects are not
 * backed by repository items.
 **/
@SuppressWarnings("all")
public  
class _SyncStepStatusErrorHome_BeanImpl
  extends _SyncStepStatusErrorHome_Impl
{
  private static final long serialVersionUID = 1;

  // constructor

  _SyncStepStatusErrorHome_BeanImpl ()
    throws EJBException
  {
    super();
  }

  //-------------------------------------
  // home methods

  /**
   * Bean based create method. The repository and item descriptor are looked up
   * but not used by the created object.
   **/
  public SyncStepStatusError create ()
    throws CreateException, EJBException
  {
    // Any DataModelException from the repository or item descriptor lookup fails the create, even
    // though the bean object takes no state from either.
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try
    {
      // Find repository
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // If secure, get non secure
      if (repository instanceof GenericSecuredRepository )
        repository = ((GenericSecuredRepository) repository).getRepository();     
      // Find the item descriptor
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "syncStepStatusError");
    }
    catch (DataModelException dme)
    {
      // The checked DataModelException is wrapped because create declares only CreateException and
      // EJBException.
      throw new EJBException (dme);
    }
    // Values live in the new object's fields; nothing is written to the repository.
    SyncStepStatusError beanObject = new _SyncStepStatusError_BeanImpl();
    return beanObject;
  }

  /**
   * Gives the same result as create(), because a bean object has no key to hold the id.
   */
  public SyncStepStatusError create (String pId)
    throws CreateException, EJBException
  {
    // The id is ignored for bean-based objects.
    return create();
  }

  /**
   * Bean-based objects cannot be looked up; always throws ObjectNotFoundException.
   **/
  public SyncStepStatusError findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
  {
    // Thrown for every key, including null.
    throw new ObjectNotFoundException();
  }

  /**
   * Remove a bean-based SyncStepStatusError instance. This method
   * does nothing.
   **/
  public void remove (Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
