package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Bean based implementation of SyncStepOptionHome, whose objects are not
 * backed by repository items.
 **/
@SuppressWarnings("all")
public  
class _SyncStepOptionHome_BeanImpl
  extends _SyncStepOptionHome_Impl
{
  private static final long serialVersionUID = 1;

  // constructor

  _SyncStepOptionHome_BeanImpl ()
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
  public SyncStepOption create ()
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
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "syncStepOption");
    }
    catch (DataModelException dme)
    {
      // create declares only CreateException and EJBException, so the checked DataModelException
      // is wrapped.
      throw new EJBException (dme);
    }
    // The new object keeps its values in plain fields; nothing is stored in the repository.
    SyncStepOption beanObject = new _SyncStepOption_BeanImpl();
    return beanObject;
  }

  /**
   * Gives the same result as create(). The object has no primary key to hold the id.
   */
  public SyncStepOption create (String pId)
    throws CreateException, EJBException
  {
    // The id is ignored for bean-based objects.
    return create();
  }

  /**
   * Bean-based objects cannot be looked up; always throws ObjectNotFoundException.
   **/
  public SyncStepOption findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  /**
   * Bean-based objects cannot be queried; returns an empty collection.
   **/
  public Collection findAll ()
    throws FinderException, EJBException
  {
    // An empty collection rather than an exception, unlike the single-object finders.
    return RJSupport.getEmptyCollection();
  }

  /**
   * Bean-based objects cannot be queried; always throws ObjectNotFoundException.
   **/
  public SyncStepOption findByOptionType (String project)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  /**
   * Remove a bean-based SyncStepOption instance. This method
   * does nothing.
   **/
  public void remove (Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
