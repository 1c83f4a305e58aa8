/*
 * Home for RegisteredImplementation beans that live only in memory. create builds a
 * _RegisteredImplementation_BeanImpl, findAll returns an empty collection, lookup by key always
 * fails, and removal does nothing.
 */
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

public class _RegisteredImplementationHome_BeanImpl extends _RegisteredImplementationHome_Impl {
  private static final long serialVersionUID = 1L;
 

	_RegisteredImplementationHome_BeanImpl() throws EJBException
	{
	}
	

	public RegisteredImplementation create() throws CreateException, EJBException {
		
		Repository repository = null;
		RepositoryItemDescriptor itemDesc = null;
		try {
			repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      
      // A GenericSecuredRepository is unwrapped to the repository it guards before the
      // registeredImplementation descriptor is looked up.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      
			itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "registeredImplementation");
		}
		catch (DataModelException e) {
			// Lookup failures reach the caller as EJBException before any bean is built.
			throw new EJBException(e);
		}
		RegisteredImplementation beanObject = new _RegisteredImplementation_BeanImpl();
		
		return beanObject;
	}
	

	public RegisteredImplementation create(String pId) throws CreateException, EJBException {
		// The id argument is not passed on, so this returns the same kind of fresh bean as
		// create().
		return this.create();
	}
	

	public RegisteredImplementation findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
		// In-memory beans carry no primary key, so every key lookup ends in
		// ObjectNotFoundException.
		throw new ObjectNotFoundException();
	}
	

	public Collection findAll()  throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}
	

	public void remove(Object primaryKey) throws RemoveException, EJBException {
	}
	

}
