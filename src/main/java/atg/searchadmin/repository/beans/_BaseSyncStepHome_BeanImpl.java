/*
 * Bean-side home for base sync steps. create confirms that the search admin repository and its
 * baseSyncStep descriptor resolve, then returns a new, unsaved in-memory _BaseSyncStep_BeanImpl.
 * Lookup by key always fails, and removal does nothing.
 */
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
 * _BaseSyncStepHome_BeanImpl implements bean-specific implementation
 * of the _BaseSyncStepHome interface.
 *
 */
public class _BaseSyncStepHome_BeanImpl
  extends _BaseSyncStepHome_Impl
{
  private static final long serialVersionUID = 1L;
  
  _BaseSyncStepHome_BeanImpl()
    throws EJBException
  { super(); }

  public BaseSyncStep create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try
    {
      // If either lookup fails, DataModelException is rethrown as EJBException and no bean is
      // built; a secured repository is unwrapped before the descriptor lookup.
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      if (repository instanceof GenericSecuredRepository)
	repository = ((GenericSecuredRepository)repository).getRepository();
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "baseSyncStep");
    }
    catch (DataModelException e)
    {
      throw new EJBException(e);
    }
    BaseSyncStep beanObject = new _BaseSyncStep_BeanImpl();
    return beanObject;
  }

  /**
   * pId is not applied to the step; the result is the same as calling create().
   */
  public BaseSyncStep create(String pId)
    throws CreateException, EJBException
  { return create(); }
  
  /**
   * Fails for every key, since bean-form steps are not stored.
   */
  public BaseSyncStep findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  { throw new ObjectNotFoundException(); }
  
  /**
   * Does nothing for any key.
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
  

}
