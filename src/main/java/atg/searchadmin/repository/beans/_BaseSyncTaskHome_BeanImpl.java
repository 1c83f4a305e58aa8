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

// This is a generated Not Supported BeanImpl. Do not modify this file!
public class
_BaseSyncTaskHome_BeanImpl
    extends _BaseSyncTaskHome_Impl
{
  /** Serial Version UID */
  private static final long serialVersionUID = 1L;

  /** Initialize data. */
  _BaseSyncTaskHome_BeanImpl()
    throws EJBException
  {
  }

  /**
   * Creates a fresh BaseSyncTask instance.
   * <br>Not a "CMP" bean : the repository is only looked up, not used for the new bean.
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
    // look up the repository and item descriptor, unwrapping a
    // secured repository if there is one
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository =
        RJSupport.findRepository(
            "/atg/searchadmin/SearchAdminRepository");
      // A secured repository is unwrapped so the descriptor is looked up on the repository
      // underneath it.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc =
        RJSupport.findItemDescriptor(
            "/atg/searchadmin/SearchAdminRepository", repository, "baseSyncTask");
    } catch (DataModelException e) {
      // A failed lookup surfaces as an EJBException, not a CreateException.
      throw new EJBException(e);
    }

    // create bean object
    BaseSyncTask beanObject = new _BaseSyncTask_BeanImpl();
    // The new bean is detached: it has no repository item and nothing is stored.
    return beanObject;
  }

  /**
   * Creates a fresh BaseSyncTask instance; the given id is ignored.
   *
   * @param pId the requested id (ignored)
   * @return a <code>BaseSyncTask</code> instance
   * @exception CreateException repository create problem
   * @exception EJBException internal create problem
   */
  //@ ensures \result != null
  public BaseSyncTask
  create(String pId)
    throws CreateException, EJBException
  {
    // pId is dropped; every call gets a fresh detached bean with no id set.
    return create();
  }

  /**
   * Finds an existing BaseSyncTask instance.
   * <br>Not a "CMP" bean : let the call fail with an <code>ObjectNotFoundException</code>.
   *
   * @param pId the repository item id
   * @return an existing <code>BaseSyncTask</code> instance
   * @exception FinderException repository find problem (probably ObjectNotFoundException)
   * @exception EJBException internal find problem
   */
  public BaseSyncTask
  findByPrimaryKey(String pId)
    throws FinderException, EJBException
  {
    // Always throws, whatever pId is, so this home never finds stored instances.
    throw new ObjectNotFoundException();
  }

  // Predefined finders
  /**
   * Finds existing BaseSyncTask instances by content source.
   * <br>Not a "CMP" bean : return an empty collection.
   *
   * @param pContentSource the content source to match
   * @return a <code>Collection</code> of <code>BaseSyncTask</code>
   * instances (possibly empty)
   * @exception FinderException repository find problem
   * @exception EJBException internal find problem
   */
  //@ ensures \result != null
  public Collection
  findByContentSource(String pContentSource)
    throws FinderException, EJBException
  {
        
    // Always empty, so no task is found for any content source through this home.
    return RJSupport.getEmptyCollection();
  }
          
  /**
   * Finds existing BaseSyncTask instances by search project.
   * <br>Not a "CMP" bean : return an empty collection.
   *
   * @param pProject the search project to match
   * @return a <code>Collection</code> of <code>BaseSyncTask</code>
   * instances (possibly empty)
   * @exception FinderException repository find problem
   * @exception EJBException internal find problem
   */
  //@ ensures \result != null
  public Collection
  findByProject(String pProject)
    throws FinderException, EJBException
  {
        
    // Always empty, so no task is found for any project through this home.
    return RJSupport.getEmptyCollection();
  }
          

  /**
   * Removes an existing BaseSyncTask instance.
   * <br><b>Not supported</b> by this BaseSyncTask implementation; does nothing.
   *
   * @param pKey the primary key of the instance to remove
   * @exception RemoveException remove problem
   * @exception EJBException internal remove problem
   */
  public void
  remove(Object pKey)
    throws RemoveException, EJBException
  {
  }


}
