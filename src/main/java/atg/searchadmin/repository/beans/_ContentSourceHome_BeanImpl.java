/*
 * Bean-managed home for ContentSource objects. create checks that the search admin repository and
 * its contentSource descriptor resolve, then returns a new, unsaved in-memory bean. Nothing is
 * persisted, so the key lookup always throws ObjectNotFoundException, every collection finder
 * returns an empty collection whatever its argument, and remove does nothing.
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
public class _ContentSourceHome_BeanImpl extends _ContentSourceHome_Impl {
	/**
	 * Make Serializable.
	 */
	private static final long serialVersionUID = 1L;

	_ContentSourceHome_BeanImpl() throws EJBException {
	}

	public ContentSource create() throws CreateException, EJBException {
		Repository repository = null;

		RepositoryItemDescriptor itemDesc = null;

		try {
			repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");

			// A secured repository is unwrapped to the repository behind it before the descriptor
			// is looked up.
			if (repository instanceof GenericSecuredRepository) {
				repository = ((GenericSecuredRepository) repository).getRepository();
			}

			itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository,
					"contentSource");
		} catch (DataModelException e) {
			// Lookup failures reach the caller as an EJBException instead of a checked
			// DataModelException.
			throw new EJBException(e);
		}

		ContentSource beanObject = new _ContentSource_BeanImpl();
		return beanObject;
	}

	public ContentSource create(String pId) throws CreateException, EJBException {

		// Returns the same kind of bean as create(), with no id assigned.
		return create();
	}

	public ContentSource findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
		throw new javax.ejb.ObjectNotFoundException();
	}

	public Collection findAll() throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	/**
	 * Returns an empty collection for any selection string, including null.
	 */
	public Collection findByCSSCDS(String contentSourceSetCustomizationDataSelection) throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public Collection findByContentSourceAdapter(String contentSourceAdapter) throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public Collection findByLogicalPartition(String logicalPartition) throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public Collection findChildren(String contentsource) throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public Collection findTopLevelItems() throws FinderException, EJBException {
		return RJSupport.getEmptyCollection();
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
	}
}
