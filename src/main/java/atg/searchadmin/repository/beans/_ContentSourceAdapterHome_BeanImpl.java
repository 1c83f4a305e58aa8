/*
 * Bean-managed home for ContentSourceAdapter objects. create resolves the search admin repository
 * and its contentSourceAdapter descriptor, then returns a new in-memory bean that is stored
 * nowhere. Because nothing is persisted here, the key lookup and the handling-service lookup
 * always throw ObjectNotFoundException, findAll returns an empty collection, and remove does
 * nothing.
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
import javax.ejb.RemoveException;

/** EJB 2.0 BEAN class */
public class _ContentSourceAdapterHome_BeanImpl extends _ContentSourceAdapterHome_Impl {
	/**
	 * Make Serializable.
	 */
	private static final long serialVersionUID = 1L;

	_ContentSourceAdapterHome_BeanImpl() throws EJBException {
	}

	public ContentSourceAdapter create() throws CreateException, EJBException {
		Repository repository = null;

		RepositoryItemDescriptor itemDesc = null;

		try {
			repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");

			// A secured repository wrapper is replaced by the repository it wraps, so the
			// descriptor lookup below runs against the underlying repository.
			if (repository instanceof GenericSecuredRepository) {
				repository = ((GenericSecuredRepository) repository).getRepository();
			}

			itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository,
					"contentSourceAdapter");
		} catch (DataModelException e) {
			// A DataModelException from either lookup is rethrown wrapped in an EJBException, and
			// no bean is created.
			throw new EJBException(e);
		}

		ContentSourceAdapter beanObject = new _ContentSourceAdapter_BeanImpl();
		return beanObject;
	}

	public ContentSourceAdapter create(String pId) throws CreateException, EJBException {

		// Returns the same kind of bean as create(), so its id stays null until setId is called.
		return create();
	}

	public ContentSourceAdapter findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
		throw new javax.ejb.ObjectNotFoundException();
	}

	public Collection findAll() throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public ContentSourceAdapter findByHandlingService(String handlingService) throws FinderException, EJBException {
		throw new javax.ejb.ObjectNotFoundException();
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
	}
}
