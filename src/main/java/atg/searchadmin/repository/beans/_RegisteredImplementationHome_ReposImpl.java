/*
 * Provides the repository-backed home for registeredImplementation items: it creates, finds and
 * removes items in /atg/searchadmin/SearchAdminRepository and returns each one wrapped as a
 * _RegisteredImplementation_ReposImpl through the shared sFactory. The constructor fills the
 * static repository, item descriptor and query fields. One instance must therefore be built before
 * any method here is used, and before any wrapper writes, since the wrapper reads sRepository.
 * Building another instance overwrites those statics.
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

public class _RegisteredImplementationHome_ReposImpl extends _RegisteredImplementationHome_Impl {

    private static final long serialVersionUID = 1L;
  
    /**
     * Static but assigned only in the constructor, so it stays null until the first home is built;
     * _RegisteredImplementation_ReposImpl reads it when it writes or removes.
     */
    public static Repository sRepository;
    public static RepositoryItemDescriptor sItemDescriptor;
  
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
        // The pNewlyCreated argument is ignored; the wrapper's newly-created flag comes from
        // pItem.isTransient() instead, so the false passed by wrapRepositoryItem has no effect. A
        // null item gives null rather than a wrapper.
        public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
            if (pItem == null) return null;
            return (new _RegisteredImplementation_ReposImpl(pItem, pItem.isTransient()));
        }
    };
  
    static RqlStatement sFindAll;
  
  _RegisteredImplementationHome_ReposImpl()
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "registeredImplementation");
    // The RQL statement "ALL" matches every registeredImplementation item; it is parsed here and
    // reused by each findAll call until another construction replaces it.
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "registeredImplementation", "/atg/searchadmin/SearchAdminRepository");
  }
  
    // implement/override RegisteredImplementationHome methods

    public RegisteredImplementation create()
    throws CreateException, EJBException
    {
        return (RegisteredImplementation)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", 
          "registeredImplementation", sFactory);
    }
  
    public RegisteredImplementation create(String pId)
    throws CreateException, EJBException
    {
        return (RegisteredImplementation)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", 
          "registeredImplementation", pId, sFactory);
    }
  
    public RegisteredImplementation findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
        return (RegisteredImplementation)RJSupport.findByRepositoryId(primaryKey, sRepository, "registeredImplementation", sFactory);
    }
  
    public Collection findAll()
    throws FinderException, EJBException
    {
        // The parameters are null because the ALL statement has no ?0 placeholder; sFactory turns
        // each matching item into a wrapper.
        return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
    }

    /**
     * Wraps RepositoryItems so they implement this bean's interface
     *
     * @param pRepositoryItems the repository items
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        Collection coll = new ArrayList();
        // Keeps the iteration order of the input; a null element gives a null entry, a
        // non-RepositoryItem element throws ClassCastException, and a null collection throws
        // NullPointerException at iterator().
        for (Iterator it = pRepositoryItems.iterator(); it.hasNext();) {
            coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
        }
        return coll;
    }

    /**
     * Wrap a single RepositoryItem and return this bean's interface
     *
     * @param pRepositoryItem the repository item
     */
    public RegisteredImplementation wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        return (RegisteredImplementation)sFactory.wrap(pRepositoryItem, false);
    }

    public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
        // Removes by key without building a wrapper; the interface name goes along with the
        // descriptor name, as in the wrapper's own remove.
        RJSupport.removeInstance(sRepository, primaryKey, "registeredImplementation", "atg.searchadmin.repository.beans.RegisteredImplementation");
    }
  
}
