/*
 * Home that hands out detached _SyncStepDefinition_BeanImpl objects instead of repository items.
 * create resolves the repository and its syncStepDefinition descriptor, then returns a fresh bean.
 * findByPrimaryKey always throws ObjectNotFoundException, and remove does nothing.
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

public class _SyncStepDefinitionHome_BeanImpl extends _SyncStepDefinitionHome_Impl
{
  private static final long serialVersionUID = 1L;

  _SyncStepDefinitionHome_BeanImpl ()
    throws EJBException 
  {
  }

  public SyncStepDefinition create ()
    throws CreateException, EJBException 
  {
  Repository repository = null;
  RepositoryItemDescriptor itemDesc = null;
  try
  {
  repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
  // A secured repository is unwrapped to the repository it guards before the descriptor lookup.
  if (repository instanceof GenericSecuredRepository)
    repository = ((GenericSecuredRepository)repository).getRepository();
  itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "syncStepDefinition");
  }
  catch (DataModelException e)
  {
  // Lookup failures become an unchecked EJBException, so callers never see a DataModelException.
  throw new EJBException(e);
  }
  SyncStepDefinition beanObject = new _SyncStepDefinition_BeanImpl();
  return ((SyncStepDefinition) beanObject);
  }

  public SyncStepDefinition create (String pId)
    throws CreateException, EJBException 
  {
  // pId is not applied, so the result is the same blank bean that create() returns.
  return (create());
  }


  public SyncStepDefinition findByPrimaryKey (String primaryKey) 
    throws FinderException, EJBException
  {
  throw new ObjectNotFoundException();
  }


  public void remove(Object primaryKey)
    throws RemoveException, EJBException 
  {
  }

}
