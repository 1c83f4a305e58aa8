/*
 * Repository-backed QueuedTask home that creates, finds and removes queuedTask items and wraps
 * them as _QueuedTask_ReposImpl objects. Its constructor fills static fields with the repository,
 * the item descriptor and two parsed RQL queries. The finders, and the wrappers' writes and
 * removals, read those fields, so a home must be constructed before any of them is used. The
 * create, find and wrap methods all pass items through sFactory.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _QueuedTaskHome_ReposImpl extends _QueuedTaskHome_Impl {
  private static final long serialVersionUID = 1L;
 

	/**
	 * Shared by every instance and replaced each time a home is constructed; _QueuedTask_ReposImpl
	 * reads it for writes and removals.
	 */
	public static Repository sRepository;
	public static RepositoryItemDescriptor sItemDescriptor;

	public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
		public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
			if (pItem == null) {
				return null;
			}
			// A null item maps to null. Otherwise the newly-created flag comes from the item's
			// isTransient(), not from the pNewlyCreated argument, so a transient item gets a
			// writable view at once.
			return new _QueuedTask_ReposImpl(pItem, pItem.isTransient());
		}
	};
	

	static RqlStatement sFindByJobId;
	static RqlStatement sFindByQtime;
	

	_QueuedTaskHome_ReposImpl() throws DataModelException
	{
		super();
		sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
		sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "queuedTask");
		// ?0 binds to the first element of the argument array, which findByJobId fills with jobId
		// to match against baseSyncTaskId.
		sFindByJobId = RJSupport.parseRqlStatement("baseSyncTaskId = ?0", "byJobId", "queuedTask", "/atg/searchadmin/SearchAdminRepository");
		// Selects every queuedTask item ordered by qtime; the query has no parameters, so
		// findByQtime passes null arguments.
		sFindByQtime = RJSupport.parseRqlStatement("ALL ORDER BY qtime", "byQtime", "queuedTask", "/atg/searchadmin/SearchAdminRepository");
	}
	

	public QueuedTask create() throws CreateException, EJBException {
		return (QueuedTask) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "queuedTask", sFactory);
	}
	

	public QueuedTask create(String pId) throws CreateException, EJBException {
		// Same as create(), but passes the given id to RJSupport for the new item.
		return (QueuedTask) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "queuedTask", pId, sFactory);
	}
	

	public QueuedTask findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
		return (QueuedTask) RJSupport.findByRepositoryId(primaryKey, sRepository, "queuedTask", sFactory);
	}
	

	public Collection findByJobId(String jobId)  throws FinderException, EJBException {
		Object[] _args = new Object[]{jobId};
		return RJSupport.executeRqlStatement(sFindByJobId, _args, sItemDescriptor, sFactory);
	}
	

	public Collection findByQtime()  throws FinderException, EJBException {
		return RJSupport.executeRqlStatement(sFindByQtime, null, sItemDescriptor, sFactory);
	}
	

	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		// Builds a new list in input order. A null element yields a null entry, because the
		// factory maps null to null, and an empty input gives an empty list.
		Collection coll = new ArrayList();
		Iterator it = pRepositoryItems.iterator();
		while(it.hasNext()) {
			coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
		}
		return coll;
	}
	

	public QueuedTask wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return (QueuedTask) sFactory.wrap(pRepositoryItem, false);
	}
	

	public void remove(Object primaryKey) throws RemoveException, EJBException {
		// Removes by primary key directly, without wrapping the item first.
		RJSupport.removeInstance(sRepository, primaryKey, "queuedTask", "atg.searchadmin.repository.beans.QueuedTask");
	}
	

}
