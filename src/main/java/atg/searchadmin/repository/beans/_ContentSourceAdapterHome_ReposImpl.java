/*
 * Repository-backed home for ContentSourceAdapter objects. The constructor resolves the search
 * admin repository, the contentSourceAdapter descriptor and two parsed RQL queries into static
 * fields, and every create, finder and remove call goes through RJSupport with those fields.
 * Results are wrapped by the shared sFactory into _ContentSourceAdapter_ReposImpl objects, which
 * also reach back into sRepository and sFactory. Each construction reassigns the static fields,
 * and they are null until the first one, so an instance must be built before any finder or wrapped
 * object is used.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *<p>
 * NOTE:  EJB 2.0 Home - for Repository Finder methods
 *
 */
public class _ContentSourceAdapterHome_ReposImpl extends _ContentSourceAdapterHome_Impl {
	/**
	 * Make Serializable.
	 */
	private static final long serialVersionUID = 1L;

	public static Repository sRepository;

	public static RepositoryItemDescriptor sItemDescriptor;

	/**
	 * Wraps a non-null item and passes null straight through. The newly-created flag comes from
	 * the item's isTransient() rather than from pNewlyCreated, so an item not yet stored is
	 * treated as new whatever the caller passes.
	 */
	public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
		public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
			if (pItem == null)
				return null;

			return new _ContentSourceAdapter_ReposImpl(pItem, pItem.isTransient());
		}
	};

	static RqlStatement sFindAll;

	static RqlStatement sFindByHandlingService;

	_ContentSourceAdapterHome_ReposImpl() throws DataModelException {
		sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
		sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository,
				"contentSourceAdapter");
		sFindAll = RJSupport.parseRqlStatement("ALL", "all", "contentSourceAdapter",
				"/atg/searchadmin/SearchAdminRepository");
		// The ?0 placeholder is bound to the first element of the argument array given at
		// execution, which findByHandlingService fills with its handlingService string.
		sFindByHandlingService = RJSupport.parseRqlStatement("handlingService = ?0", "byHandlingService",
				"contentSourceAdapter", "/atg/searchadmin/SearchAdminRepository");
	}

	public ContentSourceAdapter create() throws CreateException, EJBException {
		return (ContentSourceAdapter) RJSupport.createNewRepository(sRepository,
				"/atg/searchadmin/SearchAdminRepository", "contentSourceAdapter", sFactory);
	}

	public ContentSourceAdapter create(String pId) throws CreateException, EJBException {

		return (ContentSourceAdapter) RJSupport.createNewRepository(sRepository,
				"/atg/searchadmin/SearchAdminRepository", "contentSourceAdapter", pId, sFactory);
	}

	public ContentSourceAdapter findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
		return (ContentSourceAdapter) RJSupport.findByRepositoryId(primaryKey, sRepository,
				"contentSourceAdapter", sFactory);
	}

	public Collection findAll() throws FinderException, EJBException {
		return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
	}

	public ContentSourceAdapter findByHandlingService(String handlingService) throws FinderException, EJBException {
		Object _args[] = { handlingService };
		return (ContentSourceAdapter) RJSupport.executeRqlStatementForOne(sFindByHandlingService,
				_args, sItemDescriptor, sFactory);
	}

	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		Collection coll = new java.util.ArrayList();

		// Keeps the iteration order. A null element yields a null entry because the factory maps
		// null to null, and a null collection throws NullPointerException here.
		Iterator it = pRepositoryItems.iterator();

		while (it.hasNext())
			coll.add(wrapRepositoryItem((RepositoryItem) it.next()));

		return coll;
	}

	public ContentSourceAdapter wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return (ContentSourceAdapter) sFactory.wrap(pRepositoryItem, false);
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		RJSupport.removeInstance(sRepository, primaryKey, "contentSourceAdapter",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}
}
